/*
 * Binds an item layout that holds two Fresco image views and four included copies of
 * layout_call_home_optional, each with its own child binding. setFirstText and setSecondText, or
 * setVariable, store a URL string, OR a bit into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the flags, reloads only the image whose bit or the invalidate-all bit is
 * set, and runs the pending bindings of the four children. Children report BR.a changes back
 * through onFieldChange. invalidateAll, hasPendingBindings and setLifecycleOwner forward to all
 * four children, so the parent and its includes are handled together.
 */
package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

public class ItemCallHomeLayoutBindingImpl extends ItemCallHomeLayoutBinding {

    /**
     * The four includes sit inside the view at slot 2 of the mapped array, and their child
     * bindings fill slots 4 to 7.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * mboundView4 is the ConstraintLayout at slot 2 that hosts the includes, and mboundView5 is
     * the root FrameLayout at slot 0.
     */
    private final ConstraintLayout mboundView4;
    private final FrameLayout mboundView5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80. It is
     * read and written only inside synchronized(this), and the flag mapping at the end of the
     * class lists the bits.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 18 matches the array passed to mapBindings, and every slot used in this class
        // falls in 0 to 17.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes
                (2, new String[]{"layout_call_home_optional", "layout_call_home_optional", "layout_call_home_optional", "layout_call_home_optional"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.layout_call_home_optional, R.layout.layout_call_home_optional, R.layout.layout_call_home_optional, R.layout.layout_call_home_optional});
        // Views with ids but no binding expressions get the fixed slots 8 to 17, so the
        // constructor can pick them out of the array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(R.id.v_mask, 9);
        sViewsWithIds.put(R.id.iv_waiting, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
        sViewsWithIds.put(R.id.iv_arcs, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.guideline4, 15);
        sViewsWithIds.put(R.id.guideline5, 16);
        sViewsWithIds.put(R.id.guideline6, 17);
    }

    public ItemCallHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an 18-slot array, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCallHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per included binding, matching the
        // cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding) bindings[4]
                , (com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding) bindings[5]
                , (com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding) bindings[6]
                , (com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[9]
        );
        // Bound views carry layout tags that mapBindings used to find them, and setting the tags
        // to null clears them after mapping.
        this.ivImage1.setTag(null);
        this.ivImage2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[0];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass can bind all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 falls inside both masks tested in executeBindings, 0xa0 and 0x90, so both
                // images reload. Plain assignment drops other pending bits, which 0x80 already
                // covers.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, because their bindings are run from this class's
        // executeBindings.
        optionalOne.invalidateAll();
        optionalTwo.invalidateAll();
        optionalThree.invalidateAll();
        optionalFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (optionalOne.hasPendingBindings()) {
            return true;
        }
        if (optionalTwo.hasPendingBindings()) {
            return true;
        }
        if (optionalThree.hasPendingBindings()) {
            return true;
        }
        if (optionalFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.c == variableId) {
            setFirstText((String) variable);
        }
        else if (BR.C == variableId) {
            setSecondText((String) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstText(String ImageUrl) {
        this.mFirstText = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }
    @Override
    public void setSecondText(String IconUrl) {
        this.mSecondText = IconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.C);
        super.requestRebind();
    }
    /**
     * Only stores the listener: unlike the two text setters, it sets no dirty bit and requests no
     * rebind.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionalOne.setLifecycleOwner(lifecycleOwner);
        optionalTwo.setLifecycleOwner(lifecycleOwner);
        optionalThree.setLifecycleOwner(lifecycleOwner);
        optionalFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionalOne((com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding) object, fieldId);
            case 1 :
                return onChangeOptionalTwo((com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding) object, fieldId);
            case 2 :
                return onChangeOptionalThree((com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding) object, fieldId);
            case 3 :
                return onChangeOptionalFour((com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionalOne(com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding OptionalOne, int fieldId) {
        // Only a BR.a change marks bit 0x1. Returning true lets the base class schedule a rebind,
        // and other field ids are ignored.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeOptionalOne, but marks bit 0x2.
     */
    private boolean onChangeOptionalTwo(com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding OptionalTwo, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeOptionalOne, but marks bit 0x4.
     */
    private boolean onChangeOptionalThree(com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding OptionalThree, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeOptionalOne, but marks bit 0x8.
     */
    private boolean onChangeOptionalFour(com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding OptionalFour, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock. A value set after the flags were copied is still
        // picked up on the next pass, because its setter also sets a bit.
        java.lang.String imageUrl = mFirstText;
        java.lang.String iconUrl = mSecondText;
        // 0xa0 = 0x80 | 0x20, so ivImage1 reloads from mSecondText after setSecondText or
        // invalidateAll. With flags 0x10 alone the test fails and ivImage1 keeps its image.
        if ((dirtyFlags & 0xa0L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.ivImage1, iconUrl, 0, (java.lang.String) null, (java.lang.String) null);
        }
        // 0x90 = 0x80 | 0x10, so ivImage2 reloads from mFirstText after setFirstText or
        // invalidateAll.
        if ((dirtyFlags & 0x90L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.ivImage2, imageUrl, 0, (java.lang.String) null, (java.lang.String) null);
        }
        // The children run on every pass whatever bits were set. Bits 0x1 to 0x8 from the onChange
        // methods are cleared above but gate no step here.
        executeBindingsOn(optionalOne);
        executeBindingsOn(optionalTwo);
        executeBindingsOn(optionalThree);
        executeBindingsOn(optionalFour);
    }
    /* flag mapping
        flag 0 (0x1L): mboundView0
        flag 1 (0x2L): mboundView1
        flag 2 (0x4L): mboundView2
        flag 3 (0x8L): mboundView3
        flag 4 (0x10L): imageUrl
        flag 5 (0x20L): iconUrl
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
