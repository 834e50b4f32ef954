package com.evlaria.data.junk;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A group row: count is the size found, size the part of it that is selected.
 */
public class ContentItem implements MultiItemEntity {
    public static final int TYPE = 101;

    public int icon;
    public String title;
    public long count;
    public long size;
    public boolean checked;
    /** False until the group's scan results, or the scan's end, have come. */
    public boolean loaded;
    public List<CleanItem> children = new ArrayList<CleanItem>();

    public ContentItem(int icon, String title, long count, boolean checked) {
        this.icon = icon;
        this.title = title;
        this.count = count;
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
