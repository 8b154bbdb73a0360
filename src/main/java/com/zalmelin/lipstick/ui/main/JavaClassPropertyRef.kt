/*
 * Keeps an unbound property reference to javaClass for star-projected HashMap.
 */
package com.zalmelin.lipstick.ui.main

private val javaClassRef = HashMap<*,*>::javaClass
