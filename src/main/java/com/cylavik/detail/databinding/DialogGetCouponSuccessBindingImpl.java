/*
 * Concrete binding for the coupon-success dialog: it fills either a banner block or a coupon block
 * from the success model, passes the dialog and message to an included close bar, and routes a
 * click to the dialog's coupon request. Setters set dirty bits; executeBindings then reads and
 * clears them under the lock and updates only the views whose bits are set. The click handler
 * reads the fields at click time, so it sees whatever the setters last stored.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.BuyCarCouponSuccessModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.dialog.MarketingCampaignDialog;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogGetCouponSuccessBindingImpl extends DialogGetCouponSuccessBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root view (slot 0) holds the dialog_top_close include at slot 9 of the 11-slot
        // bindings array. banner_content_tv is found by id at slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"dialog_top_close"}, new int[]{9}, new int[]{R.layout.dialog_top_close});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_content_tv, 10);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout bannerLayout;
    @NonNull
    private final TextView bannerTitleText;
    @NonNull
    private final TextView bannerDescText;
    @NonNull
    private final LinearLayout couponLayout;
    @NonNull
    private final TextView couponTitleText;
    @NonNull
    private final TextView couponDescText;
    /**
     * Created once in the constructor with source id 1 and this binding as its listener. It is
     * attached to titleText only on a full invalidation.
     */
    @Nullable
    private final View.OnClickListener buttonClickListener;
    /**
     * Bits: 1 close-bar field change, 4 dialog, 8 couponModel, 16 message, 32 full invalidation.
     * Bits 64 and above are set only in executeBindings' local copy.
     */
    private long dirtyFlags = -1L;

    public DialogGetCouponSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogGetCouponSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes slot 0 the observed close-bar binding. titleText is slot 5,
        // bannerText slot 10 and buttonText slot 4.
        super(bindingComponent, root, 1, (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (DialogTopCloseBinding) bindings[9]
        );
        this.titleText.setTag(null);
        this.buttonText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerLayout = (LinearLayout) bindings[1];
        this.bannerLayout.setTag(null);
        this.bannerTitleText = (TextView) bindings[2];
        this.bannerTitleText.setTag(null);
        this.bannerDescText = (TextView) bindings[3];
        this.bannerDescText.setTag(null);
        this.couponLayout = (LinearLayout) bindings[6];
        this.couponLayout.setTag(null);
        this.couponTitleText = (TextView) bindings[7];
        this.couponTitleText.setTag(null);
        this.couponDescText = (TextView) bindings[8];
        this.couponDescText.setTag(null);
        setRootTag(root);
        this.buttonClickListener = new OnClickListener(this, 1);
        // Sets bit 32 so the first pass writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarketingCampaignDialog dialog = this.dialog;
        BuyCarCouponSuccessModel couponModel = this.couponModel;
        java.lang.String buttonTextJavaLangStringMessage = null;
        java.lang.String male = null;
        int bannerLayoutVisibility = 0;
        int couponLayoutVisibility = 0;
        com.oblalor.android.network.model.BuyCarCouponSuccessModel.BannerModel couponModelMBannerModel = null;
        java.lang.String couponModelMDesc = null;
        java.lang.String couponModelMTitle = null;
        com.oblalor.android.network.model.BuyCarCouponSuccessModel.CouponBtn buttonTextMessage = null;
        java.lang.String bannerTitleTextCouponModelMBannerModelMTitle = null;
        java.lang.String female = null;
        java.lang.String male2 = null;
        boolean couponModelNull = false;
        boolean couponModelMBannerModelNull = false;
        boolean couponModelMTitleEmpty = false;
        boolean couponModelMDescEmpty = false;
        java.lang.String message = this.message;
        if ((dirtyFlags & 40L) != 0) {
                // With a null model, the banner model, title and description all stay null, so the
                // defaults below apply and the coupon block is shown.
                if(couponModel != null) {
                        couponModelMBannerModel = couponModel.mBannerModel;
                        couponModelMTitle = couponModel.mTitle;
                        couponModelMDesc = couponModel.mDesc;
                }
                couponModelMBannerModelNull = couponModelMBannerModel == null;
                // True when a banner model exists, which hides the coupon block. Together with the
                // line above, exactly one of the two blocks is visible.
                couponModelNull = couponModelMBannerModel != null;
                couponModelMTitleEmpty = TextUtils.isEmpty(couponModelMTitle);
                couponModelMDescEmpty = TextUtils.isEmpty(couponModelMDesc);
            if((dirtyFlags & 40L) != 0) {
                if(couponModelMBannerModelNull) {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 32768L;
                }
                else {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 16384L;
                }
            }
            if((dirtyFlags & 40L) != 0) {
                dirtyFlags |= couponModelNull ? 128L : 64L;
            }
            if((dirtyFlags & 40L) != 0) {
                dirtyFlags |= couponModelMTitleEmpty ? 131072L : 65536L;
            }
            if((dirtyFlags & 40L) != 0) {
                dirtyFlags |= couponModelMDescEmpty ? 512L : 256L;
            }
                if(couponModelMBannerModel != null) {
                        bannerTitleTextCouponModelMBannerModelMTitle = couponModelMBannerModel.mTitle;
                }
                if(couponModelMBannerModel != null) {
                        buttonTextMessage = couponModelMBannerModel.mCouponBtn;
                }
                // An empty or null title or description falls back to a fixed default string, and
                // both blocks show the same pair. For example, title "A" with an empty description
                // gives "A" plus the default description in both the banner and coupon texts.
                male2 = couponModelMTitleEmpty ? "预约并领取成功" : couponModelMTitle;
                male = couponModelMDescEmpty ? "工作人员会尽快联系您" : couponModelMDesc;
            // Without a banner, both button-related strings are empty. With a banner, buttonText
            // gets the banner title and titleText gets the banner button's description, which is
            // null if the banner has no button.
            buttonTextJavaLangStringMessage = couponModelMBannerModelNull ? "" : bannerTitleTextCouponModelMBannerModelMTitle;
            female = couponModelMBannerModelNull ? "" : (buttonTextMessage != null ? buttonTextMessage.mBtnDes : null);
            bannerLayoutVisibility = couponModelMBannerModelNull ? View.GONE : View.VISIBLE;
            couponLayoutVisibility = couponModelNull ? View.GONE : View.VISIBLE;
        }
        // Mask 32 alone: the listener is attached only on full invalidation, never on later passes
        // driven by setters.
        if ((dirtyFlags & 32L) != 0) {
            this.titleText.setOnClickListener(this.buttonClickListener);
        }
        // Mask 40 is couponModel (8) plus full invalidation (32). For example, setCouponModel
        // alone leaves 8, which rewrites all eight text and visibility values here but skips both
        // close-bar blocks.
        if ((dirtyFlags & 40L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, female);
            TextViewBindingAdapter.setText(this.buttonText, buttonTextJavaLangStringMessage);
            this.bannerLayout.setVisibility(bannerLayoutVisibility);
            TextViewBindingAdapter.setText(this.bannerTitleText, male2);
            TextViewBindingAdapter.setText(this.bannerDescText, male);
            this.couponLayout.setVisibility(couponLayoutVisibility);
            TextViewBindingAdapter.setText(this.couponTitleText, male2);
            TextViewBindingAdapter.setText(this.couponDescText, male);
        }
        if ((dirtyFlags & 36L) != 0) {
            this.topCloseBinding.setMarketingDialog(dialog);
        }
        if ((dirtyFlags & 48L) != 0) {
            this.topCloseBinding.setText(message);
        }
        // Executes the close bar's pending bindings so the dialog and message just passed to it
        // take effect within this pass.
        ViewDataBinding.executeBindingsOn(this.topCloseBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topCloseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        // Bit 32 alone suffices because every mask includes it. The included binding is
        // invalidated as well.
        topCloseBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Only local field 0, the included close bar, is observed. Its handler accepts just a
        // BR._all notification, which sets bit 1, and reports any other property id as unhandled.
        switch (localFieldId) {
            case 0 :
                return topCloseBinding((DialogTopCloseBinding) variable, variableId);
        }
        return false;
    }
    private boolean topCloseBinding(DialogTopCloseBinding topCloseBindingArgument, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable MarketingCampaignDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setCouponModel(@Nullable BuyCarCouponSuccessModel couponModel) {
        this.couponModel = couponModel;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.couponModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Reads the current dialog and model at click time. The coupon request is sent only when
        // the dialog, the model, its banner model and the banner's button are all non-null;
        // otherwise the click does nothing.
        MarketingCampaignDialog dialogJavaObjectNull = this.dialog;
        com.oblalor.android.network.model.BuyCarCouponSuccessModel couponModelJavaLangObjectNull = this.couponModel;

        boolean dialogJavaObjectNullJavaLangObjectNull = false;
        boolean couponModelJavaLangObjectNullJavaLangObjectNull = false;



        dialogJavaObjectNullJavaLangObjectNull = (dialogJavaObjectNull) != (null);
        couponModelJavaLangObjectNullJavaLangObjectNull = (couponModelJavaLangObjectNull) != (null);


        if (dialogJavaObjectNullJavaLangObjectNull) {



            if (couponModelJavaLangObjectNullJavaLangObjectNull) {


                com.oblalor.android.network.model.BuyCarCouponSuccessModel.BannerModel couponModelMBannerModel = couponModelJavaLangObjectNull.mBannerModel;

                boolean couponModelMBannerModelJavaLangObjectNull = (couponModelMBannerModel) != (null);
                if (couponModelMBannerModelJavaLangObjectNull) {


                    java.lang.String couponModelMBannerModelMLink = couponModelMBannerModel.mLink;
                    com.oblalor.android.network.model.BuyCarCouponSuccessModel.CouponBtn couponModelMBannerModelMCouponBtn = couponModelMBannerModel.mCouponBtn;

                    boolean couponModelMBannerModelMCouponBtnJavaLangObjectNull = (couponModelMBannerModelMCouponBtn) != (null);
                    if (couponModelMBannerModelMCouponBtnJavaLangObjectNull) {



                        java.lang.String couponModelMBannerModelMCouponBtnMBtnDes = couponModelMBannerModelMCouponBtn.mBtnDes;

                        // Passes the banner's link and the button description, the same
                        // description that is bound into titleText.
                        dialogJavaObjectNull.submitCouponRequest(couponModelMBannerModelMLink, couponModelMBannerModelMCouponBtnMBtnDes);
                    }
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((MarketingCampaignDialog) variable);
        }
        else if (BR.couponModel == variableId) {
            setCouponModel((BuyCarCouponSuccessModel) variable);
        }
        else if (BR.message == variableId) {
            // The message has no typed setter, so it is stored here with bit 16 and the same
            // notify-and-rebind steps the setters use. Any unknown id returns false.
            this.message = (java.lang.String) variable;
            synchronized(this) {
                dirtyFlags |= 16;
            }
            notifyPropertyChanged(BR.message);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
