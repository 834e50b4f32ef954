/*
 * Stand-in: the short name under which the project calls RxJava 2's FlowableEmitter. Each member
 * hands on to the real emitter.
 */
package io.reactivex;

public final class i_2<T> {
    private final FlowableEmitter<T> emitter;

    i_2(FlowableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** onNext */
    public void e(T value) {
        emitter.onNext(value);
    }

    /** onComplete */
    public void a() {
        emitter.onComplete();
    }
}
