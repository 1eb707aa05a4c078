package com.google.android.gms.codec;

final class ih extends fi {
    ih(byte[] currentBytes) {
        super(currentBytes);
    }

    @Override
    protected byte[] b() {
        return h.a("");
    }
}
