/*
 * RxJava Consumer on a raw type: accept casts each emitted value to Long and passes it to
 * LauncherActivity.navigateToHome, so a non-Long emission throws.
 */
package com.evlaria.view.activity;

import io.reactivex.functions.Consumer;

final class LauncherNavigateConsumer implements Consumer {
  private final Object target;

  public LauncherNavigateConsumer(Object target) {
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    ((LauncherActivity) target).navigateToHome((Long) value);
  }
}
