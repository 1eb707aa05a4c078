/*
 * Keeps the array passed to its constructor in c, and its static a() turns a string into
 * ISO-8859-1 bytes.
 */
package com.google.android.gms.c;

import java.nio.charset.StandardCharsets;

class h {
    final byte[] c;

    h(byte[] bytes) {
        this.c = bytes;
    }

    static byte[] a(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
