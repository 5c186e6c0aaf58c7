/*
 * Input filter that keeps an edit only when the whole resulting text parses as an integer between
 * min and max. The bounds may be given in either order, and equal bounds allow just that value.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    /**
     * Returning null keeps the edit, and "" drops the inserted text. With bounds 1 and 12 and "1"
     * in the field, typing "2" gives "12", which is kept, and typing "5" gives "15", which is
     * dropped.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The text as it would read after the edit: the new input replaces dstart to dend
            String newVal = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(newVal);
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException ignore) {
        }
        return "";
    }

    private boolean isInRange(int min, int max, int input) {
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }
}
