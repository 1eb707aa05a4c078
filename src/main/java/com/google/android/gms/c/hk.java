/*
 * An fi subclass that forwards its constructor bytes to fi and answers b with the result of h.a;
 * hj's table holds one instance.
 */
package com.google.android.gms.c;

final class hk
  extends fi
{
  hk(byte[] data)
  {
    super(data);
  }
  
  @Override
  protected byte[] b()
  {
    return h.a("");
  }
}
