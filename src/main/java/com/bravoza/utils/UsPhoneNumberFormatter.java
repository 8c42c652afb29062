/*
 * TextWatcher that rewrites the field into the "(XXX) XXX-XXXX" shape after each edit.
 * afterTextChanged strips non-digits, keeps the first ten, formats them with format and replaces
 * the whole text, then moves the cursor to the end.
 */
package com.bravoza.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/** Formats up to 10 digits as "(XXX) XXX-XXXX" while typing. */
public class UsPhoneNumberFormatter implements TextWatcher {
    private final WeakReference<EditText> editText;
    private boolean formatting;

    public UsPhoneNumberFormatter(WeakReference<EditText> editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below fires this method again; the flag makes that nested call return at
        // once.
        if (formatting) return;
        String digits = s.toString().replaceAll("\\D", "");
        if (digits.length() > 10) digits = digits.substring(0, 10);
        String formatted = format(digits);
        // Returning when nothing changed also ends the cycle once the text is in shape.
        if (formatted.equals(s.toString())) return;
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        EditText view = editText.get();
        // The cursor goes to the end, so an edit in the middle jumps it there; the view may
        // already have been collected, so the weak reference is checked first.
        if (view != null) view.setSelection(Math.min(s.length(), view.length()));
    }

    /** Partial input keeps the closing parenthesis off, so deleting never gets stuck. */
    static String format(String d) {
        int n = d.length();
        if (n == 0) return "";
        if (n <= 3) return "(" + d;
        // Example: "55512" gives "(555) 12"; seven digits, "5551234", reach the next line and give
        // "(555) 123-4".
        if (n <= 6) return "(" + d.substring(0, 3) + ") " + d.substring(3);
        return "(" + d.substring(0, 3) + ") " + d.substring(3, 6) + "-" + d.substring(6);
    }
}
