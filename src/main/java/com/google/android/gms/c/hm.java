/*
 * Holds a shared one-element h table containing a single hn.
 */
package com.google.android.gms.c;

final class hm
{
    static final h[] a = { new hn(h.a("")) };
}
