/*
 * Renders one text chat message as a bubble, using the sent or received layout depending on
 * whether the sender is the current user. onSetUpView styles the bubble and turns expression codes
 * into spans. It also lays a tel:/mailto: click handler over each link span, and for received
 * messages it runs updateExtra to decide whether a like/dislike row appears. The rating state
 * lives in DataManager's comment map, keyed by the message server id: the first bind seeds an
 * entry with status 0 from the message's JSON extra, later binds read it back through showExtra,
 * and a tap stores status 1 or 2. A touch listener and a long-click listener share mIsLongClick,
 * so releasing a long press does not also count as a tap.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.SpanUtils;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.CommentEntity;
import com.cylavik.im.ui.base.util.ExpressionUtils;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本消息
 */

public class ChatRowText extends BaseChatRow {
    private final static String TAG = ChatRowText.class.getSimpleName();

    private TextView mContentView;

    /**
     * The rating row and its two buttons are looked up only for received messages. In sent rows
     * they stay null, so only the received-message path may touch them.
     */
    private RelativeLayout mCommentLayout;
    private ImageView mIvGood;
    private ImageView mIvBad;

    /**
     * The value of msgFunExt.type, or of a cached entry's type, that enables the rating row.
     */
    private static final String SHOW_COMMENT = "LIKE";

    /**
     * Set by a long press and cleared on the next ACTION_DOWN. It is read on ACTION_UP to swallow
     * the release that ends a long press.
     */
    private boolean mIsLongClick = false;

    public ChatRowText(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int messageContentType, long multiStatus) {
        super(context, message, position, adapter, messageContentType, multiStatus);

    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom()) ?
                R.layout.item_dealer_row_send_message : R.layout.item_dealer_row_received_message, this);
    }

    @Override
    protected void onFindViewById() {
        mContentView = (TextView) findViewById(R.id.tv_chatcontent);

        if (!isMyself(mMessage.getFrom())) {
            mCommentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
            mIvGood = (ImageView) findViewById(R.id.iv_good);
            mIvBad = (ImageView) findViewById(R.id.iv_bad);
        }
    }

    @Override
    public void onSetUpView() {
        LinearLayout.LayoutParams layoutParams;
        if (mContentView.getLayoutParams() != null && mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            layoutParams = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        } else {
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        RelativeLayout.LayoutParams params;
        if (mAvatarImg.getLayoutParams() != null && mAvatarImg.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) mAvatarImg.getLayoutParams();
        } else {
            params = new RelativeLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.dimen_57dp),
                    (int) getResources().getDimension(R.dimen.dimen_57dp)
            );
        }

        mContentView.setTextColor(isMyself(mMessage.getFrom()) ? getResources().getColor(R.color.white) :
                getResources().getColor(R.color.multi_graphic_title_color));

        // Sent bubbles take the dealer highlight color when one is configured; otherwise they fall
        // back to the right-hand bubble drawable.
        if (isMyself(mMessage.getFrom())) {
            String color = DealerManager.getInstance().getHighLightColor();
            if (TextUtils.isEmpty(color)) {
                mContentView.setBackground(getResources().getDrawable(R.drawable.bg_dealer_chat_right));
            } else {
                // 自定义样式，使用高亮颜色作为气泡背景

                GradientDrawable solidDrawable = new GradientDrawable();
                int radius = DensityUtil.dp2px(8);
                // Radii come in x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. With 8dp this rounds every corner except the top-right, which stays
                // square. The color string must be one Color.parseColor accepts, such as #RRGGBB.
                solidDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, radius, radius, radius, radius});
                solidDrawable.setColor(Color.parseColor(color));
                mContentView.setBackground(solidDrawable);
            }

        } else {
            mContentView.setBackground(getResources().getDrawable(R.drawable.bg_dealer_chat_left));
        }

        SpannableString span = null;
        try {
            // Expression codes in the message content become spans before any link handling.
            span = ExpressionUtils.getExpressionString(mContext, new SpannableString(mMessage.getContent()),
                    0);
            // The text is set once here so that the link spans it carries can be read back through
            // getText.
            mContentView.setText(span);
            CharSequence text = mContentView.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable spannable = (Spannable) text;
                // Each URLSpan found gets a URLClickSpan over the same start..end range. The new
                // span is added to span itself, not to the view's text. The variable end is
                // reused: first as the search bound, then as each link's end.
                URLSpan urlSpans[] = spannable.getSpans(0, end, URLSpan.class);
                for (URLSpan urlSpan : urlSpans) {
                    URLClickSpan mURLClickSpan = new URLClickSpan(urlSpan.getURL());
                    int start = spannable.getSpanStart(urlSpan);
                    end = spannable.getSpanEnd(urlSpan);
                    SpanUtils.getInstance().setSpan(span, mURLClickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            // On any exception, span keeps the value it had at that point, which is null if the
            // expression conversion itself failed.
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        // The text is set again so the URLClickSpans added to span are displayed.
        // LinkMovementMethod then routes taps inside the text to those clickable spans.
        mContentView.setText(span);
        mContentView.setMovementMethod(LinkMovementMethod.getInstance());
        // setMovementMethod makes the view focusable, so focus is switched off again afterwards.
        mContentView.setFocusable(false);

        // Only received rows have the rating views, so the rating logic runs only for them.
        if (!isMyself(mMessage.getFrom())) {
            updateExtra();
        }

        updateState();
    }

    private class URLClickSpan extends ClickableSpan {

        private String mUrl;

        private URLClickSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            if (CommonUtils.getInstance().isNull(mUrl)) {
                return;
            }

            if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                return;
            }

            if (mUrl.startsWith("tel:")) {//电话
                CommonUtils.getInstance().launchCall(mContext, mUrl);
                return;
            }
            if (mUrl.startsWith("mailto:")) {//邮件
                CommonUtils.getInstance().sendEmail(mContext, mUrl);
                return;
            }
        }
    }

    /**
     * Decides the rating row on each bind. An empty extra, a non-JSON extra, or JSON without a
     * msgFunExt object all fall back to showExtra. If the map already holds an entry for this
     * msgSvrId, that entry wins, so a rating the user made is not reset by the message's original
     * extra.
     */
    private void updateExtra() {
        String extra = mMessage.getImExtra();
        if (TextUtils.isEmpty(extra)) {
            showExtra();
            return;
        }
        if (CommonUtils.getInstance().isJsonFormat(extra)) {
            JSONObject object;
            try {
                object = new JSONObject(extra);
                JSONObject msgFunExt = object.optJSONObject("msgFunExt");
                if (msgFunExt == null) {
                    showExtra();
                    return;
                }
                if (DataManager.getInstance().getCommentFromMap(mMessage.getMsgSvrId()) != null) {
                    showExtra();
                } else {
                    String data = msgFunExt.optString("data");
                    String type = msgFunExt.optString("type");
                    // A new entry starts at status 0, meaning not yet rated. It is cached below
                    // whatever its type, even when the row ends up hidden.
                    CommentEntity entity = createCommentEntity(type, data, mMessage.getMsgSvrId(), 0);
                    if (TextUtils.equals(type, SHOW_COMMENT)) {
                        long currentTime = System.currentTimeMillis();
                        // data holds the rating deadline in epoch milliseconds. If it parses to
                        // 1000 ms after now, the row shows with both buttons unselected; once the
                        // current time reaches it, the row is hidden.
                        long remindTime = TypeConvert.parseLong(entity.getData());
                        if (currentTime < remindTime) {   //当前时间在评论截止时间之前
                            mCommentLayout.setVisibility(View.VISIBLE);
                            mIvGood.setImageResource(R.drawable.good_unselect);
                            mIvBad.setImageResource(R.drawable.bad_unselect);
                            setCommentClick(entity.getType(), entity.getData());
                        } else {
                            mCommentLayout.setVisibility(View.GONE);
                        }
                    } else {
                        mCommentLayout.setVisibility(View.GONE);
                    }

                    // Caching here sends every later bind of this message down the showExtra path.
                    DataManager.getInstance().putCommentEntity(entity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed extra hides the row and caches nothing.
                mCommentLayout.setVisibility(View.GONE);
                Log.printErrStackTrace(TAG, e, "");
            }
        } else {
            showExtra();
        }
    }

    /**
     * 展示评论按钮
     */
    private void showExtra() {
        // Rebuilds the row from the cached entry, showing it only for a LIKE entry whose deadline
        // is still ahead. Status 0 leaves both buttons open. Status 1 shows good selected and
        // status 2 shows bad selected, both with the buttons disabled. Any other status leaves the
        // images and listeners as they were.
        CommentEntity entity = DataManager.getInstance().getCommentFromMap(mMessage.getMsgSvrId());
        if (entity != null) {
            if (TextUtils.equals(entity.getType(), SHOW_COMMENT)) {
                long currentTime = System.currentTimeMillis();
                long remindTime = TypeConvert.parseLong(entity.getData());
                if (currentTime < remindTime) {   //当前时间在评论截止时间之前
                    mCommentLayout.setVisibility(View.VISIBLE);
                    int status = entity.getStatus();
                    if (status == 0) {
                        mIvGood.setImageResource(R.drawable.good_unselect);
                        mIvBad.setImageResource(R.drawable.bad_unselect);
                        setCommentClick(entity.getType(), entity.getData());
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
                    mCommentLayout.setVisibility(View.GONE);
                }
            } else {
                mCommentLayout.setVisibility(View.GONE);
            }
        } else {
            mCommentLayout.setVisibility(View.GONE);
        }
    }

    private void setCommentClick(String type, String data) {
        // Wires both buttons for an unrated message. The null check covers sent rows, where the
        // buttons were never looked up.
        if (mIvGood == null || mIvBad == null) return;
        mIvGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvGood.setImageResource(R.drawable.good_select);
                mIvBad.setImageResource(R.drawable.bad_unselect);
                // Disabling both buttons makes the first tap final.
                mIvGood.setClickable(false);
                mIvBad.setClickable(false);

                // Status 1 is cached with the same type and data, so later binds restore the good
                // selection through showExtra. This happens before the dealer listener is told.
                DataManager.getInstance().putCommentEntity(createCommentEntity(type, data, mMessage.getMsgSvrId(), 1));

                ImSdkManager.getInstance().getDealerListener().onGoodClick(
                        mContext, mMessage, getExtraData());
            }
        });

        mIvBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvGood.setImageResource(R.drawable.good_unselect);
                mIvBad.setImageResource(R.drawable.bad_select);
                mIvGood.setClickable(false);
                mIvBad.setClickable(false);

                // Status 2 records a bad rating the same way.
                DataManager.getInstance().putCommentEntity(createCommentEntity(type, data, mMessage.getMsgSvrId(), 2));

                ImSdkManager.getInstance().getDealerListener().onBadClick(
                        mContext, mMessage, getExtraData());
            }
        });

    }

    private CommentEntity createCommentEntity(String type, String data, long msgId, int status) {
        CommentEntity entity = new CommentEntity();
        entity.setType(type);
        entity.setData(data);
        entity.setMsgSvrId(msgId);
        entity.setStatus(status);
        return entity;
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        // A long press raises the flag and, when a listener is set, reports both the bubble and
        // the text long-press callbacks. It returns true to consume the event.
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

                // Only ACTION_UP can be swallowed. After a long press, returning true keeps the
                // TextView from handling the release, so no tap or link click follows it. Every
                // other event returns false and reaches the TextView normally.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // 返回true，拦截这次事件
                    // 返回false ，不拦截，将事件继续传递
                    if (mIsLongClick) {
                        // 拦截这次事件，setOnClickListener不会触发
                        return true;
                    } else {
                        // 不拦截,textview.setOnClickListennre()会触发
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mIsLongClick = false;  // DOWN事件时重置为false，否则长按后的标记会一直保留
                }

                return false;
            }
        });

    }

    @Override
    protected void onUpdateView() {
        // Refreshing the whole adapter rebinds every visible row, this one included.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * In multi-select mode a tap goes to handleMultiForward. Otherwise the listener only records
     * the time of the tap in lastClickTime.
     */
    private class BigTextDoubleClickListener implements View.OnClickListener {
        private Context mContext;
        private long lastClickTime;
        private String content;

        private BigTextDoubleClickListener(Context context, String content) {
            this.content = content;
            mContext = context;
        }

        @Override
        public void onClick(View view) {
            if (mIsMultiSelected) {
                handleMultiForward();
                return;
            }

            long currentTimeMillis = System.currentTimeMillis();
            long value = currentTimeMillis - lastClickTime;

            lastClickTime = System.currentTimeMillis();
        }

    }
}
