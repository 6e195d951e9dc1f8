// Stand-in for a Flurry SDK internal: the upload listener (a: a block was sent, b: sending failed).
package com.flurry.sdk;

public interface bm {
    void a();

    void b();
}
