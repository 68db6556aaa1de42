/*
 * Binds a share layout to a SaleWeixinModel and one shared click listener. The views are located
 * once by mapBindings and handed to the base class. setModel and setClickListener record bits in
 * mDirtyFlags under the object lock and request a rebind, and executeBindings later consumes those
 * bits. Model text and the qrCode image are rewritten when the model bit or the full-invalidate
 * bit is set, while the five click wrappers are attached only on full invalidation. Each click
 * then goes to whichever listener is set at that moment.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.SaleWeixinModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutSaleWeixinShareBindingImpl extends LayoutSaleWeixinShareBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expression go in slots 9 to 12 of the bindings array
        // so mapBindings can still find them; slots 0 to 8 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_capture_view, 9);
        sViewsWithIds.put(R.id.share_title_container, 10);
        sViewsWithIds.put(R.id.iv_sale_avater, 11);
        sViewsWithIds.put(R.id.layout_sale_name, 12);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * mCallback1 to mCallback5 each wrap this binding with a source id equal to its digit;
     * executeBindings attaches 1 to rootLayout, 2 to sharePrice, 3 to cancel, 4 to closeImg and 5
     * to capturePic.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutSaleWeixinShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array, indexes 0 to 12, covering both
        // tagged views and those listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutSaleWeixinShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parameter order of the base constructor; a swapped
        // slot would cast a view to the wrong widget type and throw ClassCastException during
        // inflation.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[7]
                , (SimpleDraweeView) bindings[3]
                , (SimpleDraweeView) bindings[11]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Clears the layout tags that mapBindings used to locate each bound view, so those tags do
        // not stay on the views.
        this.cancel.setTag(null);
        this.capturePic.setTag(null);
        this.closeImg.setTag(null);
        this.locationPic.setTag(null);
        this.sharePrice.setTag(null);
        this.rootLayout.setTag(null);
        this.saleName.setTag(null);
        this.saleTag.setTag(null);
        this.saleTitle.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, so the first binding pass finds the callback fields already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, and that is enough: every block in executeBindings tests a mask
            // that includes 0x4 (0x5 or 0x4). Assigning rather than OR-ing is fine because 0x4
            // already covers all the work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including 0x2 from setClickListener, even though no
            // view write depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable SaleWeixinModel Model) {
        // The field is written before the flag, and the flag is set under the lock that
        // executeBindings also takes, so the next pass sees the bit.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Bit 0x2 gates no block in executeBindings; the new listener still takes effect because
        // _internalCallbackOnClick reads mClickListener at click time.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String qrCodeGetQrCode = null;
        // mModel is read once into a local so all four values come from the same object even if
        // setModel runs meanwhile.
        SaleWeixinModel Model = mModel;
        String qrCodeGetTag = null;
        String qrCodeGetTitle = null;
        String qrCodeGetName = null;

        // 0x5 is the model bit 0x1 plus the full-invalidate bit 0x4. After only setModel, the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so the texts are rewritten, and 0x1 & 0x4 is zero,
        // so the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all four values stay null, so the three texts and the image
                // source below are set to null.
                if (Model != null) {
                    // read Model.qrCode
                    qrCodeGetQrCode = Model.qrCode;
                    // read Model.tag
                    qrCodeGetTag = Model.tag;
                    // read Model.title
                    qrCodeGetTitle = Model.title;
                    // read Model.name
                    qrCodeGetName = Model.name;
                }
        }
        // The wrappers never change, so attaching them once on full invalidation is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancel.setOnClickListener(mCallback3);
            this.capturePic.setOnClickListener(mCallback5);
            this.closeImg.setOnClickListener(mCallback4);
            this.sharePrice.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The model's qrCode string is passed as the image source for locationPic.
            DraweeViewBindingAdapter.loadImage(this.locationPic, qrCodeGetQrCode, 0, null, null);
            TextViewBindingAdapter.setText(this.saleName, qrCodeGetName);
            TextViewBindingAdapter.setText(this.saleTag, qrCodeGetTag);
            TextViewBindingAdapter.setText(this.saleTitle, qrCodeGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {


		// Every case forwards to the same listener; sourceId only picks the case, and the clicked
		// View passed along lets the listener tell the five views apart.
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// clickListener
				View.OnClickListener clickListener = mClickListener;
				// clickListener != null
				boolean clickListenerJavaLangObjectNull = false;



				// The listener is copied into a local and checked, so a concurrent
				// setClickListener(null) cannot null it between the check and the call; with no
				// listener the click is dropped.
				clickListenerJavaLangObjectNull = (clickListener) != (null);
				if (clickListenerJavaLangObjectNull) {




					clickListener.onClick(callbackArg_0);
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// clickListener
				View.OnClickListener clickListener = mClickListener;
				// clickListener != null
				boolean clickListenerJavaLangObjectNull = false;



				clickListenerJavaLangObjectNull = (clickListener) != (null);
				if (clickListenerJavaLangObjectNull) {




					clickListener.onClick(callbackArg_0);
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				// clickListener
				View.OnClickListener clickListener = mClickListener;
				// clickListener != null
				boolean clickListenerJavaLangObjectNull = false;



				clickListenerJavaLangObjectNull = (clickListener) != (null);
				if (clickListenerJavaLangObjectNull) {




					clickListener.onClick(callbackArg_0);
				}
				break;
			}
			case 4: {
				// localize variables for thread safety
				// clickListener
				View.OnClickListener clickListener = mClickListener;
				// clickListener != null
				boolean clickListenerJavaLangObjectNull = false;



				clickListenerJavaLangObjectNull = (clickListener) != (null);
				if (clickListenerJavaLangObjectNull) {




					clickListener.onClick(callbackArg_0);
				}
				break;
			}
			case 5: {
				// localize variables for thread safety
				// clickListener
				View.OnClickListener clickListener = mClickListener;
				// clickListener != null
				boolean clickListenerJavaLangObjectNull = false;



				clickListenerJavaLangObjectNull = (clickListener) != (null);
				if (clickListenerJavaLangObjectNull) {




					clickListener.onClick(callbackArg_0);
				}
				break;
			}
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id; a value of the wrong type throws ClassCastException, and an unknown id
        // changes nothing and returns false.
        if (BR.model == variableId) {
            setModel((SaleWeixinModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
