/*
 * Chat row that shows a structured card, rendered by GzFlexBoxService from JSON carried in the
 * message. Inflation adds the card layout, and onFindViewById then caches its container.
 * onSetUpView reads the customContent string from the message content, pulls templateKey from it
 * and asks the render service for a view. Only the im_struct_card key maps to a template file, so
 * any other key leaves the row empty. onUpdateView just refreshes the owning adapter.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * im 结构化卡片
 */
public class StructRowCard extends BaseChatRow {
    private FrameLayout mCardContainer;

    public StructRowCard(Context context, ChatMsgEntity chatMsgEntity, int index, BaseAdapter baseAdapter, int chatType, long convId) {
        super(context, chatMsgEntity, index, baseAdapter, chatType, convId);
    }

    @Override
    protected void onFindViewById() {
        mCardContainer = findViewById(R.id.fl_card);
    }

    @Override
    protected void onInflatView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_im_card_struct, this);
    }

    @Override
    protected void onSetUpView() {
        try {
            String cardInfo = getCardInfo();
            // Any parse failure, or a templateKey value that is not a String, is caught below and
            // leaves the card unrendered.
            Map map = JSON.parseObject(cardInfo, new TypeReference<Map<Object, Object>>() {
            });
            String templateKey = (String) map.get("templateKey");
            renderCard(cardInfo, templateKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderCard(String cardInfo, final String templateKey) {
        // Stops on an empty customContent or a missing key. getTemplateFile returns an empty name
        // for unknown keys, which also stops the render.
        if (TextUtils.isEmpty(templateKey) || TextUtils.isEmpty(cardInfo)) {
            return;
        }
        String templateFile = getTemplateFile(templateKey);
        if (TextUtils.isEmpty(templateFile)) {
            return;
        }

        // The container is set in onFindViewById; without it there is nothing to render into.
        if (mCardContainer == null) {
            return;
        }

        Common.getService(GzFlexBoxService.class).renderViewWithCallback(getContext(), cardInfo, templateKey, templateFile, new GzFlexBoxService.RenderViewResultListener() {
            @Override
            public void renderResult(View view) {
                // Earlier children are cleared so that a repeated setup shows one card instead of
                // a growing stack.
                mCardContainer.removeAllViews();
                mCardContainer.addView(view);
            }
        }, null);
    }

    private String getCardInfo() {
        String cardInfo = "";
        try {
            String content = mMessage.getContent();
            JSONObject contentObj = new JSONObject(content);
            // optString gives an empty string when customContent is absent. Malformed message
            // content is logged and also yields an empty string.
            cardInfo = contentObj.optString("customContent");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cardInfo;
    }

    public String getTemplateFile(String templateKey) {
        String templateFile = "";
        if ("im_struct_card".equals(templateKey)) {
            templateFile = "imStructCard.xml";
        }

        return templateFile;
    }

    @Override
    protected void onUpdateView() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
