/*
 * Reads and writes a list as a four-byte count followed by each element, handing each element to
 * the wrapped dp for its own encoding. Reading takes the count first and then exactly that many
 * elements from the same stream, so both sides must use the same element dp.
 */
package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializes a list by writing its size followed by each element.
 */
public final class do_<T> implements dp {
  /**
   * Element dp, used for every item in both directions.
   */
  dp<T> a;

  public do_(dp<T> serializer) {
    this.a = serializer;
  }

  @Override
  public final Object a(InputStream inputStream) throws IOException {
    // A null stream gives null, not an empty list.
    if (inputStream == null) {
      return null;
    }
    int count = new DataInputStream(inputStream) {
      // closing this wrapper leaves the underlying stream open
      @Override
      public void close() {
      }
    }.readInt();
    // A negative count makes the ArrayList constructor throw IllegalArgumentException before any
    // element is read.
    ArrayList<T> arrayList = new ArrayList<T>(count);
    for (int i = 0; i < count; i++) {
      T t = this.a.a(inputStream);
      // One null element aborts the whole read with an IOException, and the items already read are
      // dropped.
      if (t == null) {
        throw new IOException(StringDecryptor.decrypt(""));
      }
      arrayList.add(t);
    }
    return arrayList;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void a(OutputStream os, Object o) throws IOException {
    List<T> list = (List<T>) o;
    if (os == null) {
      return;
    }
    DataOutputStream os2 = new DataOutputStream(os) {
      // closing this wrapper leaves the underlying stream open
      @Override
      public void close() {
      }
    };
    // A null list is written as count 0, so it reads back as an empty list rather than null.
    int size = list != null ? list.size() : 0;
    os2.writeInt(size);
    for (int i = 0; i < size; i++) {
      T t = list.get(i);
      // Elements go straight to os. The wrapper does not buffer, so the count already sits ahead
      // of them.
      this.a.a(os, t);
    }
    os2.flush();
  }
}
