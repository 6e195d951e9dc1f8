// Stand-in for a Flurry SDK internal: the serializer of the block store's index, a list of bq written by do_.
package com.flurry.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

final class bp$1 implements dp<List<bq>> {
    final bp store;
    private final do_<bq> list = new do_<>(new dp<bq>() {
        @Override
        public bq a(InputStream in) throws IOException {
            return new bq(new DataInputStream(in).readUTF());
        }

        @Override
        public void a(OutputStream out, bq entry) throws IOException {
            new DataOutputStream(out).writeUTF(entry.a);
        }
    });

    bp$1(bp store) {
        this.store = store;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<bq> a(InputStream in) throws IOException {
        return (List<bq>) list.a(in);
    }

    @Override
    public void a(OutputStream out, List<bq> entries) throws IOException {
        list.a(out, entries);
    }
}
