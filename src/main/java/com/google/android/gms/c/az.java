package com.google.android.gms.c;

final class az extends fi {
    az(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
