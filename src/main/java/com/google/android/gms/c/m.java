/*
 * Forwards its byte array to fi's constructor and overrides b() to return a fixed byte array
 * produced by h.a from a string constant.
 */
package com.google.android.gms.c;

final class m extends fi {

    m(byte[] encodedBytes) {
        super(encodedBytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
