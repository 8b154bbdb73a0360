package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng share's platform list (UMeng is not served by any registry).
 */
public enum SHARE_MEDIA {
    /**
     * Far fewer than the library.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
