/*
 * Shows a floating home-page ball whose content comes from a network request. The constructor
 * inflates the layout, wires the click handlers, starts requestData and hides the view until data
 * arrives. The repository fills a fresh LiveData that the observer watches; the observer passes
 * the first returned item, or null on failure, to updateData, which sets the image, optional
 * animation and text, and reports an exposure. The ball appears only when an item is loaded and
 * show() has set the visible flag, so show() and the response may arrive in either order.
 * Comma-separated texts are cycled every 3000 ms by a runnable on the view's Handler, which
 * stopRotate() cancels.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.home.R;
import com.cylavik.home.RepositoryGetLevitationBall;
import com.cylavik.home.databinding.ViewLevitationBallLayoutBinding;
import com.cylavik.home.entry.LevitationBallData;
import com.cylavik.home.widget.DragConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页浮动控件
 */
public class HomeFloatView extends LinearLayout implements DragConstraintLayout.IDragView {

    /**
     * Kept from initView so a ball click can open pages with it.
     */
    private Context context;
    /**
     * Item currently shown, or null when the last response had none; getExtParams, handleBallClick
     * and show() all read it.
     */
    private LevitationBallData.Item item;

    /**
     * Texts split from the item's comma-separated text; rotateText shows them in turn.
     */
    private final List<String> textList = new ArrayList<>();
    /**
     * Next position in textList to show. It wraps by modulo and is not reset when the list is
     * replaced, which is why rotateText checks it against the size first.
     */
    private int textIndex;
    private ViewLevitationBallLayoutBinding binding;
    /**
     * Shows the next text and reposts itself 3000 ms later, so once posted it repeats until it is
     * removed from the handler.
     */
    private Runnable textRotator;
    private Handler handler;

    /**
     * 浮窗整体显隐
     */
    private boolean visible;

    /**
     * LiveData of the latest request, kept so its observer can be detached when requestData runs
     * again.
     */
    private MutableLiveData<Resource<Model<LevitationBallData>>> liveData = null;

    /**
     * Only status 2 counts as success. Any other status, a missing model, an empty list or a null
     * first entry all lead to updateData(null), which hides the ball.
     */
    private final BaseObserver<Resource<Model<LevitationBallData>>> observer = new BaseObserver<Resource<Model<LevitationBallData>>>() {
        @Override
        protected void onChangedImpl(@NonNull Resource<Model<LevitationBallData>> resource) {
            boolean isSuccess = resource.status == 2;
            if (isSuccess) {
                LogHelper.withTag("HomeFloatView").debug("RequestData success === ");
                LevitationBallData data = resource.model == null ? null : resource.model.data;
                List<LevitationBallData.Item> dataList = data == null ? null : data.getAdContent();
                if (EmptyUtil.isEmpty(dataList) || dataList.get(0) == null) {
                    LogHelper.withTag("HomeFloatView").error("response list is empty ");
                    updateData(null);
                } else {
                    // Only the first ad entry is shown; later entries are ignored.
                    LevitationBallData.Item data2Show = dataList.get(0);
                    LogHelper.withTag("HomeFloatView").debug("response success to update view ");
                    updateData(data2Show);
                }
            } else {
                LogHelper.withTag("HomeFloatView").error("RequestData fail === ");
                updateData(null);
            }
        }
    };


    /**
     * Every constructor ends in initView, so each instance inflates its layout and starts a
     * request as soon as it is created.
     */
    public HomeFloatView(Context context) {
        super(context);
        initView(context);
    }

    public HomeFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the id and monitor_type tracking fields from the current item, using empty strings
     * for missing values; with no item the map is empty.
     */
    private Map<String, String> getExtParams() {
        Map<String, String> params = new HashMap<>();
        if (item != null) {
            params.put("id", item.getId() == null ? "" : "" + item.getId());
            params.put("monitor_type", item.getOther() == null ? "" : item.getOther().getMonitor_type());
        }
        return params;
    }

    /**
     * Opens the item's link when it has one, otherwise an IM dialog for its posId if present, then
     * reports the click with the text shown at that moment. With no item nothing happens; with
     * neither target the click is still reported.
     */
    private void handleBallClick() {
        if (item == null) {
            return;
        }
        // 埋点处理  app_index,AI_Floating,get_talk
        String MTI = MtiTrackCarExchangeConfig.buildPageMti("app_index",
                "AI_Floating", "get_talk", "");

        if (!TextUtils.isEmpty(item.getLink())) {
            Common.getService(OpenAPIService.class).openNativePage(context, item.getLink(), "", "", MTI);
        } else {
            LevitationBallData.OtherModel other = item.getOther();
            if (other != null && !TextUtils.isEmpty(other.getPosId())) {
                Common.getService(ImService.class).openImDialog(Common.getInstance().getCurrentActivity(),
                        "", other.getPosId(), MTI);
            }
        }
        String topText = binding.tv.getText() + "";

        Map<String, String> params = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", HomeFloatView.class.getSimpleName())
                .put("text", topText).setMti(MTI).putAll(getExtParams()).getParams();
        TrackingHelper.track(params);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_levitation_ball_layout, this, true);


        // Closing only hides the view and reports the close. The visible flag stays set, so fresh
        // data arriving later through updateData can show the ball again.
        binding.closeIv.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                setVisibility(GONE);
                // 埋点处理 AI_Floating,close
                String MTI = MtiTrackCarExchangeConfig.buildPageMti("app_index",
                        "AI_Floating", "close", "");
                Map<String, String> params = new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", HomeFloatView.class.getSimpleName())
                        .setMti(MTI).putAll(getExtParams()).getParams();
                TrackingHelper.track(params);
            }
        });


        binding.imHookAnimIv.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                handleBallClick();
            }
        });

        // A no-argument Handler uses the Looper of the thread constructing the view, and the
        // rotator runs on that thread.
        handler = new Handler();
        textRotator = new Runnable() {
            @Override
            public void run() {
                rotateText();
                handler.postDelayed(this, 3000);
            }
        };

        // The request starts before the view is hidden; it stays GONE until updateData receives an
        // item while visible is set.
        requestData();
        setVisibility(GONE);
    }


    /**
     * Applies one response item and stores it for clicks and tracking. A null item hides the ball,
     * stops its animations and text rotation, and clears the texts.
     */
    private void updateData(LevitationBallData.Item data) {
        this.item = data;
        if (data == null) {
            setVisibility(GONE);
            binding.floatView.stopAnimations();
            textList.clear();
            handler.removeCallbacks(textRotator);
            return;
        }

        binding.setImageUrl(data.getImgUrl());
        // 是否显示 可受接口按照时机控制显隐
        if (visible) {
            setVisibility(VISIBLE);
        }
        LogHelper.withTag("HomeFloatView").debug("updateData,selectIndex = " + visible);

        //显示动效
        if (data.getOther() != null && "1".equals(data.getOther().getShowAnim())) {
            binding.floatView.playAnimations();
        }
        // 文案
        if (data.getOther() == null || TextUtils.isEmpty(data.getOther().getText())) {
            binding.tv.setVisibility(GONE);
        } else {
            textList.clear();
            String[] pinyin = data.getOther().getText().split(",");
            // 接口返回数据按照 逗号分隔
            textList.addAll(Arrays.asList(pinyin));
            // With text "a,b,c" the list has three entries, so the rotator is removed and posted
            // again, keeping only one cycle pending. With "a" the text is set once and no rotation
            // runs.
            if (textList.size() > 1) {
                handler.removeCallbacks(textRotator);
                handler.post(textRotator);
            } else {
                binding.tv.setText(textList.get(0));
            }
            binding.tv.setVisibility(VISIBLE);
        }
        // 埋点处理 app_index,AI_Floating,
        String topText = binding.tv.getText() + "";

        String MTI = MtiTrackCarExchangeConfig.buildPageMti("app_index",
                "AI_Floating", "", "");
        Map<String, String> params = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", HomeFloatView.class.getSimpleName())
                .put("text", topText).setMti(MTI).putAll(getExtParams()).getParams();
        // Sent through reportStats as an exposure, unlike the click and close events, which use
        // track.
        TrackingHelper.reportStats(params);
    }

    /**
     * Shows textList[textIndex] and advances the index modulo the size: with three texts it goes
     * 0, 1, 2, 0. Any exception is swallowed so it cannot escape the repeating runnable.
     */
    private void rotateText() {
        try {
            if (textIndex < textList.size()) {
                binding.tv.setText(textList.get(textIndex));
                textIndex = (textIndex + 1) % textList.size();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * The drag callbacks from DragConstraintLayout need no action in this view.
     */
    @Override
    public void onDragStart() {
    }

    @Override
    public void onDragEnd() {
    }

    /**
     * Clears the visible flag as well as hiding, so later data keeps the ball hidden until show()
     * is called.
     */
    public void hide() {
        visible = false;
        setVisibility(GONE);
    }

    /**
     * Cancels the pending rotation; a later updateData with several texts posts it again.
     */
    public void stopRotate() {
        if (handler != null) {
            handler.removeCallbacks(textRotator);
        }
    }

    /**
     * 标记可显示，已有数据时显示浮窗
     */
    public void show() {
        visible = true;
        if (item != null) {
            setVisibility(VISIBLE);
        }
    }


    /**
     * Detaches the observer from the previous LiveData before registering it on a new one.
     * observeForever has no lifecycle owner, so without the removal, results of an older request
     * would still reach updateData. synchronized keeps concurrent calls from interleaving these
     * steps.
     */
    public synchronized void requestData() {
        // 重新获取的时候 先 remove
        if (liveData != null) {
            liveData.removeObserver(observer);
        }
        MutableLiveData<Resource<Model<LevitationBallData>>> data = new MutableLiveData<>();
        data.observeForever(observer);
        liveData = data;
        LogHelper.withTag("HomeFloatView").debug("startRequestData");
        new RepositoryGetLevitationBall().loadLevitationBall(data, "home_imAI");
    }
}
