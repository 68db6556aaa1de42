/*
 * Shows a vertical list of toolkit menu groups for one product id and loads it on the first resume
 * and on each pull-to-refresh. readArguments reads the product id, and createContentView builds
 * the list, adapter and refresh listener and observes responseLiveData. requestData hands that
 * LiveData to ToolkitRequestHelper. Each result arrives in handleResult, which fills the adapter
 * or shows a toast and then ends the loading state. isLoading is shared between requestData and
 * finishLoading so that only one request runs at a time.
 */
package com.torsavex.beetle.mp.etl.toolkit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.beetle.mp.etl.toolkit.activity.base.GZToolkitBaseFragment;
import com.torsavex.beetle.mp.etl.toolkit.adapter.GZToolkitAdapter;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitFragmentClassifyBinding;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitResponseModel;
import com.torsavex.beetle.mp.etl.toolkit.helper.ToolkitRequestHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class GZToolkitClassifyFragment extends GZToolkitBaseFragment {

    ToolkitFragmentClassifyBinding binding;
    boolean isLoading = false;
    GZToolkitAdapter adapter;
    /**
     * Makes resumeFragment send the automatic first request only once per instance; later loads
     * come only from pull-to-refresh.
     */
    private boolean hasRequested = false;
    private final MutableLiveData<Resource<Model<ToolkitResponseModel>>> responseLiveData = new MutableLiveData<>();
    String productId;
    private void postFinishLoading(){
        ThreadManager.runOnUiThread(() -> finishLoading());
    }

    private void hideLoadingView(){
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingLayout.hide();
    }

    private void finishLoading() {
        hideLoadingView();
        isLoading = false;
        binding.refreshLayout.finishRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    private void showEmptyToast() {
        Toast.makeText(getHostActivity(), "请求成功，数据为空！！！", Toast.LENGTH_SHORT).show();
    }

    private void showErrorToast(Resource<Model<ToolkitResponseModel>> model) {
        String msg = model.message;
        if (TextUtils.isEmpty(msg)) {
            // With no message, falls back to a text that includes the resource's code.
            msg = "请求失败：" + model.code;
        }
        Toast.makeText(getHostActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void handleResult(Resource<Model<ToolkitResponseModel>> resource) {
        // Status 2 is handled as success and any other status shows the error toast. A null model,
        // null data, or a null or empty list all lead to the empty toast, and the adapter keeps
        // its current rows.
        if (resource.status == 2) {
            Model<ToolkitResponseModel> model = resource.model;
            ToolkitResponseModel mod = model != null ? model.data : null;
            List<ToolkitMenuGroupEntry> dataList = mod != null ? mod.getDataList() : null;
            if(dataList != null && dataList.size() != 0){
                adapter.setData(dataList);
            }else{

                ThreadManager.runOnUiThread(() -> showEmptyToast());
            }
        } else {
            ThreadManager.runOnUiThread(() -> showErrorToast(resource));
        }
        // Runs for both outcomes, so after every response the loading view is hidden, isLoading is
        // reset and the refresh indicator stops.
        postFinishLoading();
    }

    private synchronized void requestData(){
        // A request already in flight makes this call do nothing, so repeated refreshes do not
        // start overlapping requests. The flag is cleared only in finishLoading, after a response
        // arrives.
        if(isLoading){
            return;
        }
        isLoading = true;
        showLoadingView();
        ToolkitRequestHelper.requestMenuGroupList(responseLiveData,productId);
    }

    private void showLoadingView(){
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.show();
    }

    @Override
    public void readArguments(Bundle data) {
        super.readArguments(data);
        initData();
    }

    private void initData() {
        Bundle params = getArguments();
        // Without arguments productId stays null, and that null is what the adapter and the
        // request receive.
        if (params == null) {
            return;
        }
        productId = params.getString("product_id");
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ToolkitFragmentClassifyBinding.inflate(layoutInflater,null,false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives productId as it stands at this moment, so readArguments must
        // already have run.
        adapter = new GZToolkitAdapter(productId);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        // With this fragment as lifecycle owner, results are delivered on the main thread and only
        // while the fragment is at least started.
        responseLiveData.observe(this, model -> handleResult(model));
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void destroyView() {
        super.destroyView();
    }

    @Override
    public void pauseFragment() {
        super.pauseFragment();
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        if(!hasRequested){
            hasRequested = true;
            requestData();
        }
    }
}
