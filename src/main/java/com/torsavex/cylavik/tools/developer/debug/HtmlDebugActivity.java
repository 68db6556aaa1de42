/*
 * Debug page for previewing HTML markup. The user types markup into editHtml and taps show_text,
 * and onClick renders that text into tvContent through TextViewBindingAdapter.setHtmlText.
 * initViews sets up the page binding and a title bar binding, and routes both to this activity's
 * onClick.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.ActivityHtmlDebugBinding;
import com.torsavex.cylavik.tools.developer.databinding.DebugPageTitleLayoutBinding;

public class HtmlDebugActivity extends GZBaseActivity implements View.OnClickListener {
    private ActivityHtmlDebugBinding mBinding;
    private DebugPageTitleLayoutBinding mTitleLayoutBinding;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android requires
     * that flag in that case.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HtmlDebugActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_html_debug);
        StatusBarUtil.setStatusBar(this);
        // Returns the binding for activity_html_debug, which holds editHtml, tvContent and the
        // included title.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_html_debug);
        mBinding.setOnClickListener(this);
        mTitleLayoutBinding = DataBindingUtil.bind(mBinding.title.getRoot());
        mTitleLayoutBinding.setOnClickListener(this);
        mTitleLayoutBinding.setTitle("html调试");
    }


    @Override
    public void onClick(View v) {
        // Null or empty input is ignored, so tvContent keeps its previous content.
        if (v.getId() == R.id.show_text) {
            Editable editable = mBinding.editHtml.getText();
            if (editable == null) {
                return;
            }
            String html = editable.toString();
            if (TextUtils.isEmpty(html)) {
                return;
            }
            TextViewBindingAdapter.setHtmlText(mBinding.tvContent, html);
        }
    }
}
