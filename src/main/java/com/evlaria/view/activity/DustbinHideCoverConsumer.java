/*
 * RxJava Consumer on a raw type: accept casts each emitted value to Long and hands it to
 * DustbinActivity.hideCover, so a non-Long emission throws.
 */
package com.evlaria.view.activity;

import io.reactivex.functions.Consumer;

final class DustbinHideCoverConsumer implements Consumer {
  private final Object target;

  public DustbinHideCoverConsumer(Object target) {
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    ((DustbinActivity) target).hideCover((Long) value);
  }
}
