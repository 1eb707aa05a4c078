package com.google.android.gms.c;

/**
 * Holds a fixed pair of entries built from decoded byte data.
 */
final class u {

  static final h[] a = {
      new v(h.a("")),
      new w(h.a(""))
  };
}
