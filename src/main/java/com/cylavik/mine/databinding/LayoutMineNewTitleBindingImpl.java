/*
 * Binds a title bar layout to a TitleModel and one shared click listener through the androidx data
 * binding library. Setters store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views. Taps on the submit text and on the icon come back through onItemClick, which forwards
 * them to whatever listener is set at that moment. The constructor ends with invalidateAll, so the
 * first pass binds everything, click callbacks included.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class LayoutMineNewTitleBindingImpl extends LayoutMineNewTitleBinding  implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view_shadow is located by its id, landing in slot 4 of the bindings array; the
        // other views are found through their binding tags.
        sViewsWithIds.put(R.id.view_shadow, 4);
    }
    /**
     * Bit 0x1 marks titleModel, 0x2 the click listener and 0x4 a full rebind; every read and write
     * of this field happens under this object's lock.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener titleClickCallback;
    /**
     * Both callbacks are built once in the constructor and reused on every bind, so rebinding
     * creates no new listener objects.
     */
    private final android.view.View.OnClickListener iconClickCallback;

    public LayoutMineNewTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, which the private constructor casts
        // into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMineNewTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.informationLayout.setTag(null);
        this.tvTitleSubmit.setTag(null);
        this.informationTitle.setTag(null);
        this.viewIcon.setTag(null);
        setRootTag(root);
        // listeners
        titleClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        iconClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks are assigned, because the first executeBindings attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 on its own passes every guard in executeBindings,
                // since both masks 0x5 and 0x4 include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not bind; a value of the wrong type for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((com.oblalor.android.network.model.owner.TitleModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleModel(@Nullable com.oblalor.android.network.model.owner.TitleModel TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // The bit is set before the rebind request so the pass it schedules sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // No guard in executeBindings tests bit 0x2, because clicks read mClickListener at the
        // moment of the tap rather than at bind time.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass keeps
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.owner.TitleModel titleModel = mTitleModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String titleModelOptionImg = null;
        java.lang.String titleModelTitle = null;
        java.lang.String titleModelOptionText = null;
        int titleModelOptionTextBooleanViewVISIBLEViewGONE = 0;
        boolean titleModelOptionTextBoolean = false;

        // Passes for a new titleModel or a full rebind. A null titleModel leaves title, option
        // text and image null, so the views are cleared and the submit text is hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (titleModel != null) {
                    // read titleModel.optionImg
                    titleModelOptionImg = titleModel.optionImg;
                    // read titleModel.title
                    titleModelTitle = titleModel.title;
                    // read titleModel.optionText
                    titleModelOptionText = titleModel.optionText;
                }


                // read TextUtils.isEmpty(titleModel.optionText)
                titleModelOptionTextBoolean = android.text.TextUtils.isEmpty(titleModelOptionText);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleModelOptionTextBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(titleModel.optionText) ? View.GONE : View.VISIBLE
                titleModelOptionTextBooleanViewVISIBLEViewGONE = ((titleModelOptionTextBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full rebind reattaches the click callbacks, since they are final and do not
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvTitleSubmit.setOnClickListener(titleClickCallback);
            this.viewIcon.setOnClickListener(iconClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSubmit, titleModelOptionText);
            // Example: optionText "Save" makes the submit text VISIBLE, while a null or ""
            // optionText makes it GONE.
            this.tvTitleSubmit.setVisibility(titleModelOptionTextBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationTitle, titleModelTitle);
            // Loads the image named by titleModel.optionImg, or null when no model is set.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.viewIcon, titleModelOptionImg, 0, (java.lang.String)null, (java.lang.String)null);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Both sources forward the tapped view to the same listener, so the listener tells the
        // submit text from the icon by that view; with no listener set the tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this binding watches no observable fields (its local field
        // count is 0).
        return false;
    }
}
