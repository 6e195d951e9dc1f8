// Stand-in for a Flurry SDK internal: the serializer of a UTF-8 text body.
package com.flurry.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class dq implements dp<String> {
    @Override
    public String a(InputStream in) throws IOException {
        return new String(new dl().a(in), StandardCharsets.UTF_8);
    }

    @Override
    public void a(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
