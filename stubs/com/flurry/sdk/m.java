// Stand-in for a Flurry SDK internal: a publisher that hands each value to its subscribers (o) on its executor.
// a(o)/b(o) subscribe and unsubscribe, a(T) publishes, b() starts it, c() stops it and drops the subscribers.
package com.flurry.sdk;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class m<T> extends f {
    private final Set<o<T>> subscribers = new CopyOnWriteArraySet<>();

    public m(String name) {
        super(name, ev.a(ev.a_2.a));
    }

    public void a(o<T> subscriber) {
        subscribers.add(subscriber);
    }

    public void b(o<T> subscriber) {
        subscribers.remove(subscriber);
    }

    public void a(final T value) {
        b(new dy() {
            @Override
            public void a() {
                for (o<T> subscriber : subscribers) {
                    subscriber.a(value);
                }
            }
        });
    }

    public void b() {
    }

    public void c() {
        subscribers.clear();
    }
}
