package com.evlaria.data.junk;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section header row.
 */
public class SectionItem implements MultiItemEntity {
    public static final int TYPE = 100;

    public String title;

    public SectionItem(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
