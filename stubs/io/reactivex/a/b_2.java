/*
 * Stand-in: the short name under which the project calls RxJava 2's Consumer.
 */
package io.reactivex.a;

public interface b_2<T> {
    /** accept */
    void a(T value);
}
