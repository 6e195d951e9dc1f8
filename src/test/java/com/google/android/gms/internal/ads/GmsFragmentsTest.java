/*
 * Robolectric tests that run a set of Play services classes against shadowed Android services: the
 * package manager, the binder calling uid, bound service connections, toasts and logs. The install
 * helper registers fake packages with chosen flags, and the uid, instant-app and service-binding
 * tests rely on it. The Binder stub answers transactions so that a proxy built from it can be
 * called. The last test changes a shared singleton field between runs, so its toast and log counts
 * build up and depend on the order of its steps.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.*;

import com.google.android.gms.ads.internal.zzbv;
import com.google.android.gms.internal.a.e;
import com.google.android.gms.internal.a.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GmsFragmentsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers a fake package with the shadow package manager, so later lookups by name see these
     * values. The name goes on both the package and its application info, and the flags go on the
     * application info, where the tests put FLAG_STOPPED or PRIVATE_FLAG_INSTANT.
     */
    private void install(String packageName, int flags, int privateFlags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.privateFlags = privateFlags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void taskCompletesOnce() {
        com.google.android.gms.d.b<String> source = new com.google.android.gms.d.b<>();
        source.a("done");
        // Once a first value is set, the test expects every further attempt to be rejected: both b
        // calls report false and a second a call throws.
        assertFalse(source.a.b("again"));
        assertFalse(source.b(new Exception()));
        assertThrows(IllegalStateException.class, () -> source.a("again"));
        // A fresh instance checks the failure path: the first failure is accepted, and a later a
        // call with an exception is expected to throw IllegalStateException.
        com.google.android.gms.d.b<String> failing = new com.google.android.gms.d.b<>();
        assertTrue(failing.b(new Exception()));
        assertThrows(IllegalStateException.class, () -> failing.a(new Exception()));
    }

    @Test
    public void uidPackageAndInstantAppChecks() {
        com.google.android.gms.common.b.b checks = new com.google.android.gms.common.b.b(context);
        int uid = context.getApplicationInfo().uid;
        assertTrue(checks.a(uid, context.getPackageName()));
        // A uid one above the app's own does not belong to its package name, so this pair is
        // expected to be rejected.
        assertFalse(checks.a(uid + 1, context.getPackageName()));
        // The no-argument check is expected to be false before the instant package exists and
        // before the calling uid is changed.
        assertFalse(checks.a());
        install("com.example.instant", 0, ApplicationInfo.PRIVATE_FLAG_INSTANT);
        // Maps uid 4242 to the instant package and makes it the binder's calling uid, so the
        // no-argument check now meets a caller whose app has PRIVATE_FLAG_INSTANT and is expected
        // to return true.
        shadowOf(context.getPackageManager()).setNameForUid(4242, "com.example.instant");
        ShadowBinder.setCallingUid(4242);
        assertTrue(checks.a());
    }

    @Test
    public void bindsAServiceUnlessItsPackageIsStopped() {
        ServiceConnection connection = new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder service) {}
            @Override public void onServiceDisconnected(ComponentName name) {}
        };
        install("com.example.running", 0, 0);
        // The second package carries FLAG_STOPPED, so only the bind to the first package is
        // expected to succeed.
        install("com.example.stopped", ApplicationInfo.FLAG_STOPPED, 0);
        Intent running = new Intent().setClassName("com.example.running", "com.example.Service");
        Intent stopped = new Intent().setClassName("com.example.stopped", "com.example.Service");
        assertTrue(com.google.android.gms.common.a.a_2.a(context, running, connection, Context.BIND_AUTO_CREATE));
        assertFalse(com.google.android.gms.common.a.a_2.a(context, stopped, connection, Context.BIND_AUTO_CREATE));
        // The application shadow records exactly one connection, so the call refused for the
        // stopped package recorded no binding.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    /** Answers 1 with a text, 2 with the rest of its request, 6 with false. */
    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Each transaction first checks the interface token that the proxy wrote, then writes
            // the no-exception header that the proxy reads before its result.
            data.enforceInterface("");
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("id");
            } else if (code == 2) {
                // Copies the unread rest of the request into the reply, so whatever the proxy
                // wrote after the token comes back as its answer; here it reads back as true.
                reply.appendFrom(data, data.dataPosition(), data.dataAvail());
            } else {
                // A zero int is false when booleans are read as non-zero ints.
                reply.writeInt(0);
            }
            return true;
        }
    };

    @Test
    public void proxiesTransactThroughTheBinder() throws Exception {
        // The three expected answers match, in order, the stub's code 1, code 2 and fallback
        // branches.
        e proxy = f.a(service);
        assertEquals("id", proxy.a());
        assertTrue(proxy.b());
        assertFalse(proxy.c());
    }

    @Test
    public void verificationRunsItsBranches() {
        new ll(new lg(context, "", "")).run(); // the check fails: an error is shown
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        zzbv.zzeu().a = ""; // the first state (every state's text is hidden: "") is logged, not shown
        new ll(new lg(context, "unit", "type")).run();
        assertEquals(1, ShadowToast.shownToastCount());
        // Counts add up across runs in this test: the second run adds two Ads log lines and no
        // toast, so the log total goes from 1 to 3 while the toast total stays at 1.
        assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
        zzbv.zzeu().a = "other"; // no branch
        new ll(new lg(context, "unit", "type")).run();
        // The third run adds no Ads log line, so the total stays at 3.
        assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
    }
}
