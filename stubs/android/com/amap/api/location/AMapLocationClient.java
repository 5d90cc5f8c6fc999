// Stand-in for the AMap location SDK (com.amap.api.location): the real client locates through AMap's own service
// and servers. Here the fix is the device's own, from Android's LocationManager, by the option's mode
// (Battery_Saving: network; Device_Sensors: GPS; Hight_Accuracy: GPS, else network): the last known fix at once,
// else the first one the provider reports. Without location permission the listener gets error 12.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener = null;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private LocationListener mUpdates = null;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        if (mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(new AMapLocation("lbs", 12, "缺少定位权限"));
            return;
        }
        final String[] providers;
        switch (mOption.getLocationMode()) {
            case Battery_Saving:
                providers = new String[]{LocationManager.NETWORK_PROVIDER};
                break;
            case Device_Sensors:
                providers = new String[]{LocationManager.GPS_PROVIDER};
                break;
            default:
                providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
        for (String provider : providers) {
            final Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                deliver(new AMapLocation(last));
                return;
            }
        }
        mUpdates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Stops after the first fix, whatever the option says. The real client keeps
                // locating at its interval unless told to locate once.
                mLocationManager.removeUpdates(this);
                deliver(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : providers) {
            mLocationManager.requestLocationUpdates(provider, 0, 0, mUpdates, Looper.getMainLooper());
        }
    }

    private void deliver(final AMapLocation location) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }
}
