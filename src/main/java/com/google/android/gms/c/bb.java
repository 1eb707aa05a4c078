package com.google.android.gms.c;

final class bb {
    static final h[] a = new h[]{new bc(h.a("")), new bd(h.a(""))};

    bb() {
    }
}
