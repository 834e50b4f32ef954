/*
 * Relays BaseQuickAdapter row clicks, with adapter, view and position, to
 * HomeActivity.onItemClick; the Object target is cast on each call, so it must be a HomeActivity.
 */
package com.evlaria.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HomeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final Object target;

  public HomeItemClickListener(Object target) {
    this.target = target;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ((HomeActivity) target).onItemClick(adapter, view, position);
  }
}
