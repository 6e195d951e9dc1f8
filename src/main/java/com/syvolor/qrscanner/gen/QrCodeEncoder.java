/*
 * Turns a text plus a kind label into barcode contents and draws them as a square black-and-white
 * Bitmap. The constructor stores the requested size and runs parseInput once. That call sets
 * format, contents, displayText and title, and records in valid whether usable contents resulted.
 * toBitmap later reads only those fields, so it makes an image only when that parse left non-empty
 * contents; otherwise it returns null. Each kind branch either puts a StringDecryptor string
 * before the trimmed text or stores the text as given.
 */
package com.syvolor.qrscanner.gen;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.telephony.PhoneNumberUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.syvolor.qrscanner.StringDecryptor;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeEncoder {

    private String contents = null;
    private String displayText = null;
    private String title = null;
    private BarcodeFormat format = null;
    /**
     * Pixel edge length used for both width and height of the encoded matrix; it is set before
     * parsing runs.
     */
    private int size = Integer.MIN_VALUE;
    /**
     * True only when parseInput left non-empty contents; toBitmap checks it before doing any
     * encoding.
     */
    private boolean valid;

    public QrCodeEncoder(final String text, final String kind, final String formatString, final int size) {
        this.size = size;
        valid = parseInput(text, kind, formatString);
    }

    /**
     * Turns null, empty and all-whitespace input into null so callers test a single condition; for
     * example "  ab " becomes "ab" and "   " becomes null.
     */
    private static String trimToNull(final String value) {
        if (value == null) {
            return null;
        }

        final String trimmed = value.trim();
        if (trimmed.length() == 0) {
            return null;
        }

        return trimmed;
    }

    /**
     * Returns true when contents end up non-empty. A null or unknown format name falls back to
     * QR_CODE, and only that format goes through the kind branches; any other format encodes the
     * raw text. On the QR path kind must be non-null, since each branch calls kind.equals on it.
     */
    private boolean parseInput(final String text, final String kind, final String formatString) {
        format = null;
        if (formatString != null) {
            // BarcodeFormat.valueOf throws IllegalArgumentException for names that are not enum
            // constants; catching it leaves format null, which the next check treats as QR_CODE.
            try {
                format = BarcodeFormat.valueOf(formatString);
            } catch (IllegalArgumentException iae) {
                // ignored; format stays null
            }
        }

        if (format == null || format == BarcodeFormat.QR_CODE) {
            this.format = BarcodeFormat.QR_CODE;
            if (kind.equals(StringDecryptor.decrypt(""))) {
                // This branch keeps the text exactly as given, without trimming, so leading and
                // trailing spaces are encoded too.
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
                // The prefix is added only when the trimmed text starts with neither checked
                // string; otherwise the text is stored as is. Unlike the other branches,
                // displayText and title are set even for blank input, and contents then stays
                // null, so parsing fails.
                if (trimmed != null && !trimmed.startsWith(StringDecryptor.decrypt(""))
                        && !trimmed.startsWith(StringDecryptor.decrypt(""))) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                } else {
                    contents = trimmed;
                }
                displayText = trimmed;
                title = StringDecryptor.decrypt("");
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    contents = StringDecryptor.decrypt("") + trimmed;
                    // The screen shows Android's formatted version of the number, while contents
                    // keep the unformatted trimmed text.
                    displayText = PhoneNumberUtils.formatNumber(trimmed);
                    title = StringDecryptor.decrypt("");
                }
            } else if (kind.equals(StringDecryptor.decrypt(""))) {
                String trimmed = trimToNull(text);
                if (trimmed != null) {
                    // No displayText is set for this kind, so it stays null.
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

        // Blank or missing text in any branch leaves contents null, which makes this false.
        return contents != null && contents.length() > 0;
    }

    /**
     * Returns null without encoding when parsing failed. WriterException comes from the ZXing
     * writer, for example when the contents do not fit the format.
     */
    public Bitmap toBitmap() throws WriterException {
        if (!valid) {
            return null;
        }
        String contentsToEncode = contents;
        Map<EncodeHintType,Object> hints = null;
        String encoding = null;

        // A character set hint is only needed for characters above 0xFF
        for (int i = 0; i < contentsToEncode.length(); i++) {
            // Scanning stops at the first such character; if there is none, hints stays null and
            // the writer uses its default character set.
            if (contentsToEncode.charAt(i) > 0xFF) {
                encoding = StringDecryptor.decrypt("");
                break;
            }
        }

        if (encoding != null) {
            hints = new EnumMap<EncodeHintType,Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = writer.encode(contentsToEncode, format, size, size, hints);
        // Dimensions are read back from the matrix rather than taken from size, so the pixel
        // buffer matches what the writer produced.
        int width = result.getWidth();
        int height = result.getHeight();
        // Row-major buffer: pixel (x, y) sits at y * width + x, so a 300 by 300 matrix needs 90000
        // ints.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because the rows are packed with no padding between them.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
