/*
 * Gets the device position from Android's LocationManager, reverse-geocodes it into an address and
 * city, and hands the result to one registered callback on the main thread. startLocating
 * registers only the network listener; each listener turns on the other provider when its own
 * reports OUT_OF_SERVICE, and both feed every fix into handleLocation. handleLocation builds a
 * LocationInfo, posts it through notifyCallback on the main-looper handler, and caches it for
 * getLastLocationInfo. stopLocating unregisters whichever listeners exist, and getInstance keeps
 * one shared helper.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.List;

/**
 * 地理位置定位帮助类
 */
public class LocationHelper {
    /**
     * Single shared helper, created lazily by getInstance and never cleared.
     */
    private static LocationHelper instance;
    /**
     * Context from the first getInstance call, held for the helper's whole lifetime; the Geocoder
     * and the main looper both come from it.
     */
    private Context context;
    private LocationManager locationManager;

    /**
     * Created on demand before registering and set back to null by stopLocating, so a null field
     * means this helper has no registration for that provider.
     */
    private GpsLocationListener gpsListener;
    private NetworkLocationListener networkListener;


    /**
     * Read when each posted result runs, not when it is posted; if it is null at that moment the
     * result is dropped.
     */
    private LocationCallback callback;
    /**
     * Bound to the main looper, so the callback always runs on the main thread whatever thread
     * delivered the location.
     */
    private Handler handler;

    public interface LocationCallback {
        void onLocationResult(boolean success, LocationInfo locationInfo);
    }

    private LocationHelper(Context context) {
        this.context = context;
        //初始化 获取Location Service
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        handler = new Handler(this.context.getMainLooper());
    }


    /**
     * 按筛选条件选出推荐的 Provider，返回其上一次的定位结果
     */
    private Location getLastKnownLocation() {
        //使用Criteria 类帮助我们筛选出推荐的Provider
        Criteria criteria = new Criteria();
        // Asks for fine accuracy at low power, allows cost and skips altitude and bearing;
        // getBestProvider is called with enabledOnly true, so it only considers providers that are
        // currently enabled.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);//低耗电
        String provider = locationManager.getBestProvider(criteria, true);
        //获取上一次的地址信息，不一定是最新的
        return locationManager.getLastKnownLocation(provider);
    }


    @SuppressLint("MissingPermission")
    private void requestGpsUpdates() {
        if (gpsListener == null) {
            gpsListener = new GpsLocationListener();
        }
        // Fixes come no more often than every 5000 ms and only after moving at least 500 m.
        // Registering the same listener again replaces its earlier request instead of adding one.
        // With no Looper argument, updates arrive on the calling thread's looper.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 500, gpsListener);
    }

    @SuppressLint("MissingPermission")
    private void requestNetworkUpdates() {
        if (networkListener == null) {
            networkListener = new NetworkLocationListener();
        }
        // Same 5000 ms / 500 m limits as GPS, and the same lazily created listener is reused on
        // repeat calls.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 500, networkListener);
    }

    /**
     * Only network updates are requested here; GPS starts only after the network listener reports
     * OUT_OF_SERVICE. Any exception, such as a SecurityException without location permission, is
     * logged and swallowed, so the callback then receives nothing.
     */
    public void startLocating() {
        try {
            requestNetworkUpdates();
        } catch (Exception e) {
            LogUtils.e("location error === " + e);
        }
    }

    /**
     * Nulling each listener after removal makes the next start create a fresh one.
     */
    public void stopLocating() {
        if (gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
            gpsListener = null;
        }
        if (networkListener != null) {
            locationManager.removeUpdates(networkListener);
            networkListener = null;
        }
    }

    /**
     * The context passed on the first call is kept; the argument of every later call is ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }

        return instance;
    }

    /**
     * A null location posts a failure. Otherwise the Geocoder runs synchronously on the thread
     * that delivered the fix; up to 10 addresses are requested, but only the first is used.
     */
    private void handleLocation(Location location) {
        if (location == null) {
            notifyCallback(false, null);
            return;
        }

        Geocoder geocoder = new Geocoder(context);
        List<Address> listAddress = null;
        // On IOException the list stays null, yet the result is still reported as a success
        // carrying only coordinates, with address, city and provider left null.
        try {
            listAddress = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setLongitude(location.getLongitude());
        locationInfo.setLatitude(location.getLatitude());

        // Provider is set only inside this branch, so a success without an address also has a null
        // provider.
        if (listAddress != null && listAddress.size() > 0) {
            locationInfo.setProvider(location.getProvider());
            locationInfo.setAddress(listAddress.get(0).getAddressLine(0));
            locationInfo.setCity(listAddress.get(0).getLocality());
        }

        // The result is posted before it is cached; the cache is assigned on this thread, while
        // the callback runs later on the main thread.
        notifyCallback(true, locationInfo);
        lastLocationInfo = locationInfo;
    }

    private LocationInfo lastLocationInfo;

    public LocationInfo getLastLocationInfo() {
        return lastLocationInfo;
    }

    /**
     * The result is wrapped in a Runnable for the main handler, and the callback null check is
     * done inside run.
     */
    private void notifyCallback(final boolean success, final LocationInfo locationInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLocationResult(success, locationInfo);
                }
            }
        });
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Forwards every non-null GPS fix to handleLocation and switches to network updates when GPS
     * goes OUT_OF_SERVICE.
     */
    private class GpsLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                handleLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // GPS 不可用时改用网络定位
            if (status == LocationProvider.OUT_OF_SERVICE) {
                // If the network listener is already registered, this replaces its request rather
                // than adding a second one.
                requestNetworkUpdates();
            }
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

    }

    /**
     * Mirror of the GPS listener: forwards non-null network fixes and starts GPS when network
     * positioning goes OUT_OF_SERVICE.
     */
    private class NetworkLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                handleLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // 网络定位不可用时改用 GPS
            if (status == LocationProvider.OUT_OF_SERVICE) {
                // Once GPS is started this way, both listeners can stay registered and both feed
                // handleLocation until stopLocating.
                requestGpsUpdates();
            }
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    /**
     * Non-static inner class, so instances exist only through a helper. handleLocation always sets
     * the coordinates, but sets address, city and provider only when geocoding returned at least
     * one address.
     */
    public class LocationInfo {
        private double longitude;
        private double latitude;
        private String address;
        private String city;
        private String provider;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public String getProvider() {
            return provider;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
