/*
 * Drives a header menu layout from a count string and one click handler. Setters set dirty bits
 * and request a rebind. executeBindings derives three things from the count: the text view is
 * hidden when the count is empty, a one-character count gets a circular background, and a longer
 * count gets the other count drawable. It attaches three click listeners on a full invalidation.
 * Each click is forwarded at that moment to the current mClickHandler together with the clicked
 * view.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogHeaderMoreBindingImpl extends DialogHeaderMoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id fill slots 5 to 8 of the nine-slot array.
        sViewsWithIds.put(R.id.iv_contrast, 5);
        sViewsWithIds.put(R.id.iv_reduce, 6);
        sViewsWithIds.put(R.id.tv_reduce, 7);
        sViewsWithIds.put(R.id.view_point_reduce, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mReduceClickListener;
    @Nullable
    private final android.view.View.OnClickListener mMoreClickListener;
    @Nullable
    private final android.view.View.OnClickListener mContrastClickListener;

    public DialogHeaderMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogHeaderMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 become the reduce, contrast and more layouts. Slot 4, the count text,
        // is kept privately as mboundView4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[8]
            );
        this.reduceLayout.setTag(null);
        this.contrastLayout.setTag(null);
        this.moreLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mMoreClickListener = new OnClickListener(this, 2);
        mContrastClickListener = new OnClickListener(this, 3);
        // Ids 1, 2 and 3 identify the reduce, more and contrast layouts in
        // _internalCallbackOnClick. All three forward to the same handler.
        mReduceClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x4 listener test and the 0x5 count test, so one full
                // pass sets up everything.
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
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x2. The handler is read at click time, so changing
            // it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            // Bit 0 marks the count. The 0x5 tests in executeBindings pick it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Count = mCount;
        Drawable countBackground = null;
        boolean countEmpty = false;
        boolean countNotEmpty = false;
        boolean countMultipleChars = false;
        int countVisibility = 0;

        // 0x5 means the count bit or the invalidate-all bit. The emptiness, visibility, length and
        // background are all recomputed together.
        if ((dirtyFlags & 0x5L) != 0) {



                // read TextUtils.isEmpty(count)
                countEmpty = TextUtils.isEmpty(Count);
            // Bits 5 and 6 are set only in the local dirtyFlags copy, to record which emptiness
            // branch was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(countEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE
                countVisibility = countEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read !TextUtils.isEmpty(count)
                countNotEmpty = !countEmpty;
            // Bit 8 (0x100) is set only for a non-empty count. It then gates the length check
            // below, so that check runs only when there is text.
            if((dirtyFlags & 0x5L) != 0) {
                if(countNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Example: a count of "12" has length 2, so it counts as multiple characters. A count of
        // "5" has length 1, which gives false.
        if ((dirtyFlags & 0x100L) != 0) {
                // read count.length() > 1
                countMultipleChars = (Count != null ? Count.length() : 0) > 1;
        }
        // Even if the length check ran earlier, an empty count forces the multiple-characters
        // result to false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read !TextUtils.isEmpty(count) && count.length() > 1
                if (!countNotEmpty) {
                    countMultipleChars = false;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(countMultipleChars) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the background depends on whether the count has more than one character
                countBackground = ViewDataBinding
                        .getDrawableFromResource(mboundView4, countMultipleChars ? R.drawable.bg_message_count :
                                R.drawable.bg_message_count_circular);
        }
        // The three listener objects are fixed, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.reduceLayout.setOnClickListener(mReduceClickListener);
            this.contrastLayout.setOnClickListener(mContrastClickListener);
            this.moreLayout.setOnClickListener(mMoreClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: "" makes the view GONE with the circular background. "3" makes it visible
            // with the circular background. "99" makes it visible with bg_message_count.
            ViewBindingAdapter.setBackground(this.mboundView4, countBackground);
            TextViewBindingAdapter.setText(this.mboundView4, Count);
            this.mboundView4.setVisibility(countVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // The handler is read at click time. If it is null, the click is ignored.
        android.view.View.OnClickListener clickHandler = mClickHandler;



        switch(sourceId) {
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {


                        clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {


                        clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {


                        clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): !TextUtils.isEmpty(count) && count.length() > 1
        flag 4 (0x10L): !TextUtils.isEmpty(count) && count.length() > 1
        flag 5 (0x20L): TextUtils.isEmpty(count)
        flag 6 (0x40L): TextUtils.isEmpty(count)
        flag 7 (0x80L): !TextUtils.isEmpty(count)
        flag 8 (0x100L): !TextUtils.isEmpty(count)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the clickHandler and count ids and returns false for any other id.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.count == variableId) {
            setCount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
