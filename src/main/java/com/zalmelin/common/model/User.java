/*
 * Public mutable fields with no logic; sex is boxed so it can be absent, while wechat defaults to
 * false.
 */
package com.zalmelin.common.model;

/**
 * The signed-in user as the server sends it.
 */
public class User {
    public String _id;
    public String nick_name;
    /** 0 or 1 */
    public Integer sex;
    public String pic;
    /** The bound phone, if any. */
    public String mobile;
    /** Whether a WeChat account is bound. */
    public boolean wechat;
}
