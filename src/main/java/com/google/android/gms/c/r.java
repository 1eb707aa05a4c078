package com.google.android.gms.c;

/**
 * Holds a fixed pair of entries built from decoded byte data.
 */
final class r {

  static final h[] a = {
      new s(h.a("")),
      new t(h.a(""))
  };
}
