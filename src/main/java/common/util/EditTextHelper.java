package common.util;

import android.text.Editable;
import android.widget.EditText;

/**
 * Helpers shared by the converter fragments.
 */
public final class EditTextHelper {

    // True when the text holds nothing but whitespace
    public static boolean isEmpty(Editable s) {
        return s.toString().trim().isEmpty();
    }

    // The character of text at text.length() + offset, so offset -1 gives the last one
    public static char charAt(Editable s, int offset, String text) {
        return text.charAt(text.length() + offset);
    }

    public static char charAtEnd(Editable s, int offset, String text) {
        return charAt(s, offset, text);
    }

    public static char charAtOffset(Editable s, int offset, String text) {
        return charAt(s, offset, text);
    }

    public static char charFromEnd(Editable s, int offset, String text) {
        return charAt(s, offset, text);
    }

    public static char getCharAtEdittext(Editable s, int offset, String text) {
        return charAt(s, offset, text);
    }

    // Writes the typed value times factor into target
    public static void setConverted(Editable s, double factor, EditText target) {
        target.setText(String.valueOf(Double.parseDouble(s.toString().trim()) * factor));
    }

    public static void setConvertedValue(Editable s, double factor, EditText target) {
        setConverted(s, factor, target);
    }

    public static void setMultiplied(Editable s, double factor, EditText target) {
        setConverted(s, factor, target);
    }

    // Writes the typed value divided by factor into target
    public static void setDivided(Editable s, double factor, EditText target) {
        target.setText(String.valueOf(Double.parseDouble(s.toString().trim()) / factor));
    }

    public static void setDividedValue(Editable s, double factor, EditText target) {
        setDivided(s, factor, target);
    }
}
