/*
 * Builds its screen in code and serves as the PageSwitcher, AppearanceChanger, TransactionListener
 * and ServerRequester its pages call. Header changes go to the header views, dialogs go to
 * DialogUtil, DialogHelper or an AlertDialog, and server calls go to NetManager. The header's back
 * button, the hardware keys and activity results go to the page on top first; if that page does
 * not consume them, the back paths fall back to popPage. onCreate must run before any of these,
 * because the header views and the container id are only set there.
 */
package com.chinaums.dnyfrgm.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.dnyfrgm.fw.FragmentPageBean;
import com.chinaums.dnyfrgm.fw.PageSwitchParam;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.AppearanceChanger;
import com.chinaums.mposplugin.ConfigManager;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.DialogUtil;
import com.chinaums.mposplugin.NetworkCallback;
import com.chinaums.mposplugin.PageConfig;
import com.chinaums.mposplugin.PluginStateManager;
import com.chinaums.mposplugin.PageSwitcher;
import com.chinaums.mposplugin.ServerRequester;
import com.chinaums.mposplugin.TransactionListener;
import com.chinaums.mposplugin.aar.IUmsPayListener;
import com.chinaums.mposplugin.aar.UmsPayManager;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.BaseResponse;

/**
 * Host of the plugin's pages: a header (back button, title) above one page container. Pages are
 * BaseFragments found by name in ConfigManager's page registry; each opened page goes on the back
 * stack over the hidden previous one, popPage goes back one page and closes the screen after the
 * first one.
 */
public abstract class BaseActivity extends Activity
        implements PageSwitcher, AppearanceChanger, TransactionListener, ServerRequester {

    /**
     * Created in onCreate, so the methods that touch it only work after that has run;
     * showHeadOrNot is the one that checks it for null first.
     */
    private LinearLayout header;
    private TextView titleView;
    private Button backButton;
    /**
     * The id of the page container that every page is added to and looked up by; it is only valid
     * after onCreate.
     */
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts dp sizes to pixels: a density of 2.0 makes the 48 dp header 96 px tall.
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new Button(this);
        backButton.setText("<");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadBack();
            }
        });
        header.addView(backButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 gives the title all the space the back button leaves, and its
        // text is centred in that space.
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        FrameLayout container = new FrameLayout(this);
        // The id is generated at run time because the container is not inflated from a layout.
        containerId = View.generateViewId();
        container.setId(containerId);
        // A height of 0 with weight 1 makes the container fill everything below the header.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
    }

    /** The page on top of the back stack, or null. */
    protected BaseFragment getCurrentPage() {
        // Only the page on top is visible, because openPage hides the page below before adding the
        // new one. So the container's current fragment is the top page, or null before the first
        // page is opened.
        Fragment fragment = getFragmentManager().findFragmentById(containerId);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    public Fragment openPage(String pageName, Bundle params, PageSwitcherConst.AnimType animType) {
        // Builds a PageSwitchParam from the name, the arguments and the animation set of the given
        // type, then opens the page through the main openPage.
        return openPage(new PageSwitchParam(pageName, params, PageSwitchParam.getAnimations(animType), true));
    }

    @Override
    public Fragment openPage(PageSwitchParam switchParam) {
        if (ConfigManager.getInstance().getPages().isEmpty()) {
            // The plugin's init registers the pages; a screen opened without it uses the table of
            // the current layout.
            ConfigManager.getInstance().setPages(this, AppFlags.isPad ? PageConfig.landscapePages : PageConfig.portraitPages);
        }
        FragmentPageBean page = ConfigManager.getInstance().getPages().get(switchParam.pageName);
        // An unknown page name, or a screen that is already closing, returns null and opens
        // nothing.
        if (page == null || isFinishing()) {
            DebugLog.log("openPage: no page " + switchParam.pageName);
            return null;
        }
        BaseFragment fragment;
        try {
            // The class must have a public no-argument constructor and must extend BaseFragment. A
            // missing class, a failed constructor or a wrong type (the cast's ClassCastException)
            // is caught below and returns null.
            fragment = (BaseFragment) Class.forName(page.getClassName()).newInstance();
        } catch (Exception e) {
            DebugLog.error("openPage: cannot create " + page.getClassName(), e);
            return null;
        }
        fragment.setPageName(switchParam.pageName);
        // Pages always get a Bundle, so they can read their arguments without a null check.
        fragment.setArguments(switchParam.params != null ? switchParam.params : new Bundle());

        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        int[] anim = switchParam.animations;
        // Custom animations are used only for an array of exactly four entries with at least one
        // nonzero resource; {0,0,0,0} keeps the default transition.
        if (anim != null && anim.length == 4 && (anim[0] | anim[1] | anim[2] | anim[3]) != 0) {
            transaction.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
        }
        // The page below is hidden, not removed, so it keeps its views and state; popPage shows
        // it again (BaseFragment.onHiddenChanged refreshes the header then).
        Fragment current = manager.findFragmentById(containerId);
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(containerId, fragment, switchParam.pageName);
        // Each page adds one back-stack entry, so the entry count equals the number of open pages,
        // and popPage relies on that.
        transaction.addToBackStack(switchParam.pageName);
        // Lets a page be opened even after the activity has saved its state; the framework may
        // then drop this transaction if the activity is later restored.
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void popPage() {
        FragmentManager manager = getFragmentManager();
        // With two pages open the count is 2, so the top one is popped and the first page is shown
        // again. With only the first page left the count is 1, so the screen closes instead of
        // leaving an empty container.
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void setHeadTitle(String title, String pageName) {
        // A null title clears the text.
        titleView.setText(title == null ? "" : title);
    }

    @Override
    public void showHeadOrNot(boolean show, String pageName) {
        if (header != null) {
            header.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** orientation is an ActivityInfo.SCREEN_ORIENTATION_* value (0 landscape, 1 portrait). */
    @Override
    public void changeOrientation(int orientation, String pageName) {
        // The orientation is only requested when it differs from the current request, so repeated
        // calls from pages do nothing.
        if (getRequestedOrientation() != orientation) {
            setRequestedOrientation(orientation);
        }
    }

    @Override
    public void enableHeadBack(boolean enable, String pageName) {
        // INVISIBLE rather than GONE keeps the button's space, so the title does not move
        // sideways.
        backButton.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showLoading(String msg, boolean cancelable, String pageName) {
        DialogUtil.showLoading(this, msg, cancelable);
    }

    /**
     * The same loading dialog, but with a caller's cancel listener; getLoadingListener supplies
     * one that closes the screen.
     */
    public void showLoading(String msg, boolean cancelable, DialogInterface.OnCancelListener listener) {
        DialogUtil.showLoading(this, msg, cancelable, listener);
    }

    /** Cancelling the host's loading dialog closes the screen (the request's callback no longer has a page). */
    protected DialogInterface.OnCancelListener getLoadingListener() {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        };
    }

    @Override
    public void showHint(String hint, String pageName) {
        DialogHelper.showSingleButtonDialog(this, hint, getString(android.R.string.ok), null);
    }

    @Override
    public void showConfirmDialog(String msg, String okText, String cancelText, final Runnable okRun,
                                  final Runnable cancelRun, String pageName) {
        // No dialog is shown on a screen that is closing.
        if (isFinishing()) {
            return;
        }
        new android.app.AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Either action may be null; the button then only closes the dialog.
                        if (okRun != null) {
                            okRun.run();
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelRun != null) {
                            cancelRun.run();
                        }
                    }
                })
                .show();
    }

    /**
     * Hands the result to the listener of the UmsPayManager request that opened this screen and
     * closes it; without one (a call through MposService) MyApplication's result listener gets it.
     */
    @Override
    public void returnPayResult(Bundle result) {
        IUmsPayListener listener = UmsPayManager.getInstance().getListener();
        // Without a listener, the result goes to MyApplication's result path, which receives this
        // activity; this screen does not finish itself here or reset the plugin state.
        if (listener == null) {
            MyApplication.returnResult(result, this);
            return;
        }
        // The guard keeps finish from being called twice on a screen that is already closing.
        if (!isFinishing()) {
            finish();
        }
        // The plugin state is reset before the listener runs, so a call the listener starts from
        // onResult begins from a clean state.
        PluginStateManager.getInstance().reset();
        // functioncode is the plugin's own routing key, not part of the result.
        result.remove("functioncode");
        listener.onResult(result);
    }

    @Override
    public void requestServer(BaseRequest request, NetManager.TIMEOUT timeout, Class<? extends BaseResponse> responseClazz,
                              boolean showLoading, NetworkCallback callback) {
        NetManager.sendWithDialog(this, request, timeout, responseClazz, showLoading, callback);
    }

    private void onHeadBack() {
        // The top page may take the header back press itself, for example to stop an operation;
        // only when it declines does the page stack go back one step.
        BaseFragment page = getCurrentPage();
        if (page == null || !page.handleHeadBack()) {
            popPage();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseFragment page = getCurrentPage();
        // The page sees every key first; a key it consumes never reaches the back handling below.
        if (page != null && page.handleKey(keyCode, event)) {
            return true;
        }
        // Back pops one page, or closes the screen from the first page, instead of the activity's
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the top page receives activity results, so a page that starts another activity must
        // still be on top when the result comes back.
        BaseFragment page = getCurrentPage();
        if (page != null) {
            page.handleFragmentResult(requestCode, resultCode, data);
        }
    }
}
