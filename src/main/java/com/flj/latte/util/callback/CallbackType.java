/*
 * Four constants that can serve as CallbackManager tags.
 */
package com.flj.latte.util.callback;

public enum CallbackType {
    ON_SCAN,
    TAG_DESTROY,
    INPUT_UUMBER,
    ON_CROP
}
