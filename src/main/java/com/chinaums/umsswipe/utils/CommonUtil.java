/*
 * Holds shared static values: three front-end endpoint URL constants, a log tag, mutable static
 * references to a scroll view, output text view and loading dialog, and a dismiss listener whose
 * onDismiss does nothing.
 */
package com.chinaums.umsswipe.utils;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.ScrollView;
import android.widget.TextView;

public class CommonUtil {

	public static final String orderfrontURL = "http://203.0.113.10:9132/ac_front/order";
	public static final String payfrontURL = "http://203.0.113.10:9132/ac_front/pay";
	public static final String notifyfrontURL = "http://203.0.113.10:9132/ac_front/notify";

	public static final String TAG = "CommonUtil";
	public static ScrollView scrollView;
	public static TextView txtOutput;
	public static ProgressDialog dialogLoading;

	static DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
		}
	};

}
