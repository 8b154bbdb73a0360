/*
 * A process-wide singleton over SpUtils. The token is read from preferences on every call, while
 * the user is parsed from JSON once and then served from the field. getUser and setUser are
 * synchronized so the field and the stored JSON change together.
 */
package com.zalmelin.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalmelin.common.model.User;

/**
 * The login token and the signed-in user, kept in SharedPreferences. The user is held in memory
 * once read, so changes made on it show to every later reader.
 */
public class UserUtils {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final UserUtils INSTANCE = new UserUtils();

    private User user;

    private UserUtils() {
    }

    public static UserUtils getInstance() {
        return INSTANCE;
    }

    /**
     * "" when logged out.
     */
    public String getToken() {
        return SpUtils.getDefaultInstance().getString(KEY_TOKEN);
    }

    public void setToken(String token) {
        SpUtils.getDefaultInstance().put(KEY_TOKEN, token);
    }

    public synchronized User getUser() {
        if (user == null) {
            // If nothing parses to a user, the field stays null and the next call reads
            // preferences again.
            user = new Gson().fromJson(SpUtils.getDefaultInstance().getString(KEY_USER), User.class);
        }
        return user;
    }

    public synchronized void setUser(User user) {
        this.user = user;
        // A null user removes the stored JSON, so a later read finds nothing.
        SpUtils.getDefaultInstance().put(KEY_USER, user == null ? null : new Gson().toJson(user));
    }

    public User getCurrentUser() {
        return getUser();
    }

    public void saveUser(User user) {
        setUser(user);
    }

    public boolean isLogin() {
        // Depends only on the token; a stored user with no token still counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }
}
