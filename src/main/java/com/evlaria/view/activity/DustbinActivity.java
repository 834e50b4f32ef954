package com.evlaria.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaria.R;
import com.evlaria.base.BaseActivity;
import com.evlaria.animation.CleanAnimations;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Cleaning animation screen; it ends by opening ShareActivity and finishing itself.
 */
public class DustbinActivity extends BaseActivity {

    @BindView(R.id.rl_cleaning_root)
    RelativeLayout mRelativeLayoutRoot;
    @BindView(R.id.iv_cleaning_dustbin)
    ImageView ivCleaningDustbin;
    @BindView(R.id.iv_cleaning_cover)
    ImageView ivCleaningCover;
    @BindView(R.id.tv_cleaning_size)
    TextView tvCleaningSize;
    @BindView(R.id.tv_cleaning)
    TextView tvCleaning;
    private Disposable coverSubscription;
    private Disposable finishSubscription;

    /**
     * 清理动画
     */
    private void startCleaningAnimation() {
        // Pivot at the bottom-left corner, so the cover turns about that corner; nothing is
        // measured yet, so the pivot takes the height that the layout gives.
        ivCleaningCover.setPivotX(0);
        ivCleaningCover.setPivotY(ivCleaningCover.getLayoutParams().height);

        // The cover starts turned 135 degrees anticlockwise; hideCover later calls rotateIn on it.
        ivCleaningCover.setRotation(-135);
        CleanAnimations.animateSizeText(tvCleaningSize);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        CleanAnimations.dropIcons(mRelativeLayoutRoot, width);
        // hideCover is paired with 3000 ms and finishCleaning with 4000 ms.
        coverSubscription = Flowable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::hideCover);
        finishSubscription = Flowable.timer(4000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishCleaning);
    }

    /**
     * 清理完成，跳转分享页
     * */
    private void openShareActivity() {
        startActivity(new Intent(this, ShareActivity.class));
        // Finishing keeps this screen off the back stack.
        finish();
    }


    /**
     * The Long argument is ignored.
     */
    void hideCover(Long timestamp) {
        CleanAnimations.rotateIn(ivCleaningCover);
    }

    void finishCleaning(Long timestamp) {
        openShareActivity();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dustbin);
        ButterKnife.bind(this);
        startCleaningAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that is left, or rebuilt on rotation (the new one starts its own timers),
        // neither swings the cover nor opens the share page afterwards.
        coverSubscription.dispose();
        finishSubscription.dispose();
    }
}
