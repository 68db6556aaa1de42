/*
 * Abstract view holder for a video list item: a subclass resolves the item's image view and its
 * root LinearLayout once and passes them in as final fields. It declares no bindable variables.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HomeVideoWatchItemBinding extends ViewDataBinding {

    public final SimpleDraweeView videoImage;

    public final LinearLayout itemLayout;

    protected HomeVideoWatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        SimpleDraweeView videoImage, LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoImage = videoImage;
        this.itemLayout = itemLayout;
    }

}
