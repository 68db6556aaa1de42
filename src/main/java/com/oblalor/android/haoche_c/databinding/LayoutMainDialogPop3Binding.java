/*
 * Typed holder for the eleven named views of layout_main_dialog_pop3. These are an ad image inside
 * its layout, a close button, and a time row with hour, minute and second texts, their labels and
 * a heading. The constructor only stores each view as a final field. bindDialog attaches this type
 * to a view that already exists rather than inflating one.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;

public abstract class LayoutMainDialogPop3Binding extends ViewDataBinding {
    public final SimpleDraweeView adImage;
    public final ImageButton closeButton;
    public final TextView hourLabel;
    public final TextView minuteLabel;
    public final TextView secondLabel;
    public final RelativeLayout adLayout;
    public final LinearLayout timeLayout;
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView secondText;
    public final TextView timeHeadText;
    protected LayoutMainDialogPop3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView adImage
        , ImageButton closeButton
        , TextView hourLabel
        , TextView minuteLabel
        , TextView secondLabel
        , RelativeLayout adLayout
        , LinearLayout timeLayout
        , TextView hourText
        , TextView minuteText
        , TextView secondText
        , TextView timeHeadText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = adImage;
        this.closeButton = closeButton;
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
        this.secondLabel = secondLabel;
        this.adLayout = adLayout;
        this.timeLayout = timeLayout;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.timeHeadText = timeHeadText;
    }
    /**
     * Uses the default DataBindingComponent from DataBindingUtil; the view must have been inflated
     * from layout_main_dialog_pop3.
     */
    public static LayoutMainDialogPop3Binding bindDialog(View view) {
        return bindDialog(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMainDialogPop3Binding bindDialog(View view, Object bindingComponent) {
        // Delegates to ViewDataBinding.bind with the fixed layout id and casts the result to this
        // type.
        return (LayoutMainDialogPop3Binding)bind(bindingComponent, view, R.layout.layout_main_dialog_pop3);
    }
}
