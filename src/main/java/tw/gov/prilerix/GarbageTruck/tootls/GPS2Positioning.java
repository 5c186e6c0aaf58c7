/*
 * Keeps the device's latest longitude and latitude for a Map2Activity. startGPS sends the user to
 * the location settings when both the GPS and network providers are off. Otherwise it reads a last
 * known fix once, choosing the provider by what is cached and by Config's gps2 flag.
 * onLocationChanged overwrites the same pair whenever the system calls it, and both values stay
 * 0.0 until a non-null location arrives.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import tw.gov.prilerix.GarbageTruck.activity.Map2Activity;
import tw.gov.prilerix.GarbageTruck.data.Config;

public class GPS2Positioning implements LocationListener {

    private boolean getService = false;
    private String bestProvider = LocationManager.GPS_PROVIDER;
    private Double myLongitude = 0.0;
    private Double myLatitude = 0.0;
    private Activity activity;
    private LocationManager lms;
    private Map2Activity mapActivity;

    public GPS2Positioning(LocationManager lms, Activity activity){
        this.activity = activity;
        this.lms = lms;
        // The activity must be a Map2Activity, because the cast fails otherwise and
        // requestPermission is later called on it.
        mapActivity = (Map2Activity)activity;
    }

    public void startGPS() {
        // This happens only when both providers are disabled; with either one on, a fix is read.
        if (!lms.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lms.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Toast.makeText(activity, "請開啟定位服務", Toast.LENGTH_LONG).show();
            activity.startActivity(new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }else{
            getService = true;
            locationServiceInitial();
        }
    }

    /**
     * Stores the new coordinates, then logs the fix's fields.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.d("mygps", "********************************************************");
        getLocation(location);
        Log.e("mygps", "緯度-Latitude63：  " + location.getLatitude());
        Log.e("mygps", "經度-Longitude：  " + location.getLongitude());
        Log.e("mygps", "精度-Accuracy：  " + location.getAccuracy());
        Log.e("mygps", "標高-Latitude：  " + location.getAltitude());
        Log.e("mygps", "時間-Time：  " + location.getTime());
        Log.e("mygps", "速度-Speed：  " + location.getSpeed());
        Log.e("mygps", "方位-Bearing：  " + location.getBearing());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {
        Toast.makeText(activity, "請開啟gps或3G網路", Toast.LENGTH_LONG).show();
    }

    private void locationServiceInitial() {
        // Replaces the manager passed to the constructor with the system location service.
        lms = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE); // 取得系統定位服務
        Location location;
        // Without fine or coarse permission, the activity is asked to request it and no fix is
        // read. Nothing here retries, so the coordinates change only when startGPS runs again or
        // onLocationChanged is called.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mapActivity.requestPermission();
            return;
        }
        // With no cached GPS fix, the network fix is used. With a cached GPS fix and the gps2 flag
        // set, the enabled provider that getBestProvider picks for an empty Criteria is used. With
        // the flag clear, the network fix is used even though a GPS fix exists.
        if (lms.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
            location = lms.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            bestProvider = LocationManager.NETWORK_PROVIDER;
        } else if (Config.getInstance().isBoolean_gps2()) { // 判斷是 GPS 或是網路定位(true if GPS, false if 網路)
            Criteria criteria = new Criteria(); // 資訊提供者選取標準
            bestProvider = lms.getBestProvider(criteria, true); // 選擇精準度最高的提供者
            location = lms.getLastKnownLocation(bestProvider);
        } else {
            location = lms.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            bestProvider = LocationManager.NETWORK_PROVIDER;
        }
        getLocation(location);
    }

    private void getLocation(Location location) { // 儲存定位資訊
        // A null fix, such as when the chosen provider has nothing cached, keeps the previous
        // coordinates.
        if (location != null) {
            Double longitude = location.getLongitude(); // 取得經度
            Double latitude = location.getLatitude(); // 取得緯度
            setMyLongitude( longitude);
            setMyLatitude(latitude);
        }
    }

    public Double getMyLongitude() {
        return myLongitude;
    }

    public void setMyLongitude(Double myLongitude) {
        this.myLongitude = myLongitude;
    }

    public Double getMyLatitude() {
        return myLatitude;
    }

    public void setMyLatitude(Double myLatitude) {
        this.myLatitude = myLatitude;
    }
}
