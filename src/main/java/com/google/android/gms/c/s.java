package com.google.android.gms.c;

/**
 * Byte entry whose data is decoded from a fixed string.
 */
final class s extends fi {

  s(byte[] chunk) {
    super(chunk);
  }

  @Override
  protected byte[] b() {
    return h.a("");
  }

}
