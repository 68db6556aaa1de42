/*
 * Declares the views of a home layout and four bindable inputs: a door-to-door service module, a
 * click listener, a shop and a visibility switch. The constructor only stores the views that a
 * subclass passes in. The abstract setters leave storing values and refreshing views to that
 * subclass.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.HomeDoorToDoorServiceModule;
import com.oblalor.android.network.model.home.StrictShop;

public abstract class FragmentHomeStrictShopBinding extends ViewDataBinding {
    public final SimpleDraweeView draweeIcon;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final SimpleDraweeView serviceImage;
    public final SimpleDraweeView orderImage;
    public final SimpleDraweeView strictImage;
    public final LinearLayout playLayout;
    public final TextView playText;
    public final TextView nameText;
    public final TextView listText;
    @Bindable
    protected HomeDoorToDoorServiceModule mDoorToDoorService;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected StrictShop mStrictShop;
    @Bindable
    protected boolean mVisible;

    /**
     * The local field count is passed through unchanged. Each view argument goes into the field of
     * the same name, so the argument order must match the field list.
     */
    protected FragmentHomeStrictShopBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView draweeIcon, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, SimpleDraweeView serviceImage, SimpleDraweeView orderImage, SimpleDraweeView strictImage, LinearLayout playLayout, TextView playText, TextView nameText, TextView listText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.draweeIcon = draweeIcon;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.serviceImage = serviceImage;
        this.orderImage = orderImage;
        this.strictImage = strictImage;
        this.playLayout = playLayout;
        this.playText = playText;
        this.nameText = nameText;
        this.listText = listText;
    }


    public abstract void setDoorToDoorService(HomeDoorToDoorServiceModule doorToDoorService);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setStrictShop(StrictShop strictShop);

    public abstract void setVisible(boolean visible);

}
