/*
 * Renders a structured card message inside a chat list row. The message content is read as JSON,
 * and its customContent string is parsed with fastjson into StructCardModel. renderCard then shows
 * the title plus one data-bound row per desc entry. Tapping a row opens that entry's url through
 * OpenAPIService and, for urls with the app's own scheme, reports a tracking event built from the
 * url's query parameters. Setup uses the views looked up in onFindViewById, so that hook must run
 * before onSetUpView; onUpdateView does nothing.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.communicate.databinding.LayoutImCardNativeItemStructBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.model.StructCardModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.track.RouterTrackingHandler;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡片消息
 */
public class StructRowNativeCard extends BaseChatRow {

    /**
     * Null until a parse succeeds, and a failed parse leaves the earlier value in place.
     */
    private StructCardModel cardModel;

    private TextView titleView;

    private LinearLayout contentLayout;


    public StructRowNativeCard(Context context, ChatMsgEntity entity, int source, BaseAdapter adapter, int follow, long position) {
        super(context, entity, source, adapter, follow, position);
    }

    @Override
    protected void onInflatView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_im_card_native_struct, this);
    }

    @Override
    protected void onFindViewById() {
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.contentLayout = (LinearLayout) findViewById(R.id.ll_content);
    }

    @Override
    protected void onSetUpView() {
        // Any exception from reading, parsing or rendering is printed and swallowed, so a bad card
        // does not break the list.
        try {
            String message = getCardInfo();
            cardModel = JSON.parseObject(message, StructCardModel.class);
            renderCard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderCard() {
        // Rendering is also skipped without an activity, because both row inflation and page
        // opening need it.
        if (cardModel == null || mActivity == null) {
            return;
        }

        if (!TextUtils.isEmpty(cardModel.title)) {
            titleView.setText(cardModel.title);
        }

        // Returning here comes before the clear, so an empty desc leaves any previously added rows
        // in place.
        if (EmptyUtil.isEmpty(cardModel.desc)) {
            return;
        }
        // Clearing first keeps a re-render from stacking rows: rendering three items twice would
        // otherwise leave six.
        contentLayout.removeAllViews();

        for(int i = 0; i < cardModel.desc.size(); i++) {
            StructCardModel.StructListModel item = cardModel.desc.get(i);
            // Each row is inflated without a parent and attached to contentLayout at the end of
            // the iteration.
            LayoutImCardNativeItemStructBinding binding = LayoutImCardNativeItemStructBinding.inflate(LayoutInflater.from(mActivity));
            binding.setStruct(item);
            // item is captured per iteration, so each row opens its own url.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.getService(OpenAPIService.class).openPage(StructRowNativeCard.this.mActivity,item.url);

                    trackCardClick(StructRowNativeCard.this, item.url);
                }
            });
            // Applies the binding now, so the row shows its values when it is added rather than on
            // a later frame.
            binding.executePendingBindings();
            contentLayout.addView(binding.getRoot());
        }

    }

    /**
     * Static bridge that the anonymous listener calls to reach the private reportTracking.
     */
    static void trackCardClick(StructRowNativeCard structRowNativeCard, String url) {
        structRowNativeCard.reportTracking(url);
    }

    @Override
    protected void onUpdateView() {

    }

    private void reportTracking(String url) {
        // A null or empty url is opened without any tracking.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // Only urls with the cylavik scheme are tracked; an http url is opened but not
            // reported.
            if (url.startsWith("cylavik://")) {
                Uri uri = Uri.parse(url);
                // Either query parameter may be absent, in which case null is passed to
                // buildModel.
                String mti = uri.getQueryParameter("tk_mti");
                String tk_params = uri.getQueryParameter("tk_params");
                // The map is created empty and handed to buildModel.
                HashMap<String, String> data = new HashMap<>(1);
                RouterTrackingHandler.TrackingParamsModel model = RouterTrackingHandler.buildModel(mti, tk_params, data);
                ITrackingService trackingService = Common.getService(ITrackingService.class);
                ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
                // pageType fills both the first and third setPageInfo slots, and extParams is sent
                // as a string under anls_info.
                trackingService.trackActivate(builder.setPageInfo(model.pageType, model.pageKey, model.pageType)
                        .setMti(model.mti)
                        .put("anls_info", model.extParams.toString())
                        .getParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the customContent string from the message's JSON content. It returns "" when that
     * key is absent or the content is not valid JSON, for example
     * {"customContent":"{\"title\":\"A\"}"} yields {"title":"A"}.
     */
    private String getCardInfo() {
        try {
            String data = mMessage.getContent();
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject.optString("customContent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
