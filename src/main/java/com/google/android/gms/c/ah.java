/*
 * Extends fi, passing the constructor bytes to fi's constructor and overriding b() to return h.a's
 * result.
 */
package com.google.android.gms.c;

final class ah extends fi {
    ah(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
