/*
 * Layout that inflates an image and a description container into itself. Callers fill the
 * container obtained from getDescView with their own views, and setImageUrl hands a url to the
 * Fresco drawee for loading.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;

public class CarButtonView extends RelativeLayout {
    private final LinearLayout descView;
    private final SimpleDraweeView imageView;

    public CarButtonView(Context context) {
        this(context, null);
    }

    public CarButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_carbutton_view, this, true);
        descView = findViewById(R.id.layout);
        imageView = findViewById(R.id.image);
    }

    /**
     * Returns the live container, so views that callers add to it appear inside this button.
     */
    public LinearLayout getDescView() {
        return descView;
    }

    /**
     * An empty or null url returns early and keeps whatever image was shown before.
     */
    public void setImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        imageView.setImageURI(Uri.parse(imageUrl));
    }
}
