/*
 * Integer status codes, with SUCCESS as 1 and ERROR_UNKNOWN as -999, plus the string resource id
 * for the HTTP error message.
 */
package com.zalmelin.lipstick.config;

import com.zalmelin.lipstick.R;

public class StatusCodes {

  public static final int SUCCESS = 1;

  public static final int ERROR_UNKNOWN = -999;

  public static final int STRING_RES_ID = R.string.http_error_string;

  public static final int CODE_100 = 100;
  public static final int CODE_NEGATIVE_100 = -100;
}
