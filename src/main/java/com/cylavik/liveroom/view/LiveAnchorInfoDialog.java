/*
 * Bottom-sheet dialog that shows a live room anchor's profile, with buttons to close, open
 * customer-service IM, or follow. Its data comes from the shared LiveAnchorHelper. The constructor
 * registers a callback on the helper's loadState, and show() marks the dialog visible, picks the
 * loading or content view and requests fresh owner info. The callback then swaps in the result or
 * an error. The binding only exists after onCreate, which Dialog runs on the first show(), so any
 * code that touches it runs after super.show() or checks it for null.
 */
package com.cylavik.liveroom.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.customer.communicate.im.ImServiceImpl;
import com.torsavex.cylavik.bls.common.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.mp.api.UserService;
import com.cylavik.liveroom.LiveAnchorHelper;
import com.cylavik.liveroom.LiveTrackHelper;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.LiveAnchorInfoDialogBinding;
import com.cylavik.liveroom.model.LiveOwnerInfoModel;
import com.cylavik.liveroom.uitl.FloatPermissionHelper;

import java.util.HashMap;

/**
 * 直播间主播信息弹窗
 */
public class LiveAnchorInfoDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private String pageSource;

    private String liveId;

    private LiveTrackHelper trackHelper;

    /**
     * Profile currently bound to the layout. It is null until the helper has one and is replaced
     * when loading succeeds.
     */
    private LiveOwnerInfoModel ownerInfo;

    /**
     * May be null; the dialog then has no data source and shows only the error view.
     */
    LiveAnchorHelper anchorHelper;

    private LiveAnchorInfoDialogBinding binding;

    public LiveAnchorInfoDialog(Activity activity, String pageSource, String liveId,
                                LiveAnchorHelper anchorInst) {
        super(activity);
        this.activity = activity;
        this.pageSource = pageSource;
        this.liveId = liveId;
        // Built once per dialog from liveId and pageSource and used for every show and click
        // event.
        trackHelper = new LiveTrackHelper(liveId, pageSource);
        anchorHelper = anchorInst;
        if (anchorInst != null) {
            ownerInfo = anchorInst.getOwnerInfo();
        }

        // Registered before onCreate, so the callback can fire while binding is still null.
        observeAnchorState();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, which creates binding; the view updates
        // below depend on it.
        super.show();

        if (anchorHelper != null) {
            anchorHelper.setDialogShowing(true);
            binding.layoutError.setVisibility(View.GONE);
            // With no cached info, show the loader and keep the content INVISIBLE so it still
            // takes its space. With cached info, show it at once while the request refreshes it.
            if (anchorHelper.getOwnerInfo() == null) {
                binding.layoutLoading.setVisibility(View.VISIBLE);
                binding.layoutContent.setVisibility(View.INVISIBLE);
            } else {
                binding.layoutLoading.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.VISIBLE);
            }
            // Requests again on every show, even when info is cached; the loadState callback
            // applies the result.
            anchorHelper.requestOwnerInfo();
        } else {
            showAnchorUnavailable();
        }

        trackHelper.trackShow(true, "anchor", "", null);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (anchorHelper != null) {
            // Clears the flag set in show() so the helper sees the dialog as closed.
            anchorHelper.setDialogShowing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.live_anchor_info_dialog, null, false);
        binding.setClickHandler(this);

        binding.setOwnerInfo(ownerInfo);
        if (anchorHelper != null) {
            // Hands the helper's followState field directly to the layout for the follow button.
            binding.setFollowState(anchorHelper.followState);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), params);

        Window window = getWindow();
        // Slides in from the bottom with the custom animation, with no dim behind and a
        // transparent background; the width is then forced to the full screen width through the
        // window attributes.
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.0f);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.getScreenWidth();
        window.setAttributes(lp);
    }

    private void observeAnchorState() {
        if (anchorHelper == null) {
            return;
        }

        anchorHelper.loadState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A state change before onCreate is skipped here; show() then sets up the views
                // itself.
                if (binding == null) {
                    return;
                }
                binding.layoutLoading.setVisibility(View.GONE);
                // loadState 1 shows the new info, and executePendingBindings applies it at once. A
                // 0 with no info shows the error. A 0 with cached info, or any other value, only
                // hides the loader and leaves the current content.
                if (anchorHelper.loadState.get() == 1) {
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    ownerInfo = anchorHelper.getOwnerInfo();
                    binding.setOwnerInfo(ownerInfo);
                    binding.executePendingBindings();
                } else if (anchorHelper.loadState.get() == 0 && anchorHelper.getOwnerInfo() == null){
                    showAnchorUnavailable();
                }
            }
        });
    }

    /**
     * Uses binding, so it must only run after onCreate; both callers meet that.
     */
    private void showAnchorUnavailable() {
        binding.layoutContent.setVisibility(View.INVISIBLE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.tvError.setText("未获取到主播信息");
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        // Rapid repeat taps are dropped by the shared checker before dispatching by view id.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }

        if (viewId == R.id.close_iv) {
            dismiss();
        } else if (viewId == R.id.tv_im) {
            openImConsult();
        } else if (viewId == R.id.tv_attention) {
            onFollowClick();
        }
    }

    public void openImConsult() {
        if (activity == null) {
            return;
        }

        trackHelper.trackClick(true, "anchor", "im", null);
        Common.getInstance();
        // Logged-out users pass the float-permission check and then reach login with the IM
        // source. Logged-in users have the dialog closed before the IM page opens over the
        // activity.
        if (!Common.getService(UserService.class).getUserInfo().isLogin()) {
            FloatPermissionHelper.checkFloatPermission(activity, () -> {
                loginForConsult();
            });
        } else {
            dismiss();
            ImServiceImpl.getInstance().openImPage(activity, "", "app_live_detail_consult_customer_service",
                    (KeyboardUtil.KeyboardHelper) null, "");
        }
    }

    private void loginForConsult() {
        Common.getInstance();
        Common.getService(UserService.class).login(activity, UserService.LoginSourceConfig.LIVE_ANCHOR_IM);
    }

    public void onFollowClick() {
        if (activity == null || binding == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The name is read from the displayed text view, so the event records what the user saw.
        params.put("name", binding.tvName.getText().toString());
        trackHelper.trackClick(true, "anchor", "follow", params);
        Common.getInstance();
        // Same login gate as openImConsult but with the follow login source. When the user is
        // logged in, the helper changes the follow state, and nothing happens if there is no
        // helper.
        if (!Common.getService(UserService.class).getUserInfo().isLogin()) {
            FloatPermissionHelper.checkFloatPermission(activity, () -> loginForFollow());
        } else {
            if (anchorHelper != null) {
                anchorHelper.changeFollow(false);
            }
        }
    }

    private void loginForFollow() {
        Common.getInstance();
        Common.getService(UserService.class).login(activity,
                UserService.LoginSourceConfig.LIVE_ANCHOR_FOLLOW);
    }
}
