/*
 * Shows a screen for picking one of three host entries (TEST, WEB6, ONLINE). onCreate inflates the
 * layout, and initView binds the views, fills each text field from the HostConfigManager singleton
 * and checks the radio button that matches its current host type. Save, clear and back clicks all
 * go to a single HostClickListener built with this activity. The radio group and the three text
 * fields are package-visible, while the other views are private.
 */
package com.example.zhangcaoyang.internetenvsetting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SelectHostActivity extends Activity{

	private ImageView backView;
	RadioGroup rgRadioGroup;
	private RadioButton rbtnTest;
	private RadioButton rbtnWeb6;
	private RadioButton rbtnOnline;
	EditText testMsg;
	EditText web6Msg;
	EditText onlineMsg;
	private Button saveHost;
	private Button clearHost;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_host);
		initView();
	}

	private void initView() {
		backView = (ImageView) findViewById(R.id.iv_back);
		rgRadioGroup = (RadioGroup) findViewById(R.id.rg_radio_group);
		rbtnTest = (RadioButton) findViewById(R.id.rbtn_test);
		rbtnWeb6 = (RadioButton) findViewById(R.id.rbtn_web_6);
		rbtnOnline = (RadioButton) findViewById(R.id.rbtn_online);
		testMsg = (EditText) findViewById(R.id.et_test);
		web6Msg = (EditText) findViewById(R.id.et_web_6);
		onlineMsg = (EditText) findViewById(R.id.et_online);
		saveHost = (Button) findViewById (R.id.btn_save);
		clearHost = (Button)findViewById(R.id.btn_clear);
		
		// Each field starts with the stored host for its type, so an edit begins from the saved
		// value.
		testMsg.setText(HostConfigManager.getInstance().getHost(HostConfigManager.HostType.TEST));
		web6Msg.setText(HostConfigManager.getInstance().getHost(HostConfigManager.HostType.WEB6));
		onlineMsg.setText(HostConfigManager.getInstance().getHost(HostConfigManager.HostType.ONLINE));
		// A current type outside the three cases falls to default, and no radio button is checked.
		switch (HostConfigManager.getInstance().getCurrentHostType()) {
		case TEST:
			rbtnTest.setChecked(true);
			break;
		case WEB6:
			rbtnWeb6.setChecked(true);
			break;
		case ONLINE:
			rbtnOnline.setChecked(true);
			break;
		default:
			break;
		}
		
		// The save, back and clear views share one listener, which has to tell them apart by the
		// clicked view.
		saveHost.setOnClickListener(onClicked);
		backView.setOnClickListener(onClicked);
		clearHost.setOnClickListener(onClicked);
	}

	/**
	 * The field initializer runs when the activity is constructed, before onCreate. The listener
	 * therefore holds the activity before any view exists, and initView only attaches it.
	 */
	private View.OnClickListener onClicked = new HostClickListener(SelectHostActivity.this);
	 
	
}
