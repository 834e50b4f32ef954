/*
 * RxJava Consumer on a raw type: accept casts each emitted value to Long and passes it to
 * DustbinActivity.finishCleaning, so a non-Long emission throws.
 */
package com.evlaria.view.activity;

import io.reactivex.functions.Consumer;

final class DustbinFinishConsumer implements Consumer {
  private final Object target;

  public DustbinFinishConsumer(Object target) {
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    ((DustbinActivity) target).finishCleaning((Long) value);
  }
}
