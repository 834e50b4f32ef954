/*
 * Stand-in for the adapter library (not served by any registry): a list item that names its own
 * row type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
