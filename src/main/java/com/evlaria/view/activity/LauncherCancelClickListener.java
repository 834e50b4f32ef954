/*
 * Dialog button adapter: each press casts the Object target to LauncherActivity and passes the
 * dialog and which code to onCancelClick.
 */
package com.evlaria.view.activity;

import android.content.DialogInterface;

final class LauncherCancelClickListener implements DialogInterface.OnClickListener {
  private final Object target;

  public LauncherCancelClickListener(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ((LauncherActivity) target).onCancelClick(dialog, which);
  }
}
