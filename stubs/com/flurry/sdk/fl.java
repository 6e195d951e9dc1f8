// Stand-in for a Flurry SDK internal: the listener told when a pipe stage has started.
package com.flurry.sdk;

public interface fl {
    void a();
}
