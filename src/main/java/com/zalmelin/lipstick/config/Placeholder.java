/*
 * An empty class in the config package, with no members.
 */
package com.zalmelin.lipstick.config;

public class Placeholder {
}
