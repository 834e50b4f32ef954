/*
 * Called when the user comes back from the settings screen; casts its target to
 * LauncherDialogHandler and calls setLauncherFlag, which sets permissionRequested on the launcher.
 */
package com.evlaria.view.activity;

import com.evlaria.animation.SettingsReturnListener;

final class LauncherSettingsReturnListener implements SettingsReturnListener {
  private final Object target;

  public LauncherSettingsReturnListener(Object target) {
    this.target = target;
  }

  @Override
  public final void onReturnFromSettings() {
    ((LauncherDialogHandler) target).setLauncherFlag();
  }
}
