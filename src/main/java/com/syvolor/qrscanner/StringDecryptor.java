package com.syvolor.qrscanner;

/**
 * Stand-in for the app's string decryptor: the strings of the code stay hidden, so this decodes
 * nothing and hands its argument back unchanged.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(String value) {
        return value;
    }
}
