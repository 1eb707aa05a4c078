/*
 * Subclass of fi: the constructor hands its bytes to fi, and b() returns the result of h.a.
 */
package com.google.android.gms.c;

final class ip extends fi {
    ip(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
