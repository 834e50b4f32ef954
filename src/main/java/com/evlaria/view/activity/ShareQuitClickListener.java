/*
 * Attached to the bottom quit button by ShareActivity_ViewBinding; doClick forwards the view to
 * ShareActivity.onClick, which matches its id and calls finishAll.
 */
package com.evlaria.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShareQuitClickListener extends DebouncingOnClickListener {
  final ShareActivity_ViewBinding binding;

  final ShareActivity activity;

  ShareQuitClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
