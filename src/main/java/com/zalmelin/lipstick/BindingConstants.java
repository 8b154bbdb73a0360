package com.zalmelin.lipstick;

/**
 * For Data Binding
 */
public class BindingConstants {
	/**
	 * Same value as the key under which LayoutNameMap stores "_all".
	 */
	public static final int ALL_ID = 0;
}
