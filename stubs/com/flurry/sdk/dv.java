// Stand-in for a Flurry SDK internal: the SDK's storage directory (the app's files directory).
package com.flurry.sdk;

import java.io.File;

public final class dv {
    public static File a() {
        return b.a().getFilesDir();
    }
}
