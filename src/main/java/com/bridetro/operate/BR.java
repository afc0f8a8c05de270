/*
 * Holds binding variable ids; only id 0, named _all, is defined.
 */
package com.bridetro.operate;

public class BR {
  public static final int _all = 0;
}
