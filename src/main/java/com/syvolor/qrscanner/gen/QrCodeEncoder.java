package com.syvolor.qrscanner.gen;

import android.graphics.Bitmap;
import android.telephony.PhoneNumberUtils;

import com.google.b.a_2;
import com.google.b.c.b_2;
import com.google.b.g_2;
import com.google.b.l;
import com.google.b.v;
import com.syvolor.qrscanner.StringDecryptor;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeEncoder {

    private String contents = null;
    private String displayText = null;
    private String title = null;
    private a_2 format = null;
    private int size = Integer.MIN_VALUE;
    private boolean valid;

    public QrCodeEncoder(final String text, final String kind, final String formatString, final int size) {
        this.size = size;
        valid = parseInput(text, kind, formatString);
    }

    private static String trimToNull(final String then) {
        if (then == null) {
            return null;
        }

        final String trimmed = then.trim();
        if (trimmed.length() == 0) {
            return null;
        }

        return trimmed;
    }

    private boolean parseInput(final String text, final String kind, final String formatString) {
        format = null;
        if (formatString != null) {
            try {
                format = a_2.valueOf(formatString);
            } catch (IllegalArgumentException iae) {
                // ignored; format stays null
            }
        }

        if (format == null || format == a_2.l) {
            this.format = a_2.l;
            if (kind.equals(StringDecryptor.decrypt(""))) {
                if (text != null && text.length() > 0) {
                    contents = text;
                    displayText = text;
                    title = StringDecryptor.decrypt("");
                }
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    displayText = trimmed;
                    title = StringDecryptor.decrypt("");
                }
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null && !trimmed.startsWith(StringDecryptor.decrypt(""))
                        && !trimmed.startsWith(StringDecryptor.decrypt(""))) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                }
                displayText = trimmed;
                title = StringDecryptor.decrypt("");
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    displayText = PhoneNumberUtils.formatNumber(trimmed);
                    title = StringDecryptor.decrypt("");
                }
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    title = StringDecryptor.decrypt("");
                }
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    displayText = trimmed;
                    title = StringDecryptor.decrypt("");
                }
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    displayText = trimmed;
                    title = StringDecryptor.decrypt("");
                }
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    displayText = trimmed;
                    title = StringDecryptor.decrypt("");
                }
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    displayText = PhoneNumberUtils.formatNumber(trimmed);
                    title = StringDecryptor.decrypt("");
                }
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    title = StringDecryptor.decrypt("");
                }
            } else if (!kind.equals(StringDecryptor.decrypt(""))
                    && kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    displayText = trimmed;
                    title = StringDecryptor.decrypt("");
                }
            }
        } else {
            // Other formats: encode the text as it is
            if (text != null && text.length() > 0) {
                contents = text;
                displayText = text;
                title = StringDecryptor.decrypt("");
            }
        }

        return contents != null && contents.length() > 0;
    }

    public Bitmap toBitmap() throws v {
        if (!valid) {
            return null;
        }
        String contentsToEncode = contents;
        Map<g_2,Object> hints = null;
        String encoding = null;

        // A character set hint is only needed for characters above 0xFF
        for (int i = 0; i < contentsToEncode.length(); i++) {
            if (contentsToEncode.charAt(i) > 0xFF) {
                encoding = StringDecryptor.decrypt("");
                break;
            }
        }

        if (encoding != null) {
            hints = new EnumMap<g_2,Object>(g_2.class);
            hints.put(g_2.b, encoding);
        }

        l writer = new l();
        b_2 result = writer.a(contentsToEncode, format, size, size, hints);
        int width = result.a;
        int height = result.b;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.a(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
