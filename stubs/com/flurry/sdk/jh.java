// Stand-in for a Flurry SDK internal: a message of the pipe; e() names it for the log.
package com.flurry.sdk;

public class jh {
    private final String name;

    public jh(String name) {
        this.name = name;
    }

    public String e() {
        return name;
    }
}
