/*
 * Binds the privacy-permission screen's views to a contact-auth option model and a single click
 * listener, and drives the included title bar layout as a child binding. The constructor pulls
 * each view out of the array that mapBindings fills, hands most of them to the base class, clears
 * their tags, and wires seventeen click callbacks whose ids feed _internalCallbackOnClick. The
 * setters record which inputs changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock, applies only the view updates whose
 * bits are set, then rebinds the title. Every click, whichever view it comes from, goes to the one
 * listener last passed to setOnClickListener.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.app.shell.BR;
import com.torsavex.cylavik.app.shell.R;

public class PrivacyPermissionActivityBindingImpl extends PrivacyPermissionActivityBinding implements com.torsavex.cylavik.app.shell.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: at the root (index 0), privacy_permission_title is
     * inflated into binding slot 22, which the constructor casts to PrivacyPermissionTitleBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots 23 to 26, so mapBindings
     * places them in the array as well.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 27 must equal the slot count passed to mapBindings in the public constructor,
        // and every slot index used in this class must stay below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"privacy_permission_title"},
            new int[] {22},
            new int[] {R.layout.privacy_permission_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_recommend_cars, 23);
        sViewsWithIds.put(R.id.layout_share_info, 24);
        sViewsWithIds.put(R.id.divider_logout_account, 25);
        sViewsWithIds.put(R.id.layout_logout_account, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Held by this class rather than the base class; taken from slots 18 and 19 and given the
     * model's title and subtitle text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvSubtitle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackSettingDetailsAlbum;
    /**
     * Like every callback field here, this one is created once in the constructor with a fixed
     * source id (this one 6) and only forwards to mClickListener; the id tells
     * _internalCallbackOnClick which callback fired.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackSettingDetailsNotifaction;
    @Nullable
    private final android.view.View.OnClickListener callbackIvRecommendCars;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingApplyPhoneState;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingApplyMicrophone;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingApplyCamera;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingDetailsLocation;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingDetailsMicrophone;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingDetailsCamera;
    @Nullable
    private final android.view.View.OnClickListener callbackIvAuthInfo;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingApplyLocation;
    @Nullable
    private final android.view.View.OnClickListener callbackIvShareInfo;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingApplyAlbum;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingApplyNotifaction;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingApplyLogout;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingDetailsRecommend;
    @Nullable
    private final android.view.View.OnClickListener callbackSettingDetailsPhoneState;

    /**
     * mapBindings walks the inflated view tree once and returns 27 entries, one per slot, which
     * the private constructor then reads by index.
     */
    public PrivacyPermissionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PrivacyPermissionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included title binding, watched as
        // field 0 in onFieldChange. The casts after it must stay in the order of the base
        // constructor's parameters, and each index must match the slot the layout gives that view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.torsavex.cylavik.app.shell.databinding.PrivacyPermissionTitleBinding) bindings[22]
            , (android.view.View) bindings[16]
            );
        // These views were located through tags in the layout; clearing the tags after mapping
        // leaves them free for other uses.
        this.ivAuthInfo.setTag(null);
        this.ivRecommendCars.setTag(null);
        this.ivShareInfo.setTag(null);
        this.layoutAuthInfo.setTag(null);
        // The root LinearLayout sits in slot 0, the same index the title include is attached
        // under.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[18];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[19];
        this.tvSubtitle.setTag(null);
        this.settingApplyAlbum.setTag(null);
        this.settingApplyCamera.setTag(null);
        this.settingApplyLocation.setTag(null);
        this.settingApplyLogout.setTag(null);
        this.settingApplyMicrophone.setTag(null);
        this.settingApplyNotifaction.setTag(null);
        this.settingApplyPhoneState.setTag(null);
        this.settingDetailsAlbum.setTag(null);
        this.settingDetailsCamera.setTag(null);
        this.settingDetailsLocation.setTag(null);
        this.settingDetailsMicrophone.setTag(null);
        this.settingDetailsNotifaction.setTag(null);
        this.settingDetailsPhoneState.setTag(null);
        this.settingDetailsRecommend.setTag(null);
        // Registers the included title binding as a child, so its pending work runs from this
        // binding and it follows this binding's lifecycle.
        setContainedBinding(this.title);
        this.userAuthDivider.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        callbackSettingDetailsAlbum = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 10);
        callbackSettingDetailsNotifaction = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 6);
        callbackIvRecommendCars = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 14);
        callbackSettingApplyPhoneState = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 1);
        callbackSettingApplyMicrophone = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 11);
        callbackSettingApplyCamera = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 7);
        callbackSettingDetailsLocation = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 4);
        callbackSettingDetailsMicrophone = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 12);
        callbackSettingDetailsCamera = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 8);
        callbackIvAuthInfo = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 16);
        callbackSettingApplyLocation = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 3);
        callbackIvShareInfo = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 15);
        callbackSettingApplyAlbum = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 9);
        callbackSettingApplyNotifaction = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 5);
        callbackSettingApplyLogout = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 17);
        callbackSettingDetailsRecommend = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 13);
        callbackSettingDetailsPhoneState = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and applies
        // the model even if no setter has been called yet.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so 0x8 replaces any earlier bits. 0x8 forces listener wiring and,
     * through the 0xa mask, the model-driven updates. The included title keeps its own flags and
     * is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has unapplied bits or the included title has any;
     * checking only this binding's own flags would miss changes made directly on the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generated variable id to its typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.torsavex.cylavik.app.shell.BR.userContactAuthOptionModel == variableId) {
            setUserContactAuthOptionModel((com.torsavex.cylavik.app.shell.privacy.UserContactAuthOptionModel) variable);
        }
        else if (com.torsavex.cylavik.app.shell.BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the model as changed; together with 0x8 it forms the 0xa mask that
     * executeBindings tests before reading title, subtitle and isShow. Null is accepted and hides
     * the auth section.
     */
    public void setUserContactAuthOptionModel(@Nullable com.torsavex.cylavik.app.shell.privacy.UserContactAuthOptionModel userContactAuthOptionModel) {
        this.mUserContactAuthOptionModel = userContactAuthOptionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torsavex.cylavik.app.shell.BR.userContactAuthOptionModel);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, though executeBindings has no step for it: every click callback reads
     * mClickListener at click time, so a new listener, or null, takes effect on the next click
     * without rewiring any view.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torsavex.cylavik.app.shell.BR.onClickListener);
        super.requestRebind();
    }

    /**
     * Only local field 0, the included title binding, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((com.torsavex.cylavik.app.shell.databinding.PrivacyPermissionTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true, so a rebind is scheduled, only when the child signals a
     * change to all its properties (BR._all). A change to a single child property returns false
     * here.
     */
    private boolean onTitleChanged(com.torsavex.cylavik.app.shell.databinding.PrivacyPermissionTitleBinding TitleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner to the included title, so both bindings follow one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the dirty bits under the lock, so bits that setters set in the meantime
     * are kept for the next pass instead of being lost. It then reads the model once into locals
     * and writes only the views whose bits were set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userContactAuthOptionModelTitle = null;
        int userContactAuthOptionModelIsShow = 0;
        java.lang.String userContactAuthOptionModelSubTitle = null;
        com.torsavex.cylavik.app.shell.privacy.UserContactAuthOptionModel userContactAuthOptionModel = mUserContactAuthOptionModel;
        boolean userContactAuthOptionModelIsShowJavaLangObjectNull = false;
        int userContactAuthOptionModelIsShowGoneViewGone = 0;

        // 0xa is 0x2 (model set) or 0x8 (full refresh). The null check below picks a branch bit:
        // 0x20 when the model is null, 0x10 otherwise.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model the text locals stay null and isShow stays 0.
                if (userContactAuthOptionModel != null) {
                    // read userContactAuthOptionModel.title
                    userContactAuthOptionModelTitle = userContactAuthOptionModel.title;
                    // read userContactAuthOptionModel.isShow
                    userContactAuthOptionModelIsShow = userContactAuthOptionModel.isShow;
                    // read userContactAuthOptionModel.subTitle
                    userContactAuthOptionModelSubTitle = userContactAuthOptionModel.subTitle;
                }


                // read userContactAuthOptionModel == null
                userContactAuthOptionModelIsShowJavaLangObjectNull = (userContactAuthOptionModel) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(userContactAuthOptionModelIsShowJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Only reached with a non-null model: an isShow of 1 gives VISIBLE, and any other value,
        // such as 0 or 2, gives GONE.
        if ((dirtyFlags & 0x10L) != 0) {

                // read userContactAuthOptionModel.isShow == 1
                userContactAuthOptionModelIsShowGoneViewGone = ((userContactAuthOptionModelIsShow) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // A null model forces GONE here whatever the step above computed; a model with isShow 1
        // keeps VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                    userContactAuthOptionModelIsShowGoneViewGone = (userContactAuthOptionModelIsShowJavaLangObjectNull) ? (android.view.View.GONE) : (userContactAuthOptionModelIsShowGoneViewGone);
        }
        // Listeners are attached only on a full refresh (bit 0x8), which the constructor's
        // invalidateAll sets; a setter call alone never re-attaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivAuthInfo.setOnClickListener(callbackIvAuthInfo);
            this.ivRecommendCars.setOnClickListener(callbackIvRecommendCars);
            this.ivShareInfo.setOnClickListener(callbackIvShareInfo);
            this.settingApplyAlbum.setOnClickListener(callbackSettingApplyAlbum);
            this.settingApplyCamera.setOnClickListener(callbackSettingApplyCamera);
            this.settingApplyLocation.setOnClickListener(callbackSettingApplyLocation);
            this.settingApplyLogout.setOnClickListener(callbackSettingApplyLogout);
            this.settingApplyMicrophone.setOnClickListener(callbackSettingApplyMicrophone);
            this.settingApplyNotifaction.setOnClickListener(callbackSettingApplyNotifaction);
            this.settingApplyPhoneState.setOnClickListener(callbackSettingApplyPhoneState);
            this.settingDetailsAlbum.setOnClickListener(callbackSettingDetailsAlbum);
            this.settingDetailsCamera.setOnClickListener(callbackSettingDetailsCamera);
            this.settingDetailsLocation.setOnClickListener(callbackSettingDetailsLocation);
            this.settingDetailsMicrophone.setOnClickListener(callbackSettingDetailsMicrophone);
            this.settingDetailsNotifaction.setOnClickListener(callbackSettingDetailsNotifaction);
            this.settingDetailsPhoneState.setOnClickListener(callbackSettingDetailsPhoneState);
            this.settingDetailsRecommend.setOnClickListener(callbackSettingDetailsRecommend);
        }
        // The auth layout and its divider get the same visibility value, so they show or hide
        // together. A null title or subtitle is passed to the adapter as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutAuthInfo.setVisibility(userContactAuthOptionModelIsShowGoneViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, userContactAuthOptionModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, userContactAuthOptionModelSubTitle);
            this.userAuthDivider.setVisibility(userContactAuthOptionModelIsShowGoneViewGone);
        }
        // Runs the included title's pending bindings in the same pass, after this layout's own
        // updates.
        executeBindingsOn(title);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id from 1 to 17 does the same thing: it reads mClickListener once into a
        // local and, if that is not null, passes on the clicked view. A listener can therefore
        // only tell sources apart by the view. With no listener set, clicks are ignored, and an id
        // outside 1 to 17 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                // True when a listener is present; the click is forwarded only in that case.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 17 is the last callback id, the one attached to the logout apply view. A new
            // callback would need both a new id in the constructor and a new case here.
            case 17: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
