package com.zalmelin.lipstick.model;

/**
 * The ad settings the server offers (remote prop android_ad_config); the app keeps it and reads
 * only its hiddenState, through AdHelper.
 */
public class AdvertConfigBean {
}
