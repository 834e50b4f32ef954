/*
 * Stand-in: the short name under which the project calls RxJava 2's Schedulers.
 */
package io.reactivex.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    /** Schedulers.io() */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
