package com.google.android.gms.c;

final class ai extends fi {
    ai(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
