/*
 * Butter Knife's debouncing base ignores a repeat click until the main thread runs again; doClick
 * then hands the clicked view to DescActivity.onClick.
 */
package com.evlaria.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DescCleanClickListener extends DebouncingOnClickListener {
  final DescActivity_ViewBinding binding;

  final DescActivity activity;

  DescCleanClickListener(DescActivity_ViewBinding binding, DescActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
