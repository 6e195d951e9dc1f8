// Stand-in for a Flurry SDK internal: a serializer that reads a value from a stream and writes one to it.
package com.flurry.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface dp<T> {
    T a(InputStream in) throws IOException;

    void a(OutputStream out, T value) throws IOException;
}
