/*
 * Keeps the latest application, system, network and location snapshots for its getters, and
 * notifies registered listeners whenever a location fix arrives. update rebuilds the three
 * non-location snapshots from the application context. It then replaces the worker thread, which
 * prepares its own Looper and registers for GPS updates, and registers for updates from the
 * calling thread as well. onLocationChanged fills coordinates and a reverse-geocoded address,
 * notifies listeners on a copy of the list, then quits the worker thread's looper. The listener
 * list is guarded by synchronizing on the list itself.
 */
package com.peltetia.mexplorer.manager;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.peltetia.mexplorer.model.MXApplicationInformation;
import com.peltetia.mexplorer.model.MXLocationInformation;
import com.peltetia.mexplorer.model.MXNetworkInformation;
import com.peltetia.mexplorer.model.MXSystemInformation;
import com.peltetia.mexplorer.util.MXLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MXSystemInfoManager implements LocationListener {
    protected static MXSystemInfoManager _instance;

    protected static boolean _isInitial;

    protected Context _context;

    private MXSystemInformation _systemInfo;

    private MXApplicationInformation _appInfo;

    /**
     * Stays null until the first location fix arrives; each fix replaces it with a new object.
     */
    private MXLocationInformation _locationInfo;

    private MXNetworkInformation _networkInfo;

    private ArrayList<MXSystemInfoChangeListener> _listeners;

    /**
     * The list is created before update runs, because update leads to location callbacks that call
     * fireListenerChange.
     */
    protected MXSystemInfoManager(Context _context) {
        this._context = _context;
        this._listeners = new ArrayList<MXSystemInfoChangeListener>();
        _isInitial = true;
        MXLog.Log(MXLog.LogType.General, "Initial MXSystemInfoManager");
        // Runs during construction, before _instance is assigned. The snapshots use
        // MXApplicationManager's context, while location registration uses the constructor's
        // _context.
        this.update();
    }

    public static MXSystemInfoManager sharedInstance() {
        if (_instance == null) {
            _instance = new MXSystemInfoManager(MXApplicationManager.sharedInstance().getApplicationContext());
        }
        return _instance;
    }

    public static void initWithAppContext(Context _context) {
        if (!MXSystemInfoManager._isInitial) {
            _instance = new MXSystemInfoManager(_context);
        }
    }

    public MXSystemInformation getSysInfo() {
        return _systemInfo;
    }

    public MXApplicationInformation getAppInfo(){
        return _appInfo;
    }

    public MXLocationInformation getLocationInfo(){
        return _locationInfo;
    }

    public MXNetworkInformation getNetInfo(){
        return _networkInfo;
    }

    public void addSystemInfoListener(MXSystemInfoChangeListener listener) {
        synchronized (_listeners) {
            _listeners.add(listener);
        }
    }

    /**
     * remove deletes only one matching entry, so a listener added twice must be removed twice.
     */
    public void removeSystemInfoListener(MXSystemInfoChangeListener listener) {
        synchronized (_listeners) {
            if (_listeners.contains(listener)) {
                _listeners.remove(listener);
            }
        }
    }

    /**
     * The copy is taken under the lock so callbacks run without holding it and can add or remove
     * listeners without disturbing the loop; null entries are skipped.
     */
    private void fireListenerChange(){
        if(_listeners != null) {
            ArrayList<MXSystemInfoChangeListener> listeners;
            synchronized (_listeners) {
                listeners = new ArrayList<MXSystemInfoChangeListener>(_listeners);
            }
            for (MXSystemInfoChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onSystemInfoChange();
                }
            }
        }
    }

    public void update() {
        _appInfo = new MXApplicationInformation();
        _appInfo.getAppInfo(MXApplicationManager.sharedInstance().getApplicationContext());

        _systemInfo = new MXSystemInformation();
        _systemInfo.getSysInfo(MXApplicationManager.sharedInstance().getApplicationContext());

        _networkInfo = new MXNetworkInformation();
        _networkInfo.getNetworkInfo(MXApplicationManager.sharedInstance().getApplicationContext());

        // Quits the previous worker's looper if that thread is still running, so its loop ends
        // before a new thread is started.
        if (_myThread != null && _myThread.isAlive() && threadLooper != null) {
            threadLooper.quit();
        }
        _myThread = new ThreadClass();
        _myThread.start();

        // Registers for updates on the calling thread as well; this overload of
        // requestLocationUpdates delivers callbacks on the calling thread's Looper.
        startUpdateLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A new object is built for each fix, so a reader holding the previous one does not see
        // its fields change.
        _locationInfo = new MXLocationInformation();
        Geocoder gcd = new Geocoder(_context, Locale.getDefault());
        try {
            _locationInfo.latitude = String.valueOf(location.getLatitude());
            _locationInfo.longitude = String.valueOf(location.getLongitude());
            // Asks for at most one address. If this throws IOException, only the coordinates are
            // set and listeners are still notified.
            List<Address> addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(),1);
            // Requested with a maximum of one, so this runs at most once; only non-empty address
            // fields are copied, and empty ones stay unset.
            for(Address address : addresses){
                if(!TextUtils.isEmpty(address.getFeatureName()))
                    _locationInfo.feature = address.getFeatureName();

                if(!TextUtils.isEmpty(address.getThoroughfare()))
                    _locationInfo.street = address.getThoroughfare();

                if(!TextUtils.isEmpty(address.getSubAdminArea()))
                    _locationInfo.district = address.getSubAdminArea();

                if(!TextUtils.isEmpty(address.getAdminArea()))
                    _locationInfo.city = address.getAdminArea();

                if(!TextUtils.isEmpty(address.getCountryName()))
                    _locationInfo.country = address.getCountryName();
            }

            fireListenerChange();

        } catch (IOException e) {
            e.printStackTrace();
            fireListenerChange();
        }
        Log.i("", ">>>>>>>>>>> Location " + _locationInfo.address());
        // Quits the worker thread's looper after a fix, which ends that thread's loop.
        if(_myThread != null && _myThread.isAlive()) {
            threadLooper.quit();
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Called after each location fix, including when reverse geocoding fails and only the
     * coordinates are set.
     */
    public interface MXSystemInfoChangeListener{
        public void onSystemInfoChange();
    }

    private LocationManager _locationManager;

    private void startUpdateLocation(){
        _locationManager = (LocationManager)_context.getSystemService(Context.LOCATION_SERVICE);
        // Uses the GPS provider, with at least 5000 ms and 10 m between updates.
        _locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000,10,this);
    }

    private ThreadClass _myThread;

    private Looper threadLooper;

    /**
     * Prepares a Looper, publishes it in threadLooper so update and onLocationChanged can quit it,
     * registers for location updates so callbacks arrive on this thread, and loops until quit.
     */
    private class ThreadClass extends Thread {
        @Override
        public void run() {
            Looper.prepare();
            threadLooper = Looper.myLooper();
            startUpdateLocation();

            Looper.loop();
        }
    }
}
