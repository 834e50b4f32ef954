package com.evlaria.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing listener for the back arrow. It forwards to the id switch in
 * ShareActivity.onClick.
 */
final class ShareBackClickListener extends DebouncingOnClickListener {
  final ShareActivity_ViewBinding binding;

  final ShareActivity activity;

  ShareBackClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
