/*
 * Fixed integer ids for the bindable variable names, from 0 up to 10; rows bind values such as
 * chat or position under these ids, and 0 for _all stands for every variable at once.
 */
package com.bravoza;

public class BR {
  public static final int _all = 0;

  public static final int business = 1;

  public static final int businessAdapter = 2;

  public static final int chat = 3;

  public static final int click = 4;

  public static final int isBusinessOrTrucker = 5;

  public static final int isSenderReceiver = 6;

  public static final int is_broadcast = 7;

  public static final int position = 8;

  public static final int trucker = 9;

  public static final int type = 10;
}
