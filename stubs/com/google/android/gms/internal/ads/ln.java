// Stand-in for a Google Mobile Ads internal: the in-app preview link checker. It fetches nothing: a(context, unit, type)
// accepts a request that names a unit and a type; a is the link state a server would report (it stays as set, null at
// first); c(...) logs a request to link the unit; the static a(context, message, error, show) logs the message (as a
// warning when it is an error) and shows it in a toast when asked.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public final class ln {
    public String a;

    public final boolean a(Context context, String unitId, String type) {
        return !TextUtils.isEmpty(unitId) && !TextUtils.isEmpty(type);
    }

    public final void c(Context context, String unitId, String type) {
        kd.b("link requested for " + unitId + " (" + type + ")");
    }

    public static void a(Context context, String message, boolean error, boolean show) {
        if (error) {
            Log.w("Ads", message);
        } else {
            kd.b(message);
        }
        if (show) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
