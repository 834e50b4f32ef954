/*
 * Stand-in: the short name under which the project calls RxJava 2's BackpressureStrategy.
 */
package io.reactivex;

public enum h_2 {
    BUFFER(BackpressureStrategy.BUFFER);

    final BackpressureStrategy strategy;

    h_2(BackpressureStrategy strategy) {
        this.strategy = strategy;
    }
}
