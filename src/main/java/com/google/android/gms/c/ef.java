/*
 * One static h array holding an eg and an eh, created at class initialization.
 */
package com.google.android.gms.c;

final class ef {
    static final h[] a = new h[]{new eg(h.a("")), new eh(h.a(""))};
}
