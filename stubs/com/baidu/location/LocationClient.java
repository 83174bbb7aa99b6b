// Stand-in for Baidu Location's LocationClient (its native library can't load here): start() reports,
// on the main thread, to every registered listener the location that the system property slm.location
// ("lat,lng[,address]") gives, or when it is unset the newest last known location of Android's
// LocationManager (address parts from Geocoder when the option asks for the address); locType 62 when
// there is none. With a scanSpan of 1000 ms or more the report repeats until stop().
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable periodicReport = () -> report(true);
    private final Runnable singleReport = () -> report(false);
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(periodicReport);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(periodicReport);
        handler.removeCallbacks(singleReport);
    }

    /**
     * This stub answers only 1 when not started and 0 otherwise. Baidu's LocationClient also
     * returns other codes, such as when no listener is registered, and this stub never does.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(singleReport);
        return 0;
    }

    public void disableLocInForeground(boolean removeNotification) {
        // the stand-in runs no foreground service
    }

    private void report(boolean repeat) {
        if (!started) {
            return;
        }
        BDLocation location = locate();
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
        if (repeat && started && option.scanSpan >= 1000) {
            handler.postDelayed(periodicReport, option.scanSpan);
        }
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        String setting = System.getProperty("slm.location");
        if (setting != null && !setting.trim().isEmpty()) {
            String[] parts = setting.split(",", 3);
            try {
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
                location.setLocType(BDLocation.TypeNetWorkLocation);
            } catch (RuntimeException badSetting) {
                return location;
            }
            if (parts.length > 2 && !parts[2].trim().isEmpty()) {
                location.setAddrStr(parts[2].trim());
                location.setLocationDescribe("在" + parts[2].trim() + "附近");
                return location;
            }
        } else {
            Location last = lastKnownLocation();
            if (last == null) {
                return location;
            }
            location.setLatitude(last.getLatitude());
            location.setLongitude(last.getLongitude());
            location.setLocType(LocationManager.GPS_PROVIDER.equals(last.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        }
        if (option.needAddress) {
            fillAddress(location);
        }
        return location;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
            } catch (RuntimeException notAllowed) {
                // no permission for this provider
            }
        }
        return newest;
    }

    private void fillAddress(BDLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address address = found.get(0);
            location.setAddrStr(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
            location.setProvince(address.getAdminArea());
            location.setCity(address.getLocality());
            location.setDistrict(address.getSubLocality());
            location.setStreet(address.getThoroughfare());
            String place = address.getFeatureName() != null ? address.getFeatureName() : address.getThoroughfare();
            if (place != null) location.setLocationDescribe("在" + place + "附近");
        } catch (Exception noAddress) {
            // the location stays without address
        }
    }
}
