/*
 * Hands its byte array to fi's constructor and overrides b() to return a fixed byte array taken
 * from h.a on a string constant.
 */
package com.google.android.gms.c;

final class ku extends fi {

    ku(byte[] encodedBytes) {
        super(encodedBytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
