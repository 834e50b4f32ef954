/*
 * Keeps no state: each dialog button press passes the dialog and its which code to the static
 * HomeActivity.onDialogButtonClick.
 */
package com.evlaria.view.activity;

import android.content.DialogInterface;

final class HomeDialogClickListener implements DialogInterface.OnClickListener {
  public HomeDialogClickListener() {

  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    HomeActivity.onDialogButtonClick(dialog, which);
  }
}
