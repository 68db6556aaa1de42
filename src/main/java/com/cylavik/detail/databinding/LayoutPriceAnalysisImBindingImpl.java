/*
 * Drives a price-analysis row from an enabled flag, a layer model and a click listener. The flag
 * switches two groups of views between visible and gone, and chooses which layer-model text the
 * description shows. The model also supplies an icon URL and button text. Each setter sets its own
 * bit in mDirtyFlags. executeBindings sets extra branch bits so only the chosen text field is
 * read. Clicks go through one fixed listener that forwards to whatever listener is current.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailPriceAnalysisLayerModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutPriceAnalysisImBindingImpl extends LayoutPriceAnalysisImBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView buttonView;
    /**
     * Attached to contentLayout once; it forwards into _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener mboundView7;

    public LayoutPriceAnalysisImBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged slots, 0 to 6; slot 6 is the private button view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone reaches every mask below, and it is also the only bit that attaches
            // the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private LayoutPriceAnalysisImBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.contentLayout.setTag(null);
        this.buttonView = (TextView) bindings[6];
        this.buttonView.setTag(null);
        this.descriptionView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first pass can attach it to contentLayout.
        mboundView7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The listener is read at click time, so setClickListener needs no view update to take
        // effect; a null listener makes the click a no-op.
        View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public void setImEnabled(@Nullable Boolean ImEnabled) {
        this.mImEnabled = ImEnabled;
        synchronized(this) {
            // Bit 0x1 affects visibility (mask 0x9) and the description choice (mask 0xb).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imEnabled);
        super.requestRebind();
    }
    @Override
    public void setLayerModel(@Nullable DetailPriceAnalysisLayerModel layerModel) {
        this.mLayerModel = layerModel;
        synchronized(this) {
            // Bit 0x2 affects the icon and button (mask 0xa) and the description (mask 0xb).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layerModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is not in any mask, so setting only the listener updates no views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates made during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String layerModelMLayerDescriptionViewGONELIFRocBooleangetImEnabled0 = null;
        String layerModelMResText = null;
        int iconViewINVISIBLEViewDataBindinggetImEnabled1 = 0;
        int iconViewVISIBLEViewGONEgetImEnabled1 = 0;
        boolean viewDatabindinggetImEnabled = false;
        Boolean ImEnabled = mImEnabled;
        String layerModelMButtonText = null;
        String layerModelMLayerDescription = null;
        String layerModelMImIconUrl = null;
        DetailPriceAnalysisLayerModel layerModel = mLayerModel;

        if ((dirtyFlags & 0xbL) != 0) {


                // read safeUnbox(getImEnabled())
                viewDatabindinggetImEnabled = safeUnbox(ImEnabled);
            if((dirtyFlags & 0x9L) != 0) {
                if(viewDatabindinggetImEnabled) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // These branch bits record which description field to read: 0x80 for enabled, 0x40 for
            // disabled.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewDatabindinggetImEnabled) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }

            if((dirtyFlags & 0x9L) != 0) {
                // read safeUnbox(getImEnabled()) ? View.GONE : View.VISIBLE
                iconViewINVISIBLEViewDataBindinggetImEnabled1 = ((viewDatabindinggetImEnabled) ? (View.GONE) : (View.VISIBLE));
                // read safeUnbox(getImEnabled()) ? View.VISIBLE : View.GONE
                iconViewVISIBLEViewGONEgetImEnabled1 = ((viewDatabindinggetImEnabled) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model, the icon URL and button text are passed on as null.
                if (layerModel != null) {
                    // read layerModel.mImIconUrl
                    layerModelMImIconUrl = layerModel.mImIconUrl;
                    // read layerModel.mButtonText
                    layerModelMButtonText = layerModel.mButtonText;
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // Only the field for the chosen branch is read; the other stays null.
                if ((dirtyFlags & 0x80L) != 0 && layerModel != null) {
                    // read layerModel.mResText
                    layerModelMResText = layerModel.mResText;
                }
                if ((dirtyFlags & 0x40L) != 0 && layerModel != null) {
                    // read layerModel.mLayerDescription
                    layerModelMLayerDescription = layerModel.mLayerDescription;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // enabled shows the result text, otherwise the layer description
                layerModelMLayerDescriptionViewGONELIFRocBooleangetImEnabled0 = ((viewDatabindinggetImEnabled) ? (layerModelMResText) : (layerModelMLayerDescription));
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // The same forwarding listener stays attached, so later passes skip this step.
            this.contentLayout.setOnClickListener(mboundView7);
        }
            if((dirtyFlags & 0x9L) != 0) {

                this.rootLayout.setVisibility(iconViewINVISIBLEViewDataBindinggetImEnabled1);
                this.iconView.setVisibility(iconViewINVISIBLEViewDataBindinggetImEnabled1);
                this.arrowView.setVisibility(iconViewVISIBLEViewGONEgetImEnabled1);
                this.dividerView.setVisibility(iconViewVISIBLEViewGONEgetImEnabled1);
            }
            if((dirtyFlags & 0xaL) != 0) {

                DraweeViewBindingAdapter.setImageUri(this.iconView, layerModelMImIconUrl, 0, null, null);
                TextViewBindingAdapter.setText(this.buttonView, layerModelMButtonText);
            }
            if((dirtyFlags & 0xbL) != 0) {

                // Uses mask 0xb, so either a flag change or a model change re-chooses the text.
                TextViewBindingAdapter.setText(this.descriptionView, layerModelMLayerDescriptionViewGONELIFRocBooleangetImEnabled0);
            }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.imEnabled, BR.layerModel and BR.clickListener; any other id returns false.
        if (BR.imEnabled == variableId) {
            setImEnabled((Boolean) variable);
        }
        else if (BR.layerModel == variableId) {
            setLayerModel((DetailPriceAnalysisLayerModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
