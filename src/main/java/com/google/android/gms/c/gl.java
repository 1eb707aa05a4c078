/*
 * Like gk, gives its constructor bytes to fi and returns separate bytes from b().
 */
package com.google.android.gms.c;

final class gl extends fi {
  gl(byte[] data) {
    super(data);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }
}
