/*
 * Holds a static two-element h array of an iu and an iv, each built from h.a("").
 */
package com.google.android.gms.c;

final class it
{

    static final h a[] = {
        new iu(h.a("")), new iv(h.a(""))
    };

}
