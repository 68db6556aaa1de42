/*
 * Base activity that adapts the screen density before each view is created and shows the module's
 * own loading dialog. It also records where it was opened from, so callers can test whether it
 * came from the main entry.
 */
package com.torsavex.beetle.mp.cbl.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.common.mvvm.view.dialog.LoadingDialog;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.cbl.common.ui.XLoadingDialog;

public class GZBaseActivity extends BaseActivity {
    public static String TYPE_MAIN = "type_main";

    private String sourceType;



    @Override
    protected LoadingDialog generateLoadingDialog() {
        return new XLoadingDialog(this, R.style.loading_dialog);
    }

    public boolean isSourceFromMain() {
        // Calling equals on the constant makes a null sourceType give false instead of throwing.
        return TYPE_MAIN.equals(sourceType);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // onCreateView runs for every view the layout inflater creates, so the density is
        // re-applied before each one.
        ScreenUtil.adaptDensity(this);
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setSourceFrom(String type) {
        this.sourceType = type;
    }

}
