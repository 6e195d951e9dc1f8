/*
 * a() loads the saved key index from files into j.c, and a(byte[], ...) queues storing a payload.
 * b() queues c(), which sends each stored block not already in flight as a dd request while the
 * in-flight set i is under its cap. Responses come back through bn$4, which queues bn$5 or bn$6 to
 * clear the in-flight entry, and an event from k with a true flag also queues a pass. Subclasses
 * supply d() for the target and a(int, String, String) for non-200 responses.
 */
package com.flurry.sdk;

import android.util.Log;

import com.syvolor.qrscanner.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/** Caches payloads in files and uploads them in the background.
 *
 */
public abstract class bn
        extends f {
    /**
     * Cap used by e(): sending goes on while at most 5 blocks are in flight, so up to 6 can be
     * outstanding before a pass stops.
     */
    private static final int MAX_PENDING = 5;
    /**
     * Optional listener set by a(bm); bn$5 and bn$6 call it only when it is non-null.
     */
    protected bm h;
    protected final String a;
    /**
     * Prefix of the owner key that b(byte[], ...) builds for each stored block.
     */
    protected String b_5;
    bp j;
    /**
     * Block keys with an upload in flight; c() adds them, and bn$5 or bn$6 removes them.
     */
    Set<String> i = new HashSet<>();
    /**
     * Listener registered on k in the constructor; an event whose a is true queues a send pass.
     */
    private o<as> l = new o<as>() {
        @Override
        public final void a(as event) {
            cy.c(bn.this.a, StringDecryptor.decrypt("") + event.a);
            if (event.a) {
                bn.this.b();
            }
        }
    };
    private at k = n.a().b;

    public bn(String hashId, String tag) {
        super(tag, ev.a(ev.a_2.e));
        this.a = tag;
        this.b_5 = StringDecryptor.decrypt("");
        k.a(l);
        j = new bp(hashId);
    }

    /**
     * When both markers occur, returns the text from 7 characters past the start of the first
     * marker up to the second marker. Otherwise it returns a fixed prefix plus the body, or a
     * placeholder when the body is null.
     */
    static String responseMessage(String response) {
        if (response != null && response.contains(StringDecryptor.decrypt(""))
                && response.contains(StringDecryptor.decrypt(""))) {
            return response.substring(response.indexOf(StringDecryptor.decrypt("")) + 7,
                    response.indexOf(StringDecryptor.decrypt("")));
        }
        return StringDecryptor.decrypt("") + (response == null ? StringDecryptor.decrypt("") : response);
    }

    /** Whether another upload may be started. */
    private boolean e() {
        return f() <= MAX_PENDING;
    }

    private int f() {
        return i.size();
    }

    /**
     * Rebuilds j.c from files and queues a send pass on every path, including the early return.
     */
    public final void a() {
        bp store = this.j;
        String storeKey = store.b_3;
        // Reset first, so calling a() again does not keep stale keys.
        store.c = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        File fileStreamPath = b.a()
                .getFileStreamPath(StringDecryptor.decrypt("").concat(String.valueOf(storeKey)));
        cy.a(Log.WARN, StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + storeKey + fileStreamPath.exists());
        // If the file at fileStreamPath exists, its keys are read with store.a, each is passed to
        // store.b, and the file is handled by bp.c. Otherwise the index is read through l with
        // bp$1.
        if (fileStreamPath.exists()) {
            List<String> legacyKeys = store.a(storeKey);
            if (legacyKeys != null && legacyKeys.size() > 0) {
                keys.addAll(legacyKeys);
                for (String key : keys) {
                    store.b(key);
                }
            }
            bp.c(storeKey);
        } else {
            List<bq> entries = (List<bq>) new l<>(b.a().getFileStreamPath(bp.d(store.b_3)), storeKey, 1,
                    new bp$1(store)).a();
            // An unreadable index still queues a pass, but j.c stays empty, so c() finds nothing
            // to send.
            if (entries == null) {
                cy.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                b();
                return;
            }
            for (bq entry : entries) {
                keys.add(entry.a);
            }
        }
        // Only keys whose store.e list holds at least one block key enter j.c; keys with null or
        // empty lists are dropped.
        for (String key : keys) {
            List<String> blockKeys = store.e(key);
            if (blockKeys != null && !blockKeys.isEmpty()) {
                store.c.put(key, blockKeys);
            }
        }
        b();
    }

    public final void a(bm uploadListener) {
        this.h = uploadListener;
    }

    /**
     * A null or empty payload is logged and dropped. Otherwise storage via bn$2 is queued first
     * and then a send pass.
     */
    public final void a(byte[] bArr, String apiKey, String sessionId) {
        if (bArr == null || bArr.length == 0) {
            cy.a(Log.ERROR, this.a, StringDecryptor.decrypt(""));
            return;
        }
        b(new bn$2(this, bArr, apiKey, sessionId));
        b();
    }

    protected final void b() {
        b(new dy() {
            @Override
            public final void a() {
                bn.this.c();
            }
        });
    }

    protected final void b(byte[] bArr, String apiKey, String timestamp) {
        // Owner key under which j records the block: b_5, then apiKey, then a separator, then the
        // timestamp.
        String str = this.b_5 + apiKey + StringDecryptor.decrypt("") + timestamp;
        bo cachedBlock = new bo(bArr);
        String blockKey = cachedBlock.a;
        // The block is written under its own key a, and the log line below names the file path for
        // that key.
        bo.b(blockKey).a(cachedBlock);
        StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
        sb.append(blockKey);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(b.a().getFileStreamPath(bo.a(blockKey)));
        cy.a(Log.WARN, this.a, sb.toString());
        this.j.a(cachedBlock, str);
    }

    /**
     * Pass that sends what j.c holds; it runs as a task queued by b().
     */
    protected final void c() {
        // When c.a() is false nothing is sent, and the pending blocks stay in j for a later pass.
        if (!c.a()) {
            cy.a(Log.WARN, this.a, StringDecryptor.decrypt(""));
            return;
        }
        bp store = this.j;
        List<String> keys = new ArrayList<>(store.c.keySet());
        if (keys.isEmpty()) {
            cy.a(Log.INFO, this.a, StringDecryptor.decrypt(""));
            return;
        }
        // Both loops check e(), so a pass stops once the cap is passed. For example, with 5 in
        // flight one more starts, making 6, and the next check fails.
        for (String key : keys) {
            if (!e()) {
                break;
            }
            List<String> blockKeys = this.j.f(key);
            StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
            sb.append(blockKeys.size());
            cy.a(Log.INFO, this.a, sb.toString());
            for (String blockKey : blockKeys) {
                // Skips blocks already being uploaded, so one block is never sent twice at the
                // same time.
                if (!this.i.contains(blockKey)) {
                    if (!e()) {
                        break;
                    }
                    bo cachedBlock = (bo) bo.b(blockKey).a();
                    // A block whose data is missing or empty is passed to j.a with its owner key
                    // instead of being sent, and it is not marked in flight.
                    if (cachedBlock == null) {
                        cy.a(Log.ERROR, this.a, StringDecryptor.decrypt(""));
                        this.j.a(blockKey, key);
                    } else {
                        byte[] bArr = cachedBlock.b_3;
                        if (bArr == null || bArr.length == 0) {
                            cy.a(Log.ERROR, this.a, StringDecryptor.decrypt(""));
                            this.j.a(blockKey, key);
                        } else {
                            cy.a(Log.WARN, this.a, StringDecryptor.decrypt("").concat(String.valueOf(blockKey)));
                            // Marked in flight before the request goes out; bn$5 or bn$6 removes
                            // the mark when the response arrives.
                            this.i.add(blockKey);
                            String endpoint = d();
                            StringBuilder sb3 = new StringBuilder(StringDecryptor.decrypt(""));
                            sb3.append(blockKey);
                            sb3.append(StringDecryptor.decrypt(""));
                            sb3.append(endpoint);
                            cy.a(Log.INFO, this.a, sb3.toString());
                            dd request = new dd();
                            request.g = endpoint;
                            request.q = 100000;
                            request.h = df.a_2.c;
                            request.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                            request.a(StringDecryptor.decrypt(""), bi.a().b());
                            request.c = new dl();
                            request.d = new dq();
                            request.b = bArr;
                            aa sessionManager = n.a().h;
                            // o follows the session manager's j flag and is false when n.a().h is
                            // null.
                            request.o = sessionManager != null && sessionManager.j;
                            // The callback keeps blockKey, endpoint and key, so each response is
                            // matched to this block.
                            request.a = new bn$4(this, blockKey, endpoint, key);
                            ct.a().a(this, request);
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on the background task for every response other than 200, with the message parsed by
     * responseMessage.
     */
    protected abstract void a(int responseCode, String message, String blockKey);

    /**
     * Target set as g on each request; it is called once per block sent.
     */
    protected abstract String d();
}
