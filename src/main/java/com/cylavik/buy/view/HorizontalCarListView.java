/*
 * Shows a horizontally scrolling strip of car cards followed by a "more" footer, opening the
 * card's or a car's URL on tap and sending click and exposure tracks. setData stores the model in
 * listInfo, chooses the background and loads the cars into a MultiTypeAdapter wrapped by a
 * HeaderAndFooterAdapter. The tap handlers and every tracking method read listInfo afterwards. Car
 * exposure is sent when scrolling comes to rest and when trackExposure finds the whole view on
 * screen, and each event carries the same analytics map and module name.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.utils.ViewExposureUtils;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.HorizontalCarListViewLayoutBinding;
import com.cylavik.buy.list.adapter.HorizontalCarItemViewType;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;

public class HorizontalCarListView extends LinearLayout {
    private HorizontalCarListViewLayoutBinding binding;
    private MultiTypeAdapter<ListCarCardModel.HorizontalCar> adapter;
    private HeaderAndFooterAdapter headerAdapter;
    /**
     * Set only by a setData call whose car list is not empty; a later null or empty call hides the
     * view but keeps the previous model.
     */
    private ListCarCardModel.HorizontalCarListInfo listInfo;
    /**
     * The construction context, used to load the default background and to open the card URL; car
     * taps use the current activity instead.
     */
    private Context context;

    public HorizontalCarListView(Context context) {
        super(context);
        initView(context);
    }

    public HorizontalCarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HorizontalCarListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The layout is inflated and attached to this view first, since every later step reads
     * binding.recyclerView or binding.backgroundView.
     */
    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.horizontal_car_list_view_layout, this, true);
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal linear layout; trackVisibleCars relies on this when it casts the layout
        // manager back to LinearLayoutManager.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        
        adapter = new MultiTypeAdapter<>(context);
        // Item taps are forwarded with the car and its position, and the position becomes the last
        // segment of the click mti.
        HorizontalCarItemViewType carItemViewType = new HorizontalCarItemViewType((car, position) -> onCarClick(car, position));
        adapter.addItemViewType(carItemViewType);
        // The wrapper, not the inner adapter, is set on the RecyclerView, so the footer added at
        // the end of initView comes after the cars.
        headerAdapter = new HeaderAndFooterAdapter(adapter);
        binding.recyclerView.setAdapter(headerAdapter);
        
        // 设置滚动监听器
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported once a scroll settles rather than on every onScrolled
                // frame; each settle reports every car that is visible at that moment.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleCars();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        
        // 点击打开卡片链接
        binding.backgroundView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                // No model, an empty url or no context means the tap does nothing and sends no
                // track.
                if (listInfo != null && !TextUtils.isEmpty(listInfo.url) && context != null) {
                    // This is the same mti as the card exposure in trackExposure ("list", the
                    // module, "summarize" and the card's pos), so a click can be matched to its
                    // exposure.
                    String incident = MtiTrackCarExchangeConfig.getMti("list", 
                            getTrackingModule(), // 获取模块来源
                            "summarize", "" + listInfo.pos);
                    Common.getInstance();
                    Common.getService(OpenAPIService.class).openUrl(context, listInfo.url, "", "", incident);
                    
                    // The map is sent as HashMap.toString text, such as {car_num=5, ...}, with
                    // keys in whatever order HashMap iteration gives.
                    HashMap<String, String> anlsInfo = getAnlsInfo();

                    new CommonClickTrack(PageType.LIST, LookedSubscribeCardView.class)
                            .setMti(incident)
                            .putParams("anls_info", anlsInfo.toString())
                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                            .putParams("smrz_title", listInfo.title)
                            .asyncCommit();
                }
            }
        });
        // "查看更多" 布局
        View footerView = LayoutInflater.from(context).inflate(R.layout.deal_car_more_layout, binding.recyclerView, false);
        // The footer is inflated with the RecyclerView as parent but not attached to it; the
        // wrapping adapter places it after the last car.
        headerAdapter.addFooterView(footerView);
    }

    private void onCarClick(ListCarCardModel.HorizontalCar car, int position) {
        // A null car or an empty url is ignored; otherwise the url opens from the current activity
        // and a click event carrying the car's clueId is sent.
        if (car != null && !TextUtils.isEmpty(car.url)) {
            // 构建埋点
            String incident = MtiTrackCarExchangeConfig.getMti("list",
                    getTrackingModule(),  // 获取模块来源
                    "summarize_car",
                    position + "");

            Common.getInstance();
            Common.getService(OpenAPIService.class).openUrl(Common.getInstance().getCurrentActivity(),car.url,"","", incident);

            HashMap<String, String> anlsInfo = getAnlsInfo();

            new CommonClickTrack(PageType.LIST, LookedSubscribeCardView.class)
                    .setMti(incident)
                    .putParams("anls_info", anlsInfo.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .putParams("smrz_title", listInfo.title)
                    .putParams("carid",car.clueId)
                    .asyncCommit();
        }
    }
    /**
     * Null data or an empty car list hides the whole view and returns before listInfo or the
     * adapters are touched.
     */
    public void setData(ListCarCardModel.HorizontalCarListInfo data) {
        if (data == null || EmptyUtil.isEmpty(data.horizontalCars)) {
            setVisibility(View.GONE);
            return;
        }
        // listInfo is stored before the background and items are set, so later taps and tracks see
        // this model.
        this.listInfo = data;
        setVisibility(View.VISIBLE);

        if (binding != null) {
            // After binding, the background is chosen: type 1 uses the bundled drawable even when
            // backgroundImage is set; otherwise a non-empty backgroundImage is loaded by URI;
            // otherwise the background view is hidden.
            binding.setListInfo(data);
            
            // 设置背景图片
            if (data != null && data.backgroundType == 1 && context != null) {
                // 使用默认背景
                binding.backgroundView.setBackground(context.getDrawable(R.drawable.horizontal_car_list_bg));
                binding.backgroundView.setVisibility(View.VISIBLE);
            }else if (data != null && !TextUtils.isEmpty(data.backgroundImage)) {
                // 加载网络背景图
                binding.backgroundView.setImageURI(data.backgroundImage);
                binding.backgroundView.setVisibility(View.VISIBLE);
            }else{
                binding.backgroundView.setVisibility(View.GONE);
            }
            
            // 滚动到第一个车辆位置
            binding.recyclerView.scrollToPosition(0);
        }

        // This runs after the scroll back to index 0 above, so the new items show from the first
        // car. setItems replaces the list, and both the inner adapter and the wrapper attached to
        // the RecyclerView are notified.
        if (adapter != null && headerAdapter != null) {
            // 更新列表数据
            adapter.setItems(data.horizontalCars);
            adapter.notifyDataSetChanged();
            headerAdapter.notifyDataSetChanged();
        }
    }
    

    /**
     * Reports one exposure for each car whose index lies between the first and last visible
     * positions. No header is added in this class, so adapter positions line up with car indices,
     * and the footer's position, equal to the car count, is beyond the loop. Example: with 6 cars
     * and positions 1 to 3 visible, events go out for indices 1, 2 and 3.
     */
    private void trackVisibleCars() {
        if (binding == null || binding.recyclerView == null) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // With nothing laid out, both calls return RecyclerView.NO_POSITION (-1), so no index
        // matches and nothing is sent.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (listInfo == null || EmptyUtil.isEmpty(listInfo.horizontalCars)) {
            return;
        }

        // 遍历所有可见车辆并上报埋点
        for (int i = 0; i < listInfo.horizontalCars.size(); i++) {
            if (i >= firstVisibleItemPosition && i <= lastVisibleItemPosition) {
                ListCarCardModel.HorizontalCar car = listInfo.horizontalCars.get(i);
                if (car != null) {
                    // The analytics map is rebuilt for every car, so select_info is read afresh
                    // each time.
                    HashMap<String, String> anlsInfo = getAnlsInfo();
                    new CommonBeseenTrack(PageType.LIST, LookedSubscribeCardView.class)
                            .setMti(MtiTrackCarExchangeConfig.getMti("list", getTrackingModule(),
                                    "summarize_car",
                                    String.valueOf(i)))
                            .putParams("anls_info", anlsInfo.toString())
                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                            .putParams("smrz_title", listInfo.title)
                            .putParams("carid",car.clueId)
                            .asyncCommit();
                }
            }
        }
    }

    /**
     * Module segment used in every mti: "recommendation" when the model is flagged as recommended,
     * otherwise "feed", which is also the result when no model is set.
     */
    private String getTrackingModule() {
        if (listInfo == null) {
            return "feed";
        }
        return listInfo.isRecommend?"recommendation":"feed";
    }

    /**
     * 获取统计信息
     */
    private HashMap<String,String> getAnlsInfo(){
        HashMap<String, String> map = new HashMap<>();
        // With no model an empty map is returned, which is sent as {}.
        if (listInfo == null) {
            return map;
        }
        // select_info comes from the shared Options singleton, not from this model.
        map.put("select_info", Options.getInstance().getSelectInfo());
        map.put("car_num", listInfo.carNum+"");
        map.put("qpres", listInfo.qpres);
        //key:当前推荐批次id
        map.put("recommend_id",listInfo.recommendId );
        return map;
    }
    
    /**
     * Sends nothing unless the whole view is fully displayed; when it is, the visible cars are
     * reported first, then one exposure for the card itself at its pos.
     */
    public void trackExposure() {
        if (!ViewExposureUtils.isViewFullyDisplayed(this)) {
            return;
        }
        trackVisibleCars();
        HashMap<String, String> anlsInfo = getAnlsInfo();
        new CommonBeseenTrack(PageType.LIST, LookedSubscribeCardView.class)
                .setMti(MtiTrackCarExchangeConfig.getMti("list", getTrackingModule(),
                        "summarize",
                        "" + listInfo.pos))
                .putParams("anls_info", anlsInfo.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .putParams("smrz_title", listInfo.title)
                .asyncCommit();
    }
}
