package com.google.android.gms.c;

final class as {
    static final h[] a = new h[]{new at(h.a("")), new au(h.a(""))};

    as() {
    }
}
