/*
 * Handles the permission result for LauncherActivity. A grant calls scheduleLaunch. A denial shows
 * the settings dialog and registers two listeners that call back into this handler: cancelling the
 * dialog finishes the activity, and coming back from settings sets permissionRequested.
 */
package com.evlaria.view.activity;

import android.content.DialogInterface;

import com.evlaria.animation.PermissionCallback;
import com.evlaria.animation.PermissionUtil;

final class LauncherDialogHandler implements PermissionCallback {
  final LauncherActivity activity;

  LauncherDialogHandler(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPermissionDenied() {
    PermissionUtil.showSettingsDialog(activity.context);
    // Both listeners hold this handler, not the activity, so their callbacks reach the activity
    // through the activity field.
    PermissionUtil.setDialogCancelListener(new LauncherDialogDismissListener(this));
    PermissionUtil.setSettingsReturnListener(new LauncherSettingsReturnListener(this));
  }

  void onDialogDismiss(DialogInterface dialog) {
    activity.finish();
  }

  @Override
  public void onPermissionGranted() {
    activity.scheduleLaunch();
  }

  void setLauncherFlag() {
    // Set only once the user has come back from the settings screen, through
    // LauncherSettingsReturnListener.
    activity.permissionRequested = true;
  }
}
