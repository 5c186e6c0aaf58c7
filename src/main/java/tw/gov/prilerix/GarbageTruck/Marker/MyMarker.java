/*
 * An osmdroid map marker with no data of its own whose touch and trackball handlers both return
 * false, reporting these events unhandled.
 */
package tw.gov.prilerix.GarbageTruck.Marker;

import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class MyMarker extends Marker {

    public MyMarker(MapView mapView) {
        super(mapView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
        return false;
    }
}
