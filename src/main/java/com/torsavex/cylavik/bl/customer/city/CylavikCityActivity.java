/*
 * Screen behind the router path "/lbs/city/index" that hosts the city picker. When its data is set
 * up, it reads the selected city id, the hot city name and the show type from CityService and
 * packs them into a CylavikCityData in the intent extras. It then asks OpenAPIService for the
 * fragment at "/lbs/city/select", makes the status bar transparent and shows that fragment in the
 * main container. The close icon leaves the screen through the base back handling.
 */
package com.torsavex.cylavik.bl.customer.city;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.track.PageType;

@Route(path = "/lbs/city/index")
public class CylavikCityActivity extends GZBaseActivity implements View.OnClickListener {

    private View contentViewGroup;
    /**
     * Starts as the home H5 page type, but initData replaces it with the "start_from" extra, which
     * is null when the intent lacks that extra.
     */
    private String mFrom = PageType.INDEX_HOME_H5.getName();//默认为首页h5

    @Override
    protected int getSubContainerId() {
        return R.id.sub_fragment_content;
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_fragment_content;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must hold the main and sub fragment containers whose ids are returned above.
        setContentView(R.layout.activity_cylavik_city_layout);
    }

    @Override
    protected void preHandle() {
        super.preHandle();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String cityId = Common.getService(CityService.class).getSelectedCityId();
        String selectedCityName = Common.getService(CityService.class).getHotCityName();
        String cityType = Common.getService(CityService.class).getCityShowType();
        mFrom = getIntent().getStringExtra("start_from");
        //新建guaziCityData
        CityService.CylavikCityData cylavikCityData = new CityService.CylavikCityData(cityId, selectedCityName, cityType);
        Bundle bundle = getIntent().getExtras();
        // The city data is put into the extras before callMethod runs, so the bundle handed to the
        // selection route already carries it under "city_data_key".
        bundle.putSerializable("city_data_key", cylavikCityData);
        String mti = bundle.getString("p_mti");
        // The cast expects the route to return an ExpandFragment; the "p_mti" value read from the
        // same extras is passed along with the bundle.
        final ExpandFragment fragment = (ExpandFragment) Common.getService(OpenAPIService.class).callMethod("/lbs/city/select", bundle, mti);
        bundle.putString("city_show_type_key", mFrom);
        transParentFullStatusBarAndLight();
        showMainFragment(fragment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_city_iv:
                this.onBackPressedImpl();
                break;
            default:
                break;
        }
    }

    /**
     * 状态栏文字颜色黑色
     */
    public void transParentFullStatusBarAndLight() {
        // On devices where translucent status bars are not supported, the window is left
        // unchanged.
        if (StatusBarUtil.isTranslucentSupported()) {
            setStatusBarFullTransparent();
            StatusBarUtil.setStatusBarStyle(this, false, true);
            setFitSystemWindow(false);
        }
    }

    protected void setStatusBarFullTransparent() {
        Window window = getWindow();
        //取消半透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //布局延伸到状态栏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // System bar backgrounds must be drawn by the window for the transparent status bar colour
        // set below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //透明状态栏
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    protected void setFitSystemWindow(boolean fitSystemWindow) {
        // The first child of the content frame is the root of the layout inflated in initViews. It
        // is looked up once and cached, so the first call must come after setContentView.
        if (contentViewGroup == null) {
            contentViewGroup = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        // Passing false lets the content draw beneath the transparent status bar instead of being
        // padded below it.
        contentViewGroup.setFitsSystemWindows(fitSystemWindow);

    }


}
