/*
 * The constructor gives listener k to the an source. b() queues a background check that sets the
 * instant-app flag i and then publishes a state. c() passes k to h.b. e() publishes an ak built
 * from i and d(), and al$1$1 calls e() again once j is set.
 */
package com.flurry.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.instantapps.InstantApps;
import com.syvolor.qrscanner.StringDecryptor;

/**
 * Reports whether the app runs as an instant app and, if so, an identifier for it:
 * either the one set from outside or the class name of the provider delivered by {@link an}.
 */
public final class al extends m<ak> {

    an h;
    String j;
    public String b_5;
    private boolean i;
    /**
     * Listener passed to h.a in the constructor and to h.b in c().
     */
    o<am> k = new al$1(this);

    public al(an h) {
        super(StringDecryptor.decrypt(""));
        this.h = h;
        this.h.a(k);
    }

    @Override public final void b() {
        b(new dy() {
            @Override public final void a() {
                Context context = b.a();
                // Without a context the check stops here; i keeps its value and e() is not called.
                if (context == null) {
                    cy.b(StringDecryptor.decrypt(""), StringDecryptor
                            .decrypt(""));
                    return;
                }

                try {
                    // The lookup runs before InstantApps.isInstantApp, so a missing class lands in
                    // the catch and i keeps its previous value.
                    Class.forName(StringDecryptor.decrypt(""));
                    al.this.i = InstantApps.isInstantApp(context);
                    cy.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + String.valueOf(al.this.i));
                } catch (ClassNotFoundException e) {
                    cy.a(StringDecryptor.decrypt(""), StringDecryptor
                            .decrypt(""));
                }
                // Reached after both the success branch and the not-found branch.
                al.this.e();
            }
        });
    }

    @Override
    public final void c() {
        super.c();
        h.b(k);
    }

    public final String d() {
        // Order of choice: not an instant app gives null; otherwise a non-empty b_5 wins over j,
        // which may still be null.
        if (!i) {
            return null;
        }
        if (!TextUtils.isEmpty(b_5)) {
            return b_5;
        }
        return j;
    }

    public final void e() {
        // An instant app with no identifier yet publishes nothing. The state is published later,
        // when al$1$1 sets j and calls e() again.
        if (i && d() == null) {
            cy.a(StringDecryptor.decrypt(""),
                     StringDecryptor.decrypt(""));
            return;
        }
        // Here i is true only when d() is non-null; when i is false the result is ak(false, null).
        a(new ak(i, i ? d() : null));
    }
}
