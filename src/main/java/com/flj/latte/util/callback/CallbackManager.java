/*
 * Process-wide registry that maps tags to IGlobalCallback instances.
 */
package com.flj.latte.util.callback;

import java.util.HashMap;

/**
 * 全局回调: 每种类型一个回调, 再次注册时替换
 */
public class CallbackManager {
    /**
     * Static, so all callers share one map whichever instance they use.
     */
    private static final HashMap<Object, IGlobalCallback> CALLBACKS = new HashMap<>();

    private static class Holder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    public static CallbackManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A tag already registered is replaced; returns this for chaining.
     */
    public CallbackManager addCallback(Object tag, IGlobalCallback callback) {
        CALLBACKS.put(tag, callback);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> IGlobalCallback<T> getCallback(Object tag) {
        // Returns null for an unregistered tag; the cast to T is unchecked.
        return CALLBACKS.get(tag);
    }
}
