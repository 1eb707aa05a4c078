/*
 * Hands the given bytes to fi and overrides b to return h.a's result.
 */
package com.google.android.gms.c;

final class ii extends fi {
    ii(byte[] currentBytes) {
        super(currentBytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
