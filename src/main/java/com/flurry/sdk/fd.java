/*
 * Builds paths inside a storage directory made of the dv.a() location plus a fixed subfolder, and
 * checks, creates or deletes files there. a() must create that directory before files under the
 * paths from b() or d() can be written.
 */
package com.flurry.sdk;

import android.text.TextUtils;

import com.syvolor.qrscanner.StringDecryptor;

import java.io.File;
import java.util.Locale;

/**
 * File helpers for the SDK's storage directory.
 */
public final class fd {
  /**
   * Returns true if the directory already exists; otherwise returns whether mkdirs created it.
   */
  public static boolean a() {
    File file = new File(fd.e());
    if (!file.exists()) {
      return file.mkdirs();
    }
    return true;
  }

  /**
   * Also returns true when there is nothing to delete, so false means only that delete failed.
   */
  public static boolean a(String path) {
    File file = new File(path);
    if (file.exists()) {
      return file.delete();
    }
    return true;
  }

  public static String b() {
    StringBuilder append = new StringBuilder(e()).append(File.separator);
    append.append(StringDecryptor.decrypt(""));
    return append.toString();
  }

  /**
   * Null or empty paths count as missing.
   */
  public static boolean b(String strPath) {
    if (TextUtils.isEmpty(strPath)) {
      return false;
    }
    File file = new File(strPath);
    if (!file.exists()) {
      return false;
    }
    return true;
  }

  public static String c() {
    // Locale.US keeps the millisecond timestamp in ASCII digits whatever the device locale.
    return String.format(Locale.US, StringDecryptor.decrypt(""), System.currentTimeMillis());
  }

  public static String d() {
    StringBuilder append = new StringBuilder(e()).append(File.separator);
    append.append(StringDecryptor.decrypt(""));
    return append.toString();
  }

  /**
   * Joins dv.a(), a separator and a fixed folder name; b() and d() append their own names to this.
   */
  private static String e() {
    StringBuilder append = new StringBuilder(dv.a().toString()).append(File.separator);
    append.append(StringDecryptor.decrypt(""));
    return append.toString();
  }
}
