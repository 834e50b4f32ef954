package com.evlaria.view.activity;

/**
 * Casts value to Long and passes it to LauncherActivity.navigateToHome. Any other type throws.
 */
final class LauncherNavigateConsumer implements io.reactivex.a.b_2 {
  private final Object target;

  public LauncherNavigateConsumer(Object target) {
    this.target = target;
  }

  @Override
  public final void a(Object value) {
    ((LauncherActivity) target).navigateToHome((Long) value);
  }
}
