/*
 * A LinearLayout header for the hot city list that shows the located city and lets the user retry
 * locating or grant location permission. Construction inflates the layout, routes every tappable
 * child to this view's onClick, and ends with updateLocationHeader. updateLocationHeader reads
 * LbsService, picks one of three displays and records locationState. onClick uses locationState to
 * choose between startLocating and requestLocationPermission. startLocating shows in-progress text
 * and calls requestLocation, and both of that request's callbacks run updateLocationHeader again.
 * Taps on the name, icon or row reach the OnHeaderClickListener only when the displayed name
 * matches LbsService's v().
 */
package com.torsavex.cylavik.bl.customer.city.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.LbsService;

import java.util.List;

/**
 * 热门城市列表Header 定位
 */
public class NewPlateCitySelectHeaderLocateView extends LinearLayout implements View.OnClickListener {
    private TextView cityNameView;
    private TextView relocateView;                 // 重新定位
    private ImageView locationIcon;
    private OnHeaderClickListener headerClickListener;
    /**
     * Always 1 or 2 once a constructor finishes, because initView ends with updateLocationHeader,
     * which sets it in every branch.
     */
    private int locationState;                                //1：点击重新定位;2：点击请求定位权限;
    /**
     * Null until setHeaderClickListener runs. It is the activity handed to the permission service.
     */
    private Activity mActivity;
    private Context mContext;
    private PageType mPageType;

    public NewPlateCitySelectHeaderLocateView(Context context) {
        super(context);
        // Must be assigned before initView, since updateLocationHeader inside it loads string
        // resources through mContext.
        mContext = context;
        initView();
    }

    public NewPlateCitySelectHeaderLocateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public NewPlateCitySelectHeaderLocateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        // Attaching the layout to this view is what lets the findViewById calls below find its
        // children.
        inflate(getContext(), R.layout.big_item_plate_city_select_header_locate, this);
        TextView title = (TextView)findViewById(R.id.title);
        locationIcon = (ImageView) findViewById(R.id.locationIv);
        findViewById(R.id.layout_location_name).setOnClickListener(this);
        title.setText("推荐上牌城市");
        cityNameView = findViewById(R.id.city_header_name);
        cityNameView.setOnClickListener(this);
        locationIcon.setOnClickListener(this);
        relocateView = findViewById(R.id.new_city_header_relocate);
        relocateView.setOnClickListener(this);
        // Fills the header right away, so it never shows the layout's default text.
        updateLocationHeader();
    }

    public void setPageType(PageType type) {
        this.mPageType = type;
    }

    /**
     * 更新定位标头城市
     */
    public void updateLocationHeader() {
        // Only the success branch selects the icon again, so a failed or closed state always shows
        // it unselected.
        locationIcon.setSelected(false);
        // First branch: e() is false and w() equals "www". State 2 makes a relocate tap request
        // permission. The next branch (w() is "www" but e() is true) keeps the relocate text
        // visible with state 1.
        if (!Common.getService(LbsService.class).e()
                && "www".equals(Common.getService(LbsService.class).w())) {
            // 服务未开启
            locationState = 2;
            cityNameView.setText(mContext.getResources().getString(R.string.city_location_service_closed_b));
            relocateView.setText(mContext.getResources().getString(R.string.city_location_open));
            relocateView.setVisibility(View.VISIBLE);
        } else if ("www".equals(Common.getService(LbsService.class).w())) {
            // 定位失败
            // 需要重新定位
            cityNameView.setText(mContext.getResources().getString(R.string.city_location_fail));
            relocateView.setText(mContext.getResources().getString(R.string.city_location_again_b));
            locationState = 1;
            relocateView.setVisibility(View.VISIBLE);
        } else {
            // 定位成功
            String cityName = Common.getService(LbsService.class).v();
            cityNameView.setText(cityName);
            locationIcon.setSelected(true);
            relocateView.setText(mContext.getResources().getString(R.string.city_location_again));
            locationState = 1;
            relocateView.setVisibility(GONE);
        }
    }

    public void setHeaderClickListener(OnHeaderClickListener headerClickListener, Activity activity) {
        this.headerClickListener = headerClickListener;
        this.mActivity = activity;
    }

    /**
     * Routes taps by view id: the relocate text acts on locationState, and the three name views
     * report to the listener.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.new_city_header_relocate) {
            // With state 1 the relocate only runs when i() is true. startLocating is called before
            // j().
            if (locationState == 1 && Common.getService(LbsService.class).i()) {
                startLocating();
                Common.getService(LbsService.class).j();
            } else if (locationState == 2) {
                requestLocationPermission();
            }
        } else if (i == R.id.city_header_name
                || i == R.id.locationIv
                || i == R.id.layout_location_name) {
            // The displayed text is trimmed and compared with v(), so in-progress or failure text
            // blocks the callback. A v() of "全国" never triggers it.
            if (headerClickListener != null && Common.getService(LbsService.class).v().equals(cityNameView.getText().toString().trim())
                    && !"全国".equals(Common.getService(LbsService.class).v())) {
                // A tap on the whole row is ignored while the relocate text is visible. A direct
                // tap on the name or icon still passes.
                if (i == R.id.layout_location_name && relocateView.getVisibility()
                        == View.VISIBLE) {
                    return;
                }
                headerClickListener.a(OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME);
            }
        }
    }

    /**
     * 请求位置权限
     */
    private void requestLocationPermission() {
        // mActivity must be a FragmentActivity, or this cast throws ClassCastException. It stays
        // null unless setHeaderClickListener was called first.
        Common.getService(GzPermissionService.class).a((FragmentActivity) mActivity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new GzPermissionService.RequestPermissionListener() {
                    @Override
                    public void a(String[] permissions, List<String> grants,
                                   List<String> denied) {
                        // Starts locating once the permission callback with grant and denied lists
                        // arrives.
                        startLocating();
                    }

                    @Override
                    public void a(String[] permissions, List<String> rejectDes) {

                    }
                });
    }

    /**
     * 开始重新定位
     */
    private void startLocating() {
        // Hides the relocate action and shows the locating text before the request, so the user
        // cannot retry while it runs.
        relocateView.setVisibility(GONE);
        cityNameView.setText(mContext.getResources().getString(R.string.city_location));
        requestLocation();
    }

    /**
     * 定位
     */
    public void requestLocation() {
        // Success and failure both refresh through updateLocationHeader, which reads LbsService
        // again to choose the display.
        Common.getService(LbsService.class).a(new LbsService.LocationListener() {
            @Override
            public void onLocationSuccess() {
                updateLocationHeader();
            }

            @Override
            public void onLocationFailure() {
                updateLocationHeader();
            }
        });
    }
}
