/*
 * Extends fi, forwarding the constructor bytes to fi's constructor; b() returns whatever h.a
 * yields for its literal.
 */
package com.google.android.gms.c;

final class ai extends fi {
    ai(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
