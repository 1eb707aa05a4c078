/*
 * Passes its constructor bytes to fi and overrides b to return h.a output.
 */
package com.google.android.gms.c;

final class ea extends fi {
    ea(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
