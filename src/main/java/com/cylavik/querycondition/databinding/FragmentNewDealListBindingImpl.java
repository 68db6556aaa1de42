/*
 * Binds the deal list fragment layout in two steps: setters record values and dirty bits, and
 * executeBindings later turns those bits into text and visibility updates. executeBindings takes
 * and clears the flags under the lock. It works out whether title, subtitle, tip and the
 * evaluation config are empty and writes only the views whose inputs changed. The bottom bar, tip
 * row, price text and action frame all get their visibility from those emptiness checks. The
 * included no-data binding is invalidated, observed and executed together with this one. Button
 * taps pass through a generated callback to the click listener held at tap time.
 */
package com.cylavik.querycondition.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.network.model.deal.DealConfigModel;
import com.cylavik.querycondition.BR;
import com.cylavik.querycondition.R;

/**
 * Implements the callback listener interface so the generated click listener built in the
 * constructor can forward button taps to onItemClick.
 */
public class FragmentNewDealListBindingImpl extends FragmentNewDealListBinding implements com.cylavik.querycondition.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen binding slots; the view in slot 6 hosts the included no-data layout, whose
        // binding goes into slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(6, 
                        new String[] {"layout_deal_no_data"},
                        new int[] {9},
                        new int[] { R.layout.layout_deal_no_data});
        // Views that have an id but no binding expression are mapped to slots 10 to 12, so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_info, 10);
        sViewsWithIds.put(R.id.tv_sub_title, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    /**
     * Created once in the constructor with source id 1 and attached to the action button only on
     * full binding passes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentNewDealListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array from tags, includes and the id
        // table; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNewDealListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included no-data binding, which onFieldChange receives
        // as field 0.
        super(bindingComponent, root, 1
            , (com.cylavik.querycondition.databinding.LayoutDealNoDataBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags the inflater left on views that carry expressions, now that those views
        // have been captured.
        this.llSubTitle.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.priceText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylavik.querycondition.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets every view, including the click callback
        // that only full passes attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 is part of every view mask in executeBindings, so
                // this bit alone forces a complete pass.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so its views refresh in the same pass.
        noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or the included binding has its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subTitle == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.tip == variableId) {
            setTip((java.lang.String) variable);
        }
        else if (BR.dealConfig == variableId) {
            setDealConfig((com.oblalor.android.network.model.deal.DealConfigModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Each setter ORs in its own bit (0x2 for the title) and only requests a rebind, so
            // several setters called in a row can be applied in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.subTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subTitle);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings includes 0x8: the click callback reads clickListener at
            // tap time, so a new listener needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTip(@Nullable java.lang.String Tip) {
        this.tip = Tip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tip);
        super.requestRebind();
    }
    @Override
    public void setDealConfig(@Nullable com.oblalor.android.network.model.deal.DealConfigModel DealConfig) {
        this.dealConfig = DealConfig;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dealConfig);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included layout observes with the same lifecycle.
        noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataBinding((com.cylavik.querycondition.databinding.LayoutDealNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataBinding(com.cylavik.querycondition.databinding.LayoutDealNoDataBinding NoDataBinding, int fieldId) {
        // Only a whole-object change of the included binding sets 0x1; no view mask uses that bit,
        // because the child is refreshed through executeBindingsOn.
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
            // Takes and clears the flags under the lock, so a setter running during this pass sets
            // bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subTitle = this.subTitle;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String tip = this.tip;
        com.oblalor.android.network.model.deal.DealConfigModel dealConfig = this.dealConfig;

        // The bottom bar visibility depends on title, subtitle and tip, so the title check reruns
        // when any of the three, or everything, is dirty (0x56).
        long titleDirtyBits = dirtyFlags & 0x56L;
        boolean titleIsEmpty;
        if (titleDirtyBits != 0L) {
            titleIsEmpty = TextUtils.isEmpty(title);
            if (titleDirtyBits != 0L) {
                if (titleIsEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            titleIsEmpty = false;
        }
        // The subtitle check also drives the price visibility, which depends on the tip too, hence
        // mask 0x54.
        long subTitleDirtyBits = dirtyFlags & 0x54L;
        boolean subTitleIsEmpty;
        if (subTitleDirtyBits != 0L) {
            subTitleIsEmpty = TextUtils.isEmpty(subTitle);
            if (subTitleDirtyBits != 0L) {
                if (subTitleIsEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            subTitleIsEmpty = false;
        }
        long tipDirtyBits = dirtyFlags & 0x50L;
        boolean tipIsEmpty;
        int tipVisibility;
        if (tipDirtyBits != 0L) {
            tipIsEmpty = TextUtils.isEmpty(tip);
            if (tipDirtyBits != 0L) {
                if (tipIsEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (tipIsEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // The tip row is GONE for a null or empty tip and VISIBLE otherwise.
            tipVisibility = tipIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            tipVisibility = 0;
            tipIsEmpty = false;
        }
        // A null config sets 0x1000; a present config sets 0x800, which the next block uses to
        // read its evaluation model.
        long dealConfigDirtyBits = dirtyFlags & 0x60L;
        boolean dealConfigIsNull;
        if (dealConfigDirtyBits != 0L) {
            dealConfigIsNull = dealConfig == null;
            if (dealConfigDirtyBits != 0L) {
                dirtyFlags |= dealConfigIsNull ? 0x1000L : 0x800L;
            }
        } else {
            dealConfigIsNull = false;
        }
        DealConfigModel.EvalConfigModel evalConfig;
        boolean evalConfigIsNull;
        if ((dirtyFlags & 0x800L) != 0L) {
            if (dealConfig != null) {
                evalConfig = dealConfig.mEvalConfigModel;
            } else {
                evalConfig = null;
            }
            evalConfigIsNull = evalConfig == null;
        } else {
            evalConfig = null;
            evalConfigIsNull = false;
        }
        // title is empty, so the tip has to be read as well
        if ((dirtyFlags & 0x400000L) != 0L) {
            // When only the title is dirty, mask 0x50 was clear above and tipIsEmpty kept its
            // default false; this read gives the combined title-and-tip check its real value.
            tipIsEmpty = TextUtils.isEmpty(tip);
            if ((dirtyFlags & 0x50L) != 0L) {
                if (tipIsEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (tipIsEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        long evalNullDirtyBits = dirtyFlags & 0x60L;
        if (evalNullDirtyBits != 0L) {
            // A null dealConfig forces the evaluation model to count as null. A null model selects
            // bits 0x100 and 0x4000; otherwise 0x80 and 0x2000 ask for the url and btnText to be
            // read.
            if (dealConfigIsNull) {
                evalConfigIsNull = true;
            }
            if (evalNullDirtyBits != 0L) {
                if (evalConfigIsNull) {
                    dirtyFlags |= 0x100L | 0x4000L;
                } else {
                    dirtyFlags |= 0x80L | 0x2000L;
                }
            }
        } else {
            evalConfigIsNull = false;
        }
        long titleTipDirtyBits = dirtyFlags & 0x56L;
        boolean titleAndTipEmpty;
        if (titleTipDirtyBits != 0L) {
            // True only when title and tip are both empty; for example, title "" with tip "Sale"
            // gives false and sets 0x200.
            titleAndTipEmpty = titleIsEmpty ? tipIsEmpty : false;
            if (titleTipDirtyBits != 0L) {
                dirtyFlags |= titleAndTipEmpty ? 0x400L : 0x200L;
            }
        } else {
            titleAndTipEmpty = false;
        }
        // title and tip are empty, so the subtitle has to be read as well
        if ((dirtyFlags & 0x400L) != 0L) {
            // For the same reason as the tip read above: when neither subtitle nor tip is dirty,
            // subTitleIsEmpty kept its default false, but the bottom bar check needs its real
            // value.
            subTitleIsEmpty = TextUtils.isEmpty(subTitle);
            if ((dirtyFlags & 0x54L) != 0L) {
                if (subTitleIsEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        boolean urlIsEmpty;
        String btnText;
        boolean btnTextIsEmpty;
        if ((dirtyFlags & 0x2080L) != 0L) {
            if (dealConfig != null) {
                evalConfig = dealConfig.mEvalConfigModel;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                // A present model whose url is null or empty still counts as having an empty url.
                urlIsEmpty = TextUtils.isEmpty(evalConfig != null ? evalConfig.url : null);
            } else {
                urlIsEmpty = false;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (evalConfig != null) {
                    btnText = evalConfig.btnText;
                } else {
                    btnText = null;
                }
                btnTextIsEmpty = TextUtils.isEmpty(btnText);
            } else {
                btnText = null;
                btnTextIsEmpty = false;
            }
        } else {
            btnText = null;
            urlIsEmpty = false;
            btnTextIsEmpty = false;
        }
        long evalViewDirtyBits = dirtyFlags & 0x60L;
        int evalVisibility;
        if (evalViewDirtyBits != 0L) {
            // A missing config or evaluation model counts as both an empty url and an empty button
            // text.
            if (evalConfigIsNull) {
                urlIsEmpty = true;
            }
            if (evalConfigIsNull) {
                btnTextIsEmpty = true;
            }
            if (evalViewDirtyBits != 0L) {
                dirtyFlags |= urlIsEmpty ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= btnTextIsEmpty ? 0x10000L : 0x8000L;
            }
            // The button frame is shown only when the url is non-empty.
            evalVisibility = urlIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            evalVisibility = 0;
            btnTextIsEmpty = false;
        }
        long bottomDirtyBits = dirtyFlags & 0x56L;
        int bottomVisibility;
        if (bottomDirtyBits != 0L) {
            boolean allTextsEmpty;
            if (titleAndTipEmpty) {
                allTextsEmpty = subTitleIsEmpty;
            } else {
                allTextsEmpty = false;
            }
            if (bottomDirtyBits != 0L) {
                // The bottom bar is GONE only when title, tip and subtitle are all empty; if any
                // one of them has text, it is VISIBLE.
                dirtyFlags |= allTextsEmpty ? 0x10000000L : 0x8000000L;
            }
            bottomVisibility = allTextsEmpty ? View.GONE : View.VISIBLE;
        } else {
            bottomVisibility = 0;
        }
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Bit 0x8000 marks non-empty button text, so the label uses the model's own btnText.
            if (dealConfig != null) {
                evalConfig = dealConfig.mEvalConfigModel;
            }
            if (evalConfig != null) {
                btnText = evalConfig.btnText;
            }
        }
        int priceVisibility;
        if ((dirtyFlags & 0x40000L) != 0L) {
            boolean tipEmptyForPrice = TextUtils.isEmpty(tip);
            if ((dirtyFlags & 0x50L) != 0L) {
                if (tipEmptyForPrice) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (tipEmptyForPrice) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // With an empty subtitle, the price text is GONE if the tip is empty, or INVISIBLE if
            // it is not, which keeps its space.
            priceVisibility = tipEmptyForPrice ? View.GONE : View.INVISIBLE;
        } else {
            priceVisibility = 0;
        }
        long buttonDirtyBits = dirtyFlags & 0x60L;
        // Uses the model's btnText, or a fixed built-in label when that text is empty or the
        // config is missing; it is null when neither the config nor everything is dirty.
        String buttonText = buttonDirtyBits != 0L ? (btnTextIsEmpty ? "\u770b\u770b\u6211\u7684\u8f66\u80fd\u5356\u591a\u5c11\u94b1" : btnText) : null;
        long priceDirtyBits = dirtyFlags & 0x54L;
        // A non-empty subtitle makes the price text VISIBLE (0). For example, subtitle "" with tip
        // "x" gives INVISIBLE, and with tip "" gives GONE.
        if (priceDirtyBits == 0L || !subTitleIsEmpty) {
            priceVisibility = 0;
        }

        if ((dirtyFlags & 0x50L) != 0L) {
            // The tip row and its text change only when the tip (0x10) or everything is dirty.
            this.llSubTitle.setVisibility(tipVisibility);
            TextViewBindingAdapter.setText(this.tipText, tip);
        }
        if ((dirtyFlags & 0x56L) != 0L) {
            this.llBottom.setVisibility(bottomVisibility);
        }
        if (buttonDirtyBits != 0L) {
            // Frame visibility and the button label follow dealConfig (0x20).
            this.mboundView7.setVisibility(evalVisibility);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Attached only on full passes (0x40); the callback itself looks up the current
            // listener on each tap.
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // The price text shows the subtitle value.
            TextViewBindingAdapter.setText(this.priceText, subTitle);
        }
        if (priceDirtyBits != 0L) {
            this.priceText.setVisibility(priceVisibility);
        }
        executeBindingsOn(noDataBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // A null listener makes the tap a no-op; sourceId is not checked because this binding
        // creates only one callback.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    // 0x1 noDataBinding, 0x2 title, 0x4 subTitle, 0x8 clickListener, 0x10 tip,
    // 0x20 dealConfig, 0x40 everything; higher bits mark the branches taken by derived values
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
