package com.google.android.gms.c;

// Static table of byte blocks.
final class dh {
    static final h[] a = new h[]{new di(h.a("")), new dj(h.a(""))};
}
