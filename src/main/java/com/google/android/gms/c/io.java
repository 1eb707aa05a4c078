/*
 * Holds a static two-element h array, with an ip first and an iq second.
 */
package com.google.android.gms.c;

final class io {
    static final h[] a = new h[]{new ip(h.a("")), new iq(h.a(""))};
}
