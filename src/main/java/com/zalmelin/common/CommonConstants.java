/*
 * Holds DEFAULT_VALUE, a shared int constant fixed at zero.
 */
package com.zalmelin.common;

public class CommonConstants {
    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;
}
