/*
 * The owner dk keeps the current visit in b and a map c from each Activity's toString to its
 * visit. onActivityStarted builds a dh from the class's simple name and the previous visit's b,
 * stores it in both places, and opens a timed event when one is not already open.
 * onActivityStopped takes the visit out of c and ends its event with an end time and a duration.
 * Paused and resumed only log; created, destroyed and save-state do nothing.
 */
package com.flurry.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.syvolor.qrscanner.StringDecryptor;

/**
 * Logs each started Activity as a timed Flurry event and ends that event when the Activity stops.
 */
public final class dk$1 implements Application.ActivityLifecycleCallbacks {
    final dk owner;

    public dk$1(dk owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        cy.a(Log.DEBUG, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + activity.toString());
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        cy.a(Log.DEBUG, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + activity.toString());
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        cy.a(Log.DEBUG, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + activity.toString());
        // Read before b is replaced, so the new visit links to the one before it; it is null on
        // the first start.
        String previousName = this.owner.b == null ? null : this.owner.b.b;
        String simpleName = activity.getClass().getSimpleName();
        this.owner.b = new dh(simpleName, previousName);
        // Keyed by activity.toString(); onActivityStopped removes the entry by the same string.
        this.owner.c.put(activity.toString(), this.owner.b);
        StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
        sb.append(this.owner.b.b);
        cy.a(Log.DEBUG, StringDecryptor.decrypt(""), sb.toString());
        dh visit = this.owner.b;
        // The event is logged only while f is false, and f is set right after, so a visit opens
        // its event at most once.
        if (!visit.f) {
            StringBuilder sb2 = new StringBuilder(StringDecryptor.decrypt(""));
            sb2.append(visit.b);
            cy.c(StringDecryptor.decrypt(""), sb2.toString());
            String eventName = visit.a;
            // c goes into e only when present, while b and the start value d are always added.
            if (visit.c != null) {
                visit.e.put(StringDecryptor.decrypt(""), visit.c);
            }
            visit.e.put(StringDecryptor.decrypt(""), visit.b);
            visit.e.put(StringDecryptor.decrypt(""), Long.toString(visit.d));
            // Passing true makes this a timed event, which endTimedEvent later closes under the
            // same name a.
            FlurryAgent.logEvent(eventName, visit.e, true);
            visit.f = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        cy.a(Log.DEBUG, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + activity.toString());
        // remove both finds and drops the entry, so a second stop for the same string finds null
        // and does nothing.
        dh visit = this.owner.c.remove(activity.toString());
        if (visit != null) {
            StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
            sb.append(visit.b);
            cy.a(Log.DEBUG, StringDecryptor.decrypt(""), sb.toString());
            if (visit.f) {
                StringBuilder sb2 = new StringBuilder(StringDecryptor.decrypt(""));
                sb2.append(visit.b);
                cy.c(StringDecryptor.decrypt(""), sb2.toString());
                String eventName = visit.a;
                long currentTimeMillis = System.currentTimeMillis();
                // Elapsed milliseconds since d; for example, d = 1000 and a current time of 4500
                // give 3500.
                long duration = currentTimeMillis - visit.d;
                visit.e.put(StringDecryptor.decrypt(""), Long.toString(currentTimeMillis));
                visit.e.put(StringDecryptor.decrypt(""), Long.toString(duration));
                FlurryAgent.endTimedEvent(eventName, visit.e);
                // Reset after endTimedEvent, so the same visit is never ended twice.
                visit.f = false;
            }
        }
    }
}
