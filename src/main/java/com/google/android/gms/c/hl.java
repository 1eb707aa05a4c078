/*
 * An fi subclass that forwards its constructor bytes to fi and answers b with h.a's result; hj
 * builds one.
 */
package com.google.android.gms.c;

final class hl
  extends fi
{
  hl(byte[] data)
  {
    super(data);
  }
  
  @Override
  protected byte[] b()
  {
    return h.a("");
  }
}
