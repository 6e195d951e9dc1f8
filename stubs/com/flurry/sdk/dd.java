// Stand-in for a Flurry SDK internal: an HTTP request that the dispatcher (ct) runs. a() sends the body b (written by c)
// with method h and headers to the URL g over HttpURLConnection (timeout q ms), keeps the response code in n, reads the
// response body with d and hands it to the callback a. o tells whether a session was live when it was made.
package com.flurry.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public final class dd extends dy {
    public interface a_2 {
        void a(dd request, Object response);
    }

    public a_2 a;
    public Object b;
    public dp c;
    public dp d;
    public String g;
    public df.a_2 h;
    public int n;
    public boolean o;
    public int q;
    private final Map<String, String> headers = new LinkedHashMap<>();

    /** Adds a header; one without a name cannot be sent, so it is left out. */
    public final void a(String name, String value) {
        if (!name.isEmpty()) {
            headers.put(name, value);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void a() {
        Object response = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(g).openConnection();
            connection.setConnectTimeout(q);
            connection.setReadTimeout(q);
            connection.setRequestMethod(h.method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (b != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    c.a(out, b);
                }
            }
            n = connection.getResponseCode();
            InputStream in = n < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                try (InputStream body = in) {
                    response = d.a(body);
                }
            }
            connection.disconnect();
        } catch (IOException e) {
            cy.b(dd.class.getSimpleName(), "request to " + g + " failed: " + e);
        }
        if (a != null) {
            a.a(this, response);
        }
    }
}
