/*
 * Binds a BetaDetailDrawedModel and one click listener onto a dialog of eleven views: an icon, a
 * title, a discount icon and text, a reminder text, and two buttons whose labels fall back to
 * string resources when the model leaves them empty. Each setter sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the object lock and writes only the
 * affected values into the views. Five views each get their own click callback with an id from 1
 * to 5, and every id forwards to the single listener set at click time, so the receiver tells
 * clicks apart by the view it is passed.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.BetaDetailDrawedModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

/**
 * Serves as the OnClickListener.Listener for its own callbacks, so the click wrappers created in
 * the constructor route back into _internalCallbackOnClick.
 */
public class DialogBetaDrawedBindingImpl extends DialogBetaDrawedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so mapBindings locates all
        // eleven views through their binding slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit set of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final SimpleDraweeView mIconView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final SimpleDraweeView mDiscountIconView;
    @NonNull
    private final TextView mDiscountView;
    @NonNull
    private final TextView mReminderView;
    /**
     * Each view has its own wrapper, and the number given to each in the constructor is the
     * sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mLeftButtonCallback;
    @Nullable
    private final View.OnClickListener mIconClickCallback;
    @Nullable
    private final View.OnClickListener mCancelClickCallback;
    @Nullable
    private final View.OnClickListener mConfirmClickCallback;
    @Nullable
    private final View.OnClickListener mTitleClickCallback;

    /**
     * mapBindings walks root and returns an 11-slot array in which each index is a fixed view of
     * this layout; the private constructor then casts each slot to its view type.
     */
    public DialogBetaDrawedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3, 7, 6, 9 and 10 are handed to the base class and the rest are kept here; a local
     * field count of 0 means no observable fields are tracked, which is why onFieldChange has
     * nothing to report.
     */
    private DialogBetaDrawedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Each view's tag is cleared once the view has been mapped, leaving the tag free for other
        // code.
        this.refreshIconView.setTag(null);
        this.leftButton.setTag(null);
        this.titleContainer.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mIconView = (SimpleDraweeView) bindings[1];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mDiscountIconView = (SimpleDraweeView) bindings[4];
        this.mDiscountIconView.setTag(null);
        this.mDiscountView = (TextView) bindings[5];
        this.mDiscountView.setTag(null);
        this.mReminderView = (TextView) bindings[8];
        this.mReminderView.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Ids: 1 refresh icon, 2 title container, 3 left button, 4 cancel button, 5 confirm
        // button, matching the listeners attached in executeBindings.
        mLeftButtonCallback = new OnClickListener(this, 3);
        mIconClickCallback = new OnClickListener(this, 1);
        mCancelClickCallback = new OnClickListener(this, 4);
        mConfirmClickCallback = new OnClickListener(this, 5);
        mTitleClickCallback = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first pass, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    /**
     * Bits: 0x1 listener, 0x2 model, 0x4 everything. Assigning 0x4 instead of OR-ing is enough
     * because every view update tests 0x6 or 0x4, so a full pass still runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll call until the next executeBindings clears the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No view update tests bit 0x1: the five callbacks read clickListener when a click happens, so
     * storing the field is what takes effect, and a null listener makes every click do nothing.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives every text, image and visibility update; a null model is accepted and sends
     * executeBindings down its null-model branch.
     */
    @Override
    public void setModel(@Nullable BetaDetailDrawedModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * With no observed fields registered, no change is ever reported from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Higher bits (0x8 to 0x4000) are set only on the local copy, to record which branch each
     * condition took for the later blocks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BetaDetailDrawedModel model = this.model;
        String modelLeftButton;
        String modelTitleIcon;
        String modelRightButton;
        String modelDiscountDesc;
        String discountDescIcon;
        String reminderContent;
        boolean modelNull;
        boolean leftButtonEmpty;
        boolean rightButtonEmpty;

        // Runs when the model changed or everything was invalidated; a null model yields null for
        // all six strings.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    modelLeftButton = model.leftButton;
                    modelTitleIcon = model.titleIcon;
                    modelRightButton = model.rightButton;
                    modelDiscountDesc = model.discountDesc;
                    discountDescIcon = model.discountDescIcon;
                    reminderContent = model.reminderContent;
                } else {
                    modelRightButton = null;
                    modelDiscountDesc = null;
                    discountDescIcon = null;
                    reminderContent = null;
                    modelLeftButton = null;
                    modelTitleIcon = null;
                }

                modelNull = (model) == (null);
            // 0x800 and 0x2000 mean the model is present and gate the reminder check and the title
            // read below; 0x1000 and 0x4000 mean it is absent.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // TextUtils.isEmpty is true for null or a zero-length string; bits 0x80/0x100 and
                // 0x200/0x400 record the result for the left and right labels.
                leftButtonEmpty = TextUtils.isEmpty(modelLeftButton);
                rightButtonEmpty = TextUtils.isEmpty(modelRightButton);
            if((dirtyFlags & 0x6L) != 0) {
                if(leftButtonEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(rightButtonEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        } else {
            // When only the listener changed, these defaults are never written, because every view
            // update also tests 0x6 or 0x4.
            modelRightButton = null;
            modelDiscountDesc = null;
            leftButtonEmpty = false;
            rightButtonEmpty = false;
            discountDescIcon = null;
            reminderContent = null;
            modelLeftButton = null;
            modelTitleIcon = null;
            modelNull = false;
        }
        String title;
        boolean titleEmpty;
        // The title is read only on the model-present branch; for a null model, titleEmpty is
        // forced to true further down instead.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (model != null) {
                    title = model.title;
                } else {
                    title = null;
                }
                titleEmpty = TextUtils.isEmpty(title);
        } else {
            title = null;
            titleEmpty = false;
        }
        boolean reminderEmpty;
        // Only checked when the model exists; otherwise reminderEmpty is forced to true below.
        if ((dirtyFlags & 0x800L) != 0) {
            reminderEmpty = TextUtils.isEmpty(reminderContent);
        } else {
            reminderEmpty = false;
        }
        // Example: a null or "" leftButton becomes the confirm_cancel string on cancelButton, and
        // a "" rightButton becomes confirm_ok on confirmButton.
        if ((dirtyFlags & 0x6L) != 0) {
                if (leftButtonEmpty) {
                    modelLeftButton = this.cancelButton.getResources().getString(R.string.confirm_cancel);
                }
                if (rightButtonEmpty) {
                    modelRightButton = this.confirmButton.getResources().getString(R.string.confirm_ok);
                }
        }
        int reminderVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model counts as having neither a reminder nor a title, so the title falls
            // back to draw_success and the title container is hidden.
            if (modelNull) {
                reminderEmpty = true;
                titleEmpty = true;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(reminderEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The reminder's emptiness decides this value, and it is applied to titleContainer
            // below, so a null or empty reminderContent hides the title container.
            reminderVisibility = reminderEmpty ? View.GONE : View.VISIBLE;
        } else {
            reminderVisibility = 0;
            titleEmpty = false;
        }
        // Both branches give model.title when the model exists, and the title read above
        // otherwise.
        String modelTitle = (dirtyFlags & 0x20L) != 0 && model != null ? model.title : title;
        // Example: a model.title of "" or a null model gives the draw_success string, while a
        // model.title of "Won" stays "Won".
        String titleText = (dirtyFlags & 0x6L) != 0
                ? (titleEmpty ? this.mTitleView.getResources().getString(R.string.draw_success) : modelTitle)
                : null;
        // Listeners are attached only when everything is invalidated, as on the first pass; the
        // wrappers never change, so later passes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.refreshIconView.setOnClickListener(mIconClickCallback);
            this.leftButton.setOnClickListener(mLeftButtonCallback);
            this.titleContainer.setOnClickListener(mTitleClickCallback);
            this.cancelButton.setOnClickListener(mCancelClickCallback);
            this.confirmButton.setOnClickListener(mConfirmClickCallback);
        }
        // Images go to the drawee loader with the model's titleIcon and discountDescIcon strings;
        // texts go through TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleContainer.setVisibility(reminderVisibility);
            DraweeViewBindingAdapter.loadImage(this.mIconView, modelTitleIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.mTitleView, titleText);
            DraweeViewBindingAdapter.loadImage(this.mDiscountIconView, discountDescIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.mDiscountView, modelDiscountDesc);
            TextViewBindingAdapter.setText(this.mReminderView, reminderContent);
            TextViewBindingAdapter.setText(this.cancelButton, modelLeftButton);
            TextViewBindingAdapter.setText(this.confirmButton, modelRightButton);
        }
    }

    /**
     * Each id from 1 to 5 calls the same listener with the clicked view; the listener is read at
     * click time, and a click with no listener set is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    /**
     * Returns false for an id this layout does not declare; a value of the wrong type fails its
     * cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((BetaDetailDrawedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
