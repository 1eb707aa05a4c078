package com.google.android.gms.c;

/**
 * Holds a fixed pair of entries built from decoded byte data.
 */
final class o {

  static final h[] a = {
      new p(h.a("")),
      new q(h.a(""))
  };
}
