package com.google.android.gms.c;

// Byte block whose data is decoded from a string constant.
final class di extends fi {
    di(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        byte[] bytes = h.a("");
        return bytes;
    }
}
