/*
 * Shows a safety notice before a web page opens. onCreateImpl reads the url argument and derives
 * its host. onViewCreatedImpl then binds the url, a contact phone and this fragment as click
 * listener into a data-bound layout. A click asks the hosting Html5NewContainerActivity to open
 * the real page, closes the activity, or starts a dial intent; the open and dial clicks also send
 * tracking events with url and host. onCreateImpl must run before the view is created so the url
 * is set when it is bound.
 */
package com.cylavik.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.cylavik.h5.databinding.FragmentSafetyTipsBinding;

import java.util.HashMap;

@Route
public class Html5SaftyTipsFragment extends GBaseUiFragment {

    FragmentSafetyTipsBinding binding;
    /**
     * Stays null when the fragment has no arguments, because parseHost is called only when a
     * bundle exists.
     */
    String host;
    String url;

    /**
     * A null url makes Uri.parse throw; that is caught and gives the empty string. A url with no
     * authority makes getHost return null.
     */
    public String parseHost() {
        try {
            Uri uri = Uri.parse(url);
            return uri.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.e, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        binding.setUrl(url);

        String phone = HybridServiceImpl.getInstance().getSafetyTipsInfo().phone;
        // Falls back to a fixed number when the safety tips info has no phone, so the dial button
        // always has a value to use.
        if (TextUtils.isEmpty(phone)) {
            phone = "010-12345678";
        }
        binding.setPhone(phone);
        binding.setOnClickListener(this);
    }

    @NonNull
    @Override
    public String getPageType() {
        return PageType.H5_SAFTY_TIPS.getName();
    }

    @NonNull
    @Override
    public String getPageName() {
        return PageType.H5_SAFTY_TIPS.getName();
    }

    @NonNull
    @Override
    public String getTrackMti() {
        return MtiTrackCarExchangeConfig.buildMti(getPageType());
    }

    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.g) {
            // 跳转真实url
            if (getSafeActivity() instanceof Html5NewContainerActivity) {
                ((Html5NewContainerActivity) getSafeActivity()).openReal();
            }
            // 埋点
            Common.getService(TrackingService.class).track(new TrackingService.ParamsBuilder().setPageInfo(
                    PageType.H5_SAFTY_TIPS.getName(),
                    PageType.H5_SAFTY_TIPS.getName(),
                    Html5SaftyTipsFragment.class.getSimpleName()
            ).putParam("pagekey", PageType.H5_SAFTY_TIPS.getName()).putParam("mti",
                    "c2c.android.12.h5_safty_tips.open-clk.").putParam("url", url).putParam("host", host).build());

        } else if (id == R.id.k) {//关闭
            // Finishes the activity returned by getSafeActivity, which closes the whole page and
            // not only this fragment.
            getSafeActivity().finish();
        } else if (id == R.id.p) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Dials the bound phone, which already includes the fallback set in onViewCreatedImpl.
            // The intent starts from the current activity, and any failure, such as no app able to
            // dial, is ignored.
            intent.setData(Uri.parse("tel:" + binding.getPhone()));
            try {
                Common.getInstance().getCurrentActivity().startActivity(intent);
            } catch (Exception e) {
            }

            // 埋点
            Common.getService(TrackingService.class).track(new TrackingService.ParamsBuilder().setPageInfo(
                    PageType.H5_SAFTY_TIPS.getName(),
                    PageType.H5_SAFTY_TIPS.getName(),
                    Html5SaftyTipsFragment.class.getSimpleName()
            ).putParam("pagekey", PageType.H5_SAFTY_TIPS.getName()).putParam("mti",
                    "c2c.android.12.h5_safty_tips.phone-clk.").putParam("url", url).putParam("host", host).build());
        }
        // Every click, whether or not a branch above handled it, still goes to the superclass.
        return super.onClickImpl(v);
    }

    @NonNull
    @Override
    public HashMap<String, String> getTrackParams() {
        // Page-level tracking parameters. url and host may be null if the fragment got no
        // arguments.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("host", host);

        return params;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            host = parseHost();
        }
    }


}
