// Stand-in for a Flurry SDK internal: an entry of the block store's index (a: the key its blocks are kept under).
package com.flurry.sdk;

public final class bq {
    public final String a;

    public bq(String key) {
        this.a = key;
    }
}
