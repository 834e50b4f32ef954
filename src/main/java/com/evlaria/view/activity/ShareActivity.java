/*
 * Share screen shown after a clean. onCreate binds the views, takes the ScanCache singleton,
 * checks the app's package name, then lets updateViews choose which back arrow, ad card, exit card
 * and quit button are shown, and fill in the cleaned size from prefs. The back arrow returns to
 * HomeActivity, download opens the store or starts an update check, and the quit buttons call
 * finishAll. The hardware back key needs two presses within three seconds to exit.
 */
package com.evlaria.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlaria.R;
import com.evlaria.base.BaseActivity;
import com.evlaria.animation.FileSizeFormatter;
import com.evlaria.animation.PrefsUtil;
import com.evlaria.data.junk.ScanCache;
import com.evlaria.http.UpdateChecker;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

/**
 * 清理完成分享页
 */

public class ShareActivity extends BaseActivity {
    @BindView(R.id.iv_share_back) ImageView ivShareBack;
    @BindView(R.id.button_share_bottom_quit) Button buttonQuit;
    @BindView(R.id.tv_size_share) TextView tvSizeShare;
    @BindView(R.id.cardview_share_ad) CardView cardViewAd;
    @BindView(R.id.iv_share_ad) ImageView ivShareAD;
    @BindView(R.id.cardview_share_exit) CardView cardViewExit;
    @BindView(R.id.bt_quit_share) Button buttonShareQuit;
    private ScanCache scanCache;
    /**
     * Compares two equal literals, so this is true and the Play branches in updateViews and
     * startDownload are the ones taken.
     */
    private boolean isGooglePlay = TextUtils.equals("gp", "gp");
    /**
     * True only when the installed package name equals the WeChat cleaner id; set in onCreate
     * before updateViews reads it.
     */
    private boolean isWechatCleaner;
    /**
     * Holds 0 or 1: onKeyDown raises it on the first back press and a timer sets it back to 0.
     */
    private int backPressCount;

    /**
     * Reads scanCache, isWechatCleaner and the bound views, so it must run after onCreate has set
     * all three.
     */
    private void updateViews() {
        // Once the cache has been checked, the back arrow is hidden, so the only ways out are the
        // quit buttons or the back key.
        if (scanCache.cacheChecked) {
            ivShareBack.setVisibility(View.GONE);
        } else {
            ivShareBack.setVisibility(View.VISIBLE);
        }
        if (isGooglePlay) {
            ivShareAD.setBackgroundResource(R.mipmap.super_cleaner_gp);
        } else {
            ivShareAD.setBackgroundResource(R.mipmap.super_cleaner_zh);
        }
        // 微信清理专家的Share页不显示广告
        if (isWechatCleaner) {
            cardViewAd.setVisibility(View.GONE);
            cardViewExit.setVisibility(View.VISIBLE);
            buttonQuit.setVisibility(View.GONE);
            // buttonShareQuit is not in the @OnClick id list, so this line gives it its only click
            // handler, and only in the WeChat layout.
            buttonShareQuit.setOnClickListener(this::onQuitClick);
        } else {
            cardViewAd.setVisibility(View.VISIBLE);
            cardViewExit.setVisibility(View.GONE);
            buttonQuit.setVisibility(View.VISIBLE);
        }

        // 显示当前清理的大小
        String sizeText = FileSizeFormatter.formatSize(PrefsUtil.getLong("current_select_size"));
        // The size comes from the stored preference, not from scanCache, so it shows whatever
        // value was last saved under that key.
        tvSizeShare.setText(sizeText);
    }

    private void startDownload() {
        if (isGooglePlay) {
            // Targets the Play Store app by package; without that app startActivity throws, and
            // the catch opens the same listing as a web URL.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.supercleaner"));
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.supercleaner")));
            }
        } else {
            // Non-Play path: the observer starts DownloadService only when the version check emits
            // a response.
            UpdateChecker.getInstance().checkUpdate(new ShareDownloadObserver(this));
        }
    }

    /**
     * Reached only from buttonShareQuit, wired in updateViews; it closes every activity through
     * finishAll.
     */
    void onQuitClick(View view) {
        finishAll();
    }

    @OnClick({R.id.iv_share_back, R.id.button_share_download, R.id.button_share_bottom_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_back:
                // Starts HomeActivity and then finishes, so the share page is not left on the back
                // stack.
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.button_share_download:
                startDownload();
                break;
            case R.id.button_share_bottom_quit:
                // Falls through to default, which only breaks, so finishAll is the last step for
                // this button.
                finishAll();
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // ButterKnife.bind and this assignment must come before updateViews, which reads both the
        // bound views and scanCache.
        scanCache = ScanCache.getInstance();
        isWechatCleaner = TextUtils.equals("com.cleanerforwechat", getApplication().getApplicationInfo().packageName);
        updateViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Trace: first press moves the count from 0 to 1, starts a 3000 ms timer and returns true
        // to consume the key; a second press before the timer fires sees 1 and calls finishAll.
        // Flowable.timer runs on RxJava's computation scheduler by default, so the reset happens
        // off the main thread.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果已经按了一次返回，则退出App
            if (backPressCount < 1) {
                backPressCount++;
                // 3秒后重置计数，期间再次按返回键则退出
                Flowable.timer(3000L, TimeUnit.MILLISECONDS).subscribe((Long i) -> {
                    backPressCount = 0; // 重置count
                });
                return true; // 确认收到按返回键的消息
            } else {
                finishAll();
            }
        }
        // Reached by non-back keys and by the second back press after finishAll.
        return super.onKeyDown(keyCode, event);
    }
}
