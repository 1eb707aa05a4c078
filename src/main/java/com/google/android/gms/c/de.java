package com.google.android.gms.c;

// Static table of byte blocks.
final class de {
    static final h[] a = new h[]{new df(h.a("")), new dg(h.a(""))};
}
