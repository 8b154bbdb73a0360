package com.zalmelin.lipstick.model

/**
 * The user fields to change; null ones are left out of the request and stay as they are.
 */
class UserInfo(var nick_name: String? = null, var pic: String? = null, var sex: Int? = null)
