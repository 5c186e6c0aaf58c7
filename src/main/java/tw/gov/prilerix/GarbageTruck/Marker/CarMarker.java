/*
 * An osmdroid map marker that carries five string values, each stored and read back unchanged
 * through its own getter and setter. It overrides the touch and trackball handlers to return
 * false, so such events are never reported as consumed by this overlay. No value is derived or
 * checked here; callers fill the fields and read them back later.
 */
package tw.gov.prilerix.GarbageTruck.Marker;

import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class CarMarker extends Marker {
    private String CARID;
    private String ARROW;
    private String ADDR;
    private String TIME;
    private String STATUS;

    public CarMarker(MapView mapView) {
        super(mapView);
    }

    public String getCARID() {
        return this.CARID;
    }

    public void setCARID(String CARID) {
        this.CARID = CARID;
    }

    public String getARROW() {
        return this.ARROW;
    }

    public void setARROW(String ARROW) {
        this.ARROW = ARROW;
    }

    public String getADDR() {
        return this.ADDR;
    }

    public void setADDR(String ADDR) {
        this.ADDR = ADDR;
    }

    public String getTIME() {
        return this.TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getSTATUS() {
        return this.STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * Returning false reports the event as unhandled, replacing Marker's own touch handling for
     * this marker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
        return false;
    }

}
