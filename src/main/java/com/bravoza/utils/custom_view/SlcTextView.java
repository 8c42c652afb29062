/*
 * Text view adding no behaviour; its lone constructor takes the context and attributes that layout
 * inflation passes.
 */
package com.bravoza.utils.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SlcTextView extends AppCompatTextView {

    public SlcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
