package com.cylavik.im.dealersdk.widget.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A bottom button of the rich-text card: a CardButton (style from the card's component data)
 * used side by side in the card's button row.
 */
public class RoundButton extends CardButton {

    public RoundButton(Context context) {
        super(context);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
