/*
 * Shelf event with no payload, always created with code 0.
 */
package com.zalmelin.lipstick.event;

import com.zalmelin.common.base.event.Event;

public class ShelfEvent extends Event {

    public ShelfEvent() {
        super(0);
    }

}
