package com.google.android.gms.c;

final class ap {
    static final h[] a = new h[]{new aq(h.a("")), new ar(h.a(""))};

    ap() {
    }
}
