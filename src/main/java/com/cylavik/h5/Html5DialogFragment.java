/*
 * Shows an H5 page as a bottom-sheet dialog. It hosts an Html5NewContainerFragment inside a
 * rounded card. onCreateView reads the height, overlay flag and URL from the arguments. A URL in
 * the whitelist loads at once; any other URL first shows a safety-tips fragment, whose click
 * attaches the H5 fragment. onStart sizes the window. show and onDismiss post dialog-status events
 * on the event bus. Live-end bus events close the dialog through onFinish when no float window is
 * showing.
 */
package com.cylavik.h5;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.NavigationBar;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.event.ChangeWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.event.WebViewDialogStatusEvent;
import com.cylavik.h5.listener.H5StateListener;
import com.cylavik.h5.view.RadiusCardView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/h5/dialog/new")
public class Html5DialogFragment extends DialogFragment implements H5StateListener {

    private int dialogHeight;
    private String overlayFlag;
    private Html5NewContainerFragment h5Fragment;
    private RadiusCardView cardView;

    /**
     * A static entry point so the anonymous safety-tips listener can attach the H5 fragment to
     * this dialog.
     */
    static void attachH5Fragment(Html5DialogFragment html5DialogFragment, Bundle arguments) {
        html5DialogFragment.addH5Fragment(arguments);
    }

    private void addH5Fragment(Bundle arguments) {
        // The same arguments bundle is shared, so the isH5Dialog flag set in onCreateView reaches
        // the H5 fragment.
        h5Fragment = ExpandFragment.newInstanceWithArgs(getActivity(), Html5NewContainerFragment.class, arguments);
        // The dialog registers itself as the state listener, so the H5 page finishing calls
        // onFinish.
        h5Fragment.setStateListener(this);
        // Replacing into the same container swaps out the safety-tips fragment when it is there.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, h5Fragment, "dialog_h5").commit();
    }

    @Override
    public void onFinish() {
        // Tells the hosted page its web view is closing before the dialog is dismissed. If no H5
        // fragment was attached, for example while the safety tips are still showing, the dialog
        // is only dismissed.
        Html5NewContainerFragment fragment = h5Fragment;
        if (fragment != null) {
            fragment.notifyWebviewClosed();
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so live-end events reach the dialog for
        // its whole life.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);

        final View view = inflater.inflate(R.layout.dialog_fragment_html5_new_container, container, false);
        cardView = view.findViewById(R.id.container);
        Bundle arguments = getArguments();
        // The arguments must be set. A height of 0 or a missing value makes onStart use 460 dp.
        dialogHeight = arguments.getInt("dialog_height");
        arguments.putBoolean("isH5Dialog", true);
        overlayFlag = arguments.getString("dialog_over_lay");
        String url = arguments.getString("url");
        // whitelisted domains open directly, others show the safety tips first
        boolean addH5directly = Utils.isInDomainList(HybridServiceImpl.getInstance().getWhiteListModel().domainList, url);
        if (addH5directly) {
            addH5Fragment(arguments);
        } else {
            Html5SafeTipsFragment safeTipsFragment = (Html5SafeTipsFragment) ARouter.getInstance().build("/h5/safety_tips")
                    .with(arguments).navigation();
            safeTipsFragment.setSafeTipsListener(new Html5SafeTipsFragment.SafeTipsListener() {
                @Override
                public void onClick() {
                    Html5DialogFragment.attachH5Fragment(Html5DialogFragment.this, arguments);
                }
            });
            getChildFragmentManager().beginTransaction().replace(R.id.container, safeTipsFragment, "safe_fragment").commit();
        }

        FragmentActivity activity = getActivity();
        // When the navigation bar shows, the card gets a bottom margin equal to its height so the
        // page is not covered.
        if (activity != null && NavigationBar.isNavigationBarVisible(getActivity())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.bottomMargin = NavigationBar.getNavigationBarHeight(activity);
            cardView.setLayoutParams(layoutParams);
        }

        Window window = getDialog().getWindow();
        StatusBarUtil.setTranslucent(window);
        window.setGravity(Gravity.BOTTOM);
        // Window animations are skipped on one device model. All other models use the dialog
        // animation style.
        if (!"MI 8".equals(DeviceUtil.getModel())) {
            window.setWindowAnimations(R.style.h5_dialog_anim_style);
        }
        // Only an overlay flag of "1" keeps the dimmed background. Any other value, including a
        // missing one, clears the dim flag.
        if (!"1".equals(overlayFlag)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setBackgroundDrawableResource(R.drawable.bg_h5_dialog);
        // Together with the no-limits flag, this lets the window draw behind the system bars. The
        // card margin above keeps content clear of the navigation bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Lets listeners know that no H5 dialog is showing any more.
        EventBusService.getInstance().post(new WebViewDialogStatusEvent(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.RtcRoomEndEvent rtcRoomEndEvent) {
        // While the float window is showing, the dialog stays open after the RTC room ends.
        if (!Common.getService(LiveWatchService.class).isFloatWindowShowing()) {
            if (getDialog() != null && getDialog().isShowing()) {
                // onFinish is used instead of a plain dismiss so the hosted page is told its web
                // view closed.
                onFinish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ICHDBusService.CHDBusEvent event) {
        // Only the liveEndEvent bus event closes the dialog, under the same float-window and
        // showing checks as the room-end event.
        if (event.eventName.equals("liveEndEvent")) {
            if (!Common.getService(LiveWatchService.class).isFloatWindowShowing()) {
                if (getDialog() != null && getDialog().isShowing()) {
                    onFinish();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置自己需要宽度
        // A positive height from the arguments is used as given. Otherwise the height is 460 dp,
        // converted to pixels.
        windowParams.height = dialogHeight > 0 ? dialogHeight : ScreenUtil.dip2px(460.0f);
        // Matches the dim flag set in onCreateView: 0.5 with overlay "1", otherwise no dimming.
        windowParams.dimAmount = "1".equals(overlayFlag) ? 0.5f : 0.0f;
        window.setAttributes(windowParams);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // The events are posted right after the show call, so listeners know an H5 dialog is open.
        EventBusService.getInstance().post(new ChangeWebViewStatusEvent(1, "h5_dialog"));
        EventBusService.getInstance().post(new WebViewDialogStatusEvent(true));
    }
}
