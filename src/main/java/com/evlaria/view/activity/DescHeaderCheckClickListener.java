/*
 * Turns a plain view click into DescActivity.onHeaderCheckClick; the Object target is cast on each
 * click, so any other type throws ClassCastException.
 */
package com.evlaria.view.activity;

import android.view.View;

final class DescHeaderCheckClickListener implements View.OnClickListener {
  private final Object target;

  public DescHeaderCheckClickListener(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    ((DescActivity) target).onHeaderCheckClick(view);
  }
}
