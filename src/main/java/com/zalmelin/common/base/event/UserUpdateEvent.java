/*
 * A String-typed Event whose constructor always passes 0 to Event.
 */
package com.zalmelin.common.base.event;

public class UserUpdateEvent extends Event<String> {
    public UserUpdateEvent() {
        super(0);
    }
}
