/*
 * Test screen that initializes the SDK when created and attaches a listener to a button. goCrash
 * picks one of five Killer methods at random to trigger a crash.
 */
package com.oblalor.gatsdk.test;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.oblalor.gatsdk.GatSDK;

import java.util.Random;

public class TestActivity extends Activity {
	Button btn_click;
	Application mapplication;
	Context mcontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testmain);
		btn_click=(Button)findViewById(R.id.clickme);
		mapplication=this.getApplication();
		mcontext=this;
		//for debug
		GatSDK.init(mapplication,"story");
		btn_click.setOnClickListener(new ButtonClickListener(this));
		
	}
	protected void goCrash(){
		Random r=new Random();
		// nextInt(5) returns 0 to 4, so every case is reachable and the default branch is never
		// taken.
		int type=r.nextInt(5);
		switch (type) {
			case 0:Killer.nullPoint2();break;
			case 1:Killer.nullPoint();break;
			case 2:Killer.outofbound();break;
			case 3:Killer.parseError();break;
			case 4:Killer.devicZero();break;


			default:break;
		}
	}
}
