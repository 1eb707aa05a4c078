/*
 * Holds a static two-element h array made of one ih and one ii.
 */
package com.google.android.gms.c;

final class ig {
    static final h[] a = new h[]{new ih(h.a("")), new ii(h.a(""))};

    ig() {
    }
}
