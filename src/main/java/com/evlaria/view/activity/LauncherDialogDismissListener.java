/*
 * Registered by LauncherDialogHandler.onPermissionDenied; when the settings dialog is cancelled it
 * casts its target back to that handler, whose onDialogDismiss finishes the launcher activity.
 */
package com.evlaria.view.activity;

import android.content.DialogInterface;

import com.evlaria.animation.DialogCancelListener;

final class LauncherDialogDismissListener implements DialogCancelListener {
  private final Object target;

  public LauncherDialogDismissListener(Object target) {
    this.target = target;
  }

  @Override
  public final void onDialogCancelled(DialogInterface dialog) {
    ((LauncherDialogHandler) target).onDialogDismiss(dialog);
  }
}
