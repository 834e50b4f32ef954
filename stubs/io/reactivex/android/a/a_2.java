/*
 * Stand-in: the short name under which the project calls RxAndroid's AndroidSchedulers.
 */
package io.reactivex.android.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    /** AndroidSchedulers.mainThread() */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
