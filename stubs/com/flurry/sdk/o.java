// Stand-in for a Flurry SDK internal: a subscriber that a publisher (m) hands its values to.
package com.flurry.sdk;

public interface o<T> {
    void a(T value);
}
