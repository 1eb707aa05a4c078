/*
 * Same shape as ea: bytes go to fi, and b returns h.a output.
 */
package com.google.android.gms.c;

final class eb extends fi {
    eb(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
