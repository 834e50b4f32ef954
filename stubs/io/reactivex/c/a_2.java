/*
 * Stand-in: the short name under which the project calls RxJava 2's Disposable. It hands on to
 * the real one.
 */
package io.reactivex.c;

import io.reactivex.disposables.Disposable;

public final class a_2 {
    private final Disposable disposable;

    public a_2(Disposable disposable) {
        this.disposable = disposable;
    }

    /** isDisposed */
    public boolean e() {
        return disposable.isDisposed();
    }

    /** dispose */
    public void b() {
        disposable.dispose();
    }
}
