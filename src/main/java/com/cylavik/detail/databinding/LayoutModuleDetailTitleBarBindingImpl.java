/*
 * Implements the detail title bar binding. It keeps a dirty bit for each of backVisible, title,
 * clickListener and shareVisible, plus an all bit, and executeBindings recomputes only the view
 * state those bits touch. backVisible picks between two icon sets for shareButton and moreButton.
 * title drives the badge mboundView1 and its background, and title together with shareVisible
 * decides the bottom divider. Five clickable views share one listener through numbered callbacks,
 * which are attached only on a full bind.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleDetailTitleBarBindingImpl extends LayoutModuleDetailTitleBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map views with no binding expression to slots 9 to 15, after the bound views
        // at 0 to 8.
        sViewsWithIds.put(R.id.ll_title, 9);
        sViewsWithIds.put(R.id.ll_new_collect, 10);
        sViewsWithIds.put(R.id.favoriteIv, 11);
        sViewsWithIds.put(R.id.view_collect_point, 12);
        sViewsWithIds.put(R.id.no_net_layout, 13);
        sViewsWithIds.put(R.id.frame_layout, 14);
        sViewsWithIds.put(R.id.title_background, 15);
    }
    // dirty flags: 0x1 backVisible, 0x2 title, 0x4 clickListener, 0x8 shareVisible, 0x10 all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback12;

    public LayoutModuleDetailTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array from the binding tags and this id table; the super
        // call then hands the typed views to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutModuleDetailTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[3]
            , (SuperTitleBar) bindings[0]
            , (View) bindings[12]
            , (View) bindings[7]
            , (View) bindings[13]
            , (FrameLayout) bindings[14]
            , (View) bindings[15]
            );
        // Each bound view's marker tag is cleared once mapping is done, so the tag is free
        // afterwards.
        this.shareButton.setTag(null);
        this.moreButton.setTag(null);
        this.rightLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[8];
        this.mboundView1.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.logoImage.setTag(null);
        this.titleBar.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 2);
        // The five callbacks carry source ids 1 to 5 telling which view fired; invalidateAll then
        // queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view write in executeBindings is gated by a mask containing 0x10, so this
                // one bit forces a complete rebind.
                mDirtyFlags = 0x10L;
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
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No view write is gated on 0x4; the listener is read when a click arrives, so this
            // rebind changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setShareVisible(boolean ShareVisible) {
        this.mShareVisible = ShareVisible;
        synchronized(this) {
            // 0x8 is part of the divider mask 0x1a only, so a share change re-evaluates just the
            // divider.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.shareVisible);
        super.requestRebind();
    }
    @Override
    public void setBackVisible(boolean BackVisible) {
        this.mBackVisible = BackVisible;
        synchronized(this) {
            // backVisible feeds only the 0x11 mask, so it changes the two icons and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backVisible);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The title bit is in masks 0x12 and 0x1a, so a new title updates the badge and the
            // divider.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock lets setters that run during
            // binding queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vBackVisible = mBackVisible;
        String vTitle = mTitle;
        boolean vShareVisible = mShareVisible;

        long backDirty = dirtyFlags & 0x11L;
        Drawable backDrawable;
        Drawable moreDrawable;
        // Example: backVisible true yields ic_back_white and icon_header_more_white; false yields
        // ic_common_header_back and icon_header_more_black. The flag chooses icons only and never
        // hides a view.
        if (backDirty != 0) {
            if (backDirty != 0) {
                if (vBackVisible) {
                    dirtyFlags |= 0x40L | 0x40000L;
                } else {
                    dirtyFlags |= 0x20L | 0x20000L;
                }
            }
            // The back drawable is applied to shareButton, not a view named for "back"; the resource
            // is looked up in shareButton's context.
            backDrawable = ViewDataBinding.getDrawableFromResource(shareButton, vBackVisible ? R.drawable.ic_back_white : R.drawable.ic_common_header_back);
            moreDrawable = ViewDataBinding.getDrawableFromResource(moreButton, vBackVisible ? R.drawable.icon_header_more_white : R.drawable.icon_header_more_black);
        } else {
            // These nulls are never applied, since the image writes below use the same 0x11 mask.
            moreDrawable = null;
            backDrawable = null;
        }

        long titleDirty = dirtyFlags & 0x12L;
        boolean wideBackground = false;
        int countVisibility;
        boolean hasTitle;
        boolean vTitleIsEmpty;
        if (titleDirty != 0) {
            // An empty or null title hides the badge and marks 0x8000; a non-empty one marks
            // 0x10000, which later enables the length check.
            vTitleIsEmpty = TextUtils.isEmpty(vTitle);
            if (titleDirty != 0) {
                if (vTitleIsEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            countVisibility = vTitleIsEmpty ? View.GONE : View.VISIBLE;
            hasTitle = !vTitleIsEmpty;
            if ((dirtyFlags & 0x12L) != 0) {
                if (hasTitle) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            // Defaults for an unchanged title are not written, because the badge writes require
            // mask 0x12.
            countVisibility = View.VISIBLE;
            hasTitle = false;
            vTitleIsEmpty = false;
        }

        long shareDirty = dirtyFlags & 0x1aL;
        // This branch runs whenever the title or share value changed, so the 0x400 bit is set
        // exactly when shareVisible is true for this pass.
        if (shareDirty != 0 && shareDirty != 0) {
            if (vShareVisible) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }

        boolean longTitle;
        // 0x10400 combines the has-title bit and the share-on bit. The length test runs only for a
        // non-empty title, and the emptiness test is redone only when sharing is on, which covers
        // passes where the title itself was not dirty.
        if ((dirtyFlags & 0x10400L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                int titleLength = vTitle != null ? vTitle.length() : 0;
                // Example: a title of length 1 keeps longTitle false; a title of length 2 or more
                // sets it.
                longTitle = titleLength > 1;
            } else {
                longTitle = false;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                vTitleIsEmpty = TextUtils.isEmpty(vTitle);
                if ((dirtyFlags & 0x12L) != 0) {
                    if (vTitleIsEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        } else {
            longTitle = false;
        }

        long shareDirty2 = dirtyFlags & 0x1aL;
        int dividerVisibility;
        if (shareDirty2 != 0) {
            // The divider is therefore VISIBLE only when shareVisible is true and the title is
            // empty; with sharing off it is GONE.
            if (!vShareVisible) {
                vTitleIsEmpty = false;
            }
            if (shareDirty2 != 0) {
                dirtyFlags |= vTitleIsEmpty ? 0x4000L : 0x2000L;
            }
            dividerVisibility = vTitleIsEmpty ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = View.VISIBLE;
        }

        long titleDirty2 = dirtyFlags & 0x12L;
        Drawable countBackground;
        if (titleDirty2 != 0) {
            if (hasTitle) {
                // Only a non-empty title longer than one character gets the wide bg_message_count
                // background; every other title, empty included, gets the circular one.
                wideBackground = longTitle;
            }
            if (titleDirty2 != 0) {
                dirtyFlags |= wideBackground ? 0x100L : 0x80L;
            }
            countBackground = ViewDataBinding.getDrawableFromResource(mboundView1,
                    wideBackground ? R.drawable.bg_message_count : R.drawable.bg_message_count_circular);
        } else {
            countBackground = null;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set once on a full bind: callbacks 1, 2, 4, 5 and 3 go to shareButton,
            // rightLayout, leftContainer, rightContainer and logoImage.
            this.shareButton.setOnClickListener(mCallback11);
            this.rightLayout.setOnClickListener(mCallback12);
            this.leftContainer.setOnClickListener(mCallback14);
            this.rightContainer.setOnClickListener(mCallback15);
            this.logoImage.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.shareButton, backDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.moreButton, moreDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Background, text and visibility of the badge are written together, so all three
            // reflect the same title.
            ViewBindingAdapter.setBackground(this.mboundView1, countBackground);
            TextViewBindingAdapter.setText(this.mboundView1, vTitle);
            this.mboundView1.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.dividerBottom.setVisibility(dividerVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Each case forwards the clicked view to the same listener, so the listener must tell the
        // sources apart by the view it receives.
        switch(sourceId) {
            case 1: {
                // Reading the field into a local first keeps the null check and the call on one
                // reference if the listener is cleared concurrently.
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. shareVisible and backVisible are unboxed, so their values must
        // be non-null Booleans.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.shareVisible == variableId) {
            setShareVisible((java.lang.Boolean) variable);
        }
        else if (BR.backVisible == variableId) {
            setBackVisible((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
