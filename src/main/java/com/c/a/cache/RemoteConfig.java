/*
 * Supplies string settings to the app, first from stored preferences and otherwise from a JSON
 * object read once when the single instance is built. The constructor takes the second segment of
 * the app package name, uses it as a manifest meta-data key, decrypts that value with CipherUtil
 * and parses the result as JSON. resolve and getString return a stored preference when one exists
 * and otherwise fall back to that JSON.
 */
package com.c.a.cache;

import com.c.a.config.PreferenceHelper;
import com.c.sdk.AppHost;
import com.adkit.sdk.util.CipherUtil;
import com.adkit.sdk.util.EnvironmentUtils;
import com.adkit.sdk.util.Logger;
import com.syvolor.qrscanner.StringDecryptor;

import org.json.JSONObject;

public class RemoteConfig {

    private JSONObject config;

    private static RemoteConfig instance;

    private boolean loaded;

    public static RemoteConfig getInstance() {
        // The check inside the lock means two callers that both saw null do not both construct an
        // instance.
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    private RemoteConfig() {
        if (!loaded) {
            try {
                String pkg = readSettingsKey();
                // A failure here (no meta-data, a failed decryption, invalid JSON) is caught and
                // leaves config null. getConfigValue then returns "" for every key, because the
                // null access throws inside its try.
                String settings = CipherUtil.decryptString(
                        EnvironmentUtils.getMetaDataString(AppHost.getApplication().getApplicationContext(), pkg));
                config = new JSONObject(settings);
                loaded = true;
                Logger.getInstance().debug(StringDecryptor.decrypt("") + config.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Second part of the package name, split by the decrypted separator.
    private static String readSettingsKey() {
        String pkg = "";
        try {
            // If the package name has no separator, split returns one element, index 1 throws, and
            // "" is returned.
            pkg = EnvironmentUtils.getAppPackageName(AppHost.getApplication().getApplicationContext()).split(StringDecryptor.decrypt(""))[1];
        } catch (Exception ignored) {
        }
        return pkg;
    }

    private String getConfigValue(String key) {
        String value = "";
        try {
            // A missing key throws and is logged, so this method returns "" and never null.
            value = config.getString(key);
        } catch (Exception e) {
            Logger.getInstance().error(StringDecryptor.decrypt("") + key + StringDecryptor.decrypt(""));
        }
        return value;
    }

    public final String resolve(String key) {
        String value = PreferenceHelper.getInstance().getString(key);
        // Only a null from the preference store falls through, so a stored empty string is
        // returned as is.
        if (value == null)
            value = getConfigValue(key);
        Logger.getInstance().debug(key + StringDecryptor.decrypt("") + value);
        return value;
    }

    public final String getString(String key) {
        return resolve(key);
    }

}
