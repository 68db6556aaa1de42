/*
 * Serves a routed API call by showing a dialog with a tag checkbox and a border checkbox for each
 * of three container kinds: Flutter, RN and web. The boxes start from the shared
 * LayoutBorderConfig cross config. Each tag box shows or hides its own border box while the dialog
 * is open. On confirm, the choices go into a new CrossConfigBuilder stored through apply(), and
 * LayoutBorderManager is disabled and then re-enabled if any tag is on, so the overlay is rebuilt
 * with the new settings. Cancel changes nothing.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitDialogCrossMarkBinding;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderManager;

import java.util.Map;

@Route(path = "/beetleToolsCommon/displayBoundaries")
public class CrossMarkToolApi extends IRouterService.APIServiceImpl {

	/**
	 * Runs when the positive button is pressed; dialog and which are not read. A border flag is
	 * saved only when its tag is also checked, so a hidden border box that is still checked counts
	 * as off. For example, Flutter tag off with its border box checked is stored as (false,
	 * false).
	 */
	private static void applyCrossMarkConfig(ToolkitDialogCrossMarkBinding binding, Context context, DialogInterface dialog, int which) {
		boolean flutterTag = binding.cbTagFlutter.isChecked();
		boolean rnTag = binding.cbTagRn.isChecked();
		boolean webTag = binding.cbTagWeb.isChecked();
		new LayoutBorderConfig.CrossConfigBuilder()
				.setFlutterConfig(flutterTag, flutterTag && binding.cbBorderFlutter.isChecked())
				.setRnConfig(rnTag, rnTag && binding.cbBorderRn.isChecked())
				.setWebConfig(webTag, webTag && binding.cbBorderWeb.isChecked())
				.apply();
		// 修改标记后，需要将正在显示的清除再显示
		if (LayoutBorderManager.getInstance().isEnabled()) {
			// Disabling first drops the manager's current wrapper reference and unregisters its
			// listener, so the enable below starts fresh with the new config.
			LayoutBorderManager.getInstance().disable();
		}
		// When all three tags are off, the manager stays disabled, so confirming with no tags
		// turns the overlay off even if it was on before.
		if (flutterTag || rnTag || webTag) {
			LayoutBorderManager.getInstance().enable();
		}
		Toast.makeText(context, "容器标记设置成功", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Hides the border box with GONE instead of unchecking it, so its checked state survives when
	 * the tag is toggled off and back on; the RN and web variants below work the same way.
	 */
	private static void setFlutterBorderVisible(ToolkitDialogCrossMarkBinding binding, CompoundButton buttonView, boolean isChecked) {
		binding.cbBorderFlutter.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}

	private static void setRnBorderVisible(ToolkitDialogCrossMarkBinding binding, CompoundButton buttonView, boolean isChecked) {
		binding.cbBorderRn.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}

	private static void setWebBorderVisible(ToolkitDialogCrossMarkBinding binding, CompoundButton buttonView, boolean isChecked) {
		binding.cbBorderWeb.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}

	@Override
	public void invokeApi(String ua, String params, Map<String, String> callbacks, IRouterService.APIResult result) {
		// contextRef comes from the base class; with no live context no dialog can be shown, so
		// the call returns and result is never used.
		Context context = contextRef.get();
		if (context == null) {
			return;
		}
		// Until some apply() has run, this is a fresh builder, so the tag boxes start from the
		// global-enabled default and every border box starts unchecked.
		LayoutBorderConfig.CrossConfigBuilder crossConfig = LayoutBorderConfig.getInstance().getCrossConfig();
		ToolkitDialogCrossMarkBinding binding = ToolkitDialogCrossMarkBinding.inflate(LayoutInflater.from(context));
		// 标记状态
		binding.cbTagFlutter.setChecked(crossConfig.isFlutterTagEnabled());
		binding.cbBorderFlutter.setChecked(crossConfig.isFlutterBorderEnabled());
		binding.cbTagRn.setChecked(crossConfig.isRnTagEnabled());
		binding.cbBorderRn.setChecked(crossConfig.isRnBorderEnabled());
		binding.cbTagWeb.setChecked(crossConfig.isWebTagEnabled());
		binding.cbBorderWeb.setChecked(crossConfig.isWebBorderEnabled());
		// 边框状态
		binding.cbBorderFlutter.setVisibility(binding.cbTagFlutter.isChecked() ? View.VISIBLE : View.GONE);
		binding.cbTagFlutter.setOnCheckedChangeListener(
				(buttonView, isChecked) -> setFlutterBorderVisible(binding, buttonView, isChecked));
		binding.cbBorderRn.setVisibility(binding.cbTagRn.isChecked() ? View.VISIBLE : View.GONE);
		binding.cbTagRn.setOnCheckedChangeListener(
				(buttonView, isChecked) -> setRnBorderVisible(binding, buttonView, isChecked));
		binding.cbBorderWeb.setVisibility(binding.cbTagWeb.isChecked() ? View.VISIBLE : View.GONE);
		binding.cbTagWeb.setOnCheckedChangeListener(
				(buttonView, isChecked) -> setWebBorderVisible(binding, buttonView, isChecked));

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle("跨端边界");
		alertDialogBuilder.setView(binding.getRoot());
		// The lambda captures binding, so the box states are read when the button is pressed, not
		// when the dialog is built.
		alertDialogBuilder.setPositiveButton("确定", (dialog, which) -> applyCrossMarkConfig(binding, context, dialog, which));
		alertDialogBuilder.setNegativeButton("取消", null);
		alertDialogBuilder.create().show();
	}
}
