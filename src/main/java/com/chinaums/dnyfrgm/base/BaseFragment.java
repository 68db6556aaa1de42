/*
 * Base for plugin pages hosted by one activity: onAttach casts the host to page-switching,
 * appearance, server-request and transaction-result interfaces and caches them, and the helpers
 * below reach the host through those references. Each time the page resumes or is unhidden,
 * refreshAppearance looks the page up by the name given to setPageName in ConfigManager's page
 * table and pushes title, back button, header visibility and orientation to the host. Subclasses
 * supply view setup and title through the abstract methods and open other pages through
 * openPageWithParams, which wraps the request in a PageSwitchParam for the host's switcher. The
 * helpers catch and log their own exceptions instead of throwing, so a failed call leaves the
 * caller running.
 */
package com.chinaums.dnyfrgm.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.chinaums.dnyfrgm.fw.FragmentPageBean;
import com.chinaums.dnyfrgm.fw.PageSwitchParam;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.AppVersion;
import com.chinaums.mposplugin.ConfigManager;
import com.chinaums.mposplugin.CrashHandler;
import com.chinaums.mposplugin.NetworkCallback;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.activity.UmsMposActivity;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.TransactionListener;
import com.chinaums.mposplugin.AppearanceChanger;
import com.chinaums.mposplugin.PageSwitcher;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.umsswipe.drivers.UmsSwipeDriverFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseFragment extends Fragment {

	/**
	 * Static and created for BaseFragment, so log lines from every subclass carry the BaseFragment
	 * logger name rather than their own.
	 */
	protected static final Logger LOG = LoggerFactory.getLogger(BaseFragment.class);

	private String pageName;

	protected Activity activity;



	/**
	 * Filled from getArguments() in onCreate and again in onActivityCreated; refreshAppearance
	 * reads the TransactionInfo entry from it, so for a page opened without arguments that refresh
	 * throws, is logged, and applies nothing.
	 */
	protected Bundle arguments;

	private PageSwitcher switcher;
	private AppearanceChanger appearanceChanger;
	private com.chinaums.mposplugin.ServerRequester netManager;
	private TransactionListener transactionListener;

	private PageListener pageListener;

	@Override
	public void onAttach(Activity activity)
	{
		DebugLog.log("Fragement=" + getPageName() + " onAttach");
		super.onAttach(activity);
		this.activity = activity;

		// Each cast throws ClassCastException if the host activity lacks that interface, so any
		// host must implement all four.
		this.switcher = (PageSwitcher)activity;
		this.appearanceChanger = (AppearanceChanger)activity;
		this.netManager = (com.chinaums.mposplugin.ServerRequester)activity;
		this.transactionListener = (TransactionListener)activity;

		MySlf4jLog.debug(LOG, getPageName()
                + "页面正常attach mActivity is null?="
                + (null == this.activity));
	}

    public void onBundleReady(Bundle bundle) {}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		DebugLog.log("Fragement=" + getPageName() + " onCreate");
		super.onCreate(savedInstanceState);

		// Read here so subclasses can use arguments from onCreate onward, before their view
		// exists.
		this.arguments = getArguments();

		if (null != getPageName()) {
			DebugLog.log("basefragment ====Fragment.onCreate====" + getPageName());
		}
	}

    private int pageFlag;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		DebugLog.log("Fragement=" + getPageName() + " onActivityCreated");
		super.onActivityCreated(savedInstanceState);

		// Runs the subclass's view setup with the view from onCreateView, which is null if the
		// fragment created none.
		onPageViewCreated(getView());

        this.arguments = getArguments();
	}



	public abstract void onPageViewCreated(View contentView);

    public abstract String getHeadTitle();

	@Override
	public void onHiddenChanged(boolean show)
	{
		super.onHiddenChanged(show);
		// The framework passes true when the fragment becomes hidden, so this branch runs only
		// when it is shown again, and then reapplies this page's header and orientation, which the
		// page shown in between may have changed.
		if (!show) {
			// Reset the swipe driver flag unless the current flag is one of these values.
			if (!Const.Flags.PRIMARY.equals(AppFlags.currentFlag)
					&& !Const.Flags.SECONDARY.equals(AppFlags.currentFlag)
					&& !Const.Flags.TERTIARY.equals(AppFlags.currentFlag)) {
				UmsSwipeDriverFactory.debugMode = false;
			}
			refreshAppearance();
		}
	}

	@Override
	public void onResume()
	{
		DebugLog.log("Fragement=" + getPageName() + " onResume");
		super.onResume();
		// Runs on every resume, so coming back to this page reapplies its own header and
		// orientation.
		refreshAppearance();
	}



	public void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}

	public void setPageFlag(int pageFlag) {
		this.pageFlag = pageFlag;

	}

	public interface PageListener {

	}

	/**
	 * Only logs which key was pressed and returns false; subclasses override it to handle keys
	 * themselves.
	 */
	public boolean handleKey(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
			MySlf4jLog.debug(LOG, "用户按下了物理back键 keyCode=" + keyCode);
		else {
			MySlf4jLog.debug(LOG, "用户按下了物理键 keyCode=" + keyCode);
		}

		return false;
	}

	/**
	 * Logs the header back press and returns false; pages override it to react to their own back
	 * button.
	 */
	public boolean handleHeadBack()
	{
		MySlf4jLog.debug(LOG, "用户按下了左上角back键");
		return false;
	}




    /**
     * Returns the host cached in onAttach; if that is still null the call is reported to
     * CrashHandler with the function code and page name, then the activity field is cast instead,
     * which onAttach sets in the same call, so the fallback yields null unless a subclass assigned
     * activity itself.
     */
    public PageSwitcher getSwitcher() {
        if (switcher != null) {
            return switcher;
        } else {
            CrashHandler.handleException(new Exception("getSwitcher functionCode:" + UmsMposActivity.functionCode + " fragment=" + getPageName() + " mActivity=" + (switcher == null)));
            return (PageSwitcher) activity;
        }
    }

    /**
     * Same cached-or-fallback pattern as getSwitcher, for the appearance interface.
     */
    public AppearanceChanger getAppearanceChanger() {
        if (appearanceChanger != null) {
            return appearanceChanger;
        } else {
            CrashHandler.handleException(new Exception("getAppearanceChanger functionCode:" + UmsMposActivity.functionCode + " fragment=" + getPageName() + " mActivity=" + (appearanceChanger == null)));
            return (AppearanceChanger) activity;
        }
    }

    /**
     * Same cached-or-fallback pattern as getSwitcher, for the server-request interface.
     */
    public com.chinaums.mposplugin.ServerRequester getNetManager() {
        if (netManager != null) {
            return netManager;
        } else {
            CrashHandler.handleException(new Exception("getNetManager functionCode:" + UmsMposActivity.functionCode + " fragment=" + getPageName() + " mActivity=" + (netManager == null)));
            return (com.chinaums.mposplugin.ServerRequester) activity;
        }
    }

    /**
     * Same cached-or-fallback pattern as getSwitcher, for the transaction-result interface.
     */
    public TransactionListener getTransactionListener() {

        if ( transactionListener != null ) {
            return transactionListener;
        } else {
            CrashHandler.handleException(new Exception("getTransactionListener functionCode:" + UmsMposActivity.functionCode + " fragment=" + getPageName() + " mActivity=" + (transactionListener == null)));
            return (TransactionListener) activity;
        }
    }





	/**
	 * The default only logs the codes; pages that act on a result override it.
	 */
	public void handleFragmentResult(int requestCode, int resultCode, Intent data)
	{
		DebugLog.log("basefragment onFragmentResult from baseFragment："
				+ "requestCode-" + requestCode + "  resultCode-" + resultCode);
	}




	/**
	 * Maps animType to its animation array through PageSwitchParam.getAnimations and always asks
	 * for a visible header; returns whatever openPageWithParams returns, null included.
	 */
	public final Fragment openPage2(String pageName, Bundle params, PageSwitcherConst.AnimType animType)
	{
		int[] integers = PageSwitchParam.getAnimations(animType);

		return openPageWithParams(pageName, params, integers, true);
	}




	public final Fragment openPageWithParams(String pageName, Bundle params, int[] integers, boolean showHead)
	{
		// A null page name returns null before the switcher is touched, so callers must check the
		// returned fragment.
		if (pageName == null) {
			DebugLog.log("basefragment pageName is null");
			return null;
		}

		// Any exception from the switch, including a NullPointerException when getSwitcher returns
		// null, is logged and becomes a null return.
		try {
			return getSwitcher().openPage(new PageSwitchParam(pageName, params, integers, showHead));
		} catch (Exception e) {
			DebugLog.log("basefragment openPage 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}

		return null;
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	@Override
	public void onDetach()
	{
		DebugLog.log("Fragement=" + getPageName() + " onDetach");
		super.onDetach();
		// Cleared so the getter fallbacks stop using a detached activity; the four cached
		// interface fields keep their references.
		activity = null;
	}

	@Override
	public void onDestroyView()
	{
		DebugLog.log("Fragement=" + getPageName() + " onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onDestroy()
	{
		DebugLog.log("Fragement=" + getPageName() + " onDestroy");
		super.onDestroy();
	}

	/**
	 * Looks up this page's FragmentPageBean by name, picks header visibility, then applies title,
	 * head-back, header and orientation in that order; a missing page entry or null arguments
	 * throws before any of these is applied, and the exception is only logged.
	 */
	private void refreshAppearance()
	{
		try {
			String pageName = getPageName();
			FragmentPageBean pageBean = ConfigManager.getInstance().getPages().get(pageName);
			String orientationFlagForPage = pageBean.getOrientation();

            TransactionInfo transactionInfo = (TransactionInfo)arguments.get("TransactionInfo");
            boolean isShowHead;

            // A reprint shown on the electronic voucher page takes header visibility from the
            // transaction instead of the page config: buildTransactionBundle with type 3 and no
            // isShowEVoucherPage argument sets isReprint and isShowEVoucherPage both true, so the
            // header is shown.
            if (transactionInfo != null && transactionInfo.isReprint && "page_electric_voucher".equals(getPageName())) {

                isShowHead = transactionInfo.isShowEVoucherPage;
                
            } else {

                isShowHead = pageBean.getHasHeader();
            }

			// Empty, so setHeadTitleFromPage always falls back to the subclass's getHeadTitle().
			String headTitle = "";

			setHeadTitleFromPage(headTitle);
			enableHeadBackFromPage(true, getPageName());

			boolean isShowHeadFlagForPage = isShowHead;
			setShowHead(isShowHeadFlagForPage);
			freezeOrientation(orientationFlagForPage);
		} catch (Exception e) {
			DebugLog.log("basefragment changeActivityAppearance 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}

	protected void setHeadTitleFromPage(String title) {
		try {
			AppearanceChanger appearanceChanger = getAppearanceChanger();

			// A non-empty explicit title wins; null or empty uses getHeadTitle().
			if (title != null && !"".equals(title)) {
				appearanceChanger.setHeadTitle(title, getPageName());
			} else {
				appearanceChanger.setHeadTitle(getHeadTitle(), getPageName());
			}

		} catch (Exception e) {
			DebugLog.log("basefragment setHeadTitleFromPage 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}




	private void setShowHead(boolean show) {
		try {
			AppearanceChanger appearanceChanger = getAppearanceChanger();
			appearanceChanger.showHeadOrNot(show, getPageName());
		} catch (Exception e) {
			DebugLog.log("basefragment setShowHead 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}

	private void freezeOrientation(String orientation) {
		try {
			AppearanceChanger appearanceChanger = getAppearanceChanger();

			// LANDSCAPE passes 0 and PORTRAIT passes 1; null or any other value makes no call, so
			// the host keeps its current orientation.
			if ("LANDSCAPE".equals(orientation))
				appearanceChanger.changeOrientation(0, getPageName());
			else if ("PORTRAIT".equals(orientation))
				appearanceChanger.changeOrientation(1, getPageName());
		}
		catch (Exception e) {
			DebugLog.log("basefragment freezeOrientation 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}

	protected void returnPayResultFromPage(Bundle data) {
		try {
			TransactionListener tListener = getTransactionListener();
			// Null only when activity is null as well, since getTransactionListener would
			// otherwise cast it; the result then goes to MyApplication.returnResult with that null
			// activity.
			if (tListener != null)
				tListener.returnPayResult(data);
			else
				MyApplication.returnResult(data, activity);
		} catch (Exception e) {
			// The stack trace goes to stderr only in debug builds; the two log calls below run in
			// every build.
			if (AppVersion.isDebug())
				e.printStackTrace();
			DebugLog.log("basefragment returnPayResultFromPage 失败 msg=" + e.getLocalizedMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}

	public void showConfirmDialogFromPage(String title, String msg, String confirmText, Runnable confirmRun, Runnable cancelRun, String cancelText)
	{
		try
		{
			AppearanceChanger appearanceChanger = getAppearanceChanger();
			appearanceChanger.showConfirmDialog(title, msg, confirmText, confirmRun, cancelRun, cancelText);
		} catch (Exception e) {
			DebugLog.log("basefragment showConfirmDialogFromPage 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}

	/**
	 * Uses the pageName argument as given, whereas the title helpers pass this page's own name.
	 */
	protected void showLoadingFromPage(String msg, boolean isCancelAble, String pageName) {
		try {
			AppearanceChanger appearanceChanger = getAppearanceChanger();
			appearanceChanger.showLoading(msg, isCancelAble, pageName);
		} catch (Exception e) {
			DebugLog.log("basefragment showLoadingFromPage 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}

	protected void showHintFromPage(String hint, String btnText) {
		try {
			AppearanceChanger appearanceChanger = getAppearanceChanger();
			appearanceChanger.showHint(hint, btnText);
		} catch (Exception e) {
			DebugLog.log("basefragment showHintFromPage 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}

	protected void enableHeadBackFromPage(boolean enable, String pageName) {
		try {
			AppearanceChanger appearanceChanger = getAppearanceChanger();
			appearanceChanger.enableHeadBack(enable, getPageName());
		} catch (Exception e) {
			DebugLog.log("basefragment enableHeadBackFromPage 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}

	/**
	 * Hands request, timeout, response class, loading flag and callback straight to the host's
	 * requester; if dispatching throws, the exception is logged and this method does not notify
	 * the callback.
	 */
	protected void requestServerFromPage(BaseRequest request, NetManager.TIMEOUT timeout, Class<? extends BaseResponse> responseClazz, boolean showLoading, NetworkCallback callback) {
		try {
			com.chinaums.mposplugin.ServerRequester nManager = getNetManager();
			nManager.requestServer(request, timeout, responseClazz, showLoading, callback);
		} catch (Exception e) {
			DebugLog.log("basefragment requestServerFromPage 失败 msg=" + e.getMessage());
			MySlf4jLog.errorWithThrowable(LOG, e);
		}
	}

	/**
	 * A new Bundle holding only transactionInfo (a new one when null) set up for transactionType:
	 * its title, and the voucher fields the caller's args give (isShowEVoucherPage defaults to
	 * true). Types not listed get no title.
	 */
	protected Bundle buildTransactionBundle(Bundle args, TransactionInfo transactionInfo, int transactionType) {
		// Missing args behave like an empty Bundle, so every string field read below comes out
		// null.
		if (args == null) {
			args = new Bundle();
		}
		if (transactionInfo == null) {
			transactionInfo = new TransactionInfo();
		}
		// A TransactionInfo passed in is modified in place, not copied, before it goes into the
		// bundle.
		transactionInfo.isShowEVoucherPage = args.getBoolean("isShowEVoucherPage", true);
		transactionInfo.transactionType = transactionType;
		switch (transactionType) {
			// Types 1, 2 and 11 share the same handling.
			case 1:
			case 2:
			case 11:
				transactionInfo.saleSlipFavorite = args.getString("saleSlipFavorite");
				transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_mechant_aquire);
				break;
			// Type 3 is the only case that sets isReprint, which refreshAppearance checks on the
			// electronic voucher page; consumerPhone and consumerEmail fill the sign mobile and
			// email fields.
			case 3:
				transactionInfo.saleSlipFavorite = args.getString("saleSlipFavorite");
				transactionInfo.orderId = args.getString("orderId");
				transactionInfo.merOrderId = args.getString("merOrderId");
				transactionInfo.signMobileNo = args.getString("consumerPhone");
				transactionInfo.signEmailNo = args.getString("consumerEmail");
				transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_resupply_voucher);
				transactionInfo.isReprint = true;
				break;
			case 4:
				transactionInfo.saleSlipFavorite = args.getString("saleSlipFavorite");
				transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_cancel_transaction);
				transactionInfo.isRevocation = true;
				break;
			// Types 5 to 8 and 10 set only a title and read nothing from args except
			// isShowEVoucherPage.
			case 5:
				transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_pre_auth);
				break;
			case 6:
				transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_pre_auth_complete);
				break;
			case 7:
				transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_pre_auth_cancel);
				break;
			case 8:
				transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_pre_auth_fin_cancel);
				break;
			case 10:
				transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_refund);
				break;
			default:
				break;
		}
		Bundle bundle = new Bundle();
		// Stored under the key refreshAppearance reads, so passing this bundle as a page's
		// arguments drives its header choice.
		bundle.putParcelable("TransactionInfo", transactionInfo);
		return bundle;
	}
}
