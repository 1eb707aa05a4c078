/*
 * Abstract layer over h that adds b(); its constructor passes the bytes straight to h.
 */
package com.google.android.gms.c;

abstract class fi extends h {
    fi(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] b();
}
