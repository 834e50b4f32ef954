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
    public ContentItem selectedItem;
    /** Picture */
    public ContentItem apkItem;
    /** Video */
    public ContentItem thumbItem;
    /** Audio */
    public ContentItem cacheItem;
    /** File */
    public ContentItem residueItem;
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
        selectedItem = null;
        apkItem = null;
        thumbItem = null;
        cacheItem = null;
        residueItem = null;
        cacheChecked = false;
    }
}
