/*
 * Holds one static two-element h array, built when ec is first initialized.
 */
package com.google.android.gms.c;

final class ec {
    static final h[] a = new h[]{new ed(h.a("")), new ee(h.a(""))};
}
