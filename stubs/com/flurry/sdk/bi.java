// Stand-in for a Flurry SDK internal: the id provider; b() gives an id made once per process.
package com.flurry.sdk;

import java.util.UUID;

public final class bi {
    private static bi instance;
    private final String id = UUID.randomUUID().toString();

    public static synchronized bi a() {
        if (instance == null) {
            instance = new bi();
        }
        return instance;
    }

    public final String b() {
        return id;
    }
}
