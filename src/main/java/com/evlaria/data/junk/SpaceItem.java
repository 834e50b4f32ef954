package com.evlaria.data.junk;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An empty spacer row between groups.
 */
public class SpaceItem implements MultiItemEntity {
    public static final int TYPE = 102;

    @Override
    public int getItemType() {
        return TYPE;
    }
}
