/*
 * Holds a static two-element h array made of one ik and one il.
 */
package com.google.android.gms.c;

final class ij {
    static final h[] a = new h[]{new ik(h.a("")), new il(h.a(""))};

    ij() {
    }
}
