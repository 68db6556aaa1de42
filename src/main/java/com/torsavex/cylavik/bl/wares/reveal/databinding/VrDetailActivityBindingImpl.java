/*
 * Implements the detail screen binding. It finds 23 views, including the included error layout at
 * slot 8, and wires six click sources to one shared listener. It keeps the consult text's
 * visibility and the subtitle's text and visibility in step with two models. Each setter records a
 * value, sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose inputs changed. The error layout binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.reveal.BR;
import com.torsavex.cylavik.bl.wares.reveal.R;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.ItemFlawTabModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.VrImButtonModel;
import com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding;

public class VrDetailActivityBindingImpl extends VrDetailActivityBinding implements com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 23 binding slots. The error layout is included inside the view at slot 1,
        // and its binding lands at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1
            , new String[] {"error_layout"}
            , new int[] {8}
            , new int[] {com.torsavex.cylavik.bls.common.R.layout.error_layout});
        // Slots 0 to 7 are the layout root and the tagged views that get listeners or expressions.
        // Slots 9 to 22 are views found only by id, for plain references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_vr_flaw, 9);
        sViewsWithIds.put(R.id.view_safe_left, 10);
        sViewsWithIds.put(R.id.view_safe_right, 11);
        sViewsWithIds.put(R.id.fl_area, 12);
        sViewsWithIds.put(R.id.super_title_bar, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.ll_tab, 15);
        sViewsWithIds.put(R.id.ll_out_tab, 16);
        sViewsWithIds.put(R.id.recycler_view_tab, 17);
        sViewsWithIds.put(R.id.tv_inner, 18);
        sViewsWithIds.put(R.id.loading_layout, 19);
        sViewsWithIds.put(R.id.group_ll, 20);
        sViewsWithIds.put(R.id.iv_loading, 21);
        sViewsWithIds.put(R.id.tv_loading, 22);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final RelativeLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public VrDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VrDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the error layout binding, is local field 0, which matches case 0 in
        // onFieldChange. flContent at slot 0 is the layout root.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (com.torsavex.awesome.vr.VrPhotoFlawLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.btnBack.setTag(null);
        this.tvTopRight.setTag(null);
        this.tvConsult.setTag(null);
        this.flContent.setTag(null);
        this.ivBack.setTag(null);
        this.llContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x10. Every mask in executeBindings includes 0x10
                // (0x10, 0x12 and 0x18), so the next pass sets every view. For example, 0x10 &
                // 0x12 is 0x10, which is non-zero.
                mDirtyFlags = 0x10L;
        }
        // The child binding is invalidated too, so its own expressions rerun on the same pass.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included error binding has unset bits.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A known id given an object of the wrong
        // type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.imButton == variableId) {
            setImButton((com.torsavex.cylavik.bl.wares.reveal.vr.model.VrImButtonModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.flawTab == variableId) {
            setFlawTab((com.torsavex.cylavik.bl.wares.reveal.vr.model.ItemFlawTabModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImButton(@Nullable VrImButtonModel imButton) {
        this.mImButton = imButton;
        synchronized(this) {
            // Bit 0x2 falls in the 0x12 mask, so the next pass recomputes only the consult text's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imButton);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so no view changes. The click
            // callbacks read mClickListener at click time, so the new listener takes effect at
            // once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFlawTab(@Nullable ItemFlawTabModel flawTab) {
        this.mFlawTab = flawTab;
        synchronized(this) {
            // Bit 0x8 falls in the 0x18 mask, so the next pass rewrites the subtitle's text and
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flawTab);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the included binding so it observes under the same lifecycle
        // as this one.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the error layout, is observed, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any single property
        // id returns false and requests nothing. No mask in executeBindings tests 0x1, but the
        // child is executed at the end of every pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, and the rest of the pass works from
            // the local copy without holding the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.wares.reveal.vr.model.VrImButtonModel imButton = mImButton;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String flawTabTitle = null;
        com.torsavex.cylavik.bl.wares.reveal.vr.model.ItemFlawTabModel flawTab = mFlawTab;
        int imButtonVisibilityGone = 0;
        int flawTabTitleTvSubtitleAndroidVisibilityGone = 0;

        // For example, setImButton(null) leaves 0x2, which matches 0x12, so the consult text
        // becomes GONE. A non-null model, whatever its contents, makes it VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {


                // imButton == null
                boolean imButtonJavaLangObjectNull = (imButton) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(imButtonJavaLangObjectNull) {
                        // These branch bits are written only into the local copy for this pass and
                        // are never stored back into mDirtyFlags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read imButton == null ? android.view.View.GONE : android.view.View.VISIBLE
                imButtonVisibilityGone = ((imButtonJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {


                // A null model leaves the title null, and TextUtils.isEmpty treats null and ""
                // alike. Either way the subtitle is hidden, and its text is set to the null or
                // empty title.
                if (flawTab != null) {
                    // read flawTab.title
                    flawTabTitle = flawTab.title;
                }


                // read android.text.TextUtils.isEmpty(flawTab.title)
                boolean flawTabTitleTvSubtitleAndroidVisibilityGone1 = android.text.TextUtils.isEmpty(flawTabTitle);
            if((dirtyFlags & 0x18L) != 0) {
                if(flawTabTitleTvSubtitleAndroidVisibilityGone1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read android.text.TextUtils.isEmpty(flawTab.title) ? android.view.View.GONE : android.view.View.VISIBLE
                flawTabTitleTvSubtitleAndroidVisibilityGone = ((flawTabTitleTvSubtitleAndroidVisibilityGone1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and the fixed consult text do not depend on any variable, so they are set
            // only on a full rebind. Each view gets its own callback so that clicks keep a
            // distinct source id.
            this.btnBack.setOnClickListener(this.mCallback1);
            this.tvTopRight.setOnClickListener(this.mCallback2);
            // The consult label is a fixed literal and is not bound to a model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConsult, "在线咨询");
            this.tvConsult.setOnClickListener(this.mCallback3);
            this.ivBack.setOnClickListener(this.mCallback4);
            // The source ids do not follow view order: the container gets callback 6 and the
            // subtitle gets 5.
            this.llContainer.setOnClickListener(this.mCallback6);
            this.tvSubtitle.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The visibility value was computed in the 0x12 block above, and the same mask guards
            // its use here.
            this.tvConsult.setVisibility(imButtonVisibilityGone);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, flawTabTitle);
            this.tvSubtitle.setVisibility(flawTabTitleTvSubtitleAndroidVisibilityGone);
        }
        // Runs the included binding's pending work after this binding's views, on every pass, even
        // when this binding has no bit for it.
        executeBindingsOn(errorLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClickListener once into a local. A setClickListener(null) on another
        // thread between the null check and the call then cannot cause a NullPointerException. A
        // null listener simply drops the click. The sources are: 1 back button, 2 top-right text,
        // 3 consult text, 4 back image, 5 subtitle, 6 container.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): imButton
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): flawTab
        flag 4 (0x10L): null
        flag 5 (0x20L): imButton == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): imButton == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): android.text.TextUtils.isEmpty(flawTab.title) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): android.text.TextUtils.isEmpty(flawTab.title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
