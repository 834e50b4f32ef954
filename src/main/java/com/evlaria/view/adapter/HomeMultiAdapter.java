package com.evlaria.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlaria.R;
import com.evlaria.animation.FileSizeFormatter;
import com.evlaria.data.junk.ContentItem;
import com.evlaria.data.junk.SectionItem;
import com.evlaria.data.junk.SpaceItem;

import java.util.List;

/**
 * Home's rows: section headers, groups and spacers. A group still loading shows a spinner in
 * place of its size and checkbox.
 */
public class HomeMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public HomeMultiAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(SectionItem.TYPE, R.layout.item_home_section);
        addItemType(ContentItem.TYPE, R.layout.item_home_content);
        addItemType(SpaceItem.TYPE, R.layout.item_space);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof SectionItem) {
            helper.setText(R.id.tv_item_home_section, ((SectionItem) item).title);
        } else if (item instanceof ContentItem) {
            ContentItem group = (ContentItem) item;
            helper.setImageResource(R.id.iv_item_home_content, group.icon)
                    .setText(R.id.tv_item_home_content_title, group.title)
                    .setText(R.id.tv_item_home_content_size, FileSizeFormatter.formatSize(group.size))
                    .setChecked(R.id.checkbox_item_home_content, group.checked)
                    .setVisible(R.id.tv_item_home_content_size, group.loaded)
                    .setVisible(R.id.checkbox_item_home_content, group.loaded)
                    .setVisible(R.id.progress_item_home_content, !group.loaded)
                    .addOnClickListener(R.id.checkbox_item_home_content);
        }
    }
}
