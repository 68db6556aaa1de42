/*
 * Renders a pre-sale reception card with a title, a banner image, a row of link buttons and a
 * paged list of suggested questions, each in a buyer and a seller variant. onSetUpView parses the
 * message's customContent into cardDetail, picks the starting side from userType, stores both
 * question lists and calls setUpViewNP to draw the current side. isBuyerView is the shared switch:
 * the role toggle flips it and redraws, which resets question paging. The question exchange
 * control pages through the current side's list using qaOffset. Tapping a question sends its text
 * as a chat message, and tapping a button opens its link.
 */
package com.oblalor.android.im.chatRow;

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
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemImQaTextBinding;
import com.oblalor.android.haoche_c.databinding.LayoutImCardSaleReceButtonBinding;
import com.oblalor.android.network.model.im.ImCardSaleReceptionModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.OpenAPIService;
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
 * 售前推荐 接待卡片
 */
public class ChatRowCardSaleReception extends BaseChatRow {
    private static final String TAG = ChatRowCardSaleReception.class.getSimpleName();
    TextView titleLabel;
    TextView roleExchangeText;
    TextView qaExchangeText;
    View qaExchangeIcon;
    RecyclerView qaRecyclerView;
    LinearLayout funcArea;
    SimpleDraweeView titlePic;

    /**
     * The last parsed card. The role toggle redraws from it without parsing the content again.
     */
    ImCardSaleReceptionModel.ImSaleCardDetailModel cardDetail;
    MultiTypeAdapter qaAdapter;
    /**
     * true shows buyer content. It is reset from userType on each setup, and any value other than
     * "buyer", including null, selects the seller side.
     */
    private boolean isBuyerView = true;
    /**
     * These start empty and are replaced by the card's lists in setQaList. Both must be non-empty
     * for the question list to be built.
     */
    List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> buyerQuestions = new ArrayList<>();
    List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> sellerQuestions = new ArrayList<>();
    /**
     * Running index into the current side's question list. It advances once per shown question and
     * is reset to 0 by refreshQaList, and each page shows qaPageSize questions.
     */
    public int qaOffset = 0;
    public int qaPageSize = 4;

    public ChatRowCardSaleReception(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int fromTypeAvatar, long convId) {
        super(context, message, position, adapter, fromTypeAvatar, convId);
    }

    @Override
    protected void onInflatView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_im_card_sale_reception, this);
    }

    @Override
    protected void onFindViewById() {
        titleLabel = findViewById(R.id.tv_title_label);
        roleExchangeText = findViewById(R.id.tv_title_role_exchange);
        qaRecyclerView = findViewById(R.id.recycler_view_qa);
        qaExchangeText = findViewById(R.id.tv_qa_exchange);
        qaExchangeIcon = findViewById(R.id.iv_qa_exchange);
        funcArea = findViewById(R.id.layout_func_area);
        titlePic = findViewById(R.id.iv_title_pic);
    }


    private void setQaList(ImCardSaleReceptionModel.ImSaleCardDetailModel cardDetail) {
        // A null card keeps the previous lists. Otherwise the fields point at the card's own list
        // objects.
        if (cardDetail != null) {
            buyerQuestions = cardDetail.mBuyerQuestions;
            sellerQuestions = cardDetail.mSellerQuestions;
        }
    }

    private void setUpViewNP(ImCardSaleReceptionModel.ImSaleCardDetailModel cardDetail) {
        if (cardDetail == null) {
            return;
        }
        roleExchangeText.setText(isBuyerView ? cardDetail.exchange_to_seller : cardDetail.exchange_to_buyer);
        String curIconUrl = isBuyerView ? cardDetail.buyer_topBanner : cardDetail.seller_topBanner;
        if (!TextUtils.isEmpty(curIconUrl)) {
            // The tag holds the Integer hash of the last URL, and an Integer's hashCode is its
            // value. The image is therefore reloaded only when the URL's hash changes.
            if (titlePic.getTag() == null || curIconUrl.hashCode() != titlePic.getTag().hashCode()) {
                titlePic.setImageURI(curIconUrl);
                titlePic.setTag(curIconUrl.hashCode());
            }
        } else {
            // Without a URL the local placeholder drawable is shown.
            titlePic.setImageResource(R.drawable.cylavik_zhanwei_liebiao);
        }

        // Buttons and questions are rebuilt for the current side on every call, including each
        // role toggle.
        addFunctionButtons(cardDetail, funcArea);
        refreshQaList();
    }

    @Override
    public void onSetUpView() {
        // Listeners are bound before the content check, so they are attached even when there is
        // nothing to show.
        bindClickListeners();
        String content = getStringContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ImCardSaleReceptionModel cardSaleReceptionModel = JSON.parseObject(content, ImCardSaleReceptionModel.class);
        cardDetail = cardSaleReceptionModel.imSaleCardDetailModel;
        if (cardDetail != null) {
            isBuyerView = TextUtils.equals(cardDetail.userType, "buyer");
            titleLabel.setText(cardDetail.cardTitle);
            setQaList(cardDetail);
            setUpViewNP(cardDetail);
        }
    }

    private void bindClickListeners() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qaAdapter != null) {
                    // Shows the next page from the current offset without resetting it, so
                    // repeated taps cycle through the list. Nothing happens until refreshQaList
                    // has created the adapter.
                    qaAdapter.setData(getSwitchQAList());
                    qaAdapter.notifyDataSetChanged();
                }
            }
        };
        qaExchangeText.setOnClickListener(clickListener);
        qaExchangeIcon.setOnClickListener(clickListener);
        roleExchangeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 角色切换
                isBuyerView = !isBuyerView;
                // Redrawing from the stored card swaps the role label, the banner and the buttons,
                // and restarts the questions at offset 0.
                setUpViewNP(ChatRowCardSaleReception.this.cardDetail);
            }
        });
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
    }

    /**
     * 跟新视图
     */
    @Override
    protected void onUpdateView() {
        // Requires mAdapter to be non-null.
        mAdapter.notifyDataSetChanged();
    }

    private List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> getSwitchQAList() {
        List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> list = isBuyerView ? buyerQuestions : sellerQuestions;
        List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> saleCardQuestionModels = new ArrayList<>();
        if (EmptyUtil.isEmpty(list)) {
            return saleCardQuestionModels;
        }

        // Always takes qaPageSize items and wraps with the modulo, so a short list repeats. With 3
        // questions and offset 0 the page is indices 0, 1, 2, 0 and the offset ends at 4; the next
        // page is 1, 2, 0, 1.
        for (int i = 0; i < qaPageSize; i++) {
            ImCardSaleReceptionModel.ImSaleCardQuestionModel model = list.get(qaOffset % list.size());
            saleCardQuestionModels.add(model);
            qaOffset++;
        }

        return saleCardQuestionModels;
    }

    private void refreshQaList() {
        // If either side is empty, the list is not built at all, and any existing adapter and
        // offset stay as they were.
        if (EmptyUtil.isEmpty(sellerQuestions) || EmptyUtil.isEmpty(buyerQuestions)) {
            return;
        }
        // Restarting at 0 makes every redraw and every role switch begin from the first question.
        qaOffset = 0;
        List<ImCardSaleReceptionModel.ImSaleCardQuestionModel> saleCardQuestionModels = getSwitchQAList();
        if (qaAdapter == null) {
            // The adapter is created once and later calls only swap its data. Its click handlers
            // read mConvId and mConvType from this row.
            qaAdapter = new SingleTypeAdapter<ImCardSaleReceptionModel.ImSaleCardQuestionModel>(mContext, saleCardQuestionModels, R.layout.item_im_qa_text) {
                @Override
                protected void convert(ViewHolder viewHolder, ImCardSaleReceptionModel.ImSaleCardQuestionModel saleCardQuestionModel, int i) {
                    final ItemImQaTextBinding binding = (ItemImQaTextBinding) viewHolder.getBinding();
                    binding.setContent(saleCardQuestionModel.content);
                    binding.setClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String text = saleCardQuestionModel.content;
                            // The question text is sent as a plain text message in this row's
                            // conversation. It is added to the local chat list only on success,
                            // and a failure does nothing.
                            ChatMsgEntity msgEntity = ImChatMsgHelper.getInstance().createTextMsg(text, mConvId + "", mConvType);
                            ImMsgManager.getInstance().sendMsg(msgEntity, new GZSendChatMsgCallBack() {
                                @Override
                                public void sendMsgSuccess(ChatMsgEntity sentEntity) {
                                    ImMsgManager.getInstance().addChatMsgEntity(msgEntity, null);
                                }

                                @Override
                                public void sendMsgFail(int errorCode, String errorMsg) {

                                }
                            });
                        }
                    });
                }
            };
        }
        qaAdapter.setData(saleCardQuestionModels);
        // Vertical scrolling is turned off so the short list never scrolls by itself inside the
        // chat list. The layout manager and adapter are set again on each refresh.
        qaRecyclerView.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        qaRecyclerView.setAdapter(qaAdapter);
    }

    public void addFunctionButtons(ImCardSaleReceptionModel.ImSaleCardDetailModel cardDetail, LinearLayout targetView) {
        // Both sides need buttons. Otherwise the method returns before clearing, and any
        // previously added buttons stay in place.
        if (cardDetail == null || EmptyUtil.isEmpty(cardDetail.mBuyerButtons) || EmptyUtil.isEmpty(cardDetail.mSellerButtons)) {
            return;
        }
        // Cleared first so that a role switch replaces the buttons instead of appending to them.
        targetView.removeAllViews();
        List<ImCardSaleReceptionModel.ImSaleCardButtonModel> curButtons = isBuyerView ? cardDetail.mBuyerButtons : cardDetail.mSellerButtons;
        for (int i = 0; i < curButtons.size(); i++) {
            final ImCardSaleReceptionModel.ImSaleCardButtonModel buttonModel = curButtons.get(i);
            // Inflated against the current activity with no parent, which is why the layout params
            // are passed to addView below.
            View restrictView = LayoutInflater.from(Common.getInstance().getCurrentActivity()).inflate(R.layout
                    .layout_im_card_sale_rece_button, null);
            final LayoutImCardSaleReceButtonBinding buttonBinding = DataBindingUtil.bind(restrictView);
            buttonBinding.setImageUrl(buttonModel.icon);
            buttonBinding.setText(buttonModel.name);
            // bgcolor goes through Color.parseColor, which throws IllegalArgumentException for a
            // color string it does not recognize.
            buttonBinding.getRoot().setBackgroundDrawable(createButtonBackground(buttonModel.bgcolor));
            buttonBinding.setClickListener(view -> onButtonClick(buttonModel, view));

            // Each button is a fixed 78 by 100 dp tile with an 8 dp gap on its right.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(78.0F), DisplayUtil.dpToPx(100.0F));
            lp.rightMargin = DisplayUtil.dpToPx(8.0F);
            targetView.addView(restrictView, lp);
        }
    }

    private void onButtonClick(ImCardSaleReceptionModel.ImSaleCardButtonModel buttonModel, View view) {
        // The button's link is passed to the app's page opener with empty extra parameters.
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(mContext, buttonModel.link, "", "");
    }

    /**
     * Builds a fill of the given color with 4 dp rounded corners.
     */
    public static Drawable createButtonBackground(String color) {
        int intColor = Color.parseColor(color);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setColor(intColor);
        drawable.setCornerRadius(DisplayUtil.dpToPx(4.0F));
        return drawable;
    }

    /**
     * 获取Content内容
     */
    public String getStringContent() {
        // Same extraction as ChatRowCardAppraise.getCardInfo: it returns the customContent value
        // as text, or an empty string when the content is not valid JSON, which onSetUpView treats
        // as nothing to show.
        String content = mMessage.getContent();
        try {
            JSONObject jsonObject = new JSONObject(content);
            return jsonObject.optString("customContent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
