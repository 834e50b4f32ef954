/*
 * Shows the items of one scanned category from the shared ScanCache singleton, chosen by the
 * "page_name" extra, and lets the user tick them or open them. In onCreate, the views are bound
 * first. initCategory then picks the category and, through loadItems, builds either a 4-column
 * grid (pictures, video) or a list with spacer header and footer (audio, everything else).
 * setupViews runs last because it wires listeners onto that adapter. Every tick writes straight
 * into the cached CleanItem, the category's size and checked flag, and the cache-wide
 * selectedSize, which HomeActivity reads again when it resumes. Tapping a row opens the file in
 * another app through ACTION_VIEW.
 */
package com.evlaria.view.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaria.R;
import com.evlaria.application.App;
import com.evlaria.animation.FileSizeFormatter;
import com.evlaria.animation.MimeTypes;
import com.evlaria.data.junk.CleanItem;
import com.evlaria.data.junk.ContentItem;
import com.evlaria.data.junk.ScanCache;
import com.evlaria.view.adapter.GridDescAdapter;
import com.evlaria.view.adapter.LinearDescAdapter;
import com.evlaria.view.decoration.GridSpaceDecoration;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

public class DescActivity extends AppCompatActivity {

    /**
     * Copy of category.checked taken when the items load; it only sets the header checkbox's
     * starting state.
     */
    private boolean allSelected;
    /**
     * The same list object as category.children, so every checked flag changed here lands in the
     * shared cache.
     */
    private List<CleanItem> items;
    /**
     * Either a GridDescAdapter or a LinearDescAdapter; instanceof checks on it decide whether
     * adapter positions are shifted by the list header.
     */
    private BaseQuickAdapter<CleanItem, BaseViewHolder> adapter;
    /**
     * Besides choosing the category, this is shown as the screen title and passed to both
     * adapters.
     */
    private String pageName;
    private ContentItem category;
    /**
     * selectedSize here is the running total across all categories, so every size change on this
     * screen is mirrored into it.
     */
    private ScanCache dataModel;
    @BindView(R.id.checkbox_desc_header)
    CheckBox checkboxDescHeader;
    @BindView(R.id.tv_title_desc)
    TextView tvTitleDesc;
    @BindView(R.id.bt_desc_clean)
    Button btDescClean;
    @BindView(R.id.recyclerview_desc)
    RecyclerView mRecyclerView;

    /**
     * Read once, when the class loads. FileProvider.getUriForFile can only build a URI when a
     * provider is registered under this authority.
     */
    private static final String fileProviderAuthority = App.getContext().getString(R.string.fileprovider_name);


    /**
     * Must run after ButterKnife.bind, because loadItems configures mRecyclerView.
     * TextUtils.equals accepts a null pageName, so a missing extra cannot throw here.
     */
    private void initCategory() {

        dataModel = ScanCache.getInstance();
        // The key "page_name" must match the extra HomeActivity puts. A missing or unrecognised
        // name falls through to fileItem with the list layout.
        pageName = getIntent().getStringExtra("page_name");


        if (TextUtils.equals(getString(R.string.picture), pageName)) {
            category = dataModel.pictureItem;
            loadItems(0);
        } else if (TextUtils.equals(getString(R.string.video), pageName)) {
            category = dataModel.videoItem;
            loadItems(0);
        } else if (TextUtils.equals(getString(R.string.audio), pageName)) {
            category = dataModel.audioItem;
            loadItems(1);
        } else {
            category = dataModel.fileItem;
            loadItems(1);
        }
    }

    /**
     * 0 selects the grid; any other value selects the list.
     */
    private void loadItems(int linearGrid) {
        items = category.children;
        allSelected = category.checked;
        if (linearGrid == 0) {
            setupGridView();
        } else {
            setupListView();
        }
    }

    private void setupGridView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        adapter = new GridDescAdapter(items, pageName);
        // A spacing decoration is added on each call; setupGridView runs once per onCreate.
        mRecyclerView.addItemDecoration(new GridSpaceDecoration());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The spacers are inflated without a parent, which is why the lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    private void setupListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LinearDescAdapter(items, pageName);
        mRecyclerView.setAdapter(adapter);
        // add some space so the list isn't linked to edges of the screen
        LayoutInflater inflater = LayoutInflater.from(this);
        // The header shifts every row down by one adapter position in the list layout;
        // selectAllItems and onItemChildClick rely on this offset.
        adapter.addHeaderView(inflater.inflate(R.layout.item_space, null, false));
        // The footer comes after the last item, so it does not shift any item's adapter position.
        adapter.addFooterView(inflater.inflate(R.layout.item_space, null, false));
    }

    private void setupViews() {
        // Relies on category, which initCategory has already set.
        updateCleanButton();
        tvTitleDesc.setText(pageName);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        checkboxDescHeader.setChecked(allSelected);
        checkboxDescHeader.setOnClickListener(this::onHeaderCheckClick);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Only items whose flag differs are flipped, so sizes already counted are not counted twice.
     * For example, with items of 10, 20 and 30 bytes where only the 20 is ticked, selecting all
     * adds 40 to selectedSize. Each changed row is redrawn at i in the grid, or at i + 1 in the
     * list because of the header.
     */
    private void selectAllItems(boolean checked) {
        category.checked = checked;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            CleanItem item = items.get(i);
            if (item.checked != checked) {
                item.checked = checked;
                if (checked) {
                    dataModel.selectedSize += item.size;
                } else {
                    dataModel.selectedSize -= item.size;
                }
                if (adapter != null) {
                    if (adapter instanceof GridDescAdapter) {
                        adapter.notifyItemChanged(i);
                    } else if (adapter instanceof LinearDescAdapter) {
                        adapter.notifyItemChanged(i + 1);
                    }
                }
            }
        }
        if (checked) {
            category.size = category.count;
        } else {
            category.size = 0;
        }
        // Refreshes the button label from the category.size just written.
        updateCleanButton();
    }

    /**
     * position indexes items directly; onItemClick passes it through unchanged.
     */
    private void openFile(int position) {
        CleanItem item = items.get(position);
        File file = new File(item.path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type;
        // Pictures and videos get a fixed MIME type. Other pages derive the type from the file
        // name's extension through MimeTypes.
        if (TextUtils.equals(getString(R.string.picture), pageName)) {
            type = "image/jpeg";
        } else if (TextUtils.equals(getString(R.string.video), pageName)) {
            type = "video/mp4";
        } else {
            type = MimeTypes.getMimeType(item.name);
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, fileProviderAuthority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app views this type, so the tap opens nothing.
        }
    }

    /**
     * The label is button_text_confirm with the formatted category.size filled in, e.g. 5 MB
     * selected fills in the formatted text for 5 MB.
     */
    public void updateCleanButton() {
        String formattedSize = FileSizeFormatter.formatSize(category.size);
        String buttonText = String.format(getString(R.string.button_text_confirm), formattedSize);
        btDescClean.setText(buttonText);
    }

    /**
     * The back icon and the clean button both only leave the screen. Selections are already stored
     * in the cache, so nothing needs saving first.
     */
    @OnClick({ R.id.iv_desc_back, R.id.bt_desc_clean })
    public void onClick(View view) {
        onBackPressed();
    }


    /**
     * 清理复选框
     * */
    void onHeaderCheckClick(View view) {
        // The checkbox has already toggled by the time the click arrives, so isChecked is the new
        // state.
        selectAllItems(checkboxDescHeader.isChecked());
    }

    /**
     * view点击
     * */
    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openFile(position);
    }

    /**
     * 复选框点击
     * */
    boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The list rows and grid cells use different checkbox ids; both are handled the same way.
        // For example, ticking a 5 MB item adds 5 MB to both category.size and selectedSize. The
        // header is then ticked only if no item is left unticked, checked by a scan that stops at
        // the first unticked one.
        if (view.getId() == R.id.checkbox_linear_desc_item || view.getId() == R.id.checkbox_item_grid_desc) {
            boolean checked = ((CheckBox) view).isChecked();
            CleanItem item = items.get(position);
            item.checked = checked;
            if (checked) {
                // update sizes if checked
                category.size += item.size;
                dataModel.selectedSize += item.size;

                // see if all are selected and mark header as selected
                boolean allChecked = true;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (!items.get(i).checked) {
                        allChecked = false;
                        break;
                    }
                }
                category.checked = allChecked;
                checkboxDescHeader.setChecked(allChecked);
            } else {
                // update sizes if unchecked
                category.size -= item.size;
                dataModel.selectedSize -= item.size;

                // also uncheck header if it was checked before
                if (checkboxDescHeader.isChecked()) {
                    checkboxDescHeader.setChecked(false);
                    category.checked = false;
                }
            }
            // notify only of changes for the current item; in the list layout the header view
            // shifts it one adapter position down
            this.adapter.notifyItemChanged(adapter instanceof LinearDescAdapter ? position + 1 : position);
            updateCleanButton();
        }
        // The click is reported as handled whatever view was clicked.
        return true;
    }




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc);
        ButterKnife.bind(this);

        // initCategory must come before setupViews, which uses the adapter and category it sets.
        initCategory();
        setupViews();
    }

    // 统计
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume and pause of this screen to the analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
