package com.amap.api.location;

/** Stand-in for the AMap location listener (com.amap.api.location), a device and map-server client no registry serves. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
