/*
 * Holds one static array, built once at class initialization, with a gh and a gi entry.
 */
package com.google.android.gms.c;

final class gg {
    static final h[] a = new h[] {
        new gh(h.a("")), new gi(h.a(""))
    };
}
