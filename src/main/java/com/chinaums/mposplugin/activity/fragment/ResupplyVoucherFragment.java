/*
 * Reprints a receipt using two chained server requests. onActivityCreated first fetches merchant
 * info and copies its signature and quick-pass settings onto the MerchantInfoHolder record, and
 * only then calls requestElectricVoucher. That request asks for the order's sale slip using the
 * TransactionInfo passed in the arguments; on success it attaches the PayResponse and opens the
 * electric-voucher page. An error or timeout in either step goes to sendFailureResult, which
 * returns a failure Bundle tagged with transaction type 3. getIntParam and getBooleanParam read
 * loosely typed entries from the quick-pass parameter map, falling back to defaults.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DeviceCapabilities;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.MerchantInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.GetMerchantInfoAction;
import com.chinaums.mposplugin.net.action.ThirdPartyGetOrderInfoAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.net.base.PayResponse;

import java.util.HashMap;

/**
 * 补打小票：先查询商户信息，再查询订单的电子小票，成功后跳转电子小票页面。
 */
public class ResupplyVoucherFragment extends BaseFragment
{
	/**
	 * Same failure path as the refund page but with transactionType 3; both requests on this page
	 * end here when they fail.
	 */
	private void sendFailureResult(String sub_code_platform, String mainCode, String mainMsg, String subCode, String subMsg)
    {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.transactionType = 3;
        transactionInfo.resultDesc = subMsg;

        Bundle resultBundle = new Bundle();
        ResponseParam param = new ResponseParam();
        param.sub_code_platform = sub_code_platform;
        resultBundle.putString("ums_response", ResponseBuilder.buildUmsResponse(//
                Const.Transaction.parseTransaction(transactionInfo.transactionType), //
                param, null, //
                mainCode, mainMsg, //
                subCode, subMsg));
        switch (Const.MAIN.parseMAIN(mainCode))
        {
        case NETWORK_ERROR:
            resultBundle = ResponseBuilder.withNetworkError(resultBundle, transactionInfo.transactionType, transactionInfo.resultDesc);
            break;
        case BUSNESS_ERROR:
            resultBundle = ResponseBuilder.withBusinessError(transactionInfo, resultBundle);
            break;
        default:
            break;
        }
        returnPayResultFromPage(resultBundle);
    }
	
	private void requestElectricVoucher()
	{
		// Arguments must carry a TransactionInfo under "TransactionInfo"; the same object is
		// updated in onSuccess and passed to the next page.
		final TransactionInfo transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
		
		ThirdPartyGetOrderInfoAction.Request request = new ThirdPartyGetOrderInfoAction.Request();
		request.orderId = transactionInfo.orderId;
		request.merOrderId = transactionInfo.merOrderId;
		request.noDetailInfo = "";
		// Unlike the plain order query, this request sets needSaleSlip, needVerifySign and
		// needResultFeatures to "1", and its reply is parsed as PayResponse.
		request.needSaleSlip = "1";
		request.needVerifySign = "1";
		request.needResultFeatures = "1";
		
		// signFormat is set to html only when DeviceCapabilities.isSmartPos(context, true) returns
		// true; otherwise the field is left unset.
		if (DeviceCapabilities.isSmartPos(MyApplication.getContext(), true))
		{
			request.signFormat = "html";
		}
		
		requestServerFromPage(request, //
				NetManager.TIMEOUT.NORMAL, //
				PayResponse.class, //
				true, //
				new RequestCallback()
				{

					@Override
					public void onSuccess(Context context, BaseResponse response)
					{
						final PayResponse from = (PayResponse) response;
						// The reply is stored on the TransactionInfo from the arguments, and the
						// new Bundle carries only that object, not the rest of the arguments.
						transactionInfo.payResponse = from;
						
						Bundle bundle = new Bundle();
						bundle.putParcelable("TransactionInfo", transactionInfo);
						
						openPage2("page_electric_voucher", bundle, PageSwitcherConst.AnimType.NONE);

					}

					@Override
					public void onError(Context context, String errorCode, String errorMsg, BaseResponse response)
					{
						// A non-empty errorCode is reported as a server business error, an empty
						// one as an app-side network failure.
						if (StringUtils2.isNotEmpty(errorCode))
				        {
				            sendFailureResult(Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMsg);
				        }
				        else
				        {
				            sendFailureResult(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), errorMsg);
				        }
					}

					@Override
					public void onTimeout(Context context)
					{
						sendFailureResult(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), MyApplication.getResString(R.string.umsmpospi_connect_timeout));
					}
				});
	}
	
	@Override
	public String getHeadTitle()
	{
		return "";
	}
	
	// 请求商户信息，成功后再请求电子小票
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		requestServerFromPage(new GetMerchantInfoAction.Request(), //
				NetManager.TIMEOUT.NORMAL, //
				GetMerchantInfoAction.Response.class, //
				true, //
				new RequestCallback()
				{

					@Override
					public void onSuccess(Context context, BaseResponse response)
					{
						GetMerchantInfoAction.Response result = (GetMerchantInfoAction.Response) response;

						// Updates the holder's current record with the signature-related fields
						// before saving it.
						MerchantInfo merchantInfo = MerchantInfoHolder.get();
						merchantInfo.isSupportSignatureLess = result.isSupportSignatureLess;
						merchantInfo.supportSignatureLessAmount = result.supportSignatureLessAmount;
						merchantInfo.paperSign = result.paperSign;

						MerchantInfoHolder.save(merchantInfo);
						
						HashMap<String, Object> qpassPayFlags = result.qPassPayParams;
						// A null map or missing key leaves the defaults shown: PIN required, CDCVM
						// and both BIN flags off, qpsLimit 0.
						merchantInfo.isNeedPIN = getBooleanParam(qpassPayFlags, "isNeedPIN", true);
						merchantInfo.isUseCDCVM = getBooleanParam(qpassPayFlags, "isUseCDCVM", false);
						merchantInfo.isUseBINA = getBooleanParam(qpassPayFlags, "isUseBINA", false);
						merchantInfo.isUseBINB = getBooleanParam(qpassPayFlags, "isUseBINB", false);
						merchantInfo.qpsLimit = getIntParam(qpassPayFlags, "qpsLimit", 0);

						// Logs a dump of the incoming arguments once merchant info has loaded.
						LogUtil2.log("queryMerchantInfo  onSuccess" + StringUtils2.dumpBundle(arguments));
						
						// The voucher request starts only after merchant info succeeds; on error
						// or timeout it never runs.
						requestElectricVoucher();

					}

					@Override
					public void onError(Context context, String errorCode, String errorMsg, BaseResponse response)
					{
						if (StringUtils2.isNotEmpty(errorCode))
				        {
				            sendFailureResult(Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMsg);
				        }
				        else
				        {
				            sendFailureResult(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), errorMsg);
				        }
					}

					@Override
					public void onTimeout(Context context)
					{
						sendFailureResult(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), MyApplication.getResString(R.string.umsmpospi_connect_timeout));
					}
				});
	}
	
	/**
	 * An Integer is used directly and a String is parsed; for example "500" gives 500, while "abc"
	 * throws, the exception message is logged, and the default is returned. Any other type, such
	 * as Long or Double, keeps the default.
	 */
	private int getIntParam(HashMap<String, Object> params, String name, int defaultValue)
	{
		if (params != null && params.containsKey(name))
		{
			try
			{
				if (params.get(name) instanceof Integer)
				{
					defaultValue = (Integer) params.get(name);
				}
				else if (params.get(name) instanceof String)
				{
					defaultValue = Integer.valueOf((String) params.get(name));
				}
			}
			catch (Exception e)
			{
				LogUtil2.log(e.getMessage());
			}
		}
		return defaultValue;
	}

	/**
	 * A Boolean is used directly, and a String matches "true" or "false" ignoring case; any other
	 * string, such as "1" or "yes", and any other type keep the default.
	 */
	private boolean getBooleanParam(HashMap<String, Object> params, String name, boolean defaultValue)
	{
		if (params != null && params.containsKey(name))
		{
			try
			{
				if (params.get(name) instanceof Boolean)
				{
					defaultValue = (Boolean) params.get(name);
				}
				else if (params.get(name) instanceof String)
				{
					if ("true".equalsIgnoreCase((String) params.get(name)))
					{
						defaultValue = true;
					}
					else if ("false".equalsIgnoreCase((String) params.get(name)))
					{
						defaultValue = false;
					}
				}
			}
			catch (Exception e)
			{
				LogUtil2.log(e.getMessage());
			}
		}
		return defaultValue;
	}

	@Override
	public void onPageViewCreated(View view)
	{}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Uses the same empty default layout as the order query page, since this page only drives
		// the two requests.
		return inflater.inflate(R.layout.umsmpospi_fragment_default, container, false);
	}
}
