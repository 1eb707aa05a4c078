package com.google.android.gms.c;

// Byte block whose data is decoded from a string constant.
final class dd extends fi {
    dd(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        byte[] bytes = h.a("");
        return bytes;
    }
}
