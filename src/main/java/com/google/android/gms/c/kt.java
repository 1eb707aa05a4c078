/*
 * Passes its byte array up to fi's constructor and overrides b() to return a fixed byte array
 * produced by h.a from a string constant.
 */
package com.google.android.gms.c;

final class kt extends fi {

    kt(byte[] encodedBytes) {
        super(encodedBytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
