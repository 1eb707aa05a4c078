package com.google.android.gms.c;

final class ah extends fi {
    ah(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
