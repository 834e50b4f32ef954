/*
 * Relays BaseQuickAdapter row clicks, with adapter, view and position, to
 * DescActivity.onItemClick; the Object target is cast on each call, so it must be a DescActivity.
 */
package com.evlaria.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class DescItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final Object target;

  public DescItemClickListener(Object target) {
    this.target = target;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ((DescActivity) target).onItemClick(adapter, view, position);
  }
}
