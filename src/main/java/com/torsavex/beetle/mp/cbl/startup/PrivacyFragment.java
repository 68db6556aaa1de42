/*
 * Shows the privacy-consent screen as a routed fragment. Its layout contains a PrivacyView that
 * reports confirm and cancel back here. Confirm stores consent through IPrivacyService and then
 * runs the pending "action_default" action if one exists. Cancel opens a dialog that can only be
 * closed with its buttons. Its refuse button finishes the host activity, and its other button does
 * nothing.
 */
package com.torsavex.beetle.mp.cbl.startup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IPrivacyService;
import com.torsavex.beetle.mp.bsl.base.ui.SimpleDialog;
import com.torsavex.beetle.mp.cbl.common.base.GBaseUiFragment;
import com.torsavex.beetle.mp.cbl.startup.databinding.MpFragmentPrivacyBinding;

@Route(path = "/beetle_startup/privacy")
public class PrivacyFragment extends GBaseUiFragment implements PrivacyView.OnPermissionCLickListener {

    /**
     * Set in createContentView, so it is null until the content view has been created.
     */
    private MpFragmentPrivacyBinding binding;
    private Dialog dialog;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToParent is false, so the inflated root is returned to the caller rather than
        // added to viewGroup here.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.mp_fragment_privacy, viewGroup, false);
        // Without this registration, button clicks in PrivacyView would reach no listener and
        // would be ignored.
        binding.perGuideView.setPermissionClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onConfirm() {
        agreePrivacy();
    }

    private void agreePrivacy() {
        // Consent is written before the pending action runs, so code in that action that calls
        // isPrivacyAgreed already sees true.
        Common.getService(IPrivacyService.class).setPrivacyAgreed(true);
        // With no pending action registered, a confirm only records consent.
        if (getPendingAction("action_default") != null) {
            getPendingAction("action_default").run();
        }
    }

    @Override
    public void onCancel() {
        showRefuseDialog();
    }

    /**
     * 查看按钮点击，无操作
     */
    private static void onLookDetailsClick(View v) {
    }

    /**
     * 拒绝隐私政策
     */
    private void onRefuseClick(View v) {
        getHostActivity().finish();
    }

    private void showRefuseDialog() {
        // Both cancel flags are false, so back presses and outside touches cannot dismiss the
        // dialog and the user has to press one of its two buttons.
        dialog = new SimpleDialog.Builder(getHostActivity())
                .setType(2)
                .setMessage(getString(R.string.privacy_refuse_tip))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setConfirmButton(
                        "去查看",
                        v -> onLookDetailsClick(v)
                )
                .setCancelButton(
                        "仍不同意",
                        v -> onRefuseClick(v)
                )
                .create();
        dialog.show();
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }
}
