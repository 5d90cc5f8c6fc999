// Stand-in for the AMap location SDK (com.amap.api.location): the callback a location client hands its fix to.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
