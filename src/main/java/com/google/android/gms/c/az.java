package com.google.android.gms.c;

final class az extends fi {
    az(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
