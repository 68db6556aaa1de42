/*
 * Shows the menu items of one tool group in a vertical list with a refresh layout and a filter
 * box; when no group is passed, it shows search results across all tools of a product instead. The
 * arguments give the group and the product id, Za builds and wires the views, and the first hb
 * call starts the first load. Every load goes through requestData, which sends one of three
 * requests through ToolkitRequestHelper with mAllMenuData as the destination. The observer hands
 * each result to handleMenusResource, which fills the adapter and then ends the loading state on
 * the UI thread. mKey holds the current search text, and mIsRefreshing lets only one request run
 * at a time.
 */
package com.torsavex.beetle.mp.etl.toolkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.beetle.mp.etl.toolkit.activity.base.GZToolkitBaseFragment;
import com.torsavex.beetle.mp.etl.toolkit.adapter.GZToolkitAllMenusAdapter;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitFragmentGroupDetailBinding;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitAllMenuResponseModel;
import com.torsavex.beetle.mp.etl.toolkit.helper.ToolkitRequestHelper;
import com.torsavex.beetle.mp.etl.toolkit.terminal.listener.AbsTextWatcher;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/beetleToolsCommon/groupDetails")
public class GZToolkitGroupDetailFragment extends GZToolkitBaseFragment {

    /**
     * Set in Za; every view method below dereferences it, so none of them may run before Za.
     */
    private ToolkitFragmentGroupDetailBinding mBinding;

    private GZToolkitAllMenusAdapter mAdapter;

    /**
     * Null when the arguments carry no "group_data"; that null selects the all-tools search mode
     * in requestData and the product title in initEvent.
     */
    private ToolkitMenuGroupEntry mGroupEntry;
    private String mProductId;
    /**
     * Current trimmed search text, where null or empty means no filter; it is kept across
     * refreshes, so a refresh repeats the last search.
     */
    private String mKey = null;

    /**
     * Set to true on the first hb call, so the initial load runs only once.
     */
    private boolean mHasRequestData = false;
    /**
     * True from the moment a request is sent until onRequestFinished runs; requestData drops any
     * call made while it is true rather than queueing it.
     */
    private boolean mIsRefreshing = false;

    /**
     * Shared destination for all three request kinds; initView observes it, and requestData passes
     * it to every request.
     */
    private final MutableLiveData<Resource<Model<ToolkitAllMenuResponseModel>>> mAllMenuData = new MutableLiveData<>();

    @Override
    public void Ya(Bundle savedInstanceState) {
        super.Ya(savedInstanceState);

        // initView gives mProductId to the adapter, so this must have run before Za; otherwise the
        // adapter gets null.
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments both fields stay null, which gives the all-tools mode with a null
        // product id in the title.
        if (bundle == null) {
            return;
        }

        mGroupEntry = bundle.getParcelable("group_data");
        mProductId = bundle.getString("product_id");
    }

    private void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(Eb(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new GZToolkitAllMenusAdapter(mProductId);
        mBinding.recyclerView.setAdapter(mAdapter);

        // onRefresh, passed to U, reruns requestData with the current mKey.
        mBinding.refreshLayout.U(this::onRefresh);

        // Observed with the fragment as lifecycle owner, so results are delivered only while it is
        // active.
        mAllMenuData.observe(this, this::onMenusResource);
    }

    private void initEvent() {
        mBinding.llTitleBack.setOnClickListener(this::onBackClick);

        mBinding.etFilter.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows whenever the box holds any text, even whitespace that
                // doSearch later trims to nothing.
                mBinding.etFilterClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.btnSearch.setOnClickListener(this::onSearchClick);
        mBinding.etFilter.setOnEditorActionListener(this::onEditorAction);
        mBinding.etFilterClear.setOnClickListener(this::onClearClick);

        ToolkitMenuGroupEntry curGroupEntry = mGroupEntry;
        if (curGroupEntry != null) {
            mBinding.titleText.setText(curGroupEntry.getGroupName());
            // The info icon is shown only when the group has a description, because onInfoClick
            // displays that description.
            mBinding.ivInfo.setVisibility(TextUtils.isEmpty(mGroupEntry.getGroupDesc()) ? View.GONE : View.VISIBLE);
            mBinding.ivInfo.setOnClickListener(this::onInfoClick);
        } else {
            // Without a group the title is a fixed "all tools" label followed by the product id in
            // brackets; for example, product id 42 shows 42 inside the brackets.
            mBinding.titleText.setText("全部工具【" + mProductId + "】");

            mBinding.ivInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 请求工具列表数据（普通时使用）
     */
    private synchronized void requestData() {
        // Re-entry guard: a call made while a request is in flight returns at once, so a search
        // entered then only updates mKey and the list is not reloaded for it until the next call.
        if (mIsRefreshing) {
            return;
        }
        mIsRefreshing = true;

        showLoading();

        if (mGroupEntry == null) {

            // With no group there is no unfiltered list to fetch, so an empty key ends the loading
            // state at once and leaves the adapter's items as they are.
            if (TextUtils.isEmpty(mKey)) {

                mIsRefreshing = false;
                hideLoading();
                mBinding.refreshLayout.s();

            } else {

                //请求全部工具
                ToolkitRequestHelper.requestAllMenusBySearchKey(mAllMenuData, mProductId, mKey);
            }
        } else {

            // Concatenation turns the group key into text whatever its type; for example, 7
            // becomes "7".
            String key = mGroupEntry.getGroupKey() + "";

            // An empty key loads the whole group; otherwise the group is filtered by mKey.
            if (TextUtils.isEmpty(mKey)) {

                ToolkitRequestHelper.requestGroupMenus(mAllMenuData, mProductId, key);

            } else {

                ToolkitRequestHelper.requestGroupMenusBySearchKey(mAllMenuData, mProductId, key, mKey);
            }
        }
    }

    private void showLoading() {
        mBinding.loadingLayout.setVisibility(View.VISIBLE);
        mBinding.loadingLayout.startLoading();
    }

    /**
     * Posts onRequestFinished through ThreadManager, so the views are changed from the UI thread.
     */
    private void postRequestFinished() {
        ThreadManager.runOnUiThread(this::onRequestFinished);
    }

    private void hideLoading() {
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.loadingLayout.stopLoading();
    }

    private void hideSoftInput() {
        // Any failure is caught and ignored, such as getContext() returning null after the
        // fragment is detached; the keyboard then simply stays open.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mBinding.etFilter.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    private void onRequestFinished() {
        hideLoading();
        // Clearing the flag here is what lets the next requestData call through; any path that
        // skipped this would block every later load.
        mIsRefreshing = false;
        mBinding.refreshLayout.s();
    }

    private void onBackClick(View view) {
        Eb().onBackPressed();
    }

    private void onSearchClick(View view) {
        doSearch();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }

    private void doSearch() {
        // An empty box with no active filter only shows a hint toast. An empty box with an active
        // filter drops the filter and reloads. Any other text becomes mKey; for example, "  scan "
        // searches for "scan".
        String s = mBinding.etFilter.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            if (TextUtils.isEmpty(mKey)) {
                ToastUtil.show("请输入搜索内容");
            } else {
                mKey = null;
                requestData();
            }
        } else {
            mKey = s;
            requestData();
        }
        // The keyboard is hidden in every case, including when only the hint toast was shown.
        hideSoftInput();
    }

    private void onClearClick(View view) {
        // Clearing the text also triggers the watcher, which hides this button; unlike doSearch,
        // this reloads even when no filter was active.
        mBinding.etFilter.setText("");

        mKey = null;
        requestData();
        hideSoftInput();
    }

    private void onInfoClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Eb());
        // Reachable only when mGroupEntry is non-null, because initEvent sets this listener only
        // in that case.
        alertDialog.setTitle(mGroupEntry.getGroupName());
        alertDialog.setMessage(mGroupEntry.getGroupDesc());
        alertDialog.setPositiveButton("确定", null);
        alertDialog.create().show();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    private void handleMenusResource(final Resource<Model<ToolkitAllMenuResponseModel>> listResource) {

        List<ToolkitMenuItemEntry> data = null;

        // status 2 means success
        if (listResource.status == 2) {

            Model<ToolkitAllMenuResponseModel> model = listResource.model;

            if (model != null && model.data != null) {
                ToolkitAllMenuResponseModel data1 = model.data;
                data = data1.getDataList();
            }

            // Runs even when the model or its data is null, so a success with no list passes null
            // to setData.
            mAdapter.setData(data);

            if (data == null || data.size() == 0) {

                ThreadManager.runOnUiThread(() -> Toast.makeText(Eb(), "请求成功，数据为空！！！", Toast.LENGTH_SHORT).show());
            }
        } else {

            ThreadManager.runOnUiThread(() -> {
                String msg = listResource.message;
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求失败：" + listResource.code;
                }
                Toast.makeText(Eb(), msg, Toast.LENGTH_SHORT).show();
            });
        }

        // Reached on both the success and the failure path, so mIsRefreshing is cleared after each
        // delivered result.
        postRequestFinished();
    }

    private void onMenusResource(Resource<Model<ToolkitAllMenuResponseModel>> listResource) {
        handleMenusResource(listResource);
    }

    @Override
    public void hb() {
        super.hb();

        if (!mHasRequestData) {
            // Negating false gives true, so later hb calls skip the initial load.
            mHasRequestData = !mHasRequestData;

            requestData();
        }
    }

    @Override
    public View Za(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent and not attached; the returned root is what gets attached.
        mBinding = ToolkitFragmentGroupDetailBinding.inflate(inflater, null, false);

        initEvent();

        initView();

        return mBinding.getRoot();
    }

    @Override
    public void eb() {
        super.eb();
    }

    @Override
    public void ab() {
        super.ab();

    }

    @Override
    public void bb() {
        super.bb();
    }
}
