/*
 * Callback invoked when a timer fires, through BaseTimerTask.run.
 */
package com.flj.latte.util.timer;

public interface ITimerListener {
    void onTimer();
}
