/*
 * Binds the service progress section. isShow sets the root's visibility, and the model's title
 * fills tvInfoTitle and decides whether the title row shows; the pager's top margin follows that
 * same decision. The setters mark bit 0x1 for the model, 0x2 for isShow and 0x4 for the listener,
 * and invalidateAll marks 0x8. executeBindings copies and clears the bits and updates only the
 * views whose inputs changed. A tap on the title row goes through a fixed callback to whatever
 * onClickListener is current at that moment.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressModel;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;

public class MineServiceProgressFragmentBindingImpl extends MineServiceProgressFragmentBinding implements com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_more, 4);
        sViewsWithIds.put(R.id.ll_car_service, 5);
        sViewsWithIds.put(R.id.indicator, 6);
    }

    /**
     * Bits: 0x1 model, 0x2 isShow, 0x4 listener, 0x8 full rebind; the starting value -1 lasts only
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener titleClickCallback;

    public MineServiceProgressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the title row at 1, the title text at 2 and the pager at 3
        // come from tags, and slots 4 to 6 come from ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MineServiceProgressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.viewpager.MyViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.carServiceProgressList.setTag(null);
        this.layoutCarServiceTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvInfoTitle.setTag(null);
        setRootTag(root);
        // listeners
        titleClickCallback = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a null value for BR.isShow throws NullPointerException when it
        // is unboxed for setIsShow.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ServiceProgressModel) variable);
        }
        else if (BR.isShow == variableId) {
            setIsShow((Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ServiceProgressModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIsShow(boolean IsShow) {
        this.isShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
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
        com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressModel model = this.model;
        int marginInt = 0;
        java.lang.String modelTitle = null;
        boolean isEmpty = false;
        boolean isShow = this.isShow;
        int isShowAndroidVisible801 = 0;
        boolean titleIsEmpty = false;
        boolean hideTitle = true;
        int titleVisibility = 0;

        // Mask 0x9 means the model changed or a full rebind is due. Bit 0x40 is set only for a
        // non-null model and gates the EmptyUtil call below.
        if ((dirtyFlags & 0x9L) != 0) {



                // read model == null
                isEmpty = (model == null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(isEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
        }
        // Mask 0xa means isShow changed or a full rebind is due; isShow true makes the root
        // VISIBLE and false makes it GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                if((dirtyFlags & 0xaL) != 0) {
                    if(isShow) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read isShow ? View.VISIBLE : View.GONE
                isShowAndroidVisible801 = ((isShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x40L) != 0) {

                // read com.torsavex.awesome.utils.EmptyUtil.isEmpty(model.title)
                titleIsEmpty = EmptyUtil.isEmpty(modelTitle);
        }

        // Example: a non-null model with title "" gives isEmpty false, sets bit 0x40 and makes
        // titleIsEmpty true, so hideTitle is true, the title row goes GONE and the pager gets the
        // ds48 margin. A model with a non-empty title shows the row and uses ds0. A null model
        // skips EmptyUtil and also hides the row.
        if ((dirtyFlags & 0x9L) != 0) {

                // read model == null ? true : EmptyUtil.isEmpty(model.title)
                hideTitle = ((isEmpty) ? (true) : (titleIsEmpty));
                if((dirtyFlags & 0x9L) != 0) {
                    if(hideTitle) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                titleVisibility = ((hideTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read hideTitle ? @dimen/ds48 : @dimen/ds0
                marginInt = (int) carServiceProgressList.getResources().getDimension(hideTitle ? R.dimen.ds48 : R.dimen.ds0);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            MarginBindingAdapter.setMargin(this.carServiceProgressList, marginInt);
            this.layoutCarServiceTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.tvInfoTitle, modelTitle);
        }
        // The title row's callback is attached only on a full rebind. Because the callback reads
        // the listener field when tapped, a listener change (bit 0x4) needs no view update.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutCarServiceTitle.setOnClickListener(titleClickCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rootLayout.setVisibility(isShowAndroidVisible801);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;



        // A null listener means the tap is ignored.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {



            onClickListener.onClick(callbackArg_0);
        }
    }
}
