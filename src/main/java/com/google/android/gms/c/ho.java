/*
 * Holds a shared two-element h table made of one hp and one hq.
 */
package com.google.android.gms.c;

final class ho
{
    static final h[] a = { new hp(h.a("")), new hq(h.a("")) };
}
