/*
 * View click adapter that casts its Object target to HomeActivity on each click and calls
 * onCleanButtonClick with the clicked view.
 */
package com.evlaria.view.activity;

import android.view.View;

final class HomeCleanClickListener implements View.OnClickListener {
  private final Object target;

  public HomeCleanClickListener(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    ((HomeActivity) target).onCleanButtonClick(view);
  }
}
