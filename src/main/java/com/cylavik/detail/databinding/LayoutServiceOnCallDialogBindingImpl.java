/*
 * Fills a service dialog from a ServiceOnCallModel: a banner image, three step images with
 * captions, a subtitle, an address title and an action button label, falling back to string
 * resources when there is no model. executeBindings snapshots mDirtyFlags, then adds local bits
 * for each null or non-null choice. It reads only the model fields whose non-null bit is set, then
 * writes all texts and images together. Two click wrappers, one for the address row and one for
 * the action button, are attached on full invalidation and forward to mClickListener as read at
 * click time.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.ServiceOnCallModel;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutServiceOnCallDialogBindingImpl extends LayoutServiceOnCallDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 12 to 14 of the 15-slot bindings array.
        sViewsWithIds.put(R.id.tv_address, 12);
        sViewsWithIds.put(R.id.tv_address_select, 13);
        sViewsWithIds.put(R.id.img_close, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView2 shows the subtitle and mboundView9 the address title; they are private because
     * only this class writes them.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public LayoutServiceOnCallDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutServiceOnCallDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of the base constructor.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (ImageButton) bindings[14]
                , (SimpleDraweeView) bindings[3]
                , (SimpleDraweeView) bindings[4]
                , (SimpleDraweeView) bindings[5]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
        );
        this.content.setTag(null);
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.addressLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvFirstLabel.setTag(null);
        this.tvSecondLabel.setTag(null);
        this.tvThirdLabel.setTag(null);
        this.btAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source id 1 is attached to addressLayout and id 2 to btAction.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every view block tests a mask containing 0x4 (0x5 or 0x4), so this single bit
            // triggers a full pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so setters that run during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String[] modelStepImgList = null;
        String modelBtnTxt = null;
        String modelSubTitle = null;
        String modelBannerImgUrl = null;
        String modelStepImgListGet0 = null;
        String modelStepImgListGet1 = null;
        String modelStepImgListGet2 = null;
        String[] modelStepDescList = null;
        String modelStepDescListGet0 = null;
        String modelStepDescListGet1 = null;
        String modelStepDescListGet2 = null;
        String btActionText = null;
        String tvSecondLabelText = null;
        String tvThirdLabelText = null;
        // The model is read once into a local so every value in this pass comes from the same
        // object.
        ServiceOnCallModel model = mModel;
        String modelPositionTitle = null;
        boolean modelIsEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // read model == null
                modelIsEmpty = (model) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsEmpty) {
                        // A null model sets six "absent" bits (0x10, 0x40, 0x100, 0x400, 0x1000,
                        // 0x4000); otherwise six "present" bits are set. Only the present bits
                        // gate the field reads below.
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
                }
            }

                if (model != null) {
                    // read model.stepImgList
                    modelStepImgList = model.stepImgList;
                    // read model.bannerImgUrl
                    modelBannerImgUrl = model.bannerImgUrl;
                }
                // getFromArray returns null for an index outside the array, so a short list just
                // leaves later images empty. For example, a stepImgList of length 2 gives iv3 a
                // null source.
                if (modelStepImgList != null) {
                    // read model.stepImgList[0]
                    modelStepImgListGet0 = getFromArray(modelStepImgList, 0);
                    // read model.stepImgList[1]
                    modelStepImgListGet1 = getFromArray(modelStepImgList, 1);
                    // read model.stepImgList[2]
                    modelStepImgListGet2 = getFromArray(modelStepImgList, 2);
                }
        }
        // btnTxt is read only when the model-present bit 0x80 is set.
        if ((dirtyFlags & 0x80L) != 0) {

                if (model != null) {
                    // read model.btnTxt
                    modelBtnTxt = model.btnTxt;
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (model != null) {
                    // read model.positionTitle
                    modelPositionTitle = model.positionTitle;
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                if (model != null) {
                    // read model.subTitle
                    modelSubTitle = model.subTitle;
                }
        }
        // 0xa08 is 0x800 | 0x200 | 0x8, so stepDescList is read if any of the three captions needs
        // it; with a model all three bits are set together.
        if ((dirtyFlags & 0xa08L) != 0) {

                if (model != null) {
                    // read model.stepDescList
                    modelStepDescList = model.stepDescList;
                }
            if((dirtyFlags & 0x800L) != 0) {

                    if (modelStepDescList != null) {
                        // read model.stepDescList[2]
                        modelStepDescListGet2 = getFromArray(modelStepDescList, 2);
                    }
            }
            if((dirtyFlags & 0x200L) != 0) {

                    if (modelStepDescList != null) {
                        // read model.stepDescList[1]
                        modelStepDescListGet1 = getFromArray(modelStepDescList, 1);
                    }
            }
            if((dirtyFlags & 0x8L) != 0) {

                    if (modelStepDescList != null) {
                        // read model.stepDescList[0]
                        modelStepDescListGet0 = getFromArray(modelStepDescList, 0);
                    }
            }
        }

        // A null model gets default resource strings for all six texts. A present model supplies
        // its own values, which may themselves be null; a stepDescList of ["a"] gives tvFirstLabel
        // "a" and leaves the second and third labels null.
        if ((dirtyFlags & 0x5L) != 0) {

                // model == null falls back to the default texts
                if (modelIsEmpty) {
                    // Each default string is looked up through the resources of the view that will
                    // show it.
                    modelStepDescListGet0 = tvFirstLabel.getResources().getString(R.string.service_step_pop_text1);
                }
                if (modelIsEmpty) {
                    modelPositionTitle = mboundView9.getResources().getString(R.string.your_address);
                }
                btActionText = ((modelIsEmpty) ? (btAction.getResources().getString(R.string.book_service_success)) : (modelBtnTxt));
                tvSecondLabelText = ((modelIsEmpty) ? (tvSecondLabel.getResources().getString(R.string.service_step_pop_text2)) : (modelStepDescListGet1));
                tvThirdLabelText = ((modelIsEmpty) ? (tvThirdLabel.getResources().getString(R.string.service_step_pop_text3)) : (modelStepDescListGet2));
                if (modelIsEmpty) {
                    modelSubTitle = mboundView2.getResources().getString(R.string.service_step);
                }
        }
        else {
                // When neither the model bit nor the full-invalidate bit is set, the locals are
                // reset to null; the writes below are skipped in that case anyway.
                modelStepDescListGet0 = null;
                btActionText = null;
                tvSecondLabelText = null;
                modelSubTitle = null;
                tvThirdLabelText = null;
                modelPositionTitle = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model every image source passed here is null.
            DraweeViewBindingAdapter.loadImage(this.content, modelBannerImgUrl, 0, null, null);
            DraweeViewBindingAdapter.loadImage(this.iv1, modelStepImgListGet0, 0, null, null);
            DraweeViewBindingAdapter.loadImage(this.iv2, modelStepImgListGet1, 0, null, null);
            DraweeViewBindingAdapter.loadImage(this.iv3, modelStepImgListGet2, 0, null, null);
            TextViewBindingAdapter.setText(this.mboundView2, modelSubTitle);
            TextViewBindingAdapter.setText(this.mboundView9, modelPositionTitle);
            TextViewBindingAdapter.setText(this.tvFirstLabel, modelStepDescListGet0);
            TextViewBindingAdapter.setText(this.tvSecondLabel, tvSecondLabelText);
            TextViewBindingAdapter.setText(this.tvThirdLabel, tvThirdLabelText);
            TextViewBindingAdapter.setText(this.btAction, btActionText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The wrappers are fixed, so they are attached once on full invalidation.
            this.addressLayout.setOnClickListener(mCallback1);
            this.btAction.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): model == null ? service_step_pop_text1 : model.stepDescList[0], model != null
        flag 4 (0x10L): model == null ? service_step_pop_text1 : model.stepDescList[0], model == null
        flag 5 (0x20L): model == null ? your_address : model.positionTitle, model != null
        flag 6 (0x40L): model == null ? your_address : model.positionTitle, model == null
        flag 7 (0x80L): model == null ? book_service_success : model.btnTxt, model != null
        flag 8 (0x100L): model == null ? book_service_success : model.btnTxt, model == null
        flag 9 (0x200L): model == null ? service_step_pop_text2 : model.stepDescList[1], model != null
        flag 10 (0x400L): model == null ? service_step_pop_text2 : model.stepDescList[1], model == null
        flag 11 (0x800L): model == null ? service_step_pop_text3 : model.stepDescList[2], model != null
        flag 12 (0x1000L): model == null ? service_step_pop_text3 : model.stepDescList[2], model == null
        flag 13 (0x2000L): model == null ? service_step : model.subTitle, model != null
        flag 14 (0x4000L): model == null ? service_step : model.subTitle, model == null
    flag mapping end*/
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {


		// Both cases forward to the same listener; the clicked View passed along tells it whether
		// the address row or the button fired.
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// clickListener
				View.OnClickListener clickListener = mClickListener;
				// clickListener != null
				boolean clickListenerJavaLangObjectNull = false;



				// A local copy guards against the listener being cleared between the check and the
				// call; with no listener the click is dropped.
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
		}
	}
}
