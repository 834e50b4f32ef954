/*
 * Relays BaseQuickAdapter child-view clicks to DescActivity.onItemChildClick and returns its
 * boolean to the adapter unchanged; the Object target is cast to DescActivity on each call.
 */
package com.evlaria.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class DescItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  private final Object target;

  public DescItemChildClickListener(Object target) {
    this.target = target;
  }

  @Override
  public final boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    return ((DescActivity) target).onItemChildClick(adapter, view, position);
  }
}
