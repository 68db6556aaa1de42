/*
 * Hosts the permission guide view on the splash page and decides what its buttons and the back key
 * do. Confirm runs proceedAfterGuide, which picks a runnable supplied by the host according to a
 * shared preference flag. Cancel and back both open a privacy dialog whose negative button
 * finishes the activity. Show and click events are sent with the splash page type along the way.
 */
package com.cylavik.startup.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.service.GlobleConfigService;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.startup.R;
import com.cylavik.startup.databinding.FragmentPermissionGuideBinding;

public class PermissionGuideFragment extends ExpandFragment implements PermissionGuideView.OnPermissionCLickListener {

    public static final String TAG = PermissionGuideFragment.class.getSimpleName();
    private FragmentPermissionGuideBinding binding;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_guide, container, false);
        // Registering here sends the view's confirm and cancel taps to canGoBack and onCancel
        // below. The show event is sent each time the content view is created.
        binding.permissionGuideView.setPermissionClickListener(this);
        new CommonShowTrack(PageType.SPLASH, PermissionGuideFragment.class).setEventId("901577071861").send();
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
    }


    /**
     * Shows a type-2 dialog asking the user to agree to the privacy terms. Its positive button
     * only sends a click event, and its negative button runs onRefuseClick. The dialog's own show
     * event is sent after show() is called.
     */
    private void showPrivacyDialog() {
        new SimpleDialog.Builder(getCurrentActivity())
                .setType(2)
                .setMessage("您需要同意隐私政策与用户协议才能继续使用示例，请您查看协议")
                .setPositiveButton("去查看", view -> {
                    new CommonClickTrack(PageType.SPLASH, PermissionGuideFragment.class).setEventId("901577072000").send();
                })
                .setNegativeButton("暂不", (view) -> onRefuseClick(view))
                .create().show();

        new CommonShowTrack(PageType.SPLASH, PermissionGuideFragment.class).setEventId("901577071998").send();
    }

    private void onRefuseClick(View view) {
        new CommonClickTrack(PageType.SPLASH, PermissionGuideFragment.class).setEventId("901577071999").send();
        // Finishing the host activity is how refusing the terms ends the flow.
        getCurrentActivity().finish();
    }

    // After the guide has been shown once, run the privacy-agree action; otherwise mark it shown and run the default action.
    private void proceedAfterGuide() {
        // The flag defaults to false, so the first confirm takes the else branch, stores true and
        // runs action_default if the host set it. Later confirms run action_privacy_agree when it
        // exists. Each runnable is looked up twice, once for the null check and once to run it.
        if (SharePreferenceManager.getInstance(getCurrentActivity()).getBooleanWithFalseDefault("sp_key_permission_guide") && getRunnable("action_privacy_agree") != null) {
            getRunnable("action_privacy_agree").run();
            String abTest = GlobleConfigService.getInstance().getAbTest();
            String backgroundPicUrl = GlobleConfigService.getInstance().getBackgroundPicUrl();
            // The background picture is applied only when both the A/B test value and the URL are
            // non-empty; an empty A/B value alone skips it.
            if (!TextUtils.isEmpty(abTest) && !TextUtils.isEmpty(backgroundPicUrl)) {
                GlobleConfigService.getInstance().applyBackgroundPic(backgroundPicUrl);
            }
        } else {
            SharePreferenceManager.getInstance(getCurrentActivity()).putBoolean2SP("sp_key_permission_guide", true);
            if (getRunnable("action_default") != null) {
                getRunnable("action_default").run();
            }
        }
    }

    @Override
    public boolean interceptBackPressed() {
        // Returning true consumes the back press, so back never leaves the guide directly. It
        // shows the same privacy dialog as the cancel button.
        showPrivacyDialog();
        return true;
    }

    @Override
    public void canGoBack() {
        proceedAfterGuide();
    }

    @Override
    public void onCancel() {
        showPrivacyDialog();

    }
}
