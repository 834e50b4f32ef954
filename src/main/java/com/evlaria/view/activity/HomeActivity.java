/*
 * Main screen: it shows the total scanned size and the category list held in the ScanCache
 * singleton, while JunkCleanPresenter scans and calls back through the CleanView methods. The
 * cleaning flag drives the clean button in two phases. While it is false, the button reads stop,
 * and pressing it unsubscribes the presenter. After the scan completes, or after a stop, pressing
 * the button saves the selected size, opens the cleaning screen, starts cleaning and finishes this
 * activity. Row clicks are wired only in onScanComplete, so categories cannot be opened or ticked
 * during a scan.
 */
package com.evlaria.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlaria.R;
import com.evlaria.base.BaseActivity;
import com.evlaria.animation.FileSizeFormatter;
import com.evlaria.animation.FormattedSize;
import com.evlaria.animation.PrefsUtil;
import com.evlaria.contract.CleanPresenter;
import com.evlaria.contract.CleanView;
import com.evlaria.data.junk.ContentItem;
import com.evlaria.data.junk.ScanCache;
import com.evlaria.junk.JunkCleanPresenter;
import com.evlaria.view.adapter.HomeMultiAdapter;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 主界面
 * */
public class HomeActivity extends BaseActivity implements CleanView {

    /**
     * Created in onCreate with this activity as its view; it fills dataManager and calls back into
     * the methods below.
     */
    private CleanPresenter presenter;
    private ScanCache dataManager;
    private HomeMultiAdapter adapter;
    /**
     * Shares the list instance with dataManager.items, so the presenter's changes show on the next
     * notify.
     */
    private List<MultiItemEntity> items;
    /**
     * False while scanning. Set by onScanComplete or by the first press of the button, after which
     * the next press starts cleaning.
     */
    private boolean cleaning;

    @BindView(R.id.progressbar)
    MaterialProgressBar mProgressBar;
    @BindView(R.id.tv_home_size)
    TextView mTextViewHeaderSize;
    @BindView(R.id.button_about)
    Button mButtonAbout;
    @BindView(R.id.bt_home_clean)
    Button mButtonClean;
    @BindView(R.id.recyclerview_home)
    RecyclerView mRecyclerView;


    private void startLoading() {
        presenter.loadData();
    }

    private void setupViews() {
        updateTotalView();
        // updateCleanButton and updateTotalView only touch the button and header, so they can run
        // before the adapter exists.
        updateCleanButton();
        // Both buttons are wired before the first scan result, so stop works right away.
        mButtonClean.setOnClickListener(this::onCleanButtonClick);
        mButtonAbout.setOnClickListener(this::onAboutButtonClick);

        presenter.addAdvancedGroups();
        // Read after presenter.addAdvancedGroups(); items is the same list as dataManager.items.
        items = dataManager.items;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HomeMultiAdapter(items);
        mRecyclerView.setAdapter(adapter);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * During a scan, the first press only unsubscribes the presenter and flips the flag; the label
     * is not refreshed here.
     */
    private void handleCleanAction() {
        if (!cleaning) {
            presenter.unsubscribe();
            cleaning = true;
        } else {
            // save the selected size and go to the cleaning page
            PrefsUtil.putLong("current_select_size", dataManager.selectedSize);
            startActivity(new Intent(HomeActivity.this, DustbinActivity.class));
            presenter.startCleaning();
            // True only when everything scanned is selected; for example, a 120 MB total with 120
            // MB selected.
            dataManager.cacheChecked = (dataManager.totalSize == dataManager.selectedSize);
            finish();
        }
    }

    /**
     * 关于对话框，显示版本号
     * */
    private void showAboutDialog() {
        // The message is the fixed version text shown in the dialog; it is not read from the
        // package.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("1.1.0")
                .setNegativeButton(R.string.quit, HomeActivity::onDialogButtonClick)
                .setCancelable(true)
                .show();
    }

    /**
     * The about dialog's quit button.
     */
    static void onDialogButtonClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * 页面跳转
     * */
    private void openDetail(String pageName) {
        // The "page_name" key and the category title are what DescActivity matches against its
        // picture, video and audio strings.
        Intent intent = new Intent(HomeActivity.this, DescActivity.class);
        intent.putExtra("page_name", pageName);
        startActivity(intent);
    }


    /**
     * Invoked by the presenter once scanning ends. It switches the button to its clean state and
     * makes the rows interactive.
     */
    @Override
    public void onScanComplete() {
        cleaning = true;
        // update the clean button
        updateCleanButton();
        // hide progress
        mProgressBar.setVisibility(View.GONE);

        // mark every category as loaded
        int size = items.size();
        // Index 0 is skipped; only ContentItem.TYPE rows are categories. Each one not yet
        // loaded is marked and redrawn.
        for (int i = 1; i < size; i++) {
            MultiItemEntity item = items.get(i);
            if (item.getItemType() == ContentItem.TYPE) {
                ContentItem category = (ContentItem) item;
                if (!category.loaded) {
                    category.loaded = true;
                    adapter.notifyItemChanged(i);
                }
            }
        }

        // handle click events now
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void updateCleanButton() {
        // When nothing is selected, the button shows 0 but is made unclickable and gets the
        // disabled background.
        if (!cleaning) {
            mButtonClean.setText(getString(R.string.button_text_stop));
        } else {
            long cacheSize = dataManager.selectedSize;
            String formattedSize = FileSizeFormatter.formatSize(cacheSize);
            String label = String.format(getString(R.string.button_text_clean), formattedSize);
            mButtonClean.setText(label);
            if (cacheSize == 0) {
                mButtonClean.setClickable(false);
                mButtonClean.setBackgroundResource(R.drawable.selector_home_button_background_disable);
            } else {
                mButtonClean.setClickable(true);
                mButtonClean.setBackgroundResource(R.drawable.selector_home_button_background);
            }
        }
    }


    @Override
    public void updateTotalView() {
        // The numeric part is enlarged to the h1 text size and the unit keeps the default size.
        // For example, value "12.5" with unit "MB" gets the span over characters 0 to 4.
        FormattedSize formattedSize = FileSizeFormatter.formatSizeDetails(dataManager.totalSize);
        SpannableStringBuilder ssb = new SpannableStringBuilder(formattedSize.value).append(formattedSize.unit);
        final int size = (int) getResources().getDimension(R.dimen.text_size_h1);
        ssb.setSpan(
                new AbsoluteSizeSpan(size), 0, formattedSize.value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        mTextViewHeaderSize.setText(ssb);
    }

    @Override
    public void notifyItemChanged(int position) {
        // Called by the presenter when one row's data changes.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemInserted(int position) {
        // The position is ignored: the whole list is redrawn and scrolled to the top.
        adapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
    }


    /**
     * 清除垃圾
     * */
    void onCleanButtonClick(View view) {
        handleCleanAction();
    }

    /**
     * 关于我们
     * */
    void onAboutButtonClick(View view) {
        showAboutDialog();
    }

    /**
     * view点击
     * */
    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only category rows open a detail page. The junk files category and categories with a
        // count of 0 are skipped.
        MultiItemEntity item = items.get(position);
        if (item.getItemType() == ContentItem.TYPE) {
            ContentItem category = (ContentItem) item;
            if (!TextUtils.equals(category.title, getString(R.string.junk_files))) {
                if (category.count > 0) {
                    openDetail(category.title);
                }
            }
        }
    }

    /**
     * 复选框点击
     * */
    boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // presenter.setItemChecked updates the model for this position; the button label and the
        // row are then redrawn from it.
        if (view.getId() == R.id.checkbox_item_home_content) {
            boolean checked = ((CheckBox) view).isChecked();
            presenter.setItemChecked(checked, position);
            updateCleanButton();
            this.adapter.notifyItemChanged(position);
        }
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        presenter = new JunkCleanPresenter(this);
        dataManager = ScanCache.getInstance();
        setupViews();
        // The scan starts only after setupViews has built the adapter that its callbacks notify.
        startLoading();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the list and header after returning from DescActivity, whose ticks have changed
        // the shared cache. adapter is null only if setupViews has not run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateCleanButton();
            updateTotalView();
        }
    }
}
