// Stand-in for a Flurry SDK internal: a file-backed object holder: a() reads the object from its file with the serializer
// (null when there is none or it was written in another version), a(T) writes it, b() deletes the file.
package com.flurry.sdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class l<T> {
    private final File file;
    private final String name;
    private final int version;
    private final dp<T> serializer;

    public l(File file, String name, int version, dp<T> serializer) {
        this.file = file;
        this.name = name;
        this.version = version;
        this.serializer = serializer;
    }

    public final T a() {
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            return in.readInt() == version ? serializer.a(in) : null;
        } catch (IOException e) {
            cy.b(name, "cannot read " + file + ": " + e);
            return null;
        }
    }

    public final void a(T value) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(version);
            serializer.a(out, value);
        } catch (IOException e) {
            cy.b(name, "cannot write " + file + ": " + e);
        }
    }

    public final boolean b() {
        return file.delete();
    }
}
