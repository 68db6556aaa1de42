/*
 * Shows a bottom-sheet privacy authorization prompt with a selectable option, bound to a
 * ModelReduceInfo.AuthDialogBean whose isSelected flag is both the checkbox state and the choice
 * acted on when the user agrees. Construction inflates the layout and builds the DialogPlus;
 * show() then displays it and reports a show event. Tapping the select row flips isSelected and
 * rebinds the bean so the view updates. Agreeing posts a contact-auth request only when isSelected
 * is 1, runs the caller's callback if one was given, reports the choice and dismisses. Event ids
 * come from static maps under the fixed key "title".
 */
package com.cylavik.detail.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogAuthorityForSubscribeBinding;
import com.cylavik.detail.model.ModelReduceInfo;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import common.base.Common;

import java.util.Map;

/**
 * des: 隐私授权dialog
 */

public class AuthorityForSubscribeDialog implements View.OnClickListener {
    private DialogAuthorityForSubscribeBinding mBinding;
    private DialogPlus mDialog;
    private Context mContext;
    private ModelReduceInfo.AuthDialogBean mInfo;

    /**
     * These maps hold only the "title" entry, which is the key the constructor stores in
     * mEventKey, so every lookup here finds an id.
     */
    private static Map<String, String> stMapShowEventIds = new ArrayMap<>();
    private static Map<String, String> stMapAgreeEventIds = new ArrayMap<>();
    private static Map<String, String> stMapCloseEventIds = new ArrayMap<>();
    private String mEventKey;

    /**
     * Run on agree whether or not the option is selected, right after the auth request is posted
     * and without waiting for its ContactAuthCallback.
     */
    private Runnable mAgreeCallback;

    static {
        stMapShowEventIds.put("title", "901577074791");
        stMapAgreeEventIds.put("title", "901577074792");
        stMapCloseEventIds.put("title", "901577074803");
    }

    /**
     * info is kept by reference, so the toggles in onClick write into the caller's bean; both the
     * agree and select branches read isSelected from it.
     */
    public AuthorityForSubscribeDialog(@NonNull Context context, ModelReduceInfo.AuthDialogBean info, Runnable agreeCallback) {
        mContext = context;
        mInfo = info;
        mAgreeCallback = agreeCallback;
        mEventKey = "title";
        initDialog();
    }

    private void initDialog() {
        // Inflated without a parent and handed to DialogPlus as content; setClickHandler routes
        // the iv_close, tv_agree and ll_select clicks into onClick.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_authority_for_subscribe, null, false);
        mBinding.setClickHandler(this);
        mBinding.setAuthDialogBean(mInfo);
        DialogPlusBuilder builder = DialogPlus.newDialog(mContext);
        builder.setContentHolder(new ViewHolder(mBinding.getRoot()));
        builder.setGravity(Gravity.BOTTOM);
        builder.setExpanded(false);
        builder.setContentBackgroundResource(R.color.transparent);
        mDialog = builder.create();
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }

        if (!TextUtils.isEmpty(mEventKey)) {
            new CommonShowTrack(PageType.DETAIL, AuthorityForSubscribeDialog.class)
                    .setEventId(stMapShowEventIds.get(mEventKey))
                    .asyncCommit();
        }
    }

    @Override
    public void onClick(View view) {
        // Close logs its event and dismisses without touching the selection or calling the agree
        // callback.
        if (view.getId() == R.id.iv_close) {
            if (!TextUtils.isEmpty(mEventKey)) {
                new CommonClickTrack(PageType.DETAIL, AuthorityForSubscribeDialog.class)
                        .setEventId(stMapCloseEventIds.get(mEventKey))
                        .asyncCommit();
            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (view.getId() == R.id.tv_agree) {
            // Only a value of exactly 1 counts as selected. The request passes false as its second
            // argument, and on failure it shows a toast string taken from the app-wide context
            // held by Common.
            if (mInfo.isSelected == 1) {
                // 如果选中, 开启授权
                PrivanceSenseService.getInstance().postContactAuth(new PrivanceSenseService.ContactAuthCallback() {
                    @Override
                    public void onAuthFailed() {
                        ToastUtil.showFailToast(Common.getInstance().getContext().getString(R.string.auth_net_error));
                    }

                    @Override
                    public void onAuthSuccess() {
                    }
                }, false);
            }

            if (mAgreeCallback != null) {
                mAgreeCallback.run();
            }

            // The "phone" param carries the selection as a string, "1" or "0", so the agree event
            // records whether the option was ticked at that moment.
            if (!TextUtils.isEmpty(mEventKey)) {
                new CommonClickTrack(PageType.DETAIL, AuthorityForSubscribeDialog.class)
                        .setEventId(stMapAgreeEventIds.get(mEventKey))
                        .putParams("phone", String.valueOf(mInfo.isSelected))
                        .asyncCommit();
            }

            // Dismissal comes last, after the auth request, the callback and tracking have all
            // run.
            if (mDialog != null) {
                mDialog.dismiss();
            }

        } else if (view.getId() == R.id.ll_select) {
            // Any value other than 1 becomes 1, so 1 becomes 0 and 0 becomes 1; rebinding the same
            // bean pushes the new value to the layout.
            mInfo.isSelected = mInfo.isSelected == 1 ? 0 : 1;
            mBinding.setAuthDialogBean(mInfo);
        }
    }

}
