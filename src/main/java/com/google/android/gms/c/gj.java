/*
 * Holds one static array, built once at class initialization, with a gk and a gl entry.
 */
package com.google.android.gms.c;

final class gj {
    static final h[] a = new h[] {
        new gk(h.a("")), new gl(h.a(""))
    };
}
