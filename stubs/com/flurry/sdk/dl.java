// Stand-in for a Flurry SDK internal: the serializer of a raw byte body.
package com.flurry.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class dl implements dp<byte[]> {
    @Override
    public byte[] a(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    @Override
    public void a(OutputStream out, byte[] body) throws IOException {
        out.write(body);
    }
}
