package com.google.android.gms.c;

/**
 * Holds a fixed pair of entries built from decoded byte data.
 */
final class x {

  static final h[] a = {
      new y(h.a("")),
      new z(h.a(""))
  };
}
