/*
 * Shows a home-page floor made of one background image and one text line, built from a JSON string
 * in the floor data, and opens that text's link when tapped. Both render and refresh lead to
 * bindData. bindData first applies side and top margins from the floor's router and position. It
 * then hides the view on missing or unusable data, or else parses MindData, picks a random text
 * item and scales the text's side margins to the screen width. The chosen item's link is kept in
 * adUrl for the click path, and click and exposure tracking share the same fixed page identifiers.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.google.gson.Gson;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewHomeMindBinding;
import com.cylavik.home.entry.MindData;
import com.cylavik.home.entry.PageIndexData;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MindView extends FrameLayout implements View.OnClickListener {

    private WeakReference<Context> contextRef;
    private ViewHomeMindBinding binding;
    /**
     * Side margin passed to ScreenUtil.a for the floor and for the width ratio in bindData; it is
     * 10 at start and when the router has no floorMargin parameter, and it is kept unchanged when
     * parsing throws.
     */
    private int floorMargin = 10;
    /**
     * Link of the shown text item, opened by reportClick; it is an empty string when no usable
     * item was picked.
     */
    private String adUrl;

    public MindView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MindView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MindView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Reads floorMargin from the query of data's router string and then lays out the floor
     * margins, so a router ending in ?floorMargin=12 sets the field to 12; an empty map returns
     * before either step.
     */
    private void updateFloorMargin(Map<String, Object> data) {
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        try {
            String url = (String) data.get("router");
            Uri uri = Uri.parse(url);
            String floorMargin = uri.getQueryParameter("floorMargin");
            if(TextUtils.isEmpty(floorMargin)){
                this.floorMargin = 10;
            }else{
                this.floorMargin = Integer.parseInt(floorMargin);
            }
        } catch (Exception e) {
            // A non-string router or a non-numeric parameter lands here, and the previous
            // floorMargin stays instead of going back to 10.
            e.printStackTrace();
        }
        // Runs after a caught failure too, so the margins still follow the current floorMargin.
        setMoudleMargin(data);
    }

    private void initView(Context context) {
        this.contextRef = new WeakReference<>(context);
        // The inflated layout is attached to this FrameLayout, so rlMind and tvContent become
        // children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_mind, this, true);
        // Hands this view to the binding as its click handler; onClick then filters taps by view
        // id.
        binding.setOnClickListener(this);
    }

    public void render(@NonNull Context context, @Nullable Map<String, Object> data, @NonNull Function1<? super View, Unit> action) {
        // Rendering is only binding, the same path refresh takes.
        bindData(data);
    }

    private void reportClick() {
        String pageEcn = "app_index";
        String pageId = "top";
        String pageMode = "mind";
        String others = "";
        // Builds the tracking id from the fixed app_index/top/mind identifiers; the same id goes
        // to the tracker and to the opened page.
        String ecn = MtiTrackCarExchangeConfig.buildPageMti(pageEcn, pageId, pageMode, others);
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), pageEcn, GridNavigationViewImpl.class.getName())
                .setMti(ecn);
        TrackingHelper.track(paramsBuilder.getParams());
        OpenAPIService openAPIService = Common.getService(OpenAPIService.class);
        // Opens whatever adUrl the last bindData picked, which may be empty, from the current
        // activity.
        openAPIService.openNativePage(Common.getInstance().getCurrentActivity(), adUrl, "", "", ecn);
    }

    private void bindData(Map<String, Object> data) {
        // Margins are applied before any check, so even a floor that ends up hidden gets the
        // current floorMargin and position margins.
        updateFloorMargin(data);
        if (EmptyUtil.isEmpty(data)) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        MindData mindData = null;
        // Only a PageIndexData.Item under the data key can produce content; any other value leaves
        // mindData null and hides the view below.
        if ((data.get("data") instanceof PageIndexData.Item)) {
            PageIndexData.Item item = (PageIndexData.Item) data.get("data");
            if (item == null) {
                binding.getRoot().setVisibility(View.GONE);
                return;
            }
            Map<String, Object> temp = item.getData();
            if (EmptyUtil.isEmpty(temp)) {
                binding.getRoot().setVisibility(View.GONE);
                return;
            }
            // The item's homeMind entry must be a non-empty JSON string; anything else hides the
            // floor.
            Object homeMind = temp.get("homeMind");
            if (!(homeMind instanceof String)) {
                binding.getRoot().setVisibility(View.GONE);
                return;
            }
            String jsonStr = (String) homeMind;
            if (TextUtils.isEmpty(jsonStr)) {
                binding.getRoot().setVisibility(View.GONE);
                return;
            }
            // Gson returns null for the JSON literal null, and the next check turns that into a
            // hidden floor.
            mindData = new Gson().fromJson(jsonStr, MindData.class);
        }
        if (mindData == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // Repeats the top margin set in setMoudleMargin: position 0 or less gives
        // ScreenUtil.a(3.0f), and any later position gives ScreenUtil.a(8.0f).
        if(data.get("position") instanceof Integer){
            int position = (int)data.get("position");
                ViewGroup.LayoutParams lParams = binding.rlMind.getLayoutParams();
                // The cast holds because updateFloorMargin ran first with the same non-empty map
                // and installed FrameLayout.LayoutParams on rlMind.
                FrameLayout.LayoutParams flParams = (LayoutParams) lParams;
                flParams.topMargin = ScreenUtil.a(position > 0 ? 8.0f : 3.0f);
                binding.rlMind.setLayoutParams(flParams);
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.setUrl(mindData.getAdBgUrl());
        List<MindData.AdTextItem> tempList = mindData.getAdText();
        if (EmptyUtil.b(tempList)) {
            binding.setContent("");
            adUrl = "";
        } else {
            int length = tempList.size();
            Random random = new Random();
            // Picks an index uniformly from 0 to length - 1, so each bind, refresh included, can
            // show a different line; with three items the index is 0, 1 or 2.
            int index = random.nextInt(length);
            MindData.AdTextItem text = tempList.get(index);
            // A null entry clears both text and link, so a link from an earlier bind is not
            // opened.
            if (text != null) {
                binding.setContent(text.getText());
                adUrl = text.getUrl();
            } else {
                binding.setContent("");
                adUrl = "";
            }
        }
        // Scales the JSON paddings by the floor's inner width over 710. With a screen width of
        // 1080 and ScreenUtil.a(floorMargin) giving 30, the ratio is (1080 - 60) / 710 ≈ 1.437, so
        // paddingLeft 20 becomes 28 after truncation.
        float ratio = 1.0f * (ScreenUtil.getScreenWidth() - ScreenUtil.a(floorMargin) * 2) / 710.0f;
        int padding_left = (int) (mindData.getPaddingLeft() * ratio);
        int padding_right = (int) (ratio * mindData.getPaddingRight());
        ViewGroup.LayoutParams layoutParams = binding.tvContent.getLayoutParams();
        RelativeLayout.LayoutParams realLayoutParam;
        // Existing RelativeLayout params are reused so their rules stay; missing params or other
        // param types are replaced by wrap-content params.
        if(layoutParams == null){
            realLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            if(layoutParams instanceof RelativeLayout.LayoutParams){
                realLayoutParam = (RelativeLayout.LayoutParams) layoutParams;
            }else{
                realLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        realLayoutParam.rightMargin = padding_right;
        realLayoutParam.leftMargin = padding_left;
        binding.tvContent.setLayoutParams(realLayoutParam);
    }

    /**
     * 设置模块边距
     *
     * @param data 含 position 的楼层数据
     */
    private void setMoudleMargin(@Nullable Map<String, Object> data) {
        int margin = ScreenUtil.a(this.floorMargin);
        // Fresh params reset any earlier top margin to 0 until a position is given.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        // Applied once here so the side margins take effect even when data has no position.
        this.binding.rlMind.setLayoutParams(layoutParams);
        if(!EmptyUtil.isEmpty(data)){
            if(data.get("position") instanceof Integer){
                int position = (int)data.get("position");
                layoutParams.topMargin = ScreenUtil.a(position > 0 ? 8.0f : 3.0f);
                this.binding.rlMind.setLayoutParams(layoutParams);
            }
        }
    }

    public void trackExposure(@Nullable View view, int aFloat, @Nullable Map<String, Object> map, boolean canTrack, long visibleDuration) {
        // Exposure is reported only when the host allows tracking.
        if (!canTrack) {
            return;
        }
        //上报曝光
        String pageEcn = "app_index";
        String pageId = "top";
        String pageMode = "mind";
        String others = "";
        String ecn = MtiTrackCarExchangeConfig.buildPageMti(pageEcn, pageId, pageMode, others);
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), pageEcn, GridNavigationViewImpl.class.getName())
                .setMti(ecn);
        // Uses reportStats instead of track, with the same identifiers as a click.
        TrackingHelper.reportStats(paramsBuilder.getParams());
    }


    public boolean refresh(@Nullable View view, @Nullable Map<String, Object> map) {
        // A null view returns false without rebinding; otherwise the map is bound again, which
        // reruns the margins and the random text pick.
        if (view == null) {
            return false;
        }
        bindData(map);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Only taps whose view id is rl_mind are reported and opened.
        if (id == R.id.rl_mind) {
            reportClick();
        }
    }
}
