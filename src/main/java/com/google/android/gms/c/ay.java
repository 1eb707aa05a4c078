package com.google.android.gms.c;

final class ay {
    static final h[] a = new h[]{new az(h.a("")), new ba(h.a(""))};

    ay() {
    }
}
