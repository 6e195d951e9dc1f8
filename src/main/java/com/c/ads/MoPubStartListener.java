/*
 * Handles the end of MoPub's initialization: an optional debug log line, then the SDK's
 * initialized state is published to AdManager.
 */
package com.c.ads;

import com.adkit.sdk.util.Logger;
import com.mopub.common.MoPub;
import com.mopub.common.SdkInitializationListener;

import static com.c.sdk.AppHost.debugMode;
import static com.syvolor.qrscanner.StringDecryptor.decrypt;

public final class MoPubStartListener implements SdkInitializationListener {

    final AdManager adManager;

    public MoPubStartListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onInitializationFinished() {
        if (debugMode) {
            Logger.prepare();
            Logger.log(decrypt(""));
        }
        // Taken from MoPub itself rather than assumed true, so a failed start leaves the flag
        // false.
        AdManager.sdkInitialized = MoPub.isSdkInitialized();
    }
}
