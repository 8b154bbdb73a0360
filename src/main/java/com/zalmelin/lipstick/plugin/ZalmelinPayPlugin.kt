/*
 * Declares ZalmelinPayPlugin as a class with no members or behaviour.
 */
package com.zalmelin.lipstick.plugin

class ZalmelinPayPlugin
