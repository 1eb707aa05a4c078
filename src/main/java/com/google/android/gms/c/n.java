package com.google.android.gms.c;

/**
 * Byte entry whose data is decoded from a fixed string.
 */
final class n extends fi {

  n(byte[] chunk) {
    super(chunk);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }

}
