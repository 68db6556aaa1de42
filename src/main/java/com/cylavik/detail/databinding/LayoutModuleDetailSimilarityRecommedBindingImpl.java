/*
 * Implements the similarity-recommendation binding by keeping a dirty-flag bit set of changed
 * inputs and applying only those changes to the views in executeBindings. Setters record a bit
 * under the object lock and request a rebind. executeBindings takes and clears the bits, derives
 * visibilities from the title model and the visible flag, and writes the views. Clicks on moreIcon
 * go through one fixed callback that forwards to the current clickListener, so the listener can be
 * swapped without rebinding.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.SimilarityModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleDetailSimilarityRecommedBindingImpl extends LayoutModuleDetailSimilarityRecommedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array,
        // here 8 and 9, after the expression-bound views at 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_space, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @Nullable
    private final View.OnClickListener mCallback11;

    public LayoutModuleDetailSimilarityRecommedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array, placing each view at the
        // index taken from its binding tag or from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutModuleDetailSimilarityRecommedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[4]
            , (SimpleDraweeView) bindings[5]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[8]
            );
        // The layout's binding tags are needed only by mapBindings; clearing them frees each
        // view's tag for other uses.
        this.similarImage.setTag(null);
        this.similarTagImage.setTag(null);
        this.moreIcon.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[0];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[1];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[3];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // The callback above carries source id 1 and serves only moreIcon; invalidateAll then
        // queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the all bit is enough because every mask tested in executeBindings
                // includes 0x8, so every branch runs.
                mDirtyFlags = 0x8L;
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
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Bit 0x2 is in none of executeBindings' masks, so this rebind writes no view; the new
        // listener is picked up at click time.
        super.requestRebind();
    }
    @Override
    public void setTitleModel(@Nullable SimilarityModel.TitleModel TitleModel) {
        this.titleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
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
            // Taking and zeroing the flags under the lock means a setter called while binding runs
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vVisible = visible;
        SimilarityModel.TitleModel vTitleModel = titleModel;

        // Mask 0x9 is visible plus all. When neither bit is set, the VISIBLE default is computed
        // but never applied, because the moreIcon write below uses the same mask.
        long visibleDirty = dirtyFlags & 0x9L;
        int moreIconVisibility;
        if (visibleDirty != 0) {
            if (visibleDirty != 0) {
                dirtyFlags |= vVisible ? 0x200L : 0x100L;
            }
            if (!vVisible) {
                moreIconVisibility = View.GONE;
            } else {
                moreIconVisibility = View.VISIBLE;
            }
        } else {
            moreIconVisibility = View.VISIBLE;
        }

        // Mask 0xc is titleModel plus all. The high bits set in this block record which branch was
        // taken; only 0x800 (tag text empty) and 0x4000 (model present) are read again below.
        long titleModelDirty = dirtyFlags & 0xcL;
        String vTitle;
        boolean titleModelIsNull;
        String vBgImg;
        int tagLayoutVisibility;
        boolean textEmpty;
        String vText;
        int tagImageVisibility;
        if (titleModelDirty != 0) {
            SimilarityModel.TitleModel.SimilarTitleTagModel vTag;
            if (vTitleModel != null) {
                vTag = vTitleModel.mTag;
                vTitle = vTitleModel.mTitle;
            } else {
                vTag = null;
                vTitle = null;
            }
            // A null model yields a null tag and title, which hides the tag row here and the title
            // row further down.
            titleModelIsNull = vTitleModel == null;
            if (titleModelDirty != 0) {
                if (titleModelIsNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            boolean tagIsNull = vTag == null;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= tagIsNull ? 0x20L : 0x10L;
            }
            if (vTag != null) {
                vBgImg = vTag.mBgImg;
                vText = vTag.mText;
            } else {
                vText = null;
                vBgImg = null;
            }
            tagLayoutVisibility = tagIsNull ? View.GONE : View.VISIBLE;
            textEmpty = TextUtils.isEmpty(vText);
            if ((dirtyFlags & 0xcL) != 0) {
                if (textEmpty) {
                    dirtyFlags |= 0x800L | 0x20000L;
                } else {
                    dirtyFlags |= 0x400L | 0x10000L;
                }
            }
            // The tag image shows only when the tag carries text; an empty or null tag text hides
            // it.
            tagImageVisibility = textEmpty ? View.GONE : View.VISIBLE;
        } else {
            vTitle = null;
            vBgImg = null;
            vText = null;
            titleModelIsNull = false;
            tagImageVisibility = View.VISIBLE;
            tagLayoutVisibility = View.VISIBLE;
            textEmpty = false;
        }

        // only read when the tag text is empty
        boolean showBgImage;
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: an empty tag text with a non-empty background image sets 0x800, so
            // showBgImage is true and similarImage becomes VISIBLE.
            showBgImage = !TextUtils.isEmpty(vBgImg);
        } else {
            showBgImage = false;
        }
        // only read when the title model is present
        boolean titleEmpty;
        // For a null model the 0x8000 bit was set instead, so titleEmpty stays false here and is
        // forced to true below.
        if ((dirtyFlags & 0x4000L) != 0) {
            titleEmpty = TextUtils.isEmpty(vTitle);
        } else {
            titleEmpty = false;
        }

        long titleModelDirty2 = dirtyFlags & 0xcL;
        int similarImageVisibility;
        int titleLayoutVisibility;
        if (titleModelDirty2 != 0) {
            // Tag text wins over the background image: with text present, similarImage is hidden
            // even if a background URL exists, and the tag image shows instead.
            if (!textEmpty) {
                showBgImage = false;
            }
            // The title row mboundView4 is therefore hidden both for a null model and for an empty
            // title.
            if (titleModelIsNull) {
                titleEmpty = true;
            }
            if (titleModelDirty2 != 0) {
                dirtyFlags |= showBgImage ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= titleEmpty ? 0x2000L : 0x1000L;
            }
            similarImageVisibility = showBgImage ? View.VISIBLE : View.GONE;
            titleLayoutVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        } else {
            similarImageVisibility = View.VISIBLE;
            titleLayoutVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.similarImage.setVisibility(similarImageVisibility);
            // Both drawee views load the same background URL vBgImg and differ only in the integer
            // argument passed to the image adapter.
            DraweeViewBindingAdapter.bindImage(this.similarImage, vBgImg, 3, "tag_similrity_car@car_detail", null);
            this.similarTagImage.setVisibility(tagImageVisibility);
            DraweeViewBindingAdapter.bindImage(this.similarTagImage, vBgImg, 0, "tag_similrity_car@car_detail", null);
            this.mboundView4.setVisibility(titleLayoutVisibility);
            this.mboundView5.setVisibility(tagLayoutVisibility);
            // The plain and HTML setters both write titleText with the same value, and the HTML
            // adapter runs second.
            TextViewBindingAdapter.setText(this.titleText, vTitle);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.titleText, vTitle);
            TextViewBindingAdapter.setText(this.descText, vText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback is attached once, on a full bind; later listener changes need no
            // reattachment.
            this.moreIcon.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.moreIcon.setVisibility(moreIconVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;
        // Testing the local copy keeps the null check and the call on the same reference even if
        // setClickListener runs concurrently.
        boolean hasListener = clickListener != null;
        if (hasListener) {
            clickListener.onClick(view);
        }
    }
    // dirty flags: 0x1 visible, 0x2 clickListener, 0x4 titleModel, 0x8 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, telling the caller the
        // value was not taken.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.titleModel == variableId) {
            setTitleModel((SimilarityModel.TitleModel) variable);
        }
        else if (BR.visible == variableId) {
            // The value is unboxed, so it must be a non-null Boolean.
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
