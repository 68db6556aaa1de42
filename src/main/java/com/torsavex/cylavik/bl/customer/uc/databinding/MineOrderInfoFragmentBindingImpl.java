/*
 * Binds the same two optional order summaries and shared click listener to a lighter layout that
 * has no tab strip, no pager and no content margin. Setters mark bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears the bits, works out row texts and visibilities and
 * then the shared title-row and divider visibilities, and writes only the views whose bits are
 * set. The bit order differs from the fragment binding: saleOrder is 0x1, the listener 0x2 and
 * myOrder 0x4, so the masks are 0x9 for saleOrder, 0xc for myOrder and 0xd for either. Clicks on
 * both rows reach the current listener through _internalCallbackOnClick.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Serves as the listener for the two numbered click wrappers built in the constructor.
 */
public class MineOrderInfoFragmentBindingImpl extends MineOrderInfoFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings finds every one of the 13 views by its binding tag;
        // none is located by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Sale row picture, hidden when saleOrder's picture is null or empty.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView11;
    /**
     * Sale row number text, taken from saleOrder.getNum().
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * My-order row title text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * My-order row picture, hidden when the picture string is null or empty.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    /**
     * My-order row number text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Divider between the rows, driven by hideDivider.
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Sale row title text.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click wrapper with source id 2 for llSaleorder.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click wrapper with source id 1 for llMyorder.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flags: 0x1 saleOrder, 0x2 onClickListener, 0x4 myOrder, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 13 slots. The private constructor hands slots 0, 1, 2, 4 and 8 to the base
     * class and keeps the rest as its own fields.
     */
    public MineOrderInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineOrderInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, matching the onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (View) bindings[4]
            );
        // Clears the binding tag strings that mapBindings used; setRootTag then ties this binding
        // to root.
        this.llMyorder.setTag(null);
        this.llOrderLayout.setTag(null);
        this.llSaleorder.setTag(null);
        this.llTitleContent.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderPoint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first pass can attach them under bit 0x8.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8 alone. Every view mask below (0x9, 0xc, 0xd, 0x8) includes that bit,
     * so one pass rewrites all views and attaches the callbacks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings consumes the pending bits.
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
     * Routes a value by BR id to the typed setter and returns false for unknown ids. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.saleOrder == variableId) {
            setSaleOrder((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.myOrder == variableId) {
            setMyOrder((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1. A null saleOrder hides the sale row and the divider on the next pass.
     */
    @Override
    public void setSaleOrder(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel SaleOrder) {
        this.saleOrder = SaleOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.saleOrder);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which no view update tests. The click callbacks read the field at click time,
     * so no rebind of the rows is needed.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4. A null myOrder hides the my-order row and the divider.
     */
    @Override
    public void setMyOrder(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel MyOrder) {
        this.myOrder = MyOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.myOrder);
        super.requestRebind();
    }

    /**
     * No fields are observed, so in-place changes to an order show only after its setter is called
     * again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter racing this pass marks bits for
     * the next one. Bits ORed into the local copy afterwards only record which branch was chosen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderModel.MyOrderModel saleOrder = this.saleOrder;
        OrderModel.MyOrderModel myOrder = this.myOrder;
        // Nonzero when saleOrder changed or a full rebind is pending.
        long saleOrderDirty = dirtyFlags & 0x9L;
        String saleOrderTitle;
        String saleOrderPicture;
        String saleOrderNum;
        int saleOrderPointVisibility;
        int saleOrderPictureVisibility;
        int saleOrderVisibility;
        boolean saleOrderNotNull;
        if (saleOrderDirty != 0) {
            boolean newOrder;
            if (saleOrder != null) {
                saleOrderTitle = saleOrder.title;
                saleOrderPicture = saleOrder.picture;
                newOrder = saleOrder.newOrder;
                saleOrderNum = saleOrder.getNum();
            } else {
                newOrder = false;
                saleOrderNum = null;
                saleOrderPicture = null;
                saleOrderTitle = null;
            }
            if (saleOrderDirty != 0) {
                dirtyFlags |= newOrder ? 128L : 64L;
            }
            saleOrderNotNull = saleOrder != null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (saleOrderNotNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Null and "" both count as empty, and either hides the sale picture.
            boolean pictureEmpty = TextUtils.isEmpty(saleOrderPicture);
            saleOrderPointVisibility = newOrder ? 0 : 8;
            // A null saleOrder gives 8 (View.GONE) for the whole sale row, 0 (VISIBLE) otherwise.
            saleOrderVisibility = saleOrderNotNull ? 0 : 8;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= pictureEmpty ? 2048L : 1024L;
            }
            saleOrderPictureVisibility = pictureEmpty ? 8 : 0;
        } else {
            saleOrderNotNull = false;
            saleOrderPointVisibility = 0;
            saleOrderPictureVisibility = 0;
            saleOrderVisibility = 0;
            saleOrderNum = null;
            saleOrderPicture = null;
            saleOrderTitle = null;
        }
        String myOrderTitle;
        String myOrderPicture;
        int myOrderPointVisibility;
        int myOrderPictureVisibility;
        boolean myOrderNull;
        boolean myOrderNotNull;
        String myOrderNum;
        int myOrderVisibility;
        // Entered when either order changed. The row details need a change to myOrder itself
        // (0xc), but the presence flags below also feed the divider and title when only saleOrder
        // changed.
        if ((dirtyFlags & 0xdL) != 0) {
            long myOrderDirty = dirtyFlags & 0xcL;
            if (myOrderDirty != 0) {
                boolean newOrder;
                if (myOrder != null) {
                    myOrderNum = myOrder.getNum();
                    myOrderTitle = myOrder.title;
                    myOrderPicture = myOrder.picture;
                    newOrder = myOrder.newOrder;
                } else {
                    newOrder = false;
                    myOrderTitle = null;
                    myOrderPicture = null;
                    myOrderNum = null;
                }
                if (myOrderDirty != 0) {
                    dirtyFlags |= newOrder ? 8192L : 4096L;
                }
                boolean pictureEmpty = TextUtils.isEmpty(myOrderPicture);
                // New orders get 0 (VISIBLE) for the point view and the rest get 8 (GONE).
                myOrderPointVisibility = newOrder ? 0 : 8;
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= pictureEmpty ? 32L : 16L;
                }
                myOrderPictureVisibility = pictureEmpty ? 8 : 0;
            } else {
                myOrderPointVisibility = 0;
                myOrderPictureVisibility = 0;
                myOrderTitle = null;
                myOrderPicture = null;
                myOrderNum = null;
            }
            // Presence is recomputed from the copied field on every entry, so it is correct even
            // when the row details above were skipped.
            myOrderNull = myOrder == null;
            myOrderNotNull = myOrder != null;
            // Of the bits set here and below, 0x10000 marks myOrder present and 0x40000 marks it
            // absent. The divider step tests them through its 0x50000 mask.
            if ((dirtyFlags & 0xdL) != 0) {
                if (myOrderNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= myOrderNotNull ? 512L : 256L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (myOrderNotNull) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // The row is written only under 0xc, so a visibility is worked out only in that case
            // and left at 0 otherwise.
            if ((dirtyFlags & 0xcL) != 0) {
                myOrderVisibility = myOrderNotNull ? 0 : 8;
            } else {
                myOrderVisibility = 0;
            }
        } else {
            myOrderNotNull = false;
            myOrderPointVisibility = 0;
            myOrderPictureVisibility = 0;
            myOrderNull = false;
            myOrderVisibility = 0;
            myOrderTitle = null;
            myOrderPicture = null;
            myOrderNum = null;
        }
        // the divider is hidden unless both orders are present
        boolean hideDivider;
        // The mask is nonzero whenever the presence block ran. With myOrder present, hideDivider
        // starts as whether saleOrder is null.
        if ((dirtyFlags & 0x50000L) != 0) {
            hideDivider = (dirtyFlags & 0x10000L) != 0 && saleOrder == null;
            // With myOrder absent, the title depends on saleOrder alone. saleOrderNotNull is
            // recomputed because the sale block is skipped when only myOrder changed.
            if ((dirtyFlags & 0x40000L) != 0) {
                saleOrderNotNull = saleOrder != null;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (saleOrderNotNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
        } else {
            hideDivider = false;
        }
        long combinedDirty = dirtyFlags & 0xdL;
        int dividerVisibility;
        int titleContentVisibility;
        if (combinedDirty != 0) {
            // A null myOrder always hides the divider. For example, myOrder present and saleOrder
            // present gives false, so the divider shows.
            if (myOrderNull) {
                hideDivider = true;
            }
            // the title row shows when either order is present
            if (myOrderNotNull) {
                // From here saleOrderNotNull serves as the title flag, so it no longer means only
                // that saleOrder is present.
                saleOrderNotNull = true;
            }
            if (combinedDirty != 0) {
                dirtyFlags |= hideDivider ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= saleOrderNotNull ? 2097152L : 1048576L;
            }
            dividerVisibility = hideDivider ? 8 : 0;
            // Example: myOrder null and saleOrder null leave the flag false, giving 8 (GONE);
            // either order present gives 0.
            titleContentVisibility = !saleOrderNotNull ? 8 : 0;
        } else {
            titleContentVisibility = 0;
            dividerVisibility = 0;
        }
        // My-order views are written only when myOrder changed or a full rebind is pending.
        if ((dirtyFlags & 0xcL) != 0) {
            this.llMyorder.setVisibility(myOrderVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, myOrderTitle);
            this.mboundView5.setVisibility(myOrderPictureVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView5, myOrderPicture, 3, null, null);
            TextViewBindingAdapter.setText(this.mboundView6, myOrderNum);
            this.orderPoint.setVisibility(myOrderPointVisibility);
        }
        // Callbacks are attached only on a full rebind; they forward to whatever listener is
        // current.
        if ((dirtyFlags & 0x8L) != 0) {
            this.llMyorder.setOnClickListener(mCallback1);
            this.llSaleorder.setOnClickListener(mCallback2);
        }
        // Sale views are written only when saleOrder changed or a full rebind is pending.
        if ((dirtyFlags & 0x9L) != 0) {
            this.llSaleorder.setVisibility(saleOrderVisibility);
            this.mboundView10.setVisibility(saleOrderPointVisibility);
            this.mboundView11.setVisibility(saleOrderPictureVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView11, saleOrderPicture, 3, null, null);
            TextViewBindingAdapter.setText(this.mboundView12, saleOrderNum);
            TextViewBindingAdapter.setText(this.mboundView9, saleOrderTitle);
        }
        // Title row and divider depend on both orders, so a change to either one rewrites them.
        if ((dirtyFlags & 0xdL) != 0) {
            this.llTitleContent.setVisibility(titleContentVisibility);
            this.mboundView7.setVisibility(dividerVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // Ids 1 and 2 map to the my-order and sale rows. Both pass the clicked view to the one
        // listener, a null listener makes the click a no-op, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // onClickListener
                onClickListener = this.onClickListener;
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener
                onClickListener = this.onClickListener;
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
