// Stand-in for a Flurry SDK internal: a stage of the message pipe. a(fl) starts it, b() stops it, c(jh) takes a message
// in, b(jh) passes one on; a_2 is what became of a message (a: handled, b: not taken, c: queued).
package com.flurry.sdk;

public interface fk {
    enum a_2 { a, b, c }

    void a(fl listener);

    a_2 b(jh message);

    void b();

    a_2 c(jh message);
}
