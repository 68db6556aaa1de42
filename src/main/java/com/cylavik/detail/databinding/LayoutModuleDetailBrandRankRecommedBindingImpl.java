/*
 * Binds a MinorSerialRecommendModel to a recommendation block. Its title fills the title view and
 * decides whether the container is shown, and its desc and text fill two further text views that
 * hide when empty. setModel stores the model, raises dirty bit 0x1 and requests a rebind.
 * invalidateAll sets the full-pass bit 0x4, and executeBindings acts only when the 0x5 mask is
 * hit. Bits 0x8 and above record which branch each condition took in the current pass, and bit 0x8
 * (model present) gates the title emptiness check.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.MinorSerialRecommendModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class LayoutModuleDetailBrandRankRecommedBindingImpl extends LayoutModuleDetailBrandRankRecommedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The spacer, title row and list have ids but no expressions, so they fill slots 5 to 7 by
        // id.
        sViewsWithIds.put(R.id.view_space, 5);
        sViewsWithIds.put(R.id.rl_title_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutModuleDetailBrandRankRecommedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, container, title, text, desc, then the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutModuleDetailBrandRankRecommedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Runs last so the first pass binds all text and visibility even when no model is set; a
        // null model hides the container and both optional lines.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setModel(@Nullable MinorSerialRecommendModel Model) {
        this.mSerialRecommend = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        // not used
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps a change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelText = null;
        int modelTextIsEmptyViewGONEViewVISIBLE = 0;
        String modelTitle = null;
        boolean modelJavaLangObjectNull = false;
        String modelDesc = null;
        int modelDescIsEmptyViewGONEViewVISIBLE = 0;
        int containerLayoutVisibility = 0;
        MinorSerialRecommendModel model = mSerialRecommend;

        // A null model leaves title, text and desc null, and TextUtils.isEmpty treats null as
        // empty, so both optional lines end up GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model == null
                modelJavaLangObjectNull = (model) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if ((model) != (null)) {
                    // read model.title
                    modelTitle = model.title;
                    // read model.text
                    modelText = model.text;
                    // read model.desc
                    modelDesc = model.desc;
                }

                // read TextUtils.isEmpty(model.text)
                boolean modelTextIsEmpty = TextUtils.isEmpty(modelText);
                // read TextUtils.isEmpty(model.desc)
                boolean modelDescIsEmpty = TextUtils.isEmpty(modelDesc);

        // Example: an empty or null text marks 0x400 and later gives View.GONE; a non-empty text
        // marks 0x200 and gives View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                if(modelTextIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                if(modelDescIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }

                // read TextUtils.isEmpty(model.text) ? View.GONE : View.VISIBLE
                modelTextIsEmptyViewGONEViewVISIBLE = ((modelTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(model.desc) ? View.GONE : View.VISIBLE
                modelDescIsEmptyViewGONEViewVISIBLE = ((modelDescIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // read TextUtils.isEmpty(model.title), only when model is not null
        boolean modelTitleIsEmpty = (dirtyFlags & 0x8L) != 0 ? TextUtils.isEmpty(modelTitle) : false;

        // When the model is null the title check is forced to true, so the container hides; bit
        // 0x8 limited the isEmpty call above to the non-null case.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model == null ? true : TextUtils.isEmpty(model.title)
                if (modelJavaLangObjectNull) {
                    modelTitleIsEmpty = true;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTitleIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // The container stays at the default 0 (View.VISIBLE) unless the title is missing
                // or empty, in which case it is GONE.
                if (modelTitleIsEmpty) {
                    containerLayoutVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.containerLayout.setVisibility(containerLayoutVisibility);
            // setHtmlText runs after the plain setText on the same view, so any text it sets on
            // the title replaces the plain one.
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.titleView, modelTitle);
            // All six writes share the 0x5 mask because every value here comes from the one model.
            this.descView.setVisibility(modelDescIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.descView, modelDesc);
            this.textView.setVisibility(modelTextIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textView, modelText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type throws ClassCastException.
        if (BR.model == variableId) {
            setModel((MinorSerialRecommendModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
