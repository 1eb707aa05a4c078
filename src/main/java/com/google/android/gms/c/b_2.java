package com.google.android.gms.c;

public final class b_2 extends Exception {
    public final int a;

    public b_2(int i) {
        this.a = i;
    }
}
