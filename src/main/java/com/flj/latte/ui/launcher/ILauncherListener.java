/*
 * Callback told that launching finished, with a SIGNED or NOT_SIGNED tag.
 */
package com.flj.latte.ui.launcher;

public interface ILauncherListener {

    void onLauncherFinish(OnLauncherFinishTag tag);
}
