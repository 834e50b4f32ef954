package com.evlaria.data.junk;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan's rows, groups and totals, shared by every screen.
 */
public class ScanCache {
    private static final ScanCache instance = new ScanCache();

    public final List<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
    public long totalSize;
    public long selectedSize;
    /** the junk-files group */
    public ContentItem junkItem;
    public ContentItem pictureItem;
    public ContentItem videoItem;
    public ContentItem audioItem;
    public ContentItem fileItem;
    /** True when everything found was selected for the last clean. */
    public boolean cacheChecked;

    public static ScanCache getInstance() {
        return instance;
    }

    /**
     * Clears items in place, since holders of the list keep it.
     */
    public void reset() {
        items.clear();
        totalSize = 0;
        selectedSize = 0;
        junkItem = null;
        pictureItem = null;
        videoItem = null;
        audioItem = null;
        fileItem = null;
        cacheChecked = false;
    }
}
