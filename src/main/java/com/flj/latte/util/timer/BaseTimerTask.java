/*
 * Timer task that forwards each run, on the Timer's thread, to an ITimerListener, and does nothing
 * when the listener is null.
 */
package com.flj.latte.util.timer;

import java.util.TimerTask;

public class BaseTimerTask extends TimerTask {
    private ITimerListener mITimerListener = null;

    public BaseTimerTask(ITimerListener timerListener) {
        this.mITimerListener = timerListener;
    }

    @Override
    public void run() {
        if (mITimerListener != null) {
            mITimerListener.onTimer();
        }
    }
}
