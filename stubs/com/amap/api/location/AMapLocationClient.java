// Plain stand-in for AMap's location client; AMap's positioning service is not reached: startLocation
// reports the newest last-known fix of Android's LocationManager, or an error when there is none
// or no permission, then every update of the enabled providers at the option's interval, all on
// the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final int ERROR_NO_PERMISSION = 2;
    private static final int ERROR_NO_FIX = 1;

    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = location -> deliver(new AMapLocation(location));

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        AMapLocation first;
        try {
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue; // it only repeats the other providers' fixes
                }
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
                // Only the option's interval is read here, while AMap's own client also applies
                // its other settings, such as one-shot locating.
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
            }
            started = true;
            first = newest != null ? new AMapLocation(newest) : new AMapLocation(ERROR_NO_FIX, "no position is known yet");
        } catch (SecurityException e) {
            first = new AMapLocation(ERROR_NO_PERMISSION, "location permission missing: " + e.getMessage());
        }
        final AMapLocation result = first;
        mainHandler.post(() -> deliver(result));
    }

    public void stopLocation() {
        mainHandler.removeCallbacksAndMessages(null);
        if (started) {
            locationManager.removeUpdates(updates);
            started = false;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
