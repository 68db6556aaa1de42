/*
 * Binds a five-part bottom bar to four variables: two icon URLs, a DetailBottomModel and one click
 * listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose inputs changed. The constructor ends with invalidateAll, whose 0x40 bit is part of every
 * mask that guards a view update, so the first pass binds everything, including the five click
 * callbacks. Each callback object carries an id that lands in _internalCallbackOnClick, which
 * forwards the tap to whatever clickListener holds at that moment.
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
import com.oblalor.android.network.model.detail.DetailBottomModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the per-id callback objects built in the constructor,
 * each given this binding, can route taps back to _internalCallbackOnClick.
 */
public class LayoutNewDetailBottomFiveBtnBindingImpl extends LayoutNewDetailBottomFiveBtnBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by resource id rather than by binding tag, each mapped to its slot (9 to 13)
     * in the bindings array; slots 0 to 8 hold the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_module_car_detail_bottom_shadow, 9);
        sViewsWithIds.put(R.id.ll_head_icons, 10);
        sViewsWithIds.put(R.id.tv_collect, 11);
        sViewsWithIds.put(R.id.iv_online_talk, 12);
        sViewsWithIds.put(R.id.layout_bottom_see_car, 13);
    }
    // click callbacks, numbered by callback id
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Pending-change bits: 0x2 clickListener, 0x4 firstText, 0x8 secondText, 0x10 bottomModel,
     * 0x40 everything. Every read and write happens inside synchronized(this). The starting -1L is
     * replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutNewDetailBottomFiveBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array, tagged views by their tag index and
        // the views in sViewsWithIds by id; the private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener argClickListener) {
        // Bit 0x2 is in none of the masks executeBindings tests, because clicks are wired once on
        // a full pass and _internalCallbackOnClick reads this field at tap time; a new listener
        // takes effect on the next tap without any view update.
        this.clickListener = argClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable String argSecondText) {
        // Stores the second icon's URL; bit 0x8 makes the next pass reload iconTwo.
        this.secondText = argSecondText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.customServiceUrl);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x40 alone is enough, since each mask that guards a view
            // update includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    private LayoutNewDetailBottomFiveBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slots 1 to 8 are the tagged views this class updates or
        // wires, and slots 9 to 13 are the id-mapped ones from sViewsWithIds.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[4], (SimpleDraweeView) bindings[2], (ImageView) bindings[12],
                (LinearLayout) bindings[13], (LinearLayout) bindings[0], (LinearLayout) bindings[3], (LinearLayout) bindings[1],
                (LinearLayout) bindings[10], (LinearLayout) bindings[5], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[8], (View) bindings[9]);
        // Clears the lookup tag on each tagged view now that mapBindings has found it; setRootTag
        // then marks the root as belonging to this binding.
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.layoutRoot.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonFour.setTag(null);
        this.labelThree.setTag(null);
        this.labelTwo.setTag(null);
        this.labelPptShow.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        // The id given to each callback is what reaches _internalCallbackOnClick when its view is
        // tapped.
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        // Forces a full first pass so the icons, labels and click listeners are all bound even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void setFirstText(@Nullable String argFirstText) {
        // Stores the first icon's URL; bit 0x4 makes the next pass reload iconOne.
        this.firstText = argFirstText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.collectUrl);
        super.requestRebind();
    }

    @Override
    public void setBottomModel(@Nullable DetailBottomModel argBottomModel) {
        // Bit 0x10 makes the next pass recompute both labels that depend on the model.
        this.bottomModel = argBottomModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bottomModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // leaves a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String firstText = this.firstText;
        String secondText = this.secondText;
        DetailBottomModel bottomModel = this.bottomModel;

        boolean firstTextEmpty = false;
        // 0x44 means firstText changed or a full pass. The 0x4000 and 0x2000 bits only record
        // empty or non-empty for this pass: dirtyFlags is a local copy, so they do not reach
        // mDirtyFlags.
        if ((dirtyFlags & 0x44L) != 0) {
            firstTextEmpty = TextUtils.isEmpty(firstText);
            dirtyFlags |= firstTextEmpty ? 0x4000L : 0x2000L;
        }
        boolean secondTextEmpty = false;
        if ((dirtyFlags & 0x48L) != 0) {
            secondTextEmpty = TextUtils.isEmpty(secondText);
            dirtyFlags |= secondTextEmpty ? 0x1000L : 0x800L;
        }
        boolean bottomModelNotNull = false;
        String bottomModelMPPTShowBottomMItemName = null;
        // On a model pass, 0x100 marks a non-null model so the next block may read mSimpleAppoint,
        // and 0x80 marks null. The ppt label text comes through two null checks, so a null model
        // or a null mPPTShowBottom yields null text.
        if ((dirtyFlags & 0x50L) != 0) {
            bottomModelNotNull = bottomModel != null;
            dirtyFlags |= bottomModelNotNull ? 0x100L : 0x80L;
            DetailBottomModel.BottomItemModel bottomModelMPPTShowBottom = bottomModel != null ? bottomModel.mPPTShowBottom : null;
            bottomModelMPPTShowBottomMItemName = bottomModelMPPTShowBottom != null ? bottomModelMPPTShowBottom.mItemName : null;
        }
        DetailBottomModel.BottomItemModel bottomModelMSimpleAppoint = null;
        boolean hasSimpleAppoint = false;
        // Reached only when the block above found the model non-null; hasSimpleAppoint is true
        // when the model carries a simple appoint item.
        if ((dirtyFlags & 0x100L) != 0) {
            bottomModelMSimpleAppoint = bottomModel != null ? bottomModel.mSimpleAppoint : null;
            hasSimpleAppoint = bottomModelMSimpleAppoint != null;
        }
        // empty urls are bound as null
        if ((dirtyFlags & 0x48L) == 0 || secondTextEmpty) {
            // Example: secondText "" gives secondTextEmpty true, so iconTwo's load below receives
            // null. The URL is also nulled when this pass did not touch it, but then no load runs.
            secondText = null;
        }
        if ((dirtyFlags & 0x44L) == 0 || firstTextEmpty) {
            firstText = null;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null model forces hasSimpleAppoint to false before 0x400 (item present) or 0x200
            // (absent) records the outcome; outside a model pass the flag is simply false.
            if (!bottomModelNotNull) {
                hasSimpleAppoint = false;
            }
            dirtyFlags |= hasSimpleAppoint ? 0x400L : 0x200L;
        } else {
            hasSimpleAppoint = false;
        }
        String bottomModelMSimpleAppointMItemName = null;
        // 0x400 is set only when an appoint item exists, so its mItemName is read; otherwise the
        // name stays null for the fallback below.
        if ((dirtyFlags & 0x400L) != 0) {
            if (bottomModel != null) {
                bottomModelMSimpleAppoint = bottomModel.mSimpleAppoint;
            }
            bottomModelMSimpleAppointMItemName = bottomModelMSimpleAppoint != null ? bottomModelMSimpleAppoint.mItemName : null;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // without a simple appoint item the button reads "see car"
            if (!hasSimpleAppoint) {
                // Example: a null model, or a model whose mSimpleAppoint is null, sets 0x200, and
                // labelFour shows the see_car string; with an item present, labelFour shows that
                // item's mItemName.
                bottomModelMSimpleAppointMItemName = this.labelFour.getResources().getString(R.string.see_car);
            }
        } else {
            // Outside a model pass the name is not used, because the setText calls below are
            // guarded by the same 0x50 mask.
            bottomModelMSimpleAppointMItemName = null;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // Runs on firstText changes and on full passes; a null or empty URL reaches loadImage
            // as null.
            DraweeViewBindingAdapter.loadImage(this.iconOne, firstText, 0, "bottom_collect@detail", null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.iconTwo, secondText, 0, "bottom_custom_service@detail", null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Wired only on a full pass: buttonTwo gets callback 2, buttonFour 1, labelThree 3,
            // labelTwo 4 and labelFour 5. Every id forwards to the same clickListener, so the ids
            // do not change what a tap does.
            this.buttonTwo.setOnClickListener(mCallback2);
            this.buttonFour.setOnClickListener(mCallback1);
            this.labelThree.setOnClickListener(mCallback3);
            this.labelTwo.setOnClickListener(mCallback4);
            this.labelFour.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both labels change only on a model pass. labelPptShow may get null text, while
            // labelFour gets the item's mItemName or the see_car fallback.
            TextViewBindingAdapter.setText(this.labelPptShow, bottomModelMPPTShowBottomMItemName);
            TextViewBindingAdapter.setText(this.labelFour, bottomModelMSimpleAppointMItemName);
        }
    }

    /**
     * All five ids act the same way: read clickListener now and, if it is non-null, pass it the
     * tapped view. A null listener drops the tap, and an id outside 1 to 5 matches no case and
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Read once into a local, so the null check and the onClick call use the same value even
        // if setClickListener runs meanwhile.
        View.OnClickListener clickListener = this.clickListener;

        switch(callbackId) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * No observable fields are tracked (the field count passed up is 0), so there is no change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for any other id; a value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.secondText == variableId) {
            setSecondText((String) variable);
        }
        else if (BR.firstText == variableId) {
            setFirstText((String) variable);
        }
        else if (BR.bottomModel == variableId) {
            setBottomModel((DetailBottomModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
