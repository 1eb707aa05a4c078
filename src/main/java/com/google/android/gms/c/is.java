/*
 * Passes constructor bytes to fi; b() returns h.a applied to an empty string.
 */
package com.google.android.gms.c;

final class is extends fi
{

    is(byte abyte0[])
    {
        super(abyte0);
    }

    @Override
    protected byte[] b()
    {
        return h.a("");
    }
}
