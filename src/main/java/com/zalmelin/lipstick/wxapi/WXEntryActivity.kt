/*
 * Handles WeChat callbacks by inheriting Umeng's WXCallbackActivity unchanged.
 */
package com.zalmelin.lipstick.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
