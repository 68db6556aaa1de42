/*
 * Queries the backend for one order's details and hands the result back to the caller as a Bundle;
 * the page has no UI of its own. onActivityCreated builds the request from the caller's arguments
 * and sends it through requestServerFromPage. Each of the three callbacks ends in
 * returnPayResultFromPage. On success, the result-set entries are flattened into a map, and each
 * output key takes either a response field, a map entry, or the response field with the map entry
 * as a fallback when that field is empty. Errors and timeouts return resultStatus "fail" or
 * "timeout" and a ums_response string built by buildResponseJson.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.TransactionDetailResultInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.ThirdPartyGetOrderInfoAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.util.MySlf4jLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据传入的信息查询后台订单信息，结果以Bundle返回
 */
public class QueryOrderInfoFragment extends BaseFragment
{
	@Override
	public String getHeadTitle()
	{
		return "";
	}

	@Override
	public void onPageViewCreated(View view)
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflates the shared default layout with attachToRoot false, since the page exists only
		// to run the request below.
		return inflater.inflate(R.layout.umsmpospi_fragment_default, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// The superclass call stays first, as the Fragment lifecycle requires, before any request
		// is built.
		super.onActivityCreated(savedInstanceState);

		// The four identifiers are copied straight from the caller's arguments; Bundle.getString
		// yields null for any absent key, and that null is sent as is.
		ThirdPartyGetOrderInfoAction.Request request = new ThirdPartyGetOrderInfoAction.Request();
		request.billsMID = arguments.getString("billsMID");
		request.billsTID = arguments.getString("billsTID");
		request.orderId = arguments.getString("orderId");
		request.merOrderId = arguments.getString("merOrderId");
		request.noDetailInfo = "";

		// Captured once and closed over by all three callbacks, so each log line can report the
		// time elapsed since the request was sent.
		final long startTime = System.currentTimeMillis();
		// The reply is parsed as ThirdPartyGetOrderInfoAction.Response, which is why onSuccess can
		// cast to that type.
		requestServerFromPage(request, //
				NetManager.TIMEOUT.NORMAL, //
				ThirdPartyGetOrderInfoAction.Response.class, //
				true, //
				new RequestCallback()
				{

					@Override
					public void onSuccess(Context context, BaseResponse response)
					{
						MySlf4jLog.info(LOG,
								"插件远程服务类->后台查询订单信息：成功。" + StringUtils2.formatElapsed(startTime));

						final ThirdPartyGetOrderInfoAction.Response from = (ThirdPartyGetOrderInfoAction.Response) response;

						Bundle bundle = new Bundle();
						bundle.putString("resultStatus", "success");
						bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_result_for_success));

						// Flattens the detail list into a lookup map; if a detailKey repeats,
						// HashMap.put keeps the last value.
						Map<String, String> result = new HashMap<String, String>();
						for (TransactionDetailResultInfo item : from.resultSet)
						{
							result.put(item.detailKey, item.detailValue);
						}

						// 响应字段为空时取结果集中的对应值
						bundle.putString("payState", !StringUtils2.isNotEmpty(from.payState) ? result.get("payState") : from.payState);
						// Some keys are renamed on the way out: printState comes from the
						// signState entry, and saleType below falls back to operType rather than a
						// key of the same name.
						bundle.putString("printState", result.get("signState"));
						bundle.putString("operator", from.Operator);
						bundle.putString("authNo", !StringUtils2.isNotEmpty(from.authNo) ? result.get("authNo") : from.authNo);
						bundle.putString("acqNo", from.acqNo);
						bundle.putString("issNo", from.issNo);
						bundle.putString("merOrderId", !StringUtils2.isNotEmpty(from.merOrderId) ? result.get("merOrderId") : from.merOrderId);
						// Fallback example: if from.saleType is empty and the result set holds
						// operType mapped to "A", saleType becomes "A"; if from.saleType is
						// non-empty, the map is not consulted.
						bundle.putString("saleType", !StringUtils2.isNotEmpty(from.saleType) ? result.get("operType") : from.saleType);
						bundle.putString("orderId", !StringUtils2.isNotEmpty(from.orderId) ? result.get("orderId") : from.orderId);

						// The card number picked by the same fallback goes through
						// StringUtils2.maskAccount, so pAccount is the masked form; the unmasked
						// value is only exposed under fullPAccount further down.
						bundle.putString("pAccount", StringUtils2.maskAccount(!StringUtils2.isNotEmpty(from.bankCardId) ? result.get("bankCardId") : from.bankCardId));
						bundle.putString("processCode", from.processCode);
						// Amount and voucherNo come only from the result set (amount and
						// posSeqId), so they are null in the Bundle whenever the server omits
						// those entries.
						bundle.putString("Amount", result.get("amount"));
						bundle.putString("voucherNo", result.get("posSeqId"));
						bundle.putString("voucherDate", from.voucherDate);
						bundle.putString("voucherTime", from.voucherTime);
						bundle.putString("liqDate", from.liqDate);
						bundle.putString("serviceCode", from.serviceCode);
						bundle.putString("refId", result.get("refId"));
						bundle.putString("refersystemid", from.refersystemid);
						bundle.putString("respCode", from.respCode);
						bundle.putString("respInfo", from.orderErrInfo);

						bundle.putString("termId", result.get("termId"));
						bundle.putString("cardOrgCode", from.cardOrgCode);
						bundle.putString("merchantId", result.get("merchantId"));

						bundle.putString("batchNo", from.batchNo);
						bundle.putString("billsMID", result.get("billsMID"));
						bundle.putString("billsMercName", from.billsMercName);
						bundle.putString("billsTID", result.get("billsTID"));
						bundle.putString("txnType", !StringUtils2.isNotEmpty(from.txnType) ? result.get("txnType") : from.txnType);
						bundle.putString("batchNo", from.batchNo);
						// The fallback test uses billsMercName, but the fallback value is the
						// merchantName entry from the result set.
						bundle.putString("billsMercBranchName", !StringUtils2.isNotEmpty(from.billsMercName) ? result.get("merchantName") : from.billsMercName);
						bundle.putString("dealDate", result.get("platTime"));
						bundle.putString("orgId", result.get("originId"));
						bundle.putString("currencyCode", from.currencyCode);
						bundle.putString("respCode", from.respCode);
						bundle.putString("memo", !StringUtils2.isNotEmpty(from.memo) ? result.get("memo") : from.memo);
						bundle.putString("cardType", from.cardType);
						bundle.putString("issBankName", from.issBankName);
						bundle.putString("deviceId", from.deviceId);

						// The four balance and amount figures exist only in the result set, with
						// no response-field counterpart.
						bundle.putString("balance", result.get("balance"));
						bundle.putString("cancelBalance", result.get("cancelBalance"));
						bundle.putString("discount", result.get("discount"));
						bundle.putString("totalMoney", result.get("totalMoney"));
						
						bundle.putString("elcvoucherPictureUrl", from.elcvoucherPictureUrl);
						
						// The full account is added only when the response carries a non-empty
						// value, so callers see the key absent rather than empty.
						if(StringUtils2.isNotEmpty(from.fullPAccount))
						    bundle.putString("fullPAccount", from.fullPAccount);
						
						ResponseParam param = new ResponseParam();
						// Sets merchantName on the response before it goes to ResponseBuilder, so
						// the built JSON sees the result-set value, which is null if that entry is
						// missing.
						from.merchantName = result.get("merchantName");
						param.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
						bundle.putString("ums_response", ResponseBuilder.buildUmsResponse(Const.Transaction.UMS_TRADE_QUERY_ORDER, param, from, //
								Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS.getCode(), Const.SUB.SUCCESS.getMsg()));

						returnPayResultFromPage(bundle);
					}

					@Override
					public void onError(Context context, String errorCode, String errorMsg, BaseResponse response)
					{
						MySlf4jLog.info(LOG,
								"插件远程服务类->后台查询订单信息：失败。 errorCode=" + errorCode + " errorMsg=" + errorMsg + StringUtils2.formatElapsed(startTime));

						Bundle bundle = new Bundle();
						bundle.putString("resultStatus", "fail");
						bundle.putString("resultInfo", errorMsg);

						String ums_response;
						// A non-empty errorCode is treated as a server business error (REMOTE
						// platform, BUSNESS_ERROR, the server's own code as the sub code); an
						// empty one is reported as an app-side network failure with
						// FAIL_NETWORK_N.
						if (StringUtils2.isNotEmpty(errorCode))
						{
							ums_response = buildResponseJson(Const.Transaction.UMS_TRADE_QUERY_ORDER, Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMsg);
						}
						else
						{
							ums_response = buildResponseJson(Const.Transaction.UMS_TRADE_QUERY_ORDER, Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), errorMsg);
						}
						bundle.putString("ums_response", ums_response);

						returnPayResultFromPage(bundle);
					}

					@Override
					public void onTimeout(Context context)
					{
						MySlf4jLog.info(LOG,
								"插件远程服务类->后台查询订单信息：超时。" + StringUtils2.formatElapsed(startTime));

						Bundle bundle = new Bundle();
						bundle.putString("resultStatus", "timeout");
						bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_connect_timeout));

						// Timeout uses the same NETWORK_ERROR and FAIL_NETWORK_N codes as a
						// codeless error, but resultStatus is "timeout" and the message is the
						// connect-timeout string.
						String ums_response = buildResponseJson(Const.Transaction.UMS_TRADE_QUERY_ORDER, Const.SUB_CODE_PLATFORM.APP.getCode(),  Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), getResources().getString(R.string.umsmpospi_connect_timeout));
						bundle.putString("ums_response", ums_response);

						returnPayResultFromPage(bundle);
					}
				});
	}

	/**
	 * Builds the ums_response JSON for the failure paths; the response argument is null, so only
	 * the codes and messages go in, and sub_code_platform is the only ResponseParam field set.
	 */
	private String buildResponseJson(Const.Transaction sourceTransaction, String sub_code_platform, String mainCode, String mainMsg, String subCode, String subMsg)
	{
		ResponseParam param = new ResponseParam();
		param.sub_code_platform = sub_code_platform;
		return ResponseBuilder.buildUmsResponse(//
				sourceTransaction, //
				param, null, //
				mainCode, mainMsg, //
				subCode, subMsg);
	}
}
