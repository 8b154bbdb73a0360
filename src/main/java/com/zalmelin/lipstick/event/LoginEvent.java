/*
 * Login event that carries an integer code and a string payload.
 */
package com.zalmelin.lipstick.event;

import com.zalmelin.common.base.event.Event;

public class LoginEvent extends Event<String> {

    public LoginEvent(int code, String data) {
        super(code, data);
    }
}
