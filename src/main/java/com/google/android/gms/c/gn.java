/*
 * Passes its constructor bytes to fi and overrides b() to return other bytes from h.a.
 */
package com.google.android.gms.c;

final class gn extends fi {
  gn(byte[] data) {
    super(data);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }
}
