package tw.gov.prilerix.GarbageTruck.tootls;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date strings the app keeps in its settings.
 */
public class DateUtil {
    /** Today as yyyy-MM-dd. */
    public static String getTodayDate() {
        // A new formatter on each call, since SimpleDateFormat must not be shared across threads.
        // The day is the one in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
