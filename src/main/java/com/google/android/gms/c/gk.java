/*
 * Passes its constructor bytes to fi and overrides b() to return other bytes from h.a.
 */
package com.google.android.gms.c;

final class gk extends fi {
  gk(byte[] data) {
    super(data);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }
}
