// Stand-in for a Flurry SDK internal: the HTTP request base; here only its request methods (a_2).
package com.flurry.sdk;

public class df {
    public enum a_2 {
        c("POST");

        final String method;

        a_2(String method) {
            this.method = method;
        }
    }
}
