package com.evlaria.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaria.R;
import com.evlaria.animation.FileSizeFormatter;
import com.evlaria.application.App;
import com.evlaria.data.junk.CleanItem;

import java.util.List;

/**
 * Picture and Video files as grid cells: the page's icon, the size and a checkbox.
 */
public class GridDescAdapter extends BaseQuickAdapter<CleanItem, BaseViewHolder> {
    private final int icon;

    public GridDescAdapter(List<CleanItem> data, String pageName) {
        super(R.layout.item_grid_desc, data);
        icon = App.getResString(R.string.video).equals(pageName) ? R.mipmap.video : R.mipmap.picture;
    }

    @Override
    protected void convert(BaseViewHolder helper, CleanItem item) {
        helper.setImageResource(R.id.iv_item_grid_desc, icon)
                .setText(R.id.tv_item_grid_desc_size, FileSizeFormatter.formatSize(item.size))
                .setChecked(R.id.checkbox_item_grid_desc, item.checked)
                .addOnClickListener(R.id.checkbox_item_grid_desc);
    }
}
