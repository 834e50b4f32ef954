package com.evlaria.view.activity;

/**
 * Casts value to Long and passes it to DustbinActivity.hideCover. Any other type throws.
 */
final class DustbinHideCoverConsumer implements io.reactivex.a.b_2 {
  private final Object target;

  public DustbinHideCoverConsumer(Object target) {
    this.target = target;
  }

  @Override
  public final void a(Object value) {
    ((DustbinActivity) target).hideCover((Long) value);
  }
}
