package com.google.android.gms.c;

final class av {
    static final h[] a = new h[]{new aw(h.a("")), new ax(h.a(""))};

    av() {
    }
}
