/*
 * Wraps a Context to answer permission and package questions about this app and its Binder caller.
 * Permission and package lookups pass straight to the Context and PackageManager. a() decides
 * whether the caller is an instant app, deferring to the cached a_2 check when the caller is this
 * app's own uid. a(int, String) verifies that a uid owns a package, through AppOpsManager when
 * j.e() holds and otherwise by scanning the uid's package list.
 */
package com.google.android.gms.common.b;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import com.google.android.gms.common.util.j;
import com.syvolor.qrscanner.StringDecryptor;

public final class b {
    public final Context a;

    public b(Context context) {
        this.a = context;
    }

    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED for the process making the current IPC call,
     * or for this app when no IPC is in progress.
     */
    public final int a(String permission) {
        return this.a.checkCallingOrSelfPermission(permission);
    }

    public final ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationInfo(packageName, flags);
    }

    // Whether the calling app is an instant app.
    public final boolean a() {
        // A call from this app's own uid, including one that did not arrive over IPC, uses the
        // cached self-check instead of a lookup by uid.
        if(Binder.getCallingUid() == android.os.Process.myUid()) {
            return a_2.a(this.a);
        } else if(!j.i()) {
            return false;
        } else {
            // getNameForUid returns null for an unknown uid, which is then reported as not
            // instant.
            String nameForUid = this.a.getPackageManager().getNameForUid(Binder.getCallingUid());
            return nameForUid != null && this.a.getPackageManager().isInstantApp(nameForUid);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean a(int uid, String packageName) {
        if(j.e()) {
            try {
                AppOpsManager appOpsManager = this.a.getSystemService(AppOpsManager.class);
                // checkPackage throws SecurityException when the package does not belong to the
                // uid; only that exception is mapped to false.
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // A null name, a uid with no packages, or no match all give false; for example, uid
            // packages [x, y] with name y returns true at index 1.
            String[] packagesForUid = this.a.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                for (int index = 0; index < packagesForUid.length; ++index) {
                    if (packageName.equals(packagesForUid[index])) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public final PackageInfo b(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getPackageInfo(packageName, flags);
    }
}
