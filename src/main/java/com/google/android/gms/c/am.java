package com.google.android.gms.c;

final class am {
    static final h[] a = new h[]{new an(h.a("")), new ao(h.a(""))};

    am() {
    }
}
