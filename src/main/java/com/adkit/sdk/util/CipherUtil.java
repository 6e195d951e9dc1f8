package com.adkit.sdk.util;

/**
 * Stand-in for the ad wrapper's cipher of the remote config: the config stays hidden, so this
 * decodes nothing and hands its argument back unchanged.
 */
public final class CipherUtil {

    private CipherUtil() {
    }

    public static String decryptString(String value) {
        return value;
    }
}
