/*
 * Stand-in: the short name under which the project calls RxJava 2's DisposableSubscriber. The
 * real subscriber's signals are handed to the short-named methods.
 */
package io.reactivex.e;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class b_2<T> extends DisposableSubscriber<T> {

    /** onComplete */
    public abstract void a();

    /** onNext */
    public abstract void e(T value);

    /** onError */
    public abstract void b(Throwable error);

    /** isDisposed */
    public final boolean e() {
        return isDisposed();
    }

    /** dispose */
    public final void b() {
        dispose();
    }

    @Override
    public final void onNext(T value) {
        e(value);
    }

    @Override
    public final void onError(Throwable error) {
        b(error);
    }

    @Override
    public final void onComplete() {
        a();
    }
}
