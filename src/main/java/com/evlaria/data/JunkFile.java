/*
 * Pairs a path with the byte size recorded at scan time. delete removes it, including a folder's
 * contents, through JunkCategory.deleteRecursive.
 */
package com.evlaria.data;

import java.io.File;

public class JunkFile {
    public String path;
    public long size;

    public JunkFile(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return new File(this.path).getName();
    }

    public void delete() {
    	File file = new File(this.path);
        JunkCategory.deleteRecursive(file);
    }
}
