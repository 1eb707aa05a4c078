/*
 * Holds one static array, built once at class initialization, with a gn and a go entry.
 */
package com.google.android.gms.c;

final class gm {
    static final h[] a = new h[] {
        new gn(h.a("")), new go(h.a(""))
    };
}
