package com.evlaria.data.junk;

/**
 * One found file inside a group.
 */
public class CleanItem {
    public String name;
    public String path;
    public long size;
    public boolean checked;
}
