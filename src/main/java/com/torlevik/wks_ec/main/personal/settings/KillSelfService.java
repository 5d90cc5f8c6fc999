/*
 * Relaunches a package after a delay. Each start command reads a delay and a package name from the
 * intent and posts a task on the handler. That task starts the package's launch activity with
 * CLEAR_TOP and then stops the service.
 */
package com.torlevik.wks_ec.main.personal.settings;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class KillSelfService extends Service {
    /**
     * This field is static and overwritten by every start command. The initial 2000 therefore
     * gives way to the intent's value, or to 1000 ms when the "Delayed" extra is absent.
     */
    private static long stopDelayed =2000;
    private Handler handler = new Handler();
    private String PackageName;
    public KillSelfService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a system restart of the service, carries no package to launch, so
        // the service stops at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        stopDelayed = intent.getLongExtra("Delayed",1000);
        PackageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, and nothing is started then.
                Intent intent = getPackageManager().getLaunchIntentForPackage(PackageName);
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                stopSelf();
            }
        }, stopDelayed);
        return super.onStartCommand(intent, flags, startId);
    }
}
