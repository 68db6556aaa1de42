/*
 * Renders a custom chat-row card for sales reception, built from the JSON carried in the message
 * content. onSetUpView reads the "customContent" string and parses it with fastjson into a card
 * detail. It sets the buyer/seller mode from the card's userType and stores both question lists.
 * setUpViewNP then fills the role label, banner, button row and Q&A list for the current mode. The
 * role toggle flips buyerMode and reruns setUpViewNP, while the Q&A exchange control shows the
 * next batch of questions from a shared cursor.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImQaTextBinding;
import com.torsavex.cylavik.bl.customer.communicate.databinding.LayoutImCardSaleReceButtonBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCardSaleReceptionModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.imsdk.callback.GZSendChatMsgCallBack;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 销售接待卡片 - 自定义消息卡片
 */
public class ChatRowCardSaleReception extends BaseChatRow {

    /**
     * 控件
     */
    TextView tvTitle;

    SimpleDraweeView ivTitlePic;

    TextView tvExchangeRole;

    TextView tvQaExchange;

    View ivQaExchange;

    RecyclerView recyclerQa;

    LinearLayout layoutFuncArea;

    /***
     * 逻辑属性
     */
    ImCardSaleReceptionModel.ImSaleCardDetailModel saleCardDetail;

    /**
     * Selects which half of the card is shown: buyer banner, buttons and questions when true,
     * seller ones when false; onSetUpView overwrites it from the card data.
     */
    private boolean buyerMode = true;

    /**
     * Initialised empty so getSwitchQAList can run before data arrives; setQaList replaces it with
     * the card's list, which may be null.
     */
    List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> buyerQuestions = new ArrayList<>();

    List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> sellerQuestions = new ArrayList<>();

    MultiTypeAdapter qaAdapter;

    /**
     * Position in the current role's question list, advanced by every item handed out; reduced
     * modulo the list size when read, so it wraps around.
     */
    public int mQaCursor = 0;

    /**
     * Number of questions shown per batch, even when the list holds fewer entries.
     */
    public int COUNT_QA = 4;

    public ChatRowCardSaleReception(Context ctx, ChatMsgEntity msg, int i, BaseAdapter adapter, int index, long value) {
        super(ctx, msg, i, adapter, index, value);
    }

    /**
     * Builds the next batch of COUNT_QA questions for the current role, wrapping around the list.
     * Example with 6 questions and cursor 0: it returns items 0–3 and leaves the cursor at 4; the
     * next call returns 4, 5, 0, 1 with the cursor at 8. With only 2 questions, a batch repeats
     * them as 0, 1, 0, 1. An empty or null list yields an empty batch, and the cursor is left
     * unchanged.
     */
    private List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> getSwitchQAList() {
        List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> all;
        if (buyerMode) {
            all = buyerQuestions;
        } else {
            all = sellerQuestions;
        }

        List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> qas = new ArrayList<>();
        if (EmptyUtil.isEmpty(all)) {
            return qas;
        }
        for (int i = 0; i < COUNT_QA; i++) {
            qas.add(all.get(mQaCursor % all.size()));
            mQaCursor++;
        }
        return qas;
    }

    /**
     * The text and icon of the exchange control share one listener, so both advance the same
     * cursor; the listener does nothing until setUpQaList has created the adapter.
     */
    private void bindClickListeners() {
        View.OnClickListener qaExchangeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qaAdapter != null) {
                    qaAdapter.setData(getSwitchQAList());
                    qaAdapter.notifyDataSetChanged();
                }
            }
        };
        tvQaExchange.setOnClickListener(qaExchangeClick);
        ivQaExchange.setOnClickListener(qaExchangeClick);

        // Flipping the role re-renders the whole card from the saved detail, which also resets the
        // Q&A cursor through setUpQaList.
        tvExchangeRole.setOnClickListener(view -> {
            buyerMode = !buyerMode;
            setUpViewNP(saleCardDetail);
        });
    }


    /**
     * Shows the first question batch for the current role, or does nothing at all if either role
     * has no questions. In that case no adapter or layout manager is attached.
     */
    private void setUpQaList() {
        if (EmptyUtil.isEmpty(sellerQuestions) || EmptyUtil.isEmpty(buyerQuestions)) {
            return;
        }

        // Starting at zero makes every role switch or rebind begin with the first questions of
        // that role.
        mQaCursor = 0; // Reset cursor
        List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> currentShowQAList = getSwitchQAList();

        // The adapter is created once per row and reused afterwards; later calls only swap its
        // data.
        if(qaAdapter == null){
            qaAdapter = new SingleTypeAdapter<ImCardSaleReceptionModel.ImSaleCardQuestionModel>(mContext, currentShowQAList, R.layout.item_im_qa_text) {
                @Override
                protected void convert(ViewHolder holder, ImCardSaleReceptionModel.ImSaleCardQuestionModel question,
                                 int pos) {
                    ItemImQaTextBinding binding = (ItemImQaTextBinding) holder.getBinding();
                    binding.setContent(question.content);
                    // Tapping a question sends its text as a plain text message into this row's
                    // conversation. On success the sent message is added to the local message
                    // manager, and a failure is ignored.
                    binding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = question.content;
                            ChatMsgEntity qaTextMsg = ImChatMsgHelper.getInstance().createTextMsg(content, "" + mConvId, mConvType);
                            ImMsgManager.getInstance().sendMsg(qaTextMsg, new GZSendChatMsgCallBack() {

                                @Override
                                public void sendMsgFail(int code, String desc) {
                                }

                                @Override
                                public void sendMsgSuccess(ChatMsgEntity msg) {
                                    ImMsgManager.getInstance().addChatMsgEntity(qaTextMsg, null);
                                }
                            });
                        }
                    });
                }
            };
        }



        qaAdapter.setData(currentShowQAList);
        // Vertical scrolling is disabled, so the question list never scrolls by itself inside the
        // chat list.
        recyclerQa.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerQa.setAdapter(qaAdapter);
    }

    /**
     * Re-renders the role-dependent parts of the card in a fixed order: label, banner, buttons,
     * then questions. A null detail leaves the views untouched.
     */
    private void setUpViewNP(ImCardSaleReceptionModel.ImSaleCardDetailModel saleCardDetail) {
        if (saleCardDetail == null) {
            return;
        }
        // The label shows the role the user can switch to, so in buyer mode it holds the
        // switch-to-seller text.
        tvExchangeRole.setText(buyerMode ? saleCardDetail.exchange_to_seller : saleCardDetail.exchange_to_buyer);
        String imgUrl = buyerMode ? saleCardDetail.buyer_topBanner : saleCardDetail.seller_topBanner;
        if (!TextUtils.isEmpty(imgUrl)) {
            // The tag stores the Integer hash of the last loaded URL, and an Integer's hashCode is
            // its value, so the image reloads only when the URL changes.
            if(ivTitlePic.getTag() == null || imgUrl.hashCode() != ivTitlePic.getTag().hashCode()) {
                ivTitlePic.setImageURI(imgUrl);
                ivTitlePic.setTag(imgUrl.hashCode()); // Set current layout load which url
            }
        } else {
            ivTitlePic.setImageResource(R.drawable.cylavik_zhanwei_liebiao);
        }

        // Buttons are rebuilt before the question list, so a role switch replaces both for the new
        // role.
        addButtons(saleCardDetail, layoutFuncArea);
        setUpQaList();
    }

    /**
     * Returns the "customContent" value from the message's JSON, or "" when the key is missing or
     * the content does not parse.
     */
    public String getStringContent() {
        String content = mMessage.getContent();
        try {
            JSONObject jObject = new JSONObject(content);
            String customContent = jObject.optString("customContent");
            return customContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Builds a rectangle with 4 dp corners filled with the given color. An empty color string, or
     * one Color.parseColor rejects, gives a transparent fill.
     */
    @SuppressLint("WrongConstant")
    public static Drawable createRoundedBackground(String colorHex) {
        // 解析颜色
        int color = Color.TRANSPARENT;
        if (!TextUtils.isEmpty(colorHex)) {
            try {
                color = Color.parseColor(colorHex);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // 创建 GradientDrawable
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setColor(color);

        // 设置圆角半径
        drawable.setCornerRadius(ScreenUtil.dp2px(4));
        return drawable;
    }

    public void addButtons(ImCardSaleReceptionModel.ImSaleCardDetailModel saleCardDetail, LinearLayout layout) {
        // Buttons are drawn only when both roles have buttons; otherwise the earlier buttons stay
        // in place.
        if (saleCardDetail == null || EmptyUtil.isEmpty(saleCardDetail.mBuyerButtons) || EmptyUtil.isEmpty(saleCardDetail.mSellerButtons)) {
            return;
        }
        // Clearing first stops a rebind or role switch from stacking a second set of buttons.
        layout.removeAllViews();
        List<ImCardSaleReceptionModel.ImSaleCardButtonModel> currentButtons = buyerMode ? saleCardDetail.mBuyerButtons : saleCardDetail.mSellerButtons;
        for (int i = 0; i < currentButtons.size(); i++) {
            ImCardSaleReceptionModel.ImSaleCardButtonModel buttonModel = currentButtons.get(i);
            // The inflater comes from the current activity rather than the row's context, and
            // inflation has no parent, so the layout params are set below.
            View buttonItemView = LayoutInflater.from(Common.getInstance().getCurrentActivity()).inflate(R.layout.layout_im_card_sale_rece_button, null);
            LayoutImCardSaleReceButtonBinding binding = (LayoutImCardSaleReceButtonBinding) DataBindingUtil.bind(buttonItemView);
            binding.setIcon(buttonModel.icon);
            binding.setName(buttonModel.name);
            binding.getRoot().setBackgroundDrawable(createRoundedBackground(buttonModel.bgcolor));
            binding.setOnClickListener(v -> {
                onButtonClick(buttonModel, v);
            });
            // Each button is 78 dp wide and 100 dp tall, with 8 dp of space on its right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(78), ScreenUtil.dp2px(100));
            layoutParams.rightMargin = ScreenUtil.dp2px(8);
            layout.addView(buttonItemView, layoutParams);
        }
    }

    /**
     * Opens the button's link through the IM open-API proxy, passing empty strings for the last
     * two arguments.
     */
    private void onButtonClick(ImCardSaleReceptionModel.ImSaleCardButtonModel buttonModel, View v) {
        ImOpenApiProxy.openUrl(mContext, buttonModel.link, "", "");
    }

    @Override
    protected void onFindViewById() {
        tvTitle = (TextView) findViewById(R.id.tv_title_label);
        tvExchangeRole = (TextView) findViewById(R.id.tv_title_role_exchange);
        recyclerQa = (RecyclerView) findViewById(R.id.recycler_view_qa);
        tvQaExchange = (TextView) findViewById(R.id.tv_qa_exchange);
        ivQaExchange = findViewById(R.id.iv_qa_exchange);
        layoutFuncArea = (LinearLayout) findViewById(R.id.layout_func_area);
        ivTitlePic = (SimpleDraweeView) findViewById(R.id.iv_title_pic);
    }

    @Override
    protected void onInflatView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_im_card_sale_reception, this);
    }

    /**
     * Listeners are bound before the content check, so the controls are wired even when the card
     * has no content.
     */
    @Override
    public void onSetUpView() {
        bindClickListeners();
        String content = getStringContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ImCardSaleReceptionModel.ImSaleCardDetailModel saleCardDetail = JSON.parseObject(content, ImCardSaleReceptionModel.class).imSaleCardDetailModel;
        this.saleCardDetail = saleCardDetail;
        if (this.saleCardDetail != null) {
            // Only the exact value "buyer" selects buyer mode; any other value, including null,
            // shows the seller side.
            buyerMode = TextUtils.equals(this.saleCardDetail.userType, "buyer");
            tvTitle.setText(this.saleCardDetail.cardTitle);
            setQaList(this.saleCardDetail);
            setUpViewNP(this.saleCardDetail);
        }
    }

    /**
     * Keeps references to the card's own question lists rather than copies, so setUpQaList and
     * getSwitchQAList read the parsed model directly.
     */
    private void setQaList(ImCardSaleReceptionModel.ImSaleCardDetailModel saleCardDetail) {
        if (saleCardDetail == null) {
            return;
        }
        this.buyerQuestions = saleCardDetail.mBuyerQuestions;
        this.sellerQuestions = saleCardDetail.mSellerQuestions;
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole outer chat list adapter rather than just this row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
    }
}
