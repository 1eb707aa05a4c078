package com.google.android.gms.codec;

final class ii extends fi {
    ii(byte[] currentBytes) {
        super(currentBytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
