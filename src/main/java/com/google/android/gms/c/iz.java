/*
 * Holds a static two-element h array of a ja and a jb, each built from h.a("").
 */
package com.google.android.gms.c;

final class iz
{

    static final h a[] = {
        new ja(h.a("")), new jb(h.a(""))
    };

}
