/*
 * Routed activity that only inflates the activity_main_rn layout and has no other state or logic.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_rn);
    }
}
