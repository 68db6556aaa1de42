/*
 * Renders a chat message as a styled bubble with clickable links, where the message content is
 * HTML or a JSON wrapper holding HTML, and for received messages shows an optional like/dislike
 * rating bar. onSetUpView parses the content, trims trailing newline and NUL characters, and swaps
 * every URLSpan for a NoUnderLineSpan, whose clicks are sorted by scheme and sent to the dealer
 * listener. Rating state is kept per server message id in the DataManager cache. updateExtra seeds
 * it from the message's imExtra JSON with status 0, showExtra restores it, and the click handlers
 * overwrite it with status 1 or 2. The touch and long-press listeners share a flag so that a long
 * press does not also fire a link click.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.ActionDealManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.CommentEntity;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRowHtml extends BaseChatRow {
    private static final String TAG = "ChatRowHtml";
    private TextView mContentView;
    /**
     * Set by the long-press listener and cleared on each ACTION_DOWN; the touch listener reads it
     * to swallow the ACTION_UP that ends a long press.
     */
    private boolean mIsLongClick = false;
    /**
     * Working copy of the displayed text; dealLastLine replaces it with shorter subsequences
     * before it is put back into the TextView.
     */
    private Spannable mSp;
    /**
     * Rating bar views are looked up only for received messages, so they stay null in rows sent by
     * the current user.
     */
    private RelativeLayout mCommentLayout;
    private ImageView mIvGood;
    private ImageView mIvBad;
    /**
     * Value of msgFunExt type, and of a cached entity's type, that enables the rating bar.
     */
    private static final String SHOW_COMMENT = "LIKE";

    public ChatRowHtml(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int convType, long convId) {
        super(context, message, position, adapter, convType, convId);
        // The singleton is overwritten each time a row is constructed, so it holds the
        // conversation of the row built most recently.
        ActionDealManager.getInstance().setConvId(convId);
        ActionDealManager.getInstance().setConvType(convType);
    }

    @Override
    protected void onInflatView() {
        // Only the received layout carries the rating bar views that onFindViewById looks up.
        mInflater.inflate(isMyself(mMessage.getFrom()) ?
                R.layout.item_dealer_row_send_html : R.layout.item_dealer_row_received_html, this);
    }

    @Override
    protected void onFindViewById() {
        mContentView = findViewById(R.id.tv_chatcontent);
        if (!isMyself(mMessage.getFrom())) {
            mCommentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
            mIvGood = (ImageView) findViewById(R.id.iv_good);
            mIvBad = (ImageView) findViewById(R.id.iv_bad);
        }
    }

    @Override
    protected void onUpdateView() {
        // Asks the adapter to rebind all rows instead of patching this view in place.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        // Set before setText so that taps on the link spans reach NoUnderLineSpan.onClick.
        mContentView.setMovementMethod(LinkMovementMethod.getInstance());
        String content = mMessage.getContent();

        // 解析富文本协议内容
        try {
            // When content is JSON with type 1, its html field is rendered. For other JSON types
            // the raw JSON string stays in content. For non-JSON content the exception is logged
            // and the text is rendered as HTML unchanged.
            JSONObject jsonObject = new JSONObject(content);
            int type = jsonObject.optInt("type");
            if (type == 1) {
                content = jsonObject.getString("html");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        // API 24 and later take an explicit mode, and compact mode separates block elements with
        // single line breaks; older versions use the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mContentView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mContentView.setText(Html.fromHtml(content));
        }

        if (mContentView.getText() instanceof Spannable) {
            // 过滤掉TextView中尾行的\n字符
            try {
                mSp = (Spannable) mContentView.getText();
                // Trimming runs first because fromHtml can leave line breaks after a closing block
                // element, which would add empty lines at the bottom of the bubble.
                dealLastLine();

                URLSpan[] urlSpans = mSp.getSpans(0, mContentView.getText().length(), URLSpan.class);
                if (urlSpans.length > 0) {
                    for (URLSpan urlSpan : urlSpans) {
                        // Each link gets a replacement span over the same range, so the text stays
                        // clickable while underline and colour come from NoUnderLineSpan.
                        NoUnderLineSpan span = new NoUnderLineSpan(urlSpan.getURL());
                        mSp.setSpan(span, mSp.getSpanStart(urlSpan), mSp.getSpanEnd(urlSpan),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The original span is removed so that only one span draws and handles
                        // each link.
                        mSp.removeSpan(urlSpan);
                    }

                }
                // 取消掉TextView的下划线
                mContentView.setText(mSp);
            } catch (Exception e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        }
        // The rating bar exists only in the received layout.
        if (!isMyself(mMessage.getFrom())) {
            updateExtra();
        }

        updateState();
    }

    /**
     * A cached entity for this server id wins over imExtra, so a rating already given survives
     * list rebinding; otherwise a fresh entity with status 0 is built from msgFunExt and cached.
     * Example: type LIKE and data 5000 with the clock at 4000 shows both icons unselected and
     * clickable, while at 6000 the bar is hidden.
     */
    private void updateExtra() {
        //msgFunExt 扩展字段处理
        String imExtra = mMessage.getImExtra();
        // Empty or missing imExtra falls back to whatever is cached for this message.
        if (TextUtils.isEmpty(imExtra)) {
            showExtra();
            return;
        }
        if (com.cylavik.im.model.comm.CommonUtils.getInstance().isJsonFormat(imExtra)) {
            JSONObject jsonObject;
            JSONObject msgFunExt;
            try {
                jsonObject = new JSONObject(imExtra);
                msgFunExt = jsonObject.optJSONObject("msgFunExt");
                if (msgFunExt != null) {
                    //准备数据src:msgId，进行选中本地化
                    if (DataManager.getInstance().getCommentFromMap(mMessage.getMsgSvrId()) != null) {
                        showExtra();
                    } else {
                        String data = msgFunExt.optString("data");
                        String type = msgFunExt.optString("type");
                        //根据请求的数据进行展示策略的不同
                        CommentEntity commentEntity = createCommentEntity(type, data, mMessage.getMsgSvrId(), 0);
                        if (TextUtils.equals(type, SHOW_COMMENT)) {
                            if (System.currentTimeMillis() < TypeConvert.parseLong(commentEntity.getData())) {
                                mCommentLayout.setVisibility(VISIBLE);
                                mIvGood.setImageResource(R.drawable.good_unselect);
                                mIvBad.setImageResource(R.drawable.bad_unselect);
                                setCommentClick(commentEntity.getType(), commentEntity.getData());
                            } else {
                                mCommentLayout.setVisibility(GONE);
                            }
                        } else {
                            mCommentLayout.setVisibility(GONE);
                        }

                        //缓存当前消息Id对应的data和type，用于评论回调使用
                        DataManager.getInstance().putCommentEntity(commentEntity);
                    }
                } else {
                    showExtra();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mCommentLayout.setVisibility(GONE);
                Log.printErrStackTrace(TAG, e, "");
            }
        } else {
            showExtra();
        }
    }

    /**
     * Restores the bar from the cached entity. Status 0 shows both icons unselected and wires
     * clicks, 1 marks good selected and 2 marks bad selected, and both 1 and 2 disable further
     * clicks. A missing entity, a type other than LIKE or a deadline already passed hides the bar;
     * any other status leaves the icons as they were.
     */
    private void showExtra() {
        CommentEntity commentEntity = DataManager.getInstance().getCommentFromMap(mMessage.getMsgSvrId());
        if (commentEntity != null) {
            if (TextUtils.equals(commentEntity.getType(), SHOW_COMMENT)) {
                // data is read as a number of milliseconds and compared with the current time, so
                // the bar shows only before that moment.
                if (System.currentTimeMillis() < TypeConvert.parseLong(commentEntity.getData())) {
                    mCommentLayout.setVisibility(VISIBLE);
                    int status = commentEntity.getStatus();
                    if (status == 0) {
                        mIvGood.setImageResource(R.drawable.good_unselect);
                        mIvBad.setImageResource(R.drawable.bad_unselect);
                        setCommentClick(commentEntity.getType(), commentEntity.getData());
                    } else if (status == 1) {
                        mIvGood.setImageResource(R.drawable.good_select);
                        mIvBad.setImageResource(R.drawable.bad_unselect);
                        mIvGood.setClickable(false);
                        mIvBad.setClickable(false);
                    } else if (status == 2) {
                        mIvGood.setImageResource(R.drawable.good_unselect);
                        mIvBad.setImageResource(R.drawable.bad_select);
                        mIvGood.setClickable(false);
                        mIvBad.setClickable(false);
                    }
                } else {
                    mCommentLayout.setVisibility(GONE);
                }
            } else {
                mCommentLayout.setVisibility(GONE);
            }

        } else {
            mCommentLayout.setVisibility(GONE);
        }
    }

    /**
     * Each handler selects its own icon and disables both icons so that only one rating is
     * recorded. It then replaces the cached entity with status 1 for good or 2 for bad and reports
     * the click with the message and extra data. The null check skips rows that have no rating
     * bar.
     */
    private void setCommentClick(final String type, final String data) {
        if (mIvGood != null && mIvBad != null) {
            mIvGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIvGood.setImageResource(R.drawable.good_select);
                    mIvBad.setImageResource(R.drawable.bad_unselect);
                    mIvGood.setClickable(false);
                    mIvBad.setClickable(false);
                    DataManager.getInstance().putCommentEntity(createCommentEntity(type, data, mMessage.getMsgSvrId(), 1));
                    ImSdkManager.getInstance().getDealerListener().onGoodClick(mContext, mMessage, getExtraData());
                }
            });
            mIvBad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIvGood.setImageResource(R.drawable.good_unselect);
                    mIvBad.setImageResource(R.drawable.bad_select);
                    mIvGood.setClickable(false);
                    mIvBad.setClickable(false);
                    DataManager.getInstance().putCommentEntity(createCommentEntity(type, data, mMessage.getMsgSvrId(), 2));
                    ImSdkManager.getInstance().getDealerListener().onBadClick(mContext, mMessage, getExtraData());
                }
            });
        }
    }

    /**
     * Type, data and id are stored as given; status is 0 for no rating, 1 for good and 2 for bad,
     * as used in this class.
     */
    private CommentEntity createCommentEntity(String type, String data, long msgSvrId, int status) {
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.setType(type);
        commentEntity.setData(data);
        commentEntity.setMsgSvrId(msgSvrId);
        commentEntity.setStatus(status);

        return commentEntity;
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        // Returning true consumes the long press, and the flag set here is what the touch listener
        // reads on the following ACTION_UP.
        mContentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mIsLongClick = true;
                if (mItemClickListener != null) {
                    mItemClickListener.onBubbleLongClick(mMessage);
                    mItemClickListener.onTextLongPress(v, mMessage);
                }
                return true;
            }
        });

        mContentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_UP after a long press keeps the TextView, and so
                // LinkMovementMethod, from also firing a link click; every other event is passed
                // on.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return mIsLongClick;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mIsLongClick = false;
                }

                return false;
            }
        });
    }

    /**
     * 递归过滤掉TextView中尾部的\n和\0字符
     */
    private void dealLastLine() {
        // Each call removes one trailing newline or NUL and recurses, so text ending in two
        // newlines and a NUL loses all three; it stops at the first other character.
        if ("\n".equalsIgnoreCase(String.valueOf(mSp.charAt(mSp.length() - 1)))) {
            mSp = (Spannable) mSp.subSequence(0, mSp.length() - 1);
            dealLastLine();
        } else if ("\0".equalsIgnoreCase(String.valueOf(mSp.charAt(mSp.length() - 1)))) {
            mSp = (Spannable) mSp.subSequence(0, mSp.length() - 1);
            dealLastLine();
        }
    }

    /**
     * 修改现有的URLSpan：不要下划线
     */
    public class NoUnderLineSpan extends URLSpan {
        /**
         * Kept separately to decide the link kind when it is clicked.
         */
        private String mUrl;

        public NoUnderLineSpan(String url) {
            super(url);
            this.mUrl = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The default link colour from super stays unless a highlight colour string is
            // configured.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            if (!com.cylavik.im.imsdk.utils.CommonUtils.getInstance().isNull(DealerManager.getInstance().getHighLightColor())) {
                ds.setColor(Color.parseColor(DealerManager.getInstance().getHighLightColor()));
            }
        }

        @Override
        public void onClick(View widget) {
            // Clicks are sorted by scheme and sent to the dealer listener with a code: 1 for http
            // or https, 2 for tel and 3 for javascript. Each report includes the conversation
            // group and the message extra data, and other schemes are only logged.
            Log.d(TAG, "url : " + mUrl);
            //检测是否是有js函数，上报给CRM
            if(com.cylavik.im.imsdk.utils.CommonUtils.getInstance().isNull(mUrl)){
                try {
                    //解析 javascript:void(dispatch_action('...','...')) 形式的链接
                    String str = URLDecoder.decode(mUrl, "utf-8");
                    if (!TextUtils.isEmpty(str)) {
                        str = str.replaceFirst("javascript:void", "");
                        String[] reg = str.split("'");
                        JSONObject jsonObject = new JSONObject(mMessage.getContent());
                        String actions = jsonObject.optString("actions");
                        if(reg != null && reg.length > 1){
                            ImSdkManager.getInstance().getDealerListener().onRichContentMsgClick(mContext, 0,
                                    reg[1], actions, DataManager.getInstance().getGroup(mConvId),
                                    mMessage, getExtraData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                if(mUrl.startsWith("http://") || mUrl.startsWith("https://")){
                    ImSdkManager.getInstance().getDealerListener().onRichContentMsgClick(mContext, 1,
                            mUrl, "", DataManager.getInstance().getGroup(mConvId),
                            mMessage, getExtraData());

                }else if(mUrl.startsWith("tel:")){
                    ImSdkManager.getInstance().getDealerListener().onRichContentMsgClick(mContext, 2,
                            mUrl, "", DataManager.getInstance().getGroup(mConvId),
                            mMessage, getExtraData());

                }else if(mUrl.startsWith("javascript:")){
                    try {
                        //解析 javascript:void(dispatch_action('...','...')) 形式的链接
                        String str = URLDecoder.decode(mUrl, "utf-8");
                        if (!TextUtils.isEmpty(str)) {
                            str = str.replaceFirst("javascript:void", "");
                            String[] reg = str.split("'");
                            // The actions field of the message content is passed along; if the
                            // content is not JSON, the exception is printed and nothing is
                            // reported.
                            JSONObject jsonObject = new JSONObject(mMessage.getContent());
                            String actions = jsonObject.optString("actions");
                            if(reg != null && reg.length > 1){
                                ImSdkManager.getInstance().getDealerListener().onRichContentMsgClick(mContext, 3,
                                        reg[1], actions, DataManager.getInstance().getGroup(mConvId),
                                        mMessage, getExtraData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}
