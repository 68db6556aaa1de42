/*
 * Renders a chat card that asks whether the user's issue was solved and lets them rate the
 * conversation. onSetUpView parses the card state from the message's customContent JSON into
 * appraiseContent. refreshCardView then shows either a plain prompt or a "查看我的评价" link, and
 * highlights the solved or unsolved icon. Tapping solved or unsolved stores the choice in the
 * solved field, posts it to the server and requests appraisal info into appraiseInfoData, and the
 * observer registered at inflation opens the rating dialog when that info arrives. When the dialog
 * commits, the rating is written back into the card data and the message content is re-serialized,
 * stored locally and its row redrawn.
 */
package com.oblalor.android.im.chatRow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.im.dialog.ImAppraiseDialog;
import com.oblalor.android.im.dialog.ImAppraiseResultDialog;
import com.oblalor.android.im.model.ImAppraiseInfoRepository;
import com.oblalor.android.im.model.ImSolvedCommitRepository;
import com.oblalor.android.network.model.im.AppraiseCardContent;
import com.oblalor.android.network.model.im.ImAppraiseInfoModel;
import com.oblalor.android.network.model.im.ImAppraiseLevelModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.im.dealersdk.DealerChatActivity;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ChatRowCardAppraise extends BaseChatRow {

    private TextView contentText;

    private View solvedLayout;
    private View unsolvedLayout;

    private ImageView solvedIcon;
    private ImageView unsolvedIcon;

    private TextView solvedText;
    private TextView unsolvedText;

    /**
     * Re-parsed from the message's customContent on every onSetUpView and kept as is when parsing
     * throws. While it is null, refreshCardView draws nothing, the request carries no ctx and the
     * dialog's commit callback stores nothing.
     */
    private AppraiseCardContent appraiseContent;//卡片评价信息类

    // 评价信息数据监听
    private MutableLiveData<Resource<Model<ImAppraiseInfoModel>>> appraiseInfoData;

    /**
     * Choice from the last tap, kept so the dialog's commit callback can copy it onto the card.
     * refreshCardView does not read it; it draws from cardData.solved.
     */
    private boolean solved;

    /**
     * Created on the first info response and reused after that. Later responses only hand it new
     * ids and info, so the commit listener is attached exactly once.
     */
    private ImAppraiseDialog appraiseDialog; // 好评/差评弹窗

    public ChatRowCardAppraise(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int fromTypeAvatar, long convId) {
        super(context, message, position, adapter, fromTypeAvatar, convId);
    }

    @Override
    protected void onInflatView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_im_card_appraise, this);
        // Registered at inflation, before any tap, so the info requested by submitAppraise already
        // has a listener. observeForever works without a lifecycle owner.
        observeAppraiseInfo();
    }

    @Override
    protected void onFindViewById() {
        contentText = (TextView) findViewById(R.id.tv_content);

        solvedLayout = findViewById(R.id.ll_left);
        unsolvedLayout = findViewById(R.id.ll_right);

        solvedIcon = (ImageView) findViewById(R.id.iv_left);
        unsolvedIcon = (ImageView) findViewById(R.id.iv_right);

        solvedText = (TextView) findViewById(R.id.tv_left);
        unsolvedText = (TextView) findViewById(R.id.tv_right);
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();

        // Each tap both submits and tracks. Once the card is appraised, refreshCardView disables
        // both layouts, and a disabled view does not deliver click events.
        solvedLayout.setOnClickListener(v -> onSolvedClick(v));
        unsolvedLayout.setOnClickListener(v -> onUnsolvedClick(v));
    }

    private void onSolvedClick(View view) {
        submitAppraise(true);
        trackEvaluate(true);
    }

    private void onUnsolvedClick(View view) {
        submitAppraise(false);
        trackEvaluate(false);
    }

    /**
     * 提交评价
     *
     * @param solved true: 解决  false: 未解决
     */
    private void submitAppraise(boolean solved) {
        this.solved = solved;

        if (mMessage == null) {
            return;
        }

        final long convId = mMessage.getConvId();
        final long msgId = mMessage.getMsgSvrId();
        // ctx is empty when the card or its data is missing, and an empty ctx is left out of the
        // request body.
        String ctx = appraiseContent == null || appraiseContent.cardData == null ? "" : appraiseContent.cardData.ctx;

        JSONObject object = new JSONObject();
        object.put("chat_id", convId);
        object.put("msg_id", msgId);
        if (!TextUtils.isEmpty(ctx)) {
            object.put("ctx", ctx);
        }
        // solved2 sends true as 1 and false as 2. For example, a solved tap in conversation 12 on
        // message 34 sends chat_id 12, msg_id 34 and solved2 1.
        object.put("solved2", solved ? 1 : 2);

        String paramsData = object.toString();

        // 提交评价信息
        ImSolvedCommitRepository mCommitRepository = new ImSolvedCommitRepository();
        // The commit result goes into a new LiveData that is not observed here, so the dialog
        // below opens from the info load alone, whatever the commit returns.
        mCommitRepository.commitSolved(new MutableLiveData<>(), paramsData);

        // Normally already created by observeAppraiseInfo. Posting into that same instance is what
        // lets the registered observer receive the loaded info.
        if (appraiseInfoData == null) {
            appraiseInfoData = new MutableLiveData<>();
        }
        // 加载评价信息
        ImAppraiseInfoRepository mRepository = new ImAppraiseInfoRepository();
        // Info is requested by conversation id only. The result lands in appraiseInfoData and is
        // handled by the observer in observeAppraiseInfo.
        mRepository.loadAppraiseInfo(appraiseInfoData, String.valueOf(convId));
    }

    /**
     * 监听
     */
    private void observeAppraiseInfo() {
        if (appraiseInfoData == null) {
            appraiseInfoData = new MutableLiveData<>();
        }

        appraiseInfoData.observeForever(new BaseObserver<Resource<Model<ImAppraiseInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<ImAppraiseInfoModel>> resource) {
                // Only resources whose status equals 2 open the dialog. Any other status, a null
                // resource or a null body is ignored.
                if (resource != null && resource.status == 2) {
                    Model<ImAppraiseInfoModel> data = resource.data;
                    if (data == null) {
                        return;
                    }

                    // The inner data may be null, and showAppraiseDialog returns without showing
                    // anything in that case.
                    showAppraiseDialog(data.data);
                }
            }
        });
    }

    /**
     * 评价弹窗
     */
    private void showAppraiseDialog(ImAppraiseInfoModel appraiseInfoModel) {
        if (mMessage == null || appraiseInfoModel == null) {
            return;
        }
        long convId = mMessage.getConvId();
        long msgId = mMessage.getMsgSvrId();

        if (appraiseDialog == null) {
            // The dialog is built with the conversation and message ids this row holds at creation
            // time.
            appraiseDialog = new ImAppraiseDialog(mActivity, convId, msgId, appraiseInfoModel);
            appraiseDialog.setCommitListener(new ImAppraiseDialog.CommitListener() {
                @Override
                public void onCommit(int score, String scoreDesc, String comment, List<AppraiseCardContent.ImAppraiseTagModel> selectTags, List<ImAppraiseLevelModel> levelList) {
                    // 评价成功回调
                    if (mMessage != null && mActivity != null && mActivity instanceof DealerChatActivity) {
                        DealerChatActivity mMainActivity = (DealerChatActivity) mActivity;
                        ChatMsgEntity localData = mMessage;

                        if (appraiseContent == null) {
                            return;
                        }
                        AppraiseCardContent.AppraiseCardData cardData = appraiseContent.cardData;
                        if (cardData == null) {
                            return;
                        }
                        // Writes the submitted rating into the in-memory card so the next
                        // refreshCardView draws the appraised state. The solved value comes from
                        // the field set by the last tap.
                        cardData.score = score;
                        cardData.appraised = true;
                        cardData.scoreDesc = scoreDesc;
                        cardData.comment = comment;
                        cardData.selectTags = selectTags;
                        cardData.solved = solved;
                        // With an empty level list, levelCount keeps its previous value.
                        if (!EmptyUtil.isEmpty(levelList)) {
                            cardData.levelCount = levelList.size();
                        }

                        JSONObject object = new JSONObject();
                        // Re-wraps the card under the customContent key, the same key getCardInfo
                        // reads, so the stored message parses the same way on the next setup.
                        object.put("customContent", appraiseContent);
                        localData.setContent(object.toJSONString());

                        // 更新本地数据
                        ChatMsgDaoUtil.update(localData);
                        // 更新item
                        mMainActivity.updateItemMsg(mMainActivity.getPosition(mMessage));
                    }
                }
            });
        } else {
            // Reusing the dialog keeps its first commit listener; only the ids and the info are
            // replaced.
            appraiseDialog.updateAppraiseInfo(convId, msgId, appraiseInfoModel);
        }

        appraiseDialog.show();
    }

    /**
     * 跟新视图
     */
    @Override
    protected void onUpdateView() {
        if (mAdapter != null) {
            // Notifies the list adapter as a whole, and does nothing when no adapter was given.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSetUpView() {
        try {
            // 解析当前条目信息
            appraiseContent = JSON.parseObject(getCardInfo(), AppraiseCardContent.class);

            refreshCardView(); // 刷新卡片信息
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新卡片视图
     */
    private void refreshCardView() {
        if (appraiseContent == null) {
            return;
        }

        if (mActivity == null) {
            return;
        }

        Resources mResources = mActivity.getResources();
        if (mResources == null) {
            return;
        }

        // This local shadows the field. It takes the card's stored solved value, not the last tap.
        boolean solved = false;

        final AppraiseCardContent.AppraiseCardData cardData = appraiseContent.cardData;
        if (cardData == null) {
            return;
        }

        // 1、刷新文字信息
        if (!cardData.appraised) { // 未评价
            // 纯文本
            contentText.setText(cardData.unAppraisedtitle);
        } else {
            // 已评价
            String text = TextUtils.isEmpty(cardData.appraisedTitle) ? "" : cardData.appraisedTitle;

            // The link text is always appended after the title, so the clickable range runs from
            // the title's length to that length plus 6. For example, the title "已评价，" (4 chars)
            // gives clickStart 4 and clickEnd 10, and a missing title gives 0 and 6.
            text += "查看我的评价";
            //设置文字
            SpannableString ss = new SpannableString(text);
            //设置文字的颜色
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#303741")),
                    0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置部分文字点击事件
            int clickStartIndex = text.indexOf("查看我的评价");
            int clickEndIndex = clickStartIndex + "查看我的评价".length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overridden without calling super, so no underline is drawn and the visible
                    // color comes from the ForegroundColorSpans.
                    ds.setUnderlineText(false);
                    ds.linkColor = Color.parseColor("#FFFFFF");
                }

                @Override
                public void onClick(View widget) {
                    showAppraiseResult(cardData);
                }
            };
            ss.setSpan(clickableSpan, clickStartIndex, clickEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Added after the whole-text color span, so the link part is drawn green over the dark
            // base color.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#22AC38")),
                    clickStartIndex, clickEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what lets the ClickableSpan receive taps. The unappraised
            // branch shows plain text and does not set it.
            contentText.setMovementMethod(new LinkMovementMethod());
            contentText.setText(ss);
        }

        // 2、刷新good 和 bad的图标和字体
        boolean appraised = cardData.appraised;
        solved = cardData.solved;
        // An option shows its pressed icon and the main color only after appraisal and only on the
        // matching side. Before appraisal both options look normal.
        solvedIcon.setBackgroundResource((appraised && solved) ? R.drawable.icon_im_appraise_nice_press : R.drawable.icon_im_appraise_nice_normal);
        solvedText.setTextColor((appraised && solved) ? mResources.getColor(R.color.main_color) : mResources.getColor(R.color.common_black_light1));

        unsolvedIcon.setBackgroundResource((appraised && !solved) ? R.drawable.icon_im_appraise_bad_press : R.drawable.icon_im_appraise_bad_normal);
        unsolvedText.setTextColor((appraised && !solved) ? mResources.getColor(R.color.main_color) : mResources.getColor(R.color.common_black_light1));

        // Once appraised, both options are disabled, so this card cannot submit a second rating.
        boolean enabled = !appraised;
        solvedLayout.setEnabled(enabled);
        unsolvedLayout.setEnabled(enabled);
    }

    /**
     * 显示已评价弹窗
     *
     * @param cardData cardData
     */
    private void showAppraiseResult(AppraiseCardContent.AppraiseCardData cardData) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // A fresh result dialog is built on each tap from the card data captured when the span
            // was made.
            ImAppraiseResultDialog resultDialog = new ImAppraiseResultDialog(mActivity, cardData);
            resultDialog.show();
        }
    }

    /**
     * 获取Content内容
     */
    private String getCardInfo() {
        String content = mMessage.getContent();
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(content);
            // Returns the customContent value as text. optString gives an empty string when the
            // key is absent, and content that is not valid JSON also yields an empty string.
            return jsonObject.optString("customContent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 点击评价埋点
     *
     * @param solved 解决状态，true :解决，false : 未解决
     */
    private void trackEvaluate(boolean solved) {
        HashMap<String, String> mCustomParams = new HashMap<>();

        // Concatenating the long gives a non-empty id whenever the entity exists, so chat_book_id
        // is left out only when there is no entity.
        String convId = getChatMsgEntity() == null ? "" : (getChatMsgEntity().getConvId() + "");
        if (!TextUtils.isEmpty(convId)) {
            mCustomParams.put("chat_book_id", convId);
        }

        if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
            mCustomParams.put("userid", ImAccountManager.getInstance().uid);
        }

        mCustomParams.put("evaluate_name", solved ? "已解决" : "未解决");

        // anls_info is the map's toString text, for example {chat_book_id=12, userid=u1,
        // evaluate_name=已解决}, with keys in HashMap's own order.
        new CommonClickTrack(PageType.IM_POP, ChatRowCardAppraise.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "evaluate", "clk", ""))
                .putParams("anls_info", mCustomParams.toString())
                .submit();
    }
}
