// Stand-in for a Flurry SDK internal: the file store of cached blocks. c maps each key to the keys of its blocks (bo files);
// the keys are indexed in the file d(b_3), the block keys of each key in a file of their own.
package com.flurry.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class bp {
    static final dp<String> text = new dp<String>() {
        @Override
        public String a(InputStream in) throws IOException {
            return new DataInputStream(in).readUTF();
        }

        @Override
        public void a(OutputStream out, String value) throws IOException {
            new DataOutputStream(out).writeUTF(value);
        }
    };

    public final String b_3;
    public Map<String, List<String>> c = new LinkedHashMap<>();

    public bp(String storeKey) {
        this.b_3 = storeKey;
    }

    /** The name of the index file. */
    public static String d(String storeKey) {
        return storeKey + ".index";
    }

    @SuppressWarnings("unchecked")
    private static l<List<String>> list(String fileName) {
        return new l<List<String>>(b.a().getFileStreamPath(fileName), fileName, 1, new do_<String>(text));
    }

    /** The key list that an older version kept in a file named by the store key. */
    public final List<String> a(String storeKey) {
        return list(storeKey).a();
    }

    /** Moves the block list that an older version kept in a file named by the key to where e(key) reads it. */
    public final void b(String key) {
        b.a().getFileStreamPath(key).renameTo(b.a().getFileStreamPath(key + ".blocks"));
    }

    /** Deletes the older version's key list. */
    public static void c(String storeKey) {
        b.a().deleteFile(storeKey);
    }

    /** Reads the block keys kept under the key. */
    public final List<String> e(String key) {
        return list(key + ".blocks").a();
    }

    /** The block keys kept under the key now. */
    public final List<String> f(String key) {
        return new ArrayList<>(c.get(key));
    }

    /** Keeps the block under the key. */
    public final void a(bo block, String key) {
        List<String> blocks = c.get(key);
        if (blocks == null) {
            blocks = new ArrayList<>();
            c.put(key, blocks);
        }
        blocks.add(block.a);
        save(key);
    }

    /** Drops the block kept under the key and its file; false when it was not kept there. */
    public final boolean a(String blockKey, String key) {
        List<String> blocks = c.get(key);
        boolean removed = blocks != null && blocks.remove(blockKey);
        bo.b(blockKey).b();
        if (blocks != null && blocks.isEmpty()) {
            c.remove(key);
        }
        save(key);
        return removed;
    }

    private void save(String key) {
        List<bq> entries = new ArrayList<>();
        for (String k : c.keySet()) {
            entries.add(new bq(k));
        }
        new l<>(b.a().getFileStreamPath(d(b_3)), b_3, 1, new bp$1(this)).a(entries);
        List<String> blocks = c.get(key);
        if (blocks == null) {
            list(key + ".blocks").b();
        } else {
            list(key + ".blocks").a(blocks);
        }
    }
}
