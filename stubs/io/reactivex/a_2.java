/*
 * Stand-in: the short name under which the project calls RxJava 2's Flowable. Each member hands
 * on to the real io.reactivex.Flowable.
 */
package io.reactivex;

import java.util.concurrent.TimeUnit;

public final class a_2<T> {
    private final Flowable<T> flowable;

    private a_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    /** Flowable.create: the source gets the emitter once a subscriber arrives. */
    public static <T> a_2<T> h(io.reactivex.a.b_2<i_2<T>> source, h_2 mode) {
        return new a_2<T>(Flowable.create(emitter -> source.a(new i_2<T>(emitter)), mode.strategy));
    }

    /** Flowable.timer */
    public static a_2<Long> j(long delay, TimeUnit unit) {
        return new a_2<Long>(Flowable.timer(delay, unit));
    }

    /** subscribeOn */
    public a_2<T> g(Scheduler scheduler) {
        return new a_2<T>(flowable.subscribeOn(scheduler));
    }

    /** observeOn */
    public a_2<T> m(Scheduler scheduler) {
        return new a_2<T>(flowable.observeOn(scheduler));
    }

    /** subscribe(), ignoring every signal */
    public io.reactivex.c.a_2 e() {
        return new io.reactivex.c.a_2(flowable.subscribe());
    }

    /** subscribe(Subscriber) */
    public void l(io.reactivex.e.b_2<? super T> subscriber) {
        flowable.subscribe(subscriber);
    }

    /** subscribe(Consumer) */
    public io.reactivex.c.a_2 n(io.reactivex.a.b_2<? super T> consumer) {
        return new io.reactivex.c.a_2(flowable.subscribe(consumer::a));
    }
}
