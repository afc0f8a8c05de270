/*
 * A client can be built only after updatePrivacyShow and updatePrivacyAgree have both set their
 * static flags true. Every client shares one Geocoder per application context.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for AMapLocationClient (com.amap.api.location), a device and map-server client no
 * registry serves: reports the newest last-known position of Android's location providers and
 * the Geocoder's address for it, on the main thread; error 12 with zero coordinates when there is
 * none. Once-mode reports one result, otherwise one every interval until stopLocation.
 */
public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;
    private static Context geocoderContext;
    private static Geocoder geocoder;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = this::locate;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        // Throws an unchecked IllegalStateException, whereas the library's constructor declares a
        // checked Exception.
        if (!privacyShown || !privacyAgreed) throw new IllegalStateException("privacy not shown and agreed: call updatePrivacyShow and updatePrivacyAgree first");
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** The one Geocoder all clients of the application use, so a test can set its shadow's addresses. */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext();
        if (app != geocoderContext) {
            geocoder = new Geocoder(app);
            geocoderContext = app;
        }
        return geocoder;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(task);
        started = true;
        handler.post(task);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(task);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (option.isOnceLocation()) started = false;
        AMapLocation result = lookUp();
        if (listener != null) listener.onLocationChanged(result);
        if (started) handler.postDelayed(task, option.getInterval());
    }

    private AMapLocation lookUp() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
        if (best == null) return new AMapLocation(12, 0, 0, null, null, null, null, null, null);
        double lat = best.getLatitude(), lng = best.getLongitude();
        Address a = null;
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> list = geocoder(context).getFromLocation(lat, lng, 1);
                if (list != null && !list.isEmpty()) a = list.get(0);
            } catch (IOException ignored) {
            }
        }
        if (a == null) return new AMapLocation(0, lat, lng, null, null, null, null, null, null);
        return new AMapLocation(0, lat, lng, a.getCountryName(), a.getAdminArea(), a.getLocality(),
                a.getSubLocality(), a.getThoroughfare(), a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
    }
}
