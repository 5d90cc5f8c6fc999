/*
 * The two outcomes passed to ILauncherListener.onLauncherFinish: signed or not signed.
 */
package com.flj.latte.ui.launcher;

public enum OnLauncherFinishTag {
    SIGNED,
    NOT_SIGNED
}
