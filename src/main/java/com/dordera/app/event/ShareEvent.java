/*
 * Web event handler whose execute ignores its params and returns null.
 */
package com.dordera.app.event;

import com.flj.latte.delegates.web.event.Event;

public class ShareEvent extends Event {
    @Override
    public String execute(String params) {
        return null;
    }
}
