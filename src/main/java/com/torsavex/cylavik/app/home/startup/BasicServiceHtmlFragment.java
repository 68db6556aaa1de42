/*
 * Shows a fixed web page inside a child web container and lets the user go back to the privacy
 * screen. The container comes from OpenAPIService under the /h5/newIndex/webkit route and is
 * placed into basic_ll. The title back button posts ShowPrivacyViewEvent, which PrivacyFragment
 * handles by hiding this layer and showing its consent view again.
 */
package com.torsavex.cylavik.app.home.startup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.FragmentBasicServiceBinding;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.cylavik.h5.Html5NewContainerFragment;

@Route(path = "/startup/basicServiceHtml")
public class BasicServiceHtmlFragment extends ExpandFragment {
    private FragmentBasicServiceBinding binding;
    private Html5NewContainerFragment webFragment;
    /**
     * Protected and non-final; it is read once in loadWebFragment, so changing it afterwards does
     * not reload the page.
     */
    protected String url = "https://web.example/compliance?hideTitlebar=1&closePageLoad=1";

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basic_service, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Relies on binding having been set in createContentView, because the listener setup below
        // uses it.
        loadWebFragment();
        binding.llTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusService.getInstance().post(new HybridService.ShowPrivacyViewEvent());
            }
        });

    }

    private void loadWebFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The container fragment reads both values from its arguments bundle.
        bundle.putBoolean("noRegister", true);

        webFragment = (Html5NewContainerFragment) Common.getService(OpenAPIService.class).invokeService("/h5/newIndex/webkit", bundle);
        addChildFragment(webFragment, R.id.basic_ll);
    }


}
