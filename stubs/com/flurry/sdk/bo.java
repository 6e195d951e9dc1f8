// Stand-in for a Flurry SDK internal: a cached payload block (a: its key, b_3: its bytes). b(key) is the holder of
// the block's file, a(key) that file's name.
package com.flurry.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class bo {
    private static final dp<bo> serializer = new dp<bo>() {
        @Override
        public bo a(InputStream in) throws IOException {
            DataInputStream data = new DataInputStream(in);
            String key = data.readUTF();
            byte[] bytes = new byte[data.readInt()];
            data.readFully(bytes);
            return new bo(key, bytes);
        }

        @Override
        public void a(OutputStream out, bo block) throws IOException {
            DataOutputStream data = new DataOutputStream(out);
            data.writeUTF(block.a);
            data.writeInt(block.b_3.length);
            data.write(block.b_3);
            data.flush();
        }
    };

    public final String a;
    public final byte[] b_3;

    public bo(byte[] bytes) {
        this(UUID.randomUUID().toString(), bytes);
    }

    private bo(String key, byte[] bytes) {
        this.a = key;
        this.b_3 = bytes;
    }

    public static String a(String key) {
        return key + ".block";
    }

    public static l<bo> b(String key) {
        return new l<>(b.a().getFileStreamPath(a(key)), key, 1, serializer);
    }
}
