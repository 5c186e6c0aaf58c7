package tw.gov.prilerix.GarbageTruck.tootls;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter that drops typed text the pattern does not match.
 */
public class RegexInputFilter implements InputFilter {
    private Pattern pattern;

    public RegexInputFilter(String regex) {
        pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted slice is tested, not the whole field, so the pattern must match each
        // piece typed or pasted at once, e.g. a single letter.
        CharSequence typed = source.subSequence(start, end);
        // Deletions pass; typed text must match on its own.
        if (typed.length() == 0 || pattern.matcher(typed).matches()) {
            return null;
        }
        // Returning "" drops the whole insertion, even where part of it would match.
        return "";
    }
}
