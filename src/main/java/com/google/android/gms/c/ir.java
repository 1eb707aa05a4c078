/*
 * Holds a static one-element h array containing an is built from h.a("").
 */
package com.google.android.gms.c;

final class ir
{

    static final h a[] = {
        new is(h.a(""))
    };

}
