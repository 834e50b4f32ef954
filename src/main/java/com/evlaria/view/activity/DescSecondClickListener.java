package com.evlaria.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as DescFirstClickListener. DescActivity.onClick receives the view and tells the
 * buttons apart.
 */
final class DescSecondClickListener extends DebouncingOnClickListener {
  final DescActivity_ViewBinding binding;

  final DescActivity activity;

  DescSecondClickListener(DescActivity_ViewBinding binding, DescActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
