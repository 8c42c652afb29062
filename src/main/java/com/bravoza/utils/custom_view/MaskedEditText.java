/*
 * Edit text whose getText(boolean) returns either the live editable or a new copy holding only its
 * digits.
 */
package com.bravoza.utils.custom_view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** raw: the text with every non-digit character removed (e.g. for dialling). */
    public Editable getText(boolean raw) {
        Editable text = getText();
        if (!raw) return text;
        String s = text == null ? "" : text.toString();
        // The copy is detached, so editing it leaves the field unchanged; "12-34 5" becomes
        // "12345".
        return new SpannableStringBuilder(s.replaceAll("[^0-9]", ""));
    }
}
