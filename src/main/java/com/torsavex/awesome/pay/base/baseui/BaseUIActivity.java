/*
 * Base activity whose onCreate styles the status bar first and logs any failure instead of
 * crashing. It then sets the subclass's layout from getLayoutResource and only afterwards calls
 * init, so init can look up views from that layout.
 */
package com.torsavex.awesome.pay.base.baseui;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.torsavex.awesome.pay.base.baseui.systembar.SystemBarStyleCompat;

public abstract class BaseUIActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            SystemBarStyleCompat.setDefaultStatusBarStyle(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getClass().getName(), "set systemBar style error");
        }
        setContentView(getLayoutResource());
        init();
    }

    protected abstract int getLayoutResource();

    protected abstract void init();
}
