/*
 * Stand-in: the short name under which the project calls RxJava 2's DisposableObserver. The real
 * observer's signals are handed to the short-named methods.
 */
package io.reactivex.e;

import io.reactivex.observers.DisposableObserver;

public abstract class a_2<T> extends DisposableObserver<T> {

    /** onComplete */
    public abstract void a();

    /** onError */
    public abstract void b(Throwable error);

    /** onNext */
    public abstract void e(T value);

    /** onStart */
    protected void d() {
    }

    @Override
    protected final void onStart() {
        d();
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
