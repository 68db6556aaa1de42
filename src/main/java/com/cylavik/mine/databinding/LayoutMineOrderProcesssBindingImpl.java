/*
 * Binds an order-progress card to its views. Setters store three strings, a click listener and
 * several model objects, set bits in mDirtyFlags and schedule a rebind. executeBindings then takes
 * a snapshot of those bits, clears them and writes only the views whose mask matches. Visibility
 * of the tips block, the sub-node title, the description, their container and the action text
 * depends on whether the related strings are empty. The three clickable views get their listeners
 * only on a full invalidation, and each click goes through onItemClick to whatever mClickListener
 * holds at that moment, so replacing the listener needs no view update.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

/**
 * Implements the callback Listener so that each OnClickListener wrapper built in the constructor
 * can hand its clicks back here together with its source id.
 */
public class LayoutMineOrderProcesssBindingImpl extends LayoutMineOrderProcesssBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id and placed in slots 12
        // to 15 of the bindings array; the other slots come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_new_order_title1, 12);
        sViewsWithIds.put(R.id.layout_process_detail, 13);
        sViewsWithIds.put(R.id.layout_node_list, 14);
        sViewsWithIds.put(R.id.tv_arrow, 15);
    }

    // views
    @NonNull
    private final android.widget.TextView subNodeDescText;
    @NonNull
    private final android.widget.TextView tipsTitleText;
    @NonNull
    private final android.widget.TextView tipsDetailText;
    @NonNull
    private final android.widget.LinearLayout subNodeLayout;
    @NonNull
    private final android.widget.LinearLayout subNodeTitleLayout;
    @NonNull
    private final android.widget.TextView subNodeTitleText;
    @NonNull
    private final android.widget.TextView lastUpdateText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener statusClickCallback;
    @Nullable
    private final android.view.View.OnClickListener actionClickCallback;
    @Nullable
    private final android.view.View.OnClickListener rootClickCallback;

    public LayoutMineOrderProcesssBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count: slots 0 to 11 are the tagged bound views and slots 12 to 15
        // are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutMineOrderProcesssBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are tracked, which is why
        // onFieldChange has no cases; the slot indices cast here must match the layout or the
        // casts fail at construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Each resolved view has its binding tag cleared, so the tag no longer marks it once it is
        // held in a field.
        this.mProgressLayout.setTag(null);
        this.mThirdStepLayout.setTag(null);
        this.subNodeDescText = (android.widget.TextView) bindings[10];
        this.subNodeDescText.setTag(null);
        this.tipsTitleText = (android.widget.TextView) bindings[4];
        this.tipsTitleText.setTag(null);
        this.tipsDetailText = (android.widget.TextView) bindings[5];
        this.tipsDetailText.setTag(null);
        this.subNodeLayout = (android.widget.LinearLayout) bindings[6];
        this.subNodeLayout.setTag(null);
        this.subNodeTitleLayout = (android.widget.LinearLayout) bindings[7];
        this.subNodeTitleLayout.setTag(null);
        this.subNodeTitleText = (android.widget.TextView) bindings[8];
        this.subNodeTitleText.setTag(null);
        this.lastUpdateText = (android.widget.TextView) bindings[9];
        this.lastUpdateText.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.actionText.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        statusClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        actionClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 3);
        rootClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned, because the first executeBindings reads all of the
        // views and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask that executeBindings tests (0x120, 0x140, 0x180,
                // 0x108, 0x102 and 0x100), so assigning it rather than OR-ing forces every view to
                // be written and every listener to be attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or an invalidation has queued work that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.hintText == variableId) {
            setHintText((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.nodeModel == variableId) {
            setNodeModel((com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeModel) variable);
        }
        else if (BR.nodeAction == variableId) {
            setNodeAction((com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeAction) variable);
        }
        else if (BR.subNodeModel == variableId) {
            setSubNodeModel((com.oblalor.android.network.model.owner.NewCarOrderPageModel.SubOrderNodeModel) variable);
        }
        else if (BR.buyCarTips == variableId) {
            setBuyCarTips((com.oblalor.android.network.model.owner.NewCarOrderPageModel.BuyCarTips) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHintText(@Nullable java.lang.String HintText) {
        // Only stores the value in mTitle; it sets no dirty bit and requests no rebind.
        this.mTitle = HintText;
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // The subtitle is kept in mStatusText, which executeBindings writes to statusText under
        // mask 0x102.
        this.mStatusText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        // Several setter calls made before the scheduled pass are merged into one executeBindings
        // run that sees all of their bits OR-ed together.
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 appears in no mask of executeBindings, because onItemClick reads
            // mClickListener when the click happens rather than at bind time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The title is kept in mSubtitle, which executeBindings writes to titleText under mask
        // 0x108.
        this.mSubtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setNodeModel(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeModel NodeModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mNodeModel = NodeModel;
    }
    @Override
    public void setNodeAction(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeAction NodeAction) {
        this.mNodeAction = NodeAction;
        synchronized(this) {
            // Bit 0x20 matches mask 0x120, which recomputes the action text and its visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.nodeAction);
        super.requestRebind();
    }
    @Override
    public void setSubNodeModel(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.SubOrderNodeModel SubNodeModel) {
        this.mSubNodeModel = SubNodeModel;
        synchronized(this) {
            // Bit 0x40 matches mask 0x140, which recomputes all of the sub-node texts and
            // visibilities.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.subNodeModel);
        super.requestRebind();
    }
    @Override
    public void setBuyCarTips(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.BuyCarTips BuyCarTips) {
        this.mBuyCarTips = BuyCarTips;
        synchronized(this) {
            // Bit 0x80 matches mask 0x180, which rewrites the tips texts and the visibility of
            // mProgressLayout.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.buyCarTips);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock that the setters use means a setter
        // that runs during this pass sets fresh bits for the next pass instead of having them
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied into a local once, so the whole pass works from one consistent set
        // of values.
        java.lang.String mStatusText = this.mStatusText;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        java.lang.String mSubtitle = this.mSubtitle;
        com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeAction mNodeAction = this.mNodeAction;
        com.oblalor.android.network.model.owner.NewCarOrderPageModel.SubOrderNodeModel mSubNodeModel = this.mSubNodeModel;
        com.oblalor.android.network.model.owner.NewCarOrderPageModel.BuyCarTips mBuyCarTips = this.mBuyCarTips;
        // These defaults remain when the matching block is skipped; in that case the views they
        // feed are skipped too, because the write masks are the same as the compute masks.
        java.lang.String mBuyCarTipsTitle = null;
        java.lang.String mBuyCarTipsDetailTipString = null;
        int mBuyCarTipsTitleVisibility = 0;
        java.lang.String mNodeActionTitle = null;
        int mNodeActionTitleVisibility = 0;
        java.lang.String mSubNodeModelLastUpdate = null;
        java.lang.String mSubNodeModelDesc = null;
        java.lang.String mSubNodeModelSubNodeTitle = null;
        boolean mSubNodeModelDescEmpty = false;
        boolean mSubNodeModelHasTitle = false;
        int mSubNodeModelDescVisibility = 0;
        int mSubNodeModelTitleVisibility = 0;
        boolean mSubNodeModelHasContent = false;
        int mSubNodeModelContentVisibility = 0;

        // Example: if mNodeAction is null, the title stays null, TextUtils.isEmpty(null) is true,
        // and actionText receives null text with visibility GONE.
        if ((dirtyFlags & 0x120L) != 0) {
                if (mNodeAction != null) {
                    // read mNodeAction.title
                    mNodeActionTitle = mNodeAction.title;
                }
                // read !TextUtils.isEmpty(mNodeAction.title)
                boolean mNodeActionHasTitle = !android.text.TextUtils.isEmpty(mNodeActionTitle);
            // Bits 0x800 and 0x1000 record the branch taken in the local copy only; they are never
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x120L) != 0) {
                if(mNodeActionHasTitle) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read !TextUtils.isEmpty(mNodeAction.title) ? View.VISIBLE : View.GONE
            mNodeActionTitleVisibility = ((mNodeActionHasTitle ? android.view.View.VISIBLE : android.view.View.GONE));
        }
        // A null mSubNodeModel leaves all three strings null, so both the description and the
        // title count as empty and their views are hidden.
        if ((dirtyFlags & 0x140L) != 0) {
                if (mSubNodeModel != null) {
                    // read mSubNodeModel.lastUpdate
                    mSubNodeModelLastUpdate = mSubNodeModel.lastUpdate;
                    // read mSubNodeModel.subNodeDesc
                    mSubNodeModelDesc = mSubNodeModel.subNodeDesc;
                    // read mSubNodeModel.subNodeTitle
                    mSubNodeModelSubNodeTitle = mSubNodeModel.subNodeTitle;
                }
                // read TextUtils.isEmpty(mSubNodeModel.subNodeDesc)
                mSubNodeModelDescEmpty = android.text.TextUtils.isEmpty(mSubNodeModelDesc);
                // read TextUtils.isEmpty(mSubNodeModel.subNodeTitle)
                boolean mSubNodeModelTitleEmpty = android.text.TextUtils.isEmpty(mSubNodeModelSubNodeTitle);
            if((dirtyFlags & 0x140L) != 0) {
                if(mSubNodeModelDescEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(mSubNodeModelTitleEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read TextUtils.isEmpty(mSubNodeModel.subNodeDesc) ? View.GONE : View.VISIBLE
                mSubNodeModelDescVisibility = ((mSubNodeModelDescEmpty ? android.view.View.GONE : android.view.View.VISIBLE));
                // read TextUtils.isEmpty(mSubNodeModel.subNodeTitle) ? View.GONE : View.VISIBLE
                mSubNodeModelTitleVisibility = ((mSubNodeModelTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE));
                // read !TextUtils.isEmpty(mSubNodeModel.subNodeTitle)
                mSubNodeModelHasTitle = !mSubNodeModelTitleEmpty;
            if((dirtyFlags & 0x140L) != 0) {
                if(mSubNodeModelHasTitle) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // The visibility of mProgressLayout follows the tips title alone. For example, a title of
        // "" with a detail of "x" hides the layout, while tipsDetailText is still given "x".
        if ((dirtyFlags & 0x180L) != 0) {
                if (mBuyCarTips != null) {
                    // read mBuyCarTips.getDetailTipString()
                    mBuyCarTipsDetailTipString = mBuyCarTips.getDetailTipString();
                    // read mBuyCarTips.getTitle()
                    mBuyCarTipsTitle = mBuyCarTips.getTitle();
                }
                // read TextUtils.isEmpty(mBuyCarTips.getTitle())
                boolean mBuyCarTipsTitleEmpty = android.text.TextUtils.isEmpty(mBuyCarTipsTitle);
            if((dirtyFlags & 0x180L) != 0) {
                if(mBuyCarTipsTitleEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read TextUtils.isEmpty(mBuyCarTips.getTitle()) ? View.GONE : View.VISIBLE
                mBuyCarTipsTitleVisibility = ((mBuyCarTipsTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE));
        }
        // 0x20000L is set above when the sub node title is empty
        if ((dirtyFlags & 0x20000L) != 0) {
                // read !TextUtils.isEmpty(mSubNodeModel.subNodeDesc)
                mSubNodeModelHasContent = !mSubNodeModelDescEmpty;
        }
        // The container is visible when either the title or the description is non-empty. For
        // example, title "A" and description "" makes mSubNodeModelHasTitle true, so it is
        // VISIBLE. Title "" and description "" sets 0x20000, HasContent becomes false, and it is
        // GONE.
        if ((dirtyFlags & 0x140L) != 0) {
                if (mSubNodeModelHasTitle) {
                    mSubNodeModelHasContent = true;
                }
            if((dirtyFlags & 0x140L) != 0) {
                if(mSubNodeModelHasContent) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                mSubNodeModelContentVisibility = ((mSubNodeModelHasContent ? android.view.View.VISIBLE : android.view.View.GONE));
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // The text views are written even when this layout is hidden, so they already hold the
            // right text when it is shown.
            this.mProgressLayout.setVisibility(mBuyCarTipsTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsTitleText, mBuyCarTipsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsDetailText, mBuyCarTipsDetailTipString);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only when 0x100 is present, which after construction means
            // only after invalidateAll.
            this.mThirdStepLayout.setOnClickListener(rootClickCallback);
            this.statusText.setOnClickListener(statusClickCallback);
            this.actionText.setOnClickListener(actionClickCallback);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // All six sub-node writes share mask 0x140 because every one of them derives from the
            // same mSubNodeModel snapshot.
            this.subNodeDescText.setVisibility(mSubNodeModelDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNodeDescText, mSubNodeModelDesc);
            this.subNodeLayout.setVisibility(mSubNodeModelContentVisibility);
            this.subNodeTitleLayout.setVisibility(mSubNodeModelTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNodeTitleText, mSubNodeModelSubNodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdateText, mSubNodeModelLastUpdate);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mSubtitle);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, mStatusText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.actionText.setVisibility(mNodeActionTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, mNodeActionTitle);
        }
    }

    /**
     * All three source ids forward the clicked view to the same listener. A null listener drops
     * the click, and any id other than 1, 2 or 3 does nothing.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // mClickListener
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        // mClickListener != null
        boolean mClickListenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // mClickListener != null
                mClickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (mClickListenerJavaLangObjectNull) {

                    mClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // mClickListener != null
                mClickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (mClickListenerJavaLangObjectNull) {

                    mClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // mClickListener != null
                mClickListenerJavaLangObjectNull = (mClickListener) != (null);
                if (mClickListenerJavaLangObjectNull) {

                    mClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
