/*
 * Concrete fi whose b() returns a fixed literal's ISO-8859-1 bytes through h.a.
 */
package com.google.android.gms.c;

final class aw extends fi {
    aw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
