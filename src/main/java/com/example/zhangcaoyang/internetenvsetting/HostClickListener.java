package com.example.zhangcaoyang.internetenvsetting;

import android.view.View;

/**
 * The host screen's buttons: save stores the typed hosts with the checked type, clear forgets them
 * and empties the fields, back closes the screen.
 */
final class HostClickListener implements View.OnClickListener {
	private final SelectHostActivity activity;

	HostClickListener(SelectHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_save) {
			HostConfigManager.HostType type;
			int checked = activity.rgRadioGroup.getCheckedRadioButtonId();
			if (checked == R.id.rbtn_test) {
				type = HostConfigManager.HostType.TEST;
			} else if (checked == R.id.rbtn_web_6) {
				type = HostConfigManager.HostType.WEB6;
			} else {
				type = HostConfigManager.HostType.ONLINE;
			}
			HostConfigManager.getInstance().save(activity.testMsg.getText().toString(),
					activity.web6Msg.getText().toString(), activity.onlineMsg.getText().toString(), type);
			activity.finish();
		} else if (id == R.id.btn_clear) {
			HostConfigManager.getInstance().clear();
			activity.testMsg.setText("");
			activity.web6Msg.setText("");
			activity.onlineMsg.setText("");
		} else if (id == R.id.iv_back) {
			activity.finish();
		}
	}
}
