package com.evlaria.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as DescCleanClickListener, for the back arrow; DescActivity.onClick goes back for
 * both.
 */
final class DescBackClickListener extends DebouncingOnClickListener {
  final DescActivity_ViewBinding binding;

  final DescActivity activity;

  DescBackClickListener(DescActivity_ViewBinding binding, DescActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
