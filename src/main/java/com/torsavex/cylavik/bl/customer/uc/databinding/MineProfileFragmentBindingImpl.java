/*
 * Binds the profile screen. Login state, a profile model, Weixin binding info, a user label,
 * member info and one shared click listener drive the texts, icons, visibility and clicks of the
 * bound views. Each setter stores its value, sets one dirty bit (0x1 isLogin, 0x2 bindInfo, 0x4
 * mineProfileModel, 0x8 label, 0x10 memberInfo, 0x20 listener) and requests a rebind; 0x40 marks a
 * full invalidation. executeBindings copies the bits, computes values only for dirty groups, then
 * writes only the affected views. Seven click wrappers with source ids 1 to 7 all forward to the
 * one listener.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineProfileFragmentBindingImpl extends MineProfileFragmentBinding implements com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, with no bound expressions, mapped to slots 12–15 of the
        // sixteen-slot bindings array. Slots 0–11 are the twelve bound views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_profile_msg_pop, 12);
        sViewsWithIds.put(R.id.tv_profile_msg_pop, 13);
        sViewsWithIds.put(R.id.rl_login_info, 14);
        sViewsWithIds.put(R.id.content_num_tags, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Image view with no id, loaded from memberInfo.linkIcon.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView9;
    /**
     * Click wrappers. The number passed to each, not the field name, is the source id seen in
     * _internalCallbackOnClick: for example, mCallback3 has id 4 and is attached to
     * viewProfileAction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MineProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, indexes 0–15, matching the largest index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.torsavex.cylavik.bl.customer.uc.mine.views.RoundedCornerTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.torsavex.cylavik.bl.customer.uc.mine.views.RoundedCornerTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags used to find these views now that they are held in fields.
        this.btnBindWx.setTag(null);
        this.llLogin.setTag(null);
        this.llVipInfo.setTag(null);
        // These two views are kept as private fields and are read only by executeBindings.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.mboundView9.setTag(null);
        this.plateCityTv.setTag(null);
        this.tvName.setTag(null);
        this.tvSelectCity.setTag(null);
        this.tvVipExpireTime.setTag(null);
        this.viewProfileAction.setTag(null);
        this.vipIcon.setTag(null);
        this.vipService.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 7);
        // The first pass sets bit 0x40 so every block runs and all listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested (0x51, 0x42, 0x44, 0x48, 0x50 and 0x40
                // itself), so this one bit recomputes and rewrites everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x20 from a listener change, for which
            // executeBindings has no work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id, and unknown ids return false. isLogin is unboxed, so a null value
        // throws NullPointerException and a non-Boolean throws ClassCastException.
        if (BR.isLogin == variableId) {
            setIsLogin((boolean) variable);
        }
        else if (BR.bindInfo == variableId) {
            setBindInfo((com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.WeixinBindingInfo) variable);
        }
        else if (BR.mineProfileModel == variableId) {
            setMineProfileModel((com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel) variable);
        }
        else if (BR.label == variableId) {
            setLabel((com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel) variable);
        }
        else if (BR.memberInfo == variableId) {
            setMemberInfo((com.torsavex.cylavik.bl.customer.uc.mine.model.MemberInfoModel) variable);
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
    public void setIsLogin(boolean IsLogin) {
        // Bit 0x1 feeds the 0x51 group, which sets llVipInfo visibility together with memberInfo.
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLogin);
        super.requestRebind();
    }
    @Override
    public void setBindInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.WeixinBindingInfo BindInfo) {
        // Bit 0x2 affects only the text of btnBindWx.
        this.mBindInfo = BindInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bindInfo);
        super.requestRebind();
    }
    @Override
    public void setMineProfileModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel MineProfileModel) {
        // Bit 0x4 refreshes the nickname, hint, plate city and selected city texts, and the
        // visibility of the last three.
        this.mMineProfileModel = MineProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mineProfileModel);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel Label) {
        // Bit 0x8 only reloads vipIcon.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setMemberInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.model.MemberInfoModel MemberInfo) {
        // Bit 0x10 feeds both the 0x50 group (expiry text, two icons, vipService visibility) and
        // the 0x51 group (llVipInfo visibility).
        this.mMemberInfo = MemberInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.memberInfo);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x20 is in no mask that executeBindings tests. The wrappers read mOnClickListener at
        // click time, so the change applies on the next click.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; a setter that runs during this pass sets its bit again
        // and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works from a single value of each
        // even if a setter runs meanwhile.
        boolean isLogin = mIsLogin;
        com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.WeixinBindingInfo bindInfo = mBindInfo;
        java.lang.String bindInfoText = null;
        java.lang.String mineProfileModelHintText = null;
        // A visibility left at 0 would equal View.VISIBLE; each visibility written below is
        // guarded by the same mask that computed it in this pass.
        int tvSelectCityVisibility = 0;
        com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel mineProfileModel = mMineProfileModel;
        java.lang.String mineProfileModelSelectedCity = null;
        com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel label = mLabel;
        java.lang.String labelIconUrl = null;
        boolean isLoginJavaLangBooleanFalse = false;
        java.lang.String memberInfoSettingIcon = null;
        java.lang.String mineProfileModelUserNickname = null;
        com.torsavex.cylavik.bl.customer.uc.mine.model.MemberInfoModel memberInfo = mMemberInfo;
        int memberInfoIsVip = 0;
        boolean memberInfoIsVipInt1 = false;
        int vipServiceVisibility = 0;
        boolean memberInfoJavaLangObjectNull = false;
        boolean isLoginJavaLangBooleanFalseMemberInfoJavaLangObjectNull = false;
        java.lang.String memberInfoLinkIcon = null;
        java.lang.String memberInfoExpireTime = null;
        int llVipInfoVisibility = 0;
        java.lang.String mineProfileModelPlateCity = null;
        int mboundView5Visibility = 0;
        int plateCityTvVisibility = 0;
        boolean mineProfileModelSelectedCityJavaLangObjectNull = false;
        boolean mineProfileModelPlateCityJavaLangObjectNull = false;
        boolean mineProfileModelHintTextJavaLangObjectNull = false;

        // When login or member info changed, compute !isLogin and record whether the memberInfo ==
        // null check is needed (bit 0x80, only when logged in) or skipped (bit 0x100).
        if ((dirtyFlags & 0x51L) != 0) {

                // read !isLogin
                isLoginJavaLangBooleanFalse = !isLogin;
            if((dirtyFlags & 0x51L) != 0) {
                if(isLoginJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {



                // A null bindInfo leaves the button text null.
                if (bindInfo != null) {
                    // read bindInfo.text
                    bindInfoText = bindInfo.text;
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // A null mineProfileModel leaves all four strings null. TextUtils.isEmpty treats
                // null as empty, so the hint, plate city and selected city views are hidden.
                if (mineProfileModel != null) {
                    // read mineProfileModel.selectedCity
                    mineProfileModelSelectedCity = mineProfileModel.selectedCity;
                    // read mineProfileModel.hintText
                    mineProfileModelHintText = mineProfileModel.hintText;
                    // read mineProfileModel.userNickname
                    mineProfileModelUserNickname = mineProfileModel.userNickname;
                    // read mineProfileModel.plateCity
                    mineProfileModelPlateCity = mineProfileModel.plateCity;
                }


                // read TextUtils.isEmpty(mineProfileModel.selectedCity)
                mineProfileModelSelectedCityJavaLangObjectNull = android.text.TextUtils.isEmpty(mineProfileModelSelectedCity);


                if((dirtyFlags & 0x44L) != 0) {
                    if(mineProfileModelSelectedCityJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read TextUtils.isEmpty(mineProfileModel.hintText)
                mineProfileModelHintTextJavaLangObjectNull = android.text.TextUtils.isEmpty(mineProfileModelHintText);


                if((dirtyFlags & 0x44L) != 0) {
                    if(mineProfileModelHintTextJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read TextUtils.isEmpty(mineProfileModel.plateCity)
                mineProfileModelPlateCityJavaLangObjectNull = android.text.TextUtils.isEmpty(mineProfileModelPlateCity);


                if((dirtyFlags & 0x44L) != 0) {
                    if(mineProfileModelPlateCityJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read TextUtils.isEmpty(mineProfileModel.selectedCity) ? View.GONE : View.VISIBLE
                tvSelectCityVisibility = ((mineProfileModelSelectedCityJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(mineProfileModel.hintText) ? View.GONE : View.VISIBLE
                mboundView5Visibility = ((mineProfileModelHintTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(mineProfileModel.plateCity) ? View.GONE : View.VISIBLE
                plateCityTvVisibility = ((mineProfileModelPlateCityJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x48L) != 0) {



                // A null label leaves the icon url null.
                if (label != null) {
                    // read label.iconUrl
                    labelIconUrl = label.iconUrl;
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {



                // A null memberInfo leaves isVip at 0, which hides vipService. Only the exact
                // value 1 shows it, so isVip 2 also hides it.
                if (memberInfo != null) {
                    // read memberInfo.expireTime
                    memberInfoExpireTime = memberInfo.expireTime;
                    // read memberInfo.settingIcon
                    memberInfoSettingIcon = memberInfo.settingIcon;
                    // read memberInfo.linkIcon
                    memberInfoLinkIcon = memberInfo.linkIcon;
                    // read memberInfo.isVip
                    memberInfoIsVip = memberInfo.isVip;
                }


                // read memberInfo.isVip == 1
                memberInfoIsVipInt1 = memberInfoIsVip == 1;
                if((dirtyFlags & 0x20050L) != 0) {
                    if(memberInfoIsVipInt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read memberInfo.isVip == 1 ? View.VISIBLE : View.GONE
                vipServiceVisibility = ((memberInfoIsVipInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when bit 0x80 was set above, that is, when logged in; when logged out the null
        // check is skipped and stays false.
        if ((dirtyFlags & 0x80L) != 0) {

                // read memberInfo == null
                memberInfoJavaLangObjectNull = (memberInfo) == (null);
        }
        // Trace: isLogin true with non-null memberInfo gives !isLogin false, null check false,
        // combined false, so bit 0x20000 is set. isLogin false gives combined true, so bit 0x40000
        // is set.
        if ((dirtyFlags & 0x51L) != 0) {

                // read (!isLogin) || (memberInfo == null)
                isLoginJavaLangBooleanFalseMemberInfoJavaLangObjectNull = (isLoginJavaLangBooleanFalse) || (memberInfoJavaLangObjectNull);
            if((dirtyFlags & 0x51L) != 0) {
                if(isLoginJavaLangBooleanFalseMemberInfoJavaLangObjectNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Reached only when logged in with member info. It recomputes vipServiceVisibility from
        // isVip so llVipInfo gets a real value even when the 0x50 group did not run, for example
        // when only isLogin changed.
        if ((dirtyFlags & 0x20000L) != 0) {



                if (memberInfo != null) {
                    // read memberInfo.isVip
                    memberInfoIsVip = memberInfo.isVip;
                }


                // read memberInfo.isVip == 1
                memberInfoIsVipInt1 = memberInfoIsVip == 1;
                if((dirtyFlags & 0x20050L) != 0) {
                    if(memberInfoIsVipInt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read memberInfo.isVip == 1 ? View.VISIBLE : View.GONE
                vipServiceVisibility = ((memberInfoIsVipInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // llVipInfo is GONE when logged out or when member info is missing; otherwise it follows
        // vipService. Example: logged in with isVip 0 gives GONE, and isVip 1 gives VISIBLE.
        if ((dirtyFlags & 0x51L) != 0) {
                // read (!isLogin) || (memberInfo == null) ? View.GONE : memberInfo.isVip == 1 ? View.VISIBLE : View.GONE
                llVipInfoVisibility = ((isLoginJavaLangBooleanFalseMemberInfoJavaLangObjectNull) ? (android.view.View.GONE) : (vipServiceVisibility));
        }


        // The wrappers never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            // Source ids by view: tvName 1, btnBindWx 2, vipService 3, viewProfileAction 4,
            // llVipInfo 5, tvSelectCity 6, plateCityTv 7.
            this.btnBindWx.setOnClickListener(mCallback5);
            this.llVipInfo.setOnClickListener(mCallback8);
            this.plateCityTv.setOnClickListener(mCallback2);
            this.tvName.setOnClickListener(mCallback4);
            this.tvSelectCity.setOnClickListener(mCallback7);
            this.viewProfileAction.setOnClickListener(mCallback3);
            this.vipService.setOnClickListener(mCallback6);
        }
        // Write phase: each block writes only the views that depend on its dirty bits, using the
        // same masks as the compute phase above.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBindWx, bindInfoText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.llVipInfo.setVisibility(llVipInfoVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mineProfileModelHintText);
            this.mboundView5.setVisibility(mboundView5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateCityTv, mineProfileModelPlateCity);
            this.plateCityTv.setVisibility(plateCityTvVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mineProfileModelUserNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectCity, mineProfileModelSelectedCity);
            this.tvSelectCity.setVisibility(tvSelectCityVisibility);
        }
        // The expiry text, both icons and vipService visibility all come from memberInfo. The
        // image adapter receives the url with the fixed extra arguments 0, null and null.
        if ((dirtyFlags & 0x50L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView9, memberInfoLinkIcon, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipExpireTime, memberInfoExpireTime);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewProfileAction, memberInfoSettingIcon, 0, null, null);
            this.vipService.setVisibility(vipServiceVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The label icon goes into vipIcon through the same image adapter.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.vipIcon, labelIconUrl, 0, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven source ids are handled the same way. The shared listener gets only the clicked
        // view, so that view is the only way to tell the seven apart.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;



                // A missing listener makes every click a no-op.
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLogin
        flag 1 (0x2L): bindInfo
        flag 2 (0x4L): mineProfileModel
        flag 3 (0x8L): label
        flag 4 (0x10L): memberInfo
        flag 5 (0x20L): onClickListener
        flag 6 (0x40L): null
        flag 7 (0x80L): memberInfo == null
        flag 8 (0x100L): !isLogin
        flag 9 (0x200L): TextUtils.isEmpty(mineProfileModel.hintText) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(mineProfileModel.hintText) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(mineProfileModel.plateCity) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): TextUtils.isEmpty(mineProfileModel.plateCity) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): memberInfo.isVip == 1 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): memberInfo.isVip == 1 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): TextUtils.isEmpty(mineProfileModel.selectedCity) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): TextUtils.isEmpty(mineProfileModel.selectedCity) ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): (!isLogin) || (memberInfo == null) ? View.GONE : memberInfo.isVip == 1 ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): (!isLogin) || (memberInfo == null) ? View.GONE : memberInfo.isVip == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
