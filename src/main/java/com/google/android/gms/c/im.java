/*
 * Holds a static one-element h array, visible across the package.
 */
package com.google.android.gms.c;

final class im {
    static final h[] a = new h[]{new ByteSourceSecond(h.a(""))};
}
