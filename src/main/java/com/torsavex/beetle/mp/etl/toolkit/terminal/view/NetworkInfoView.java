/*
 * A frame layout whose only behavior is painting its background with the platform's dark red holo
 * color. Every constructor path ends in showErrorBackground, which callers can also call again to
 * reapply that color.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class NetworkInfoView extends FrameLayout {

    public NetworkInfoView(@NonNull Context context) {
        this(context, null);
    }

    public NetworkInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showErrorBackground();
    }

    public void showErrorBackground() {
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
    }
}
