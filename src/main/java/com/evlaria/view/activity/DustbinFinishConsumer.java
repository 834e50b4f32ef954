package com.evlaria.view.activity;

/**
 * Casts value to Long and passes it to DustbinActivity.finishCleaning. Any other type throws.
 */
final class DustbinFinishConsumer implements io.reactivex.a.b_2 {
  private final Object target;

  public DustbinFinishConsumer(Object target) {
    this.target = target;
  }

  @Override
  public final void a(Object value) {
    ((DustbinActivity) target).finishCleaning((Long) value);
  }
}
