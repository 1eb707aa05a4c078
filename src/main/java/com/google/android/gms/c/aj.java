package com.google.android.gms.c;

final class aj {
    static final h[] a = new h[]{new ak(h.a("")), new al(h.a(""))};

    aj() {
    }
}
