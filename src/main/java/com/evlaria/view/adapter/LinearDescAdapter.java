package com.evlaria.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaria.R;
import com.evlaria.animation.FileSizeFormatter;
import com.evlaria.application.App;
import com.evlaria.data.junk.CleanItem;

import java.util.List;

/**
 * Audio and File entries as list rows: the page's icon, the name, the size and a checkbox.
 */
public class LinearDescAdapter extends BaseQuickAdapter<CleanItem, BaseViewHolder> {
    private final int icon;

    public LinearDescAdapter(List<CleanItem> data, String pageName) {
        super(R.layout.item_linear_desc, data);
        icon = App.getResString(R.string.audio).equals(pageName) ? R.mipmap.audio : R.mipmap.file;
    }

    @Override
    protected void convert(BaseViewHolder helper, CleanItem item) {
        helper.setImageResource(R.id.iv_linear_desc_item, icon)
                .setText(R.id.tv_linear_desc_item_name, item.name)
                .setText(R.id.tv_linear_desc_item_size, FileSizeFormatter.formatSize(item.size))
                .setChecked(R.id.checkbox_linear_desc_item, item.checked)
                .addOnClickListener(R.id.checkbox_linear_desc_item);
    }
}
