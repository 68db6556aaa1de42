/*
 * Binds one screen's views to a ServiceOnCallModel and to a single click listener. The setters
 * record change bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, reads the model's banner URL, subtitle, three step images and
 * descriptions, button text and position title, and writes them to the views. When the model is
 * null, the texts fall back to string resources and the images get null URLs. Three views send
 * their clicks through numbered OnClickListener stubs into _internalCallbackOnClick, which
 * forwards each click to whatever clickListener is set at that moment.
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
import com.oblalor.android.network.model.ServiceOnCallModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class AcitivityServiceOnCallBindingImpl extends AcitivityServiceOnCallBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 13, 14 and 15 of the
     * 16-slot bindings array. mapBindings fills the remaining slots, 0 to 12, from the layout's
     * bound views.
     */
    @Nullable
    private static final SparseIntArray VIEWS = new SparseIntArray();
    static {
        VIEWS.put(R.id.super_title_bar_custom, 13);
        VIEWS.put(R.id.ftv_title_name, 14);
        VIEWS.put(R.id.tv_address, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final SimpleDraweeView bannerImage;
    @NonNull
    private final TextView subTitleText;
    // click callbacks
    @Nullable
    private final View.OnClickListener submitClick;
    @Nullable
    private final View.OnClickListener inputClick;
    @Nullable
    private final View.OnClickListener deleteIconClick;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns the view array, which the private
     * constructor then unpacks by slot index.
     */
    public AcitivityServiceOnCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS));
    }
    /**
     * A local field count of 0 means nothing observable is tracked, which is why onFieldChange has
     * nothing to handle. Each slot is cast to the type the superclass expects, so a layout whose
     * slot holds a different view type fails here with a ClassCastException.
     */
    private AcitivityServiceOnCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (ImageView) bindings[1]
            , (SimpleDraweeView) bindings[4]
            , (SimpleDraweeView) bindings[6]
            , (SimpleDraweeView) bindings[8]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            );
        // Each bound view's tag is cleared once the view has been captured into a field.
        // setRootTag then ties this binding to the root view.
        this.deleteIcon.setTag(null);
        this.sdvStep1Image.setTag(null);
        this.sdvStep2Image.setTag(null);
        this.sdvStep3Image.setTag(null);
        this.llInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationText = (TextView) bindings[10];
        this.locationText.setTag(null);
        this.bannerImage = (SimpleDraweeView) bindings[2];
        this.bannerImage.setTag(null);
        this.subTitleText = (TextView) bindings[3];
        this.subTitleText.setTag(null);
        this.serviceStep1Desc.setTag(null);
        this.serviceStep2Desc.setTag(null);
        this.serviceStep3Desc.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        submitClick = new OnClickListener(this, 3);
        // The numbers 3, 2 and 1 given to the submit, input and delete-icon stubs are the sourceId
        // values that _internalCallbackOnClick switches on.
        inputClick = new OnClickListener(this, 2);
        deleteIconClick = new OnClickListener(this, 1);
        // This runs last so that all view fields and click stubs exist before the first bind is
        // requested.
        invalidateAll();
    }

    /**
     * The flags are assigned 0x4 rather than OR-ed with it. That single bit satisfies both the
     * listener check (0x4) and the model mask (0x5) in executeBindings, so it refreshes
     * everything, and any pending 0x1 or 0x2 bits are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any change bit is waiting for executeBindings to consume it.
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
     * The model is stored first and bit 0x1 is set next. notifyPropertyChanged then tells
     * observers of BR.model, and requestRebind schedules executeBindings, so several setter calls
     * in a row can share one binding pass.
     */
    @Override
    public void setModel(@Nullable ServiceOnCallModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings, because the listener is read only when a click
     * arrives. Replacing it therefore changes no view, and a listener set after binding still
     * receives clicks.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * With no observed local fields, no field change can ever mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelBtnTxt = null;
        boolean modelNull = false;
        String modelPositionTitle = null;
        String modelSubTitle = null;
        String[] modelStepImgList = null;
        String modelBannerImgUrl = null;
        String modelStepImgList0 = null;
        String modelStepImgList1 = null;
        String modelStepImgList2 = null;
        ServiceOnCallModel Model = model;

        // This runs when bit 0x1 (model set) or bit 0x4 (full rebind) is present.
        if ((dirtyFlags & 0x5L) != 0) {

                // read Model == null
                modelNull = (Model) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                // Extra bits are derived from null-ness. A non-null model adds 0x8, 0x20, 0x80,
                // 0x200, 0x800 and 0x2000, which gate the field reads below. For example, after
                // setModel(m) the value 0x1 becomes 0x2AA9. A null model adds 0x5550 instead; none
                // of those bits is tested later, because the fallback branch below checks
                // modelNull directly.
                if(modelNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // The image list and the banner URL are read on every model change with no derived
                // bit, and they stay null for a null model.
                if (Model != null) {
                    // read Model.stepImgList
                    modelStepImgList = Model.stepImgList;
                    // read Model.bannerImgUrl
                    modelBannerImgUrl = Model.bannerImgUrl;
                }

                // Entries 0, 1 and 2 feed the three step images. The data binding library's
                // getFromArray returns null for an index outside the array, so a list with two
                // entries leaves the third image URL null.
                if (modelStepImgList != null) {
                    // read Model.stepImgList[0]
                    modelStepImgList0 = getFromArray(modelStepImgList, 0);
                    // read Model.stepImgList[1]
                    modelStepImgList1 = getFromArray(modelStepImgList, 1);
                    // read Model.stepImgList[2]
                    modelStepImgList2 = getFromArray(modelStepImgList, 2);
                }
        }
        // Bits 0x80, 0x200 and 0x8 are only ever set in the non-null branch, so these reads happen
        // only when there is a model.
        if (((dirtyFlags & 0x80L) != 0)
                &&  (Model != null)) {
            // read Model.btnTxt
            modelBtnTxt = Model.btnTxt;
        }
        if (((dirtyFlags & 0x200L) != 0)
                &&  (Model != null)) {
            // read Model.positionTitle
            modelPositionTitle = Model.positionTitle;
        }
        if (((dirtyFlags & 0x8L) != 0)
                &&  (Model != null)) {
            // read Model.subTitle
            modelSubTitle = Model.subTitle;
        }

        String[] modelStepDescList = null;
        String modelStepDescList0 = null;
        String modelStepDescList1 = null;
        String modelStepDescList2 = null;

        // 0x2820 combines 0x20, 0x800 and 0x2000, the three description bits. Step 3 uses bit 0x20
        // and reads index 2, while steps 1 and 2 use 0x800 and 0x2000.
        if ((dirtyFlags & 0x2820L) != 0) {

                if (Model != null) {
                    // read Model.stepDescList
                    modelStepDescList = Model.stepDescList;
                }

                if (((dirtyFlags & 0x20L) != 0) && (modelStepDescList != null)) {
                    // read Model.stepDescList[2]
                    modelStepDescList2 = getFromArray(modelStepDescList, 2);
                }
                if (((dirtyFlags & 0x2000L) != 0) && (modelStepDescList != null)) {
                    // read Model.stepDescList[1]
                    modelStepDescList1 = getFromArray(modelStepDescList, 1);
                }
                if (((dirtyFlags & 0x800L) != 0) && (modelStepDescList != null)) {
                    // read Model.stepDescList[0]
                    modelStepDescList0 = getFromArray(modelStepDescList, 0);
                }
        }

        String subTitleValue = null;
        String step1DescValue = null;
        String step2DescValue = null;
        String step3DescValue = null;
        String submitTextValue = null;
        String locationTextValue = null;

        // This chooses between resource defaults and model values; either way, all six text values
        // are filled before any view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            if(modelNull) {

                    // read R.string.service_step
                    subTitleValue = this.subTitleText.getResources().getString(R.string.service_step);
                    // read R.string.service_step_text3
                    step3DescValue = this.serviceStep3Desc.getResources().getString(R.string.service_step_text3);
                    // read R.string.dialog_submit
                    submitTextValue = this.submit.getResources().getString(R.string.dialog_submit);
                    // read R.string.your_location
                    locationTextValue = this.locationText.getResources().getString(R.string.your_location);
                    // read R.string.service_step_text1
                    step1DescValue = this.serviceStep1Desc.getResources().getString(R.string.service_step_text1);
                    // read R.string.service_step_text2
                    step2DescValue = this.serviceStep2Desc.getResources().getString(R.string.service_step_text2);
            }
            else {

                    // read Model.subTitle
                    subTitleValue = modelSubTitle;
                    // read Model.stepDescList[2]
                    step3DescValue = modelStepDescList2;
                    // read Model.btnTxt
                    submitTextValue = modelBtnTxt;
                    // read Model.positionTitle
                    locationTextValue = modelPositionTitle;
                    // read Model.stepDescList[0]
                    step1DescValue = modelStepDescList0;
                    // read Model.stepDescList[1]
                    step2DescValue = modelStepDescList1;
            }
        }
        // Only a full rebind reaches this, so the listeners are attached on the first pass and
        // after each invalidateAll, but not on a plain setModel.
        if ((dirtyFlags & 0x4L) != 0) {

                this.deleteIcon.setOnClickListener(deleteIconClick);
                this.llInput.setOnClickListener(inputClick);
                this.submit.setOnClickListener(submitClick);
        }
        // The images and texts are all rewritten together. With no model, every image call
        // receives a null URL and every text comes from resources.
        if ((dirtyFlags & 0x5L) != 0) {

                DraweeViewBindingAdapter.loadImage(this.sdvStep1Image, modelStepImgList0, 0, null, null);
                DraweeViewBindingAdapter.loadImage(this.sdvStep2Image, modelStepImgList1, 0, null, null);
                DraweeViewBindingAdapter.loadImage(this.sdvStep3Image, modelStepImgList2, 0, null, null);
                TextViewBindingAdapter.setText(this.locationText, locationTextValue);
                DraweeViewBindingAdapter.loadImage(this.bannerImage, modelBannerImgUrl, 0, null, null);
                TextViewBindingAdapter.setText(this.subTitleText, subTitleValue);
                TextViewBindingAdapter.setText(this.serviceStep1Desc, step1DescValue);
                TextViewBindingAdapter.setText(this.serviceStep2Desc, step2DescValue);
                TextViewBindingAdapter.setText(this.serviceStep3Desc, step3DescValue);
                TextViewBindingAdapter.setText(this.submit, submitTextValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1, 2 and 3 come from the delete-icon, input and submit stubs, and all three call the
        // same clickListener with the clicked View. The receiver must tell them apart from that
        // View, for example by its id. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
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
                View.OnClickListener clickListener = this.clickListener;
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
        // Only BR.model and BR.clickListener are accepted, and any other id returns false. A value
        // of the wrong type for an accepted id throws a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ServiceOnCallModel) variable);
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
