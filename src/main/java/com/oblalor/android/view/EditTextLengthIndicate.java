/*
 * TextView subclass that only declares the three standard constructors, each of which passes its
 * arguments straight to TextView without adding any behaviour.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EditTextLengthIndicate extends TextView {
    public EditTextLengthIndicate(Context context) {
        super(context);
    }

    public EditTextLengthIndicate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextLengthIndicate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
