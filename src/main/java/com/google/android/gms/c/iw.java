/*
 * Holds a static two-element h array of an ix and an iy, each built from h.a("").
 */
package com.google.android.gms.c;

final class iw
{

    static final h a[] = {
        new ix(h.a("")), new iy(h.a(""))
    };

}
