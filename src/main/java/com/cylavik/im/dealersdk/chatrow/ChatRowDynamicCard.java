/*
 * Renders a dynamic card chat message as a list row. onSetUpView parses the message content JSON
 * into a DynamicCardMessage, compares its version with PARSER_VERSION, expands markdown components
 * through MarkdownSplitter, builds one child view per known component type and routes their events
 * to the dealer listener from ImSdkManager. Received messages also get a good/bad rating, shown
 * either as inline icons or as a bottom button bar, chosen by the msgFunExt object inside the
 * message's imExtra JSON. The rating state lives in a CommentEntity that DataManager caches under
 * the message's server id. updateExtra creates that entity the first time, and showExtra reads it
 * on later binds so a rating already given is restored.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torsavex.awesome.utils.CollectionUtil;
import com.cylavik.im.dealersdk.PreviewImageActivity;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatrow.layout.DynamicCardButton;
import com.cylavik.im.dealersdk.chatrow.layout.DynamicCardComponent;
import com.cylavik.im.dealersdk.chatrow.layout.DynamicCardIconButton;
import com.cylavik.im.dealersdk.chatrow.layout.DynamicCardImage;
import com.cylavik.im.dealersdk.chatrow.layout.DynamicCardMarkdown;
import com.cylavik.im.dealersdk.chatrow.layout.DynamicCardTable;
import com.cylavik.im.dealersdk.chatrow.layout.DynamicCardText;
import com.cylavik.im.dealersdk.chatrow.layout.DynamicCardTwoButton;
import com.cylavik.im.imsdk.bean.DynamicCardMessage;
import com.cylavik.im.imsdk.callback.dealer.IDealerListener;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.MarkdownSplitter;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.CommentEntity;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRowDynamicCard extends BaseChatRow {
    private static final String TAG = ChatRowText.class.getSimpleName();
    private TextView mUnSupportTV;
    private LinearLayout mContentView;
    private LinearLayout mBgImageLayout;
    /**
     * Parsed form of the message content, rebuilt on each onSetUpView and read later by component
     * event callbacks for the card id and the resource map.
     */
    private DynamicCardMessage mCardMessage;
    /**
     * This and the rating views below are looked up only for received messages; for sent messages
     * they stay null, and the null checks in the rating code rely on that.
     */
    private RelativeLayout mCommentLayout;
    private ImageView mIvGood;
    private ImageView mIvBad;
    private LinearLayout mBottomComment;
    private LinearLayout mBottomGood;
    private LinearLayout mBottomBad;
    private ImageView mBottomGoodImg;
    private ImageView mBottomBadImg;
    private TextView mBottomGoodTv;
    private TextView mBottomBadTv;
    /**
     * Values of msgFunExt "type": this one selects the bottom rating bar, SHOW_COMMENT the inline
     * rating icons.
     */
    private static final String SHOW_BOTTOM_COMMENT = "LIKE_BOTTOM";
    private static final String SHOW_COMMENT = "LIKE";
    private boolean mIsLongClick = false;
    /**
     * Highest card "ver" this row renders; a card with a larger ver shows the unsupported text
     * instead of its components.
     */
    private static final int PARSER_VERSION = 1;
    /**
     * Labels for the bottom rating buttons, read from msgFunExt in updateExtra and applied
     * whenever the bottom bar is shown.
     */
    private String positive;
    private String negative;

    public ChatRowDynamicCard(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int ackVisibility, long convId) {
        super(context, message, position, adapter, ackVisibility, convId);
    }

    @Override
    protected void onInflatView() {
        // Sent and received messages use different layouts; onFindViewById uses the same isMyself
        // test to decide which views to look up.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_row_sent_dynamic_card : R.layout.item_row_received_dynamic_card, this);
    }

    @Override
    protected void onFindViewById() {
        mUnSupportTV = findViewById(R.id.un_support_tv);
        mContentView = findViewById(R.id.bg_layout);
        mBgImageLayout = findViewById(R.id.bg_img_layout);
        // 8dp converted to pixels; at density 2.0 this gives 16px.
        int cornerRadius = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        mBgImageLayout.setClipToOutline(true);
        mBgImageLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rounded rectangle starts one radius above the view's top, so its top corners
                // fall outside the view and only the bottom two corners are clipped round.
                outline.setRoundRect(0, -cornerRadius, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        if (!isMyself(mMessage.getFrom())) {
            mCommentLayout = findViewById(R.id.rl_comment);
            mIvGood = findViewById(R.id.iv_good);
            mIvBad = findViewById(R.id.iv_bad);
            mBottomComment = findViewById(R.id.bottom_comment);
            mBottomGood = findViewById(R.id.bottom_good);
            mBottomBad = findViewById(R.id.bottom_bad);
            mBottomGoodImg = findViewById(R.id.bottom_good_img);
            mBottomBadImg = findViewById(R.id.bottom_bad_img);
            mBottomGoodTv = findViewById(R.id.bottom_good_tv);
            mBottomBadTv = findViewById(R.id.bottom_bad_tv);
        }
    }

    /**
     * Builds a rating record keyed by the message's server id; status 0 is unrated, 1 good and 2
     * bad, the same values the click handlers and showExtra use.
     */
    private CommentEntity createCommentEntity(String type, String data, long msgSvrId, int status) {
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.setType(type);
        commentEntity.setData(data);
        commentEntity.setMsgSvrId(msgSvrId);
        commentEntity.setStatus(status);
        return commentEntity;
    }

    /**
     * Binds the inline icons to the given entity. A click marks the chosen icon, disables both so
     * only one rating is taken, writes the status into this same entity object and stores it in
     * DataManager, so showExtra shows the locked choice on the next bind, then reports the choice
     * to the dealer listener with getExtraData().
     */
    private void setCommentClick(final CommentEntity entity) {
        if (mIvGood != null && mIvBad != null) {
            mIvGood.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIvGood.setImageResource(R.drawable.good_select);
                    mIvBad.setImageResource(R.drawable.bad_unselect);
                    mIvGood.setClickable(false);
                    mIvBad.setClickable(false);
                    entity.setStatus(1);
                    DataManager.getInstance().putCommentEntity(entity);
                    ImSdkManager.getInstance().getDealerListener().onGoodClick(mContext, mMessage, getExtraData());
                }
            });
            mIvBad.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIvGood.setImageResource(R.drawable.good_unselect);
                    mIvBad.setImageResource(R.drawable.bad_select);
                    mIvGood.setClickable(false);
                    mIvBad.setClickable(false);
                    entity.setStatus(2);
                    DataManager.getInstance().putCommentEntity(entity);
                    ImSdkManager.getInstance().getDealerListener().onBadClick(mContext, mMessage, getExtraData());
                }
            });
        }
    }

    /**
     * Same flow as setCommentClick for the bottom bar, with the visual change done by
     * showBottomCommentStyle instead of swapping icons.
     */
    private void setBottomCommentClick(final CommentEntity entity) {
        if (mBottomGood != null && mBottomBad != null) {
            mBottomGood.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomCommentStyle(1);
                    entity.setStatus(1);
                    DataManager.getInstance().putCommentEntity(entity);
                    ImSdkManager.getInstance().getDealerListener().onGoodClick(mContext, mMessage, getExtraData());
                }
            });
            mBottomBad.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomCommentStyle(2);
                    entity.setStatus(2);
                    DataManager.getInstance().putCommentEntity(entity);
                    ImSdkManager.getInstance().getDealerListener().onBadClick(mContext, mMessage, getExtraData());
                }
            });
        }
    }

    // status: 1 = good selected, 2 = bad selected, anything else = not rated yet
    private void showBottomCommentStyle(int status) {
        // The chosen option gets the "_h" round background and the highlight text color, the other
        // gets the plain background and the neutral color; both stop taking clicks once a rating
        // exists.
        if (status == 1) {
            mBottomGoodImg.setImageResource(R.drawable.good_b_select);
            mBottomGoodTv.setTextColor(Color.parseColor("#16A773"));
            mBottomGood.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_button_h));
            mBottomBadImg.setImageResource(R.drawable.bad_b_unselect);
            mBottomBadTv.setTextColor(Color.parseColor("#64666B"));
            mBottomBad.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_button));
            mBottomGood.setClickable(false);
            mBottomBad.setClickable(false);
        } else if (status == 2) {
            mBottomGoodImg.setImageResource(R.drawable.good_b_unselect);
            mBottomGoodTv.setTextColor(Color.parseColor("#64666B"));
            mBottomGood.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_button));
            mBottomBadImg.setImageResource(R.drawable.bad_b_select);
            mBottomBadTv.setTextColor(Color.parseColor("#16A773"));
            mBottomBad.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_button_h));
            mBottomGood.setClickable(false);
            mBottomBad.setClickable(false);
        } else {
            // Unrated state sets both buttons back to clickable and neutral, undoing any locked
            // style left from an earlier status.
            mBottomGood.setClickable(true);
            mBottomBad.setClickable(true);
            mBottomGoodTv.setTextColor(Color.parseColor("#64666B"));
            mBottomGoodImg.setImageResource(R.drawable.good_b_unselect);
            mBottomGood.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_button));
            mBottomBadTv.setTextColor(Color.parseColor("#64666B"));
            mBottomBadImg.setImageResource(R.drawable.bad_b_unselect);
            mBottomBad.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_button));
        }
    }

    @Override
    public void onSetUpView() {
        try {
            // Any exception from here on, including a null result from parsing that fails on the
            // next call, ends in the catch block, which shows the unsupported text.
            mCardMessage = GsonUtil.toBeanLowerCaseWithUnderscores(mMessage.getContent(), DynamicCardMessage.class);
            mCardMessage.applyStyleResource();
            // With PARSER_VERSION 1, a card with ver 2 takes this branch, while ver 0 or 1
            // renders. The rating views are hidden as well, and the method returns before building
            // components or calling updateExtra.
            if (PARSER_VERSION < mCardMessage.getVer()) {
                mUnSupportTV.setVisibility(VISIBLE);
                mBgImageLayout.setVisibility(GONE);
                // Removes every child except the unsupported text view; walking from the last
                // index down keeps the indices of children not yet visited stable as views are
                // removed.
                for (int i = mContentView.getChildCount() - 1; i >= 0; i--) {
                    View child = mContentView.getChildAt(i);
                    if (child != mUnSupportTV) {
                        mContentView.removeView(child);
                    }
                }
                if (mCommentLayout != null) {
                    mCommentLayout.setVisibility(INVISIBLE);
                }
                if (mBottomComment != null) {
                    mBottomComment.setVisibility(GONE);
                }
                return;
            } else {
                mUnSupportTV.setVisibility(GONE);
            }
            // A bg value of 1 shows the background image container; any other value hides it.
            if (mCardMessage.getMessageContent().getBg() == 1) {
                mBgImageLayout.setVisibility(VISIBLE);
            } else {
                mBgImageLayout.setVisibility(GONE);
            }
            // Clears components left from any earlier call before adding the new ones, so they are
            // not duplicated.
            for (int i = mContentView.getChildCount() - 1; i >= 0; i--) {
                View child = mContentView.getChildAt(i);
                if (child != mUnSupportTV) {
                    mContentView.removeView(child);
                }
            }
            // Markdown components are expanded into their split pieces first, so the loop below
            // sees those pieces instead of the original markdown component.
            List<DynamicCardMessage.Component> componentList = splitMarkdown(mCardMessage);
            for (DynamicCardMessage.Component c : componentList) {
                if (c == null) {
                    continue;
                }
                // An unknown type string leaves this null, and that component is skipped without a
                // view.
                DynamicCardComponent dynamicCardComponent = null;
                if ("text".equals(c.getType())) {
                    dynamicCardComponent = new DynamicCardText(mContext);
                } else if ("btn".equals(c.getType())) {
                    dynamicCardComponent = new DynamicCardButton(mContext);
                } else if ("ibtn".equals(c.getType())) {
                    dynamicCardComponent = new DynamicCardIconButton(mContext);
                } else if ("table".equals(c.getType())) {
                    dynamicCardComponent = new DynamicCardTable(mContext);
                } else if ("markdown".equals(c.getType())) {
                    dynamicCardComponent = new DynamicCardMarkdown(mContext);
                } else if ("btn2".equals(c.getType())) {
                    dynamicCardComponent = new DynamicCardTwoButton(mContext);
                } else if ("image".equals(c.getType())) {
                    dynamicCardComponent = new DynamicCardImage(mContext);
                }
                if (dynamicCardComponent != null) {
                    // Fills the view from the component data, then appends it, so views appear in
                    // the order of the component list.
                    dynamicCardComponent.updateComponent(c);
                    mContentView.addView(dynamicCardComponent);
                    // The delegate receives the component's events; they are dropped when no
                    // dealer listener is registered.
                    dynamicCardComponent.setDelegate(new DynamicCardComponent.ViewEvent() {
                        @Override
                        public void onEvent(int type, DynamicCardMessage.Event event) {
                            IDealerListener dealerListener = ImSdkManager.getInstance().getDealerListener();
                            if (dealerListener == null) {
                                return;
                            }
                            // 0 = component click, 2 = markdown link click, 3 = image click
                            if (type == 0) {
                                String action = event.getAction();
                                // When the event names an import resource found in the card's
                                // resource map with a non-empty C value, that value is put in
                                // front of the action; for C "a/" and action "b" the reported
                                // action is "a/b".
                                if (!TextUtils.isEmpty(event.getImportRes()) && mCardMessage.getResMap() != null) {
                                    DynamicCardMessage.Res res = mCardMessage.getResMap().get(event.getImportRes());
                                    if (res != null && !TextUtils.isEmpty(res.getC())) {
                                        action = res.getC() + action;
                                    }
                                }
                                // Reports the card id as a string, the component id, the resolved
                                // action and the group for this conversation.
                                dealerListener.onDynamicCardClick(getContext(), String.valueOf(mCardMessage.getCardId()), event.getId(), action, DataManager.getInstance().getGroup(mConvId), mMessage, getExtraData());
                            } else if (type == 2) {
                                dealerListener.onMarkdownUrlClick(getContext(), String.valueOf(mCardMessage.getCardId()), event.getAction(), DataManager.getInstance().getGroup(mConvId), mMessage, getExtraData());

                            } else if (type == 3) {
                                // Starts PreviewImageActivity with the event's action string.
                                PreviewImageActivity.start(mContext, event.getAction());
                            }
                        }
                    });
                }
            }
            // Ratings apply only to received messages, the only ones whose rating views were
            // looked up in onFindViewById.
            if (!isMyself(mMessage.getFrom())) {
                updateExtra();
            }
        } catch (Exception e) {
            // On any failure, drops the built components and shows the unsupported text; the
            // rating views keep whatever visibility they had.
            for (int i = mContentView.getChildCount() - 1; i >= 0; i--) {
                View child = mContentView.getChildAt(i);
                if (child != mUnSupportTV) {
                    mContentView.removeView(child);
                }
            }
            mUnSupportTV.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the rating UI from the CommentEntity cached for this message. The entity's data is
     * read as a long deadline against currentTimeMillis(): with data "5000", the rating shows only
     * while the current time is below 5000. "LIKE" uses the inline icons, "LIKE_BOTTOM" uses the
     * bottom bar with the positive/negative labels, and any other type, a passed deadline or no
     * cached entity hides both.
     */
    private void showExtra() {
        CommentEntity entity = DataManager.getInstance().getCommentFromMap(mMessage.getMsgSvrId());
        if (entity != null) {
            if (TextUtils.equals(entity.getType(), SHOW_COMMENT) && System.currentTimeMillis() < TypeConvert.toLong(entity.getData())
                    && mCommentLayout != null) {
                mCommentLayout.setVisibility(VISIBLE);
                mBottomComment.setVisibility(GONE);
                int status = entity.getStatus();
                // Only an unrated entity gets click handlers; statuses 1 and 2 show the stored
                // choice and keep both icons disabled.
                if (status == 0) {
                    mIvGood.setImageResource(R.drawable.good_unselect);
                    mIvBad.setImageResource(R.drawable.bad_unselect);
                    setCommentClick(entity);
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
            } else if (TextUtils.equals(entity.getType(), SHOW_BOTTOM_COMMENT) && System.currentTimeMillis() < TypeConvert.toLong(entity.getData())) {
                // Labels come from the positive/negative fields, so they must be set before this
                // runs; updateExtra reads them before calling here.
                if (mBottomComment != null) {
                    mCommentLayout.setVisibility(INVISIBLE);
                    mBottomComment.setVisibility(VISIBLE);
                    int status = entity.getStatus();
                    mBottomGoodTv.setText(positive);
                    mBottomBadTv.setText(negative);
                    if (status == 0) {
                        showBottomCommentStyle(0);
                        setBottomCommentClick(entity);
                    } else if (status == 1) {
                        showBottomCommentStyle(1);
                    } else if (status == 2) {
                        showBottomCommentStyle(2);
                    }
                } else {
                    if (mCommentLayout != null) {
                        mCommentLayout.setVisibility(INVISIBLE);
                    }
                    if (mBottomComment != null) {
                        mBottomComment.setVisibility(GONE);
                    }
                }
            } else {
                // The inline layout becomes INVISIBLE and keeps its space, while the bottom bar
                // becomes GONE and takes none.
                if (mCommentLayout != null) {
                    mCommentLayout.setVisibility(INVISIBLE);
                }
                if (mBottomComment != null) {
                    mBottomComment.setVisibility(GONE);
                }
            }
        } else {
            if (mCommentLayout != null) {
                mCommentLayout.setVisibility(INVISIBLE);
            }
            if (mBottomComment != null) {
                mBottomComment.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void setClickListener() {
        // Adds nothing to the base class behavior.
        super.setClickListener();
    }

    /**
     * Decides the rating UI from the message's imExtra JSON. Empty or non-JSON imExtra, or JSON
     * without msgFunExt, falls back to showExtra and whatever entity is cached. With msgFunExt
     * present, the labels are read first. A cached entity then takes priority; otherwise a new
     * unrated entity is built from the type and data, shown, and cached.
     */
    private void updateExtra() {
        String imExtra = mMessage.getImExtra();
        if (TextUtils.isEmpty(imExtra)) {
            showExtra();
            return;
        }
        if (CommonUtils.getInstance().isJsonFormat(imExtra)) {
            try {
                JSONObject jsonObject = new JSONObject(imExtra);
                JSONObject msgFunExt = jsonObject.optJSONObject("msgFunExt");
                if (msgFunExt != null) {
                    // Read before the cache check because showExtra uses these labels for the
                    // bottom bar.
                    positive = msgFunExt.optString("positive");
                    negative = msgFunExt.optString("negative");
                    // A cached entity carries the user's earlier status, so it is used instead of
                    // building a fresh status 0 entity.
                    CommentEntity tempEntity = DataManager.getInstance().getCommentFromMap(mMessage.getMsgSvrId());
                    if (tempEntity != null) {
                        showExtra();
                        return;
                    }
                    String data = msgFunExt.optString("data");
                    String type = msgFunExt.optString("type");
                    int status = 0;
                    CommentEntity entity = createCommentEntity(type, data, mMessage.getMsgSvrId(), status);
                    // Same deadline test as in showExtra: data parsed as a long must be greater
                    // than the current time in milliseconds.
                    if (TextUtils.equals(type, SHOW_COMMENT) && System.currentTimeMillis() < TypeConvert.toLong(entity.getData())
                            && mCommentLayout != null) {
                        mCommentLayout.setVisibility(VISIBLE);
                        mBottomComment.setVisibility(GONE);
                        mIvGood.setImageResource(R.drawable.good_unselect);
                        mIvBad.setImageResource(R.drawable.bad_unselect);
                        setCommentClick(entity);
                    } else if (TextUtils.equals(type, SHOW_BOTTOM_COMMENT) && System.currentTimeMillis() < TypeConvert.toLong(entity.getData())) {
                        if (mBottomComment != null) {
                            mCommentLayout.setVisibility(INVISIBLE);
                            mBottomComment.setVisibility(VISIBLE);
                            mBottomGoodTv.setText(positive);
                            mBottomBadTv.setText(negative);
                            showBottomCommentStyle(0);
                            setBottomCommentClick(entity);
                        } else {
                            if (mCommentLayout != null) {
                                mCommentLayout.setVisibility(INVISIBLE);
                            }
                            if (mBottomComment != null) {
                                mBottomComment.setVisibility(GONE);
                            }
                        }
                    } else {
                        if (mCommentLayout != null) {
                            mCommentLayout.setVisibility(INVISIBLE);
                        }
                        if (mBottomComment != null) {
                            mBottomComment.setVisibility(GONE);
                        }
                    }
                    // Cached even when the type is unknown or the deadline has passed, so later
                    // binds take the cached-entity path through showExtra.
                    DataManager.getInstance().putCommentEntity(entity);
                } else {
                    showExtra();
                }
            } catch (JSONException e) {
                // Malformed JSON hides both rating views and logs the stack trace under TAG.
                e.printStackTrace();
                if (mCommentLayout != null) {
                    mCommentLayout.setVisibility(INVISIBLE);
                }
                if (mBottomComment != null) {
                    mBottomComment.setVisibility(GONE);
                }
                Log.printErrStackTrace(TAG, e, "");
            }
        } else {
            showExtra();
        }
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list through the adapter rather than this row alone.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the render list from the card's components. Null entries are dropped, and each
     * markdown component is replaced by the pieces MarkdownSplitter returns, or by nothing if that
     * result is empty. Other types pass through in their original order. A null card or an empty
     * component list gives an empty list.
     */
    private List<DynamicCardMessage.Component> splitMarkdown(DynamicCardMessage mCardMessage) {
        List<DynamicCardMessage.Component> componentList = new ArrayList<>();
        if (mCardMessage != null && !CollectionUtil.isEmpty(mCardMessage.getMessageContent().getComponents())) {
            for (DynamicCardMessage.Component c : mCardMessage.getMessageContent().getComponents()) {
                if (c != null) {
                    if ("markdown".equals(c.getType())) {
                        List<DynamicCardMessage.Component> newComponents = MarkdownSplitter.splitComponent(c);
                        if (!CollectionUtil.isEmpty(newComponents)) {
                            componentList.addAll(newComponents);
                        }
                    } else {
                        componentList.add(c);
                    }
                }
            }
        }
        return componentList;
    }

}
