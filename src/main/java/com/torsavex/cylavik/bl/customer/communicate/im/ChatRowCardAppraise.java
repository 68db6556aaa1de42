/*
 * Renders a solved/unsolved feedback card for a chat message and turns the user's choice into a
 * rating flow. The card data is parsed from the customContent field of the message's JSON content.
 * updateCardView shows either the prompt or the appraised title with a link to
 * ImAppraiseResultDialog, highlights the chosen button and disables both once appraised. A button
 * tap posts the solved flag and requests appraisal info, whose LiveData result opens
 * ImAppraiseDialog. On commit, the card data is updated, written back into the message content and
 * saved through ChatMsgDaoUtil, and the chat activity refreshes the row; the solved field carries
 * the tapped choice through to that commit.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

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

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryCommitSolved;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetImAppraiseInfo;
import com.torsavex.cylavik.bl.customer.communicate.im.model.AppraiseCardContent;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseInfoModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseLevelModel;
import com.torsavex.cylavik.bl.customer.communicate.im.view.ImAppraiseDialog;
import com.torsavex.cylavik.bl.customer.communicate.im.view.ImAppraiseResultDialog;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.im.dealersdk.DealerChatActivity;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM卡片评价组件
 *
 */
public class ChatRowCardAppraise extends BaseChatRow {

    /**
     * Created on inflate and observed forever. commitSolved reuses the same instance, so every
     * appraisal-info response reaches the single observer set in observeAppraiseInfo.
     */
    private MutableLiveData<Resource<Model<ImAppraiseInfoModel>>> appraiseInfoLiveData;

    /**
     * Set by commitSolved on each tap and read later in the commit listener to fill
     * cardData.solved, so the saved rating records which button started it.
     */
    private boolean solved = false;
    /**
     * Null until onSetUpView parses it, and stays unchanged if parsing throws; every reader checks
     * it for null first.
     */
    private AppraiseCardContent cardContent;

    private TextView contentText;
    private View leftButtonLayout;
    private View rightButtonLayout;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView leftText;
    private TextView rightText;

    /**
     * Created on the first appraisal response and reused after that through update, so its commit
     * listener is attached only once.
     */
    private ImAppraiseDialog appraiseDialog;

    public ChatRowCardAppraise(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter,
                               int type, long msgid) {
        super(context, msg, position, adapter, type, msgid);
    }

    @Override
    protected void onFindViewById() {
        contentText = findViewById(R.id.tv_content);
        leftButtonLayout = findViewById(R.id.ll_left);
        rightButtonLayout = findViewById(R.id.ll_right);
        leftIcon = findViewById(R.id.iv_left);
        rightIcon = findViewById(R.id.iv_right);
        leftText = findViewById(R.id.tv_left);
        rightText = findViewById(R.id.tv_right);
    }

    @Override
    protected void onInflatView() {
        // The observer is attached during inflation, before any click can send a request that
        // would feed it.
        LayoutInflater.from(mContext).inflate(R.layout.layout_im_card_appraise, this);
        observeAppraiseInfo();
    }

    @Override
    protected void onSetUpView() {
        try {
            // Any parse or view error is caught and printed, leaving cardContent as it was and the
            // card unfilled.
            cardContent = JSON.parseObject(getCardInfo(), AppraiseCardContent.class);
            updateCardView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list through the adapter rather than this row alone.
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        // 已解决
        leftButtonLayout.setOnClickListener(v -> {
            markSolved(v);
        });
        // 未解决
        rightButtonLayout.setOnClickListener(v -> {
            markUnsolved(v);
        });
    }

    /**
     * 获取卡片展示数据
     */
    private String getCardInfo() {
        // content is expected to be a JSON object. optString returns an empty string when
        // customContent is missing, and malformed JSON also ends in the empty return.
        String content = mMessage.getContent();
        try {
            JSONObject jsonObject = new JSONObject(content);
            return jsonObject.optString("customContent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 监听评价信息
     */
    private void observeAppraiseInfo() {
        if (appraiseInfoLiveData == null) {
            appraiseInfoLiveData = new MutableLiveData<>();
        }
        appraiseInfoLiveData.observeForever(new BaseObserver<Resource<Model<ImAppraiseInfoModel>>>() {

            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ImAppraiseInfoModel>> modelResource) {
                if (modelResource == null) {
                    return;
                }
                // Only status 2 is acted on; any other status is ignored.
                if (modelResource.status == 2) {
                    if (modelResource.model == null) {
                        return;
                    }
                    // data may be null; showAppraiseDialog then returns without showing anything.
                    ImAppraiseInfoModel imAppraiseInfoModel = modelResource.model.data;
                    showAppraiseDialog(imAppraiseInfoModel);
                }
            }
        });
    }

    /**
     * 标记解决
     */
    private void markSolved(View view) {
        //执行评论
        commitSolved(true);
        trackEvaluate(true);
    }

    /**
     * 标记未解决
     */
    private void markUnsolved(View view) {
        commitSolved(false);
        trackEvaluate(false);
    }

    /**
     * 查看评价详情弹窗
     *
     * @param cardData
     */
    private void showResultDialog(AppraiseCardContent.AppraiseCardData cardData) {
        // The result dialog needs a live Activity as its window host.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        ImAppraiseResultDialog resultDialog = new ImAppraiseResultDialog(mActivity, cardData);
        resultDialog.show();
    }

    /**
     * 卡片更新
     */
    private void updateCardView() {
        // A missing parsed content, Activity, resources or card data leaves the view as it was.
        if (cardContent == null) {
            return;
        }
        if (mActivity == null) {
            return;
        }

        Resources resources = mActivity.getResources();
        if (resources == null) {
            return;
        }
        AppraiseCardContent.AppraiseCardData cardData = cardContent.cardData;
        if (cardData == null) {
            return;
        }

        if (!cardData.appraised) {
            contentText.setText(cardData.unAppraisedtitle);
        } else {
            String appraisedTitle = TextUtils.isEmpty(cardData.appraisedTitle) ? "" : cardData.appraisedTitle;
            // The link phrase is appended after the title. With a 5-character title, i is 5 and
            // the link spans from 5 to 5 plus the phrase length; an empty title puts it at 0.
            String title = appraisedTitle + "查看我的评价";
            SpannableString ss = new SpannableString(title);
            // 设置默认文字颜色
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#303741")), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int i = title.indexOf("查看我的评价");
            // 设置点击字体颜色
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    showResultDialog(cardData);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);//去除超链接的下划线
                    ds.linkColor = Color.parseColor("#FFFFFF");
                }
            };
            ss.setSpan(clickableSpan, i, i + "查看我的评价".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#22AC38"));
            ss.setSpan(foregroundColorSpan, i, i + "查看我的评价".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            contentText.setMovementMethod(new LinkMovementMethod());
            contentText.setText(ss);
        }

        // Only an appraised card highlights a button, the left one when solved and the right one
        // when not; an unappraised card shows both in the normal style.
        if (cardData.appraised && cardData.solved) {
            leftIcon.setBackgroundResource(R.drawable.icon_im_appraise_nice_press);
            leftText.setTextColor(resources.getColor(R.color.main_color));
        } else {
            leftIcon.setBackgroundResource(R.drawable.icon_im_appraise_nice_normal);
            leftText.setTextColor(resources.getColor(R.color.common_black_light1));
        }
        if (cardData.appraised && !cardData.solved) {
            rightIcon.setBackgroundResource(R.drawable.icon_im_appraise_bad_press);
            rightText.setTextColor(resources.getColor(R.color.main_color));
        } else {
            rightIcon.setBackgroundResource(R.drawable.icon_im_appraise_bad_normal);
            rightText.setTextColor(resources.getColor(R.color.common_black_light1));
        }

        // 如果已评论，则设置已评论状态
        leftButtonLayout.setEnabled(!cardData.appraised);
        rightButtonLayout.setEnabled(!cardData.appraised);
    }

    /**
     * 是否解决接口
     *
     * @param isSolved
     */
    private void commitSolved(final boolean isSolved) {
        // Recorded first so the later dialog commit knows which button was tapped.
        solved = isSolved;
        if (mMessage == null) {
            return;
        }
        long chatId = mMessage.getConvId();
        long msgId = mMessage.getMsgSvrId();
        String ctx = "";
        if (cardContent != null && cardContent.cardData != null) {
            ctx = cardContent.cardData.ctx;
        }
        // The payload carries the conversation id and the server message id, ctx only when
        // non-empty, and solved2 as 1 for solved or 2 for unsolved.
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("chat_id", chatId);
        object.put("msg_id", msgId);
        if (!TextUtils.isEmpty(ctx)) {
            object.put("ctx", ctx);
        }
        object.put("solved2", isSolved ? 1 : 2);
        String param = object.toString();
        // 是否解决接口
        new RepositoryCommitSolved().commitSolved(new MutableLiveData<>(), JSON.parse(param));
        // 请求评价信息接口
        if (appraiseInfoLiveData == null) {
            appraiseInfoLiveData = new MutableLiveData<>();
        }
        // The commit call gets its own LiveData with no observer here, so the dialog is driven
        // only by this appraisal-info response, keyed by the conversation id as a string.
        new RepositoryGetImAppraiseInfo().loadImAppraiseInfo(appraiseInfoLiveData, String.valueOf(chatId));
    }

    /**
     * 评价点击埋点
     *
     * @param isSolved 是否已解决
     */
    private void trackEvaluate(boolean isSolved) {
        // Keys are added only when they have a value; evaluate_name always reflects the tapped
        // button.
        Map<String, String> anlsInfo = new HashMap<>();
        String chat_book_id = "";
        if (getChatMsgEntity() == null) {
            chat_book_id = "";
        } else {
            chat_book_id = getChatMsgEntity().getConvId() + "";
        }
        if (!TextUtils.isEmpty(chat_book_id)) {
            anlsInfo.put("chat_book_id", chat_book_id);
        }
        String userId = ImAccountManager.getInstance().imUid;
        if (!TextUtils.isEmpty(userId)) {
            anlsInfo.put("userid", userId);
        }
        anlsInfo.put("evaluate_name", isSolved ? "已解决" : "未解决");

        // anls_info is sent as the Map's toString form, with key order left to HashMap. The
        // live-watch service's business parameters are merged into the same event.
        Common.getService(ITrackingService.class).trackActivate(
                new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.IM_POP.getName(), "", ChatRowCardAppraise.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "evaluate",
                                "clk", ""))
                        .put("anls_info", anlsInfo.toString())
                        .putAll(Common.getService(LiveWatchService.class).getBusinessParams())
                        .getParams()
        );
    }


    /**
     * 展示评价弹窗
     */
    private void showAppraiseDialog(ImAppraiseInfoModel imAppraiseInfoModel) {
        // Without the message or the model, no dialog is built or shown.
        if (mMessage == null || imAppraiseInfoModel == null) {
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        long chatId = mMessage.getConvId();
        long msgId = mMessage.getMsgSvrId();
        // The dialog and its listener are built once; later responses only refresh its ids and
        // model through update.
        if (appraiseDialog == null) {
            appraiseDialog = new ImAppraiseDialog(mActivity, chatId, msgId, imAppraiseInfoModel);

            appraiseDialog.setCommitListener(new ImAppraiseDialog.CommitListener() {
                @Override
                public void onCommit(int score, String scoreDesc, String comment, List<AppraiseCardContent.ImAppraiseTagModel> selectTags,
                                     List<ImAppraiseLevelModel> levelList) {
                    if (mMessage == null) {
                        return;
                    }
                    if (mActivity == null) {
                        return;
                    }
                    // Only a DealerChatActivity host gets the card updated; with any other host
                    // the commit is ignored.
                    if (mActivity instanceof DealerChatActivity) {
                        DealerChatActivity dealerChatActivity = (DealerChatActivity) mActivity;
                        ChatMsgEntity mChatMsgEntity = mMessage;
                        if (cardContent == null) {
                            return;
                        }
                        AppraiseCardContent.AppraiseCardData cardData = cardContent.cardData;
                        if (cardData == null) {
                            return;
                        }
                        // Copies the dialog result into the card. levelCount changes only when a
                        // non-empty level list comes back; otherwise it keeps its old value.
                        cardData.score = score;
                        cardData.appraised = true;
                        cardData.scoreDesc = scoreDesc;
                        cardData.comment = comment;
                        cardData.selectTags = selectTags;
                        cardData.solved = solved;
                        if (!EmptyUtil.isEmpty(levelList)) {
                            cardData.levelCount = levelList.size();
                        }
                        //刷新本地数据
                        if (cardContent != null) {
                            // The card object is nested under customContent, and getCardInfo later
                            // reads it back with optString, which returns the nested object's JSON
                            // text.
                            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                            jsonObject.put("customContent", cardContent);
                            mChatMsgEntity.setContent(jsonObject.toJSONString());
                        }
                        // The updated message is persisted before the host redraws the row at the
                        // message's list position.
                        ChatMsgDaoUtil.update(mChatMsgEntity);
                        //更新UI
                        dealerChatActivity.updateItemMsg(dealerChatActivity.getPosition(mMessage));
                    }
                }
            });
        } else {
            appraiseDialog.update(chatId, msgId, imAppraiseInfoModel);
        }

        // Shown on every appraisal response, whether the dialog is new or was just updated.
        appraiseDialog.show();
    }
}
