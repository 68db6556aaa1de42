/*
 * Binds two optional order summaries, myOrder and saleOrder, plus one shared click listener onto a
 * fixed set of views in the inflated layout. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * instance lock, works out texts, visibilities and a margin from the inputs that changed, and
 * writes only the views those bits cover. Clicks on both rows go through numbered callbacks into
 * _internalCallbackOnClick, which reads the current listener at click time. The constructor ends
 * with invalidateAll so the first pass binds every view and attaches the callbacks.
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
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel;
import com.torsavex.cylavik.bl.customer.uc.mine.views.WrapContentHeightViewPager;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements OnClickListener.Listener so the two numbered callback objects built in the
 * constructor can report clicks back to this instance along with their source id.
 */
public class MineOrderFragmentBindingImpl extends MineOrderFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // Views without binding tags are found by id instead. The tab layout goes to slot 14 and
        // the pager to slot 15 of the 16-slot bindings array, which are the slots the private
        // constructor casts to TabLayout and WrapContentHeightViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tab, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
    }
    // views
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Sale row picture. It is hidden when saleOrder's picture is null or empty, and it is handed
     * to DraweeViewBindingAdapter on every sale rebind.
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
     * My-order row number text, taken from myOrder.getNum().
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Divider between the two rows; its visibility is the hideDivider result worked out in
     * executeBindings.
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Sale row title text.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click wrapper with source id 2, attached to llSaleorder only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click wrapper with source id 1, attached to llMyorder only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flags: 0x1 myOrder, 0x2 saleOrder, 0x4 onClickListener, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills 16 slots, tagged views by their tag index and the two
     * untagged ones through sViewsWithIds, before the private constructor casts them.
     */
    public MineOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers 0 observable fields, which is why onFieldChange has nothing to handle. The
        // slot numbers here must match the layout's binding tags.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[14]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (View) bindings[4]
            , (WrapContentHeightViewPager) bindings[15]
            );
        // Clearing each tag drops the binding tag strings that mapBindings used to find these
        // views. setRootTag then links this binding to root.
        this.llMyorder.setTag(null);
        this.llOrderContent.setTag(null);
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
        // Runs last so both callbacks exist before the first pass, which attaches them under the
        // 0x8 bit.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 alone rather than ORing. Every view mask in executeBindings
     * includes 0x8, so one pass rewrites every view and reattaches both click callbacks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has left bits that executeBindings has not yet
     * consumed.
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
     * Routes a value by its BR id to the typed setter and returns false for ids this layout does
     * not declare. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.myOrder == variableId) {
            setMyOrder((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel) variable);
        } else if (BR.saleOrder == variableId) {
            setSaleOrder((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the order, marks bit 0x1 under the lock, notifies property observers and schedules a
     * rebind. The views change only when executeBindings runs, and passing null hides the my-order
     * row and the divider.
     */
    @Override
    public void setMyOrder(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel MyOrder) {
        this.myOrder = MyOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myOrder);
        super.requestRebind();
    }
    /**
     * Same sequence with bit 0x2. A null saleOrder hides the sale row and the divider.
     */
    @Override
    public void setSaleOrder(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel SaleOrder) {
        this.saleOrder = SaleOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.saleOrder);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, but no view update tests that bit. Both click callbacks read
     * this.onClickListener when clicked, so a new listener takes effect without rebinding the
     * rows.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    /**
     * Returns false because the binding observes no fields. Changes made inside an order object
     * reach the views only when its setter is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter that runs mid-pass sets fresh
     * bits for the next pass instead of being lost. Higher bits ORed into the local copy only
     * record which side of each condition was chosen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so the whole pass works from one consistent pair even if a
        // setter runs meanwhile.
        OrderModel.MyOrderModel myOrder = this.myOrder;
        OrderModel.MyOrderModel saleOrder = this.saleOrder;
        // Starts true and becomes false only when myOrder is null and saleOrder is null too.
        boolean showTitleContent = true;
        boolean myOrderNotNull;
        boolean myOrderNull;
        int myOrderPointVisibility;
        String myOrderPicture;
        String myOrderTitle;
        int myOrderPictureVisibility;
        int myOrderVisibility;
        String myOrderNum;
        // The presence of myOrder is checked whenever myOrder, saleOrder or a full rebind is
        // pending, because the divider and title rules below depend on it even when only saleOrder
        // changed.
        if ((dirtyFlags & 0xbL) != 0) {
            myOrderNotNull = myOrder != null;
            myOrderNull = myOrder == null;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= myOrderNotNull ? 32L : 16L;
            }
            // 0x100 (myOrder absent), and 0x40 (myOrder present) just below, are the bits the
            // divider step tests through its 0x140 mask.
            if ((dirtyFlags & 0xbL) != 0) {
                if (myOrderNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (myOrderNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Nonzero only when myOrder itself changed or a full rebind is pending. If only
            // saleOrder changed, the defaults below are never written, because the 0x9 view block
            // is skipped.
            long myOrderDirty = dirtyFlags & 0x9L;
            if (myOrderDirty != 0 && !myOrderNotNull) {
                // 8 is View.GONE, so a null myOrder removes its whole row; 0 is View.VISIBLE.
                myOrderVisibility = 8;
            } else {
                myOrderVisibility = 0;
            }
            // Reads title, picture, newOrder and getNum() from the order. A null order yields
            // nulls and newOrder false, which clears the texts.
            if (myOrderDirty != 0) {
                boolean newOrder;
                if (myOrder != null) {
                    newOrder = myOrder.newOrder;
                    myOrderNum = myOrder.getNum();
                    myOrderTitle = myOrder.title;
                    myOrderPicture = myOrder.picture;
                } else {
                    myOrderPicture = null;
                    myOrderTitle = null;
                    newOrder = false;
                    myOrderNum = null;
                }
                if (myOrderDirty != 0) {
                    dirtyFlags |= newOrder ? 8388608L : 4194304L;
                }
                // The point shows only for new orders: newOrder true gives 0 (VISIBLE) and false
                // gives 8 (GONE).
                myOrderPointVisibility = newOrder ? 0 : 8;
                // TextUtils.isEmpty treats both null and "" as empty, so a missing picture hides
                // the image view.
                boolean pictureEmpty = TextUtils.isEmpty(myOrderPicture);
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= pictureEmpty ? 32768L : 16384L;
                }
                myOrderPictureVisibility = pictureEmpty ? 8 : 0;
            } else {
                myOrderPictureVisibility = 0;
                myOrderPointVisibility = 0;
                myOrderNum = null;
                myOrderTitle = null;
                myOrderPicture = null;
            }
        } else {
            myOrderPictureVisibility = 0;
            myOrderNotNull = false;
            myOrderVisibility = 0;
            myOrderPointVisibility = 0;
            myOrderNull = false;
            myOrderNum = null;
            myOrderTitle = null;
            myOrderPicture = null;
        }
        long saleOrderDirty = dirtyFlags & 0xaL;
        String saleOrderTitle;
        String saleOrderPicture;
        boolean saleOrderNotNull;
        int saleOrderPointVisibility;
        int saleOrderPictureVisibility;
        String saleOrderNum;
        int saleOrderVisibility;
        // Mirrors the my-order extraction for saleOrder. Here llSaleorder's visibility comes
        // straight from saleOrderNotNull inside this block.
        if (saleOrderDirty != 0) {
            boolean newOrder;
            if (saleOrder != null) {
                saleOrderTitle = saleOrder.title;
                newOrder = saleOrder.newOrder;
                saleOrderNum = saleOrder.getNum();
                saleOrderPicture = saleOrder.picture;
            } else {
                saleOrderPicture = null;
                saleOrderTitle = null;
                newOrder = false;
                saleOrderNum = null;
            }
            if (saleOrderDirty != 0) {
                dirtyFlags |= newOrder ? 131072L : 65536L;
            }
            saleOrderNotNull = saleOrder != null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (saleOrderNotNull) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            saleOrderPointVisibility = newOrder ? 0 : 8;
            boolean pictureEmpty = TextUtils.isEmpty(saleOrderPicture);
            saleOrderVisibility = saleOrderNotNull ? 0 : 8;
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= pictureEmpty ? 2097152L : 1048576L;
            }
            saleOrderPictureVisibility = pictureEmpty ? 8 : 0;
        } else {
            saleOrderPicture = null;
            saleOrderNotNull = false;
            saleOrderTitle = null;
            saleOrderPointVisibility = 0;
            saleOrderPictureVisibility = 0;
            saleOrderNum = null;
            saleOrderVisibility = 0;
        }
        // the divider is hidden unless both orders are present
        boolean hideDivider;
        // The 0x140 mask is nonzero whenever the presence block above ran, since exactly one of
        // 0x40 and 0x100 was set there. With myOrder present, hideDivider starts as whether
        // saleOrder is null.
        if ((dirtyFlags & 0x140L) != 0) {
            hideDivider = (dirtyFlags & 0x40L) != 0 && saleOrder == null;
            // With myOrder absent, the title depends on saleOrder, so saleOrderNotNull is
            // recomputed here. If only myOrder changed, the sale block was skipped and had left it
            // false.
            if ((dirtyFlags & 0x100L) != 0) {
                saleOrderNotNull = saleOrder != null;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (saleOrderNotNull) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
        } else {
            hideDivider = false;
        }
        long combinedDirty = dirtyFlags & 0xbL;
        int orderContentMargin;
        int dividerVisibility;
        int titleContentVisibility;
        if (combinedDirty != 0) {
            // A null myOrder hides the divider whatever saleOrder is. Example: myOrder present and
            // saleOrder null gives true from the step above; both present gives false, so the
            // divider shows.
            if (myOrderNull) {
                hideDivider = true;
            }
            // The title row shows when either order exists. For example, myOrder and saleOrder
            // both null give false, so the title is GONE and the margin below drops to ds0.
            if (!myOrderNotNull) {
                showTitleContent = saleOrderNotNull;
            }
            if (combinedDirty != 0) {
                dirtyFlags |= hideDivider ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (showTitleContent) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 262144L;
                }
            }
            dividerVisibility = hideDivider ? 8 : 0;
            titleContentVisibility = showTitleContent ? 0 : 8;
            // The content margin follows the title row: ds20 while the title shows, ds0 otherwise.
            // getDimension's float is truncated by the int cast.
            orderContentMargin = (int) llOrderContent.getResources().getDimension(showTitleContent ? R.dimen.ds20 : R.dimen.ds0);
        } else {
            titleContentVisibility = 0;
            orderContentMargin = 0;
            dividerVisibility = 0;
        }
        // My-order views are written only when myOrder changed or a full rebind is pending.
        if ((dirtyFlags & 0x9L) != 0) {
            this.llMyorder.setVisibility(myOrderVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, myOrderTitle);
            this.mboundView5.setVisibility(myOrderPictureVisibility);
            // Called even when the picture is null or empty; in that case the view was just set to
            // GONE.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView5, myOrderPicture, 3, null, null);
            TextViewBindingAdapter.setText(this.mboundView6, myOrderNum);
            this.orderPoint.setVisibility(myOrderPointVisibility);
        }
        // Only a full rebind attaches the callbacks. Later setter calls never reattach them,
        // because the wrappers forward to whatever listener is current.
        if ((dirtyFlags & 0x8L) != 0) {
            this.llMyorder.setOnClickListener(mCallback1);
            this.llSaleorder.setOnClickListener(mCallback2);
        }
        // Margin, title row and divider depend on both orders, so any order change or a full
        // rebind rewrites them.
        if ((dirtyFlags & 0xbL) != 0) {
            MarginBindingAdapter.setMargin(this.llOrderContent, orderContentMargin);
            this.llTitleContent.setVisibility(titleContentVisibility);
            this.mboundView7.setVisibility(dividerVisibility);
        }
        // Sale views are written only when saleOrder changed or a full rebind is pending.
        if ((dirtyFlags & 0xaL) != 0) {
            this.llSaleorder.setVisibility(saleOrderVisibility);
            this.mboundView10.setVisibility(saleOrderPointVisibility);
            this.mboundView11.setVisibility(saleOrderPictureVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView11, saleOrderPicture, 3, null, null);
            TextViewBindingAdapter.setText(this.mboundView12, saleOrderNum);
            TextViewBindingAdapter.setText(this.mboundView9, saleOrderTitle);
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



        // Ids 1 and 2 come from the callbacks on llMyorder and llSaleorder. Both forward the
        // clicked view to the same listener, which must tell the rows apart by that view. A null
        // listener makes the click a no-op, and any other id is ignored.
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
