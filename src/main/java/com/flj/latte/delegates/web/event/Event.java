/*
 * Subclasses implement execute, which maps a parameter string to a string result.
 */
package com.flj.latte.delegates.web.event;

/**
 * 网页调用原生的事件
 */
public abstract class Event {

    public abstract String execute(String params);
}
