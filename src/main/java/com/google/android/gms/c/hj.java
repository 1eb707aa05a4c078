/*
 * Holds a shared two-element h table made of one hk and one hl.
 */
package com.google.android.gms.c;

final class hj
{
    static final h[] a = { new hk(h.a("")), new hl(h.a("")) };
}
