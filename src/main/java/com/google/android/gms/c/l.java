/*
 * Holds one shared static h array of two entries, an m and an n, each built from the bytes h.a
 * returns for a constant.
 */
package com.google.android.gms.c;

final class l {

    static final h[] a = {
            new m(h.a("")),
            new n(h.a(""))
    };
}
