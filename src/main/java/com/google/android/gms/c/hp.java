/*
 * An fi subclass that forwards its constructor bytes to fi and answers b with h.a's result; ho
 * builds one.
 */
package com.google.android.gms.c;

final class hp
  extends fi
{
  hp(byte[] data)
  {
    super(data);
  }
  
  @Override
  protected byte[] b()
  {
    return h.a("");
  }
}
