/*
 * Binds a call voice model to an avatar, two titles and a button. The button layout is shown only
 * when a model is present, and clicks on it go to the current handler. Setting the model marks 0x1
 * and requests a rebind. executeBindings reads and clears the mask; when 0x1 or the full-refresh
 * bit 0x4 is set, it reads four model fields and writes them to the views. setClickHandler only
 * stores the handler, which the click callback reads when the button is pressed.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.ServiceCallVoiceModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleServiceVoiceBindingImpl extends LayoutModuleServiceVoiceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These six views have no binding expressions, so they are found by id and placed in slots
        // 6 to 11. The constructor passes them to the base class as the angle images, shadow
        // layout and frames.
        sViewsWithIds.put(R.id.layout_voice_avatar, 6);
        sViewsWithIds.put(R.id.layout_voice_button_old, 7);
        sViewsWithIds.put(R.id.ll_call_video_play_old, 8);
        sViewsWithIds.put(R.id.iv_voice_angle_old, 9);
        sViewsWithIds.put(R.id.layout_voice_button, 10);
        sViewsWithIds.put(R.id.iv_voice_angle, 11);
    }
    // views
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutModuleServiceVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11: the tagged views plus the six mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutModuleServiceVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so slot 10 becomes buttonFrame
        // and slot 7 becomes oldButtonFrame.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[6]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.buttonLayout.setTag(null);
        this.buttonTextView.setTag(null);
        // Slot 4 has no public field; it is kept here because it also displays the button title.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing sets bit 0x2; the click handler is read at click time, so its setter
                // needs no rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCallVoiceModel(@Nullable ServiceCallVoiceModel CallVoiceModel) {
        this.callVoiceModel = CallVoiceModel;
        synchronized(this) {
            // Bit 0x1 and the full-refresh bit 0x4 together make the 0x5 mask that rewrites every
            // model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callVoiceModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a bit set by a setter during this
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceCallVoiceModel callVoiceModel = this.callVoiceModel;

        boolean callVoiceModelJavaLangObjectNull = false;
        String callVoiceModelMButtonTitle = null;
        String callVoiceModelMImageUrl = null;
        String callVoiceModelMTitle = null;
        String callVoiceModelMSubTitle = null;
        int callVoiceModelViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // read callVoiceModel != null
                callVoiceModelJavaLangObjectNull = (callVoiceModel) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                // Whether the model is null alone decides the button layout's visibility: non-null
                // gives VISIBLE, null gives GONE.
                if (callVoiceModelJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read callVoiceModel != null ? View.VISIBLE : View.GONE
                callVoiceModelViewVISIBLEViewGONE = ((callVoiceModelJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));

                // With a null model all four strings stay null: the avatar gets a null URL, the
                // three texts are set to null and the button layout is hidden.
                if (callVoiceModel != null) {
                    // read callVoiceModel.mButtonTitle
                    callVoiceModelMButtonTitle = callVoiceModel.mButtonTitle;
                    // read callVoiceModel.mImageUrl
                    callVoiceModelMImageUrl = callVoiceModel.mImageUrl;
                    // read callVoiceModel.mTitle
                    callVoiceModelMTitle = callVoiceModel.mTitle;
                    // read callVoiceModel.mSubTitle
                    callVoiceModelMSubTitle = callVoiceModel.mSubTitle;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL is passed along with the fixed extra arguments 0, null and null.
            DraweeViewBindingAdapter.setImageUrl(this.avatarView, callVoiceModelMImageUrl, 0, null, null);
            this.buttonLayout.setVisibility(callVoiceModelViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.buttonTextView, callVoiceModelMButtonTitle);
            // The private slot-4 text view shows the same button title as buttonTextView.
            TextViewBindingAdapter.setText(this.mboundView4, callVoiceModelMButtonTitle);
            TextViewBindingAdapter.setText(this.subtitleView, callVoiceModelMSubTitle);
            TextViewBindingAdapter.setText(this.titleView, callVoiceModelMTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh; the callback reads the handler at click time.
            this.buttonLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // localize variables for thread safety
            // clickHandler != null
            boolean clickHandlerJavaLangObjectNull = false;
            // clickHandler
            View.OnClickListener clickHandler = this.clickHandler;


            // sourceId is unused because there is a single callback; a null handler makes the
            // click a no-op.
            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.onClick(callbackArg_0);
            }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Not an override, because the base declares only the model setter; callers reach it through
     * this type or through setVariable.
     */
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        notifyPropertyChanged(BR.clickHandler);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than callVoiceModel and clickHandler.
        boolean variableSet = true;
        if (BR.callVoiceModel == variableId) {
            setCallVoiceModel((ServiceCallVoiceModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
