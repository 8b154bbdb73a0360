/*
 * Empty model class with no fields or methods.
 */
package com.zalmelin.lipstick.model;

public class AdBanner {
}
