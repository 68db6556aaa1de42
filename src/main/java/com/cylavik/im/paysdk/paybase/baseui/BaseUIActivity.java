/*
 * Base activity that styles the status bar, then sets the subclass layout and calls its init hook,
 * in that order on each create.
 */
package com.cylavik.im.paysdk.paybase.baseui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.cylavik.im.paysdk.paybase.baseui.systembar.SystemBarStyleCompat;

public abstract class BaseUIActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Styling uses reflection on some devices, so any exception is logged and swallowed and the
    // layout still loads.
    try {
        SystemBarStyleCompat.applyStatusBarStyle(this);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(this.getClass().getName(), "set systemBar style error");
    }
    setContentView(getLayoutResource());
    init();
  }

  protected abstract int getLayoutResource();

  protected abstract void init();
}
