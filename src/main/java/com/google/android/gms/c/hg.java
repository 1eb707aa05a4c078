/*
 * Holds a shared two-element h table, built once when the class initializes.
 */
package com.google.android.gms.c;

final class hg
{
    static final h[] a = { new hh(h.a("")), new hi(h.a("")) };
}
