/*
 * Like ea and eb, forwards bytes to fi; ef stores an instance as an h.
 */
package com.google.android.gms.c;

final class eg extends fi {
    eg(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
