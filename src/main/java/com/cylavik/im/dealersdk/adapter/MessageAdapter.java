/*
 * Feeds a ListView of chat messages, turning each message into a row through a presenter picked
 * from its numeric type, its sender and, for card types 130 and 131, fields read from its JSON
 * content. getItemViewType and createChatRowPresenter make that choice separately and need to
 * agree, because the list hands a recycled view only to rows of the same view type, and getView
 * reuses the presenter stored in that view's tag. Type 132 messages go to an optional
 * ICustomMsgAdapter for both steps. The adapter also holds state the rows read during setup:
 * multi-select mode, the forward selection, the playing audio position and message id, the click
 * listener and the conversation. Each notifyDataSetChanged starts a chat sync task once a
 * conversation is set.
 */
package com.cylavik.im.dealersdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.AddWxCardPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.AfterSalePresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.CarSalesConsultantPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.CarSourceDownPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.CarSourceMultiCardPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.CarSourceUpPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.CardSourceSinglePresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.ChatGuessAskPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.EntranceCardUserPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.EntranceSystemPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.KfCardPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.LocationCardPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.OrderListCardPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.RecommonListCardPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.TextLinkCardPresenter;
import com.cylavik.im.dealersdk.chatrow.card.template.presenter.UnSupportCardPresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatCardSystemPresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatCardUserPresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatCtrlMsgPresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatFilePresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatHtmlPresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatImagePresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatTextPresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatUnSupportPresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatVideoPresenter;
import com.cylavik.im.dealersdk.listener.ICustomMsgAdapter;
import com.cylavik.im.dealersdk.listener.MessageListItemClickListener;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends BaseAdapter {

    private static final String TAG = "MessageAdapter";
    public static final int MULTI_FORWARD_MAX_COUNT = 100;

    /**
     * Each constant's ordinal is the view type value returned by getItemViewType, so adding or
     * reordering constants changes those numbers. All 71 ordinals (0 to 70) stay below the 1001
     * reported by getViewTypeCount.
     */
    public enum ItemType {
        MESSAGE_TYPE_RECV_TXT,
        MESSAGE_TYPE_SENT_TXT,
        MESSAGE_TYPE_SENT_IMAGE,
        MESSAGE_TYPE_RECV_IMAGE,
        MESSAGE_TYPE_SENT_FILE,
        MESSAGE_TYPE_RECV_FILE,
        MESSAGE_TYPE_SENT_VOICE,
        MESSAGE_TYPE_RECV_VOICE,
        MESSAGE_TYPE_SENT_VIDEO,
        MESSAGE_TYPE_RECV_VIDEO,
        MESSAGE_TYPE_SENT_BUSINESS_CARD,
        MESSAGE_TYPE_RECV_BUSINESS_CARD,
        MESSAGE_TYPE_CTRL_MSG,
        MESSAGE_TYPE_SPLIT_MSG,
        MESSAGE_TYPE_SENT_CALL_VOICE,
        MESSAGE_TYPE_RECV_CALL_VOICE,
        MESSAGE_TYPE_SENT_MEETING_INVITATION,
        MESSAGE_TYPE_RECV_MEETING_INVITATION,
        MESSAGE_TYPE_RECV_UNSUPPRT,
        MESSAGE_TYPE_SENT_UNSUPPRT,
        MESSAGE_TYPE_SEND_CUSTOM_EMOTION,
        MESSAGE_TYPE_RECV_CUSTOM_EMOTION,
        MESSAGE_TYPE_SEND_HTML,
        MESSAGE_TYPE_RECV_HTML,
        MESSAGE_TYPE_MULTI_CALL_VOICE,
        MESSAGE_TYPE_SENT_CARD_MESSAGE,
        MESSAGE_TYPE_RECV_CARD_MESSAGE,
        MESSAGE_TYPE_SENT_CARD1_MESSAGE,
        MESSAGE_TYPE_RECV_CARD1_MESSAGE,
        MESSAGE_TYPE_SENT_CARD2_MESSAGE,
        MESSAGE_TYPE_RECV_CARD2_MESSAGE,
        MESSAGE_TYPE_SENT_CARD3_MESSAGE,
        MESSAGE_TYPE_RECV_CARD3_MESSAGE,
        MESSAGE_TYPE_SENT_CARD4_MESSAGE,
        MESSAGE_TYPE_RECV_CARD4_MESSAGE,
        MESSAGE_TYPE_SENT_CARD_SYSTEM_MESSAGE,
        MESSAGE_TYPE_RECV_CARD_SYSTEM_MESSAGE,
        MESSAGE_TYPE_SENT_CARD_USER_MESSAGE,
        MESSAGE_TYPE_RECV_CARD_USER_MESSAGE,
        MESSAGE_TYPE_SEND_GUESS_ASK_CARD, // 猜你想问
        MESSAGE_TYPE_RECV_GUESS_ASK_CARD, // 猜你想问
        MESSAGE_TYPE_SEND_ENTRANCE_BANNER_CARD, // 入口title banner
        MESSAGE_TYPE_RECV_ENTRANCE_BANNER_CARD, // 入口title banner
        MESSAGE_TYPE_SEND_ENTRANCE_USER_CARD, // 用户入口
        MESSAGE_TYPE_RECV_ENTRANCE_USER_CARD, // 用户入口
        MESSAGE_TYPE_SEND_RECOMMEND_LIST_CARD, // 推荐车源列表卡片
        MESSAGE_TYPE_RECV_RECOMMEND_LIST_CARD, // 推荐车源列表卡片
        MESSAGE_TYPE_SEND_TEXT_LINK_CARD, // 文字链跳转
        MESSAGE_TYPE_RECV_TEXT_LINK_CARD, // 文字链跳转
        MESSAGE_TYPE_SEND_CAR_SOURCE_UP_CARD, // 我的车上架
        MESSAGE_TYPE_RECV_CAR_SOURCE_UP_CARD, // 我的车上架
        MESSAGE_TYPE_SEND_CAR_SOURCE_DOWN_CARD, // 我的车下架
        MESSAGE_TYPE_RECV_CAR_SOURCE_DOWN_CARD, // 我的车下架
        MESSAGE_TYPE_SEND_ORDER_LIST_CARD, // 意向列表
        MESSAGE_TYPE_RECV_ORDER_LIST_CARD, // 意向列表
        MESSAGE_TYPE_SEND_SELL_LOCATION_CARD, // 当前选择区域
        MESSAGE_TYPE_RECV_SELL_LOCATION_CARD, // 当前选择区域
        MESSAGE_TYPE_SEND_AFTER_SALE_CARD, // 售后
        MESSAGE_TYPE_RECV_AFTER_SALE_CARD, // 售后
        MESSAGE_TYPE_SEND_KF_CARD, // 转人工
        MESSAGE_TYPE_RECV_KF_CARD, // 转人工
        MESSAGE_TYPE_SEND_CONSULTANT_CARD, // 车源顾问卡片(转人工)
        MESSAGE_TYPE_RECV_CONSULTANT_CARD, // 车源顾问卡片(转人工)
        MESSAGE_TYPE_SEND_SINGLE_CARD, // 单图文
        MESSAGE_TYPE_RECV_SINGLE_CARD, // 单图文
        MESSAGE_TYPE_SEND_MULTI_CARD, // 多图文
        MESSAGE_TYPE_RECV_MULTI_CARD, // 多图文
        MESSAGE_TYPE_SEND_WX_ADD_CARD, // 微信添加二维码
        MESSAGE_TYPE_RECV_WX_ADD_CARD, // 微信添加二维码
        MESSAGE_TYPE_SEND_UNSUPPORT_CARD, // 不支持卡片
        MESSAGE_TYPE_RECV_UNSUPPORT_CARD // 不支持卡片
    }


    /**
     * The constructor replaces this with the caller's list reference, so items the caller adds or
     * removes later appear after the next notifyDataSetChanged.
     */
    public List<ChatMsgEntity> mColl = new ArrayList<>();

    private ICustomMsgAdapter mCustomMsgAdapter;

    /**
     * Presenter of the row most recently bound in getView, overwritten on every call; getPresenter
     * returns it.
     */
    private BaseChatRowPresenter mPresenter;
    private String mExtraData;

    private Context mContext;
    private Animation mAnimFromBTT;    //listview item动画效果

    // 多选转发相关
    private List<ChatMsgEntity> multiForwardList = new ArrayList<>();
    /**
     * Passed to every presenter's setup call, so changing it only takes effect when rows are
     * rebound.
     */
    private boolean mIsMultiSelected = false;

    /**
     * Null until setConvEntity runs; while null, notifyDataSetChanged skips the sync task.
     */
    private ConversationEntity mConvEntity;

    /**
     * Stays 0 until setConvEntity; it is handed to presenters only when a row view is first
     * created.
     */
    private long mConvId;
    /**
     * Passed to createChatRow together with mConvId, so rows built before a change keep the old
     * values.
     */
    private int mConvType = -1;
    private MessageListItemClickListener mItemClickListener;

    private int mAudioPosition = -1; // 当前播放音频消息位置
    private long mCurrentAudioMsgId = -1; // 当前点击的语音消息id
    /**
     * Keyed by server message id; a false value means the slide-in animation must not play for
     * that message. Missing or true entries let a type 100 row animate once in getView.
     */
    public Map<Long, Boolean> isFrist = new HashMap<>();

    /**
     * Marks every message present at construction as already shown, so only messages added later
     * can animate. For example, with ids 5 and 6 at start, both map to false; a text message with
     * id 7 added later has no entry and animates on its first bind.
     */
    public MessageAdapter(Context context, List<ChatMsgEntity> list, int convType) {
        this.mColl = list;
        this.mContext = context;
        this.mConvType = convType;

        // Loaded once and shared by all rows rather than loaded per row.
        mAnimFromBTT = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_msg);

        // Messages that share a server id share one entry, so marking one also marks the others.
        for (int i = 0; i < mColl.size(); i++) {
            long svId = mColl.get(i).getMsgSvrId();
            isFrist.put(svId, false);
        }
    }

    public void setExtraData(String mExtraData) {
        this.mExtraData = mExtraData;
    }

    public String getExtraData() {
        return mExtraData;
    }

    public List<ChatMsgEntity> getCollList() {
        return this.mColl;
    }

    /**
     * Also gives the custom adapter a reference back to this adapter; passing null only clears the
     * field and makes type 132 messages fall back to the unsupported rows.
     */
    public void setCustomMsgAdapter(ICustomMsgAdapter mCustomMsgAdapter) {
        this.mCustomMsgAdapter = mCustomMsgAdapter;
        if (mCustomMsgAdapter != null) {
            mCustomMsgAdapter.setMessageAdapter(this);
        }
    }

    public ICustomMsgAdapter getCustomMsgAdapter() {
        return mCustomMsgAdapter;
    }

    public List<ChatMsgEntity> getMultiForwardList() {
        return multiForwardList;
    }

    /**
     * Clears each selected message's forward flag before emptying the list, so rows bound later
     * show them unselected.
     */
    public void resetMultiForwardList() {
        for (ChatMsgEntity m : multiForwardList) {
            m.setForwardSelected(false);
        }
        multiForwardList.clear();
    }

    /**
     * The refresh rebinds visible rows with the new flag; through the override below, it also
     * triggers a sync when a conversation is set.
     */
    public void setMultiSelect(boolean multiSelected) {
        mIsMultiSelected = multiSelected;
        this.notifyDataSetChanged();
    }

    /**
     * No duplicate or size check happens here. A message added twice stays in the list twice, and
     * removeFromMultiForwardList drops only its first occurrence.
     */
    public void addToMultiForwardList(ChatMsgEntity msg) {
        multiForwardList.add(msg);
    }

    public void removeFromMultiForwardList(ChatMsgEntity msg) {
        multiForwardList.remove(msg);
    }

    /**
     * The argument must not be null, because its id is read at once.
     */
    public void setConvEntity(ConversationEntity conversationEntity) {
        this.mConvEntity = conversationEntity;
        mConvId = mConvEntity.getConvId();
    }

    /**
     * The base refresh runs first, then a chat sync task for the current conversation, on every
     * call, including those from setMultiSelect.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mConvEntity != null) {
            ImMsgManager.getInstance().execChatSyncTask(mConvEntity, 6);
        }
    }

    /**
     * A null list counts as empty, so the list view shows no rows instead of failing.
     */
    @Override
    public int getCount() {
        return mColl == null ? 0 : mColl.size();
    }

    @Override
    public Object getItem(int position) {
        return mColl == null ? null : mColl.get(position);
    }

    /**
     * The position itself is the id, so ids shift when messages are inserted above a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The result depends on the message type and on whether the current user sent it. Most types
     * map to a sent or received constant, and its ordinal is returned. Custom types can return the
     * custom adapter's own value.
     */
    @Override
    public int getItemViewType(int position) {

        ChatMsgEntity message = (ChatMsgEntity) this.getItem(position);
        // Only reached when the list is null, since getItem returns null only then.
        if (message == null) {
            return -1;
        }

        int type = message.getMsgType();
        ItemType itemType;
        // The numeric types are tested in a fixed order, with the control-type check placed after
        // the first six, so a type matching an earlier branch never reaches the control check.
        if (type == 100) {
            // 文本消息
            itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_TXT : ItemType.MESSAGE_TYPE_RECV_TXT;
        }
        // 图片
        else if (type == 101) {
            itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_IMAGE : ItemType.MESSAGE_TYPE_RECV_IMAGE;
        }
        //文件
        else if (type == 103) {
            itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_FILE : ItemType.MESSAGE_TYPE_RECV_FILE;
        }
        //语音
        else if (type == 102) {
            itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_VOICE : ItemType.MESSAGE_TYPE_RECV_VOICE;
        }
        // 名片
        else if (type == 106) {
            itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_BUSINESS_CARD : ItemType.MESSAGE_TYPE_RECV_BUSINESS_CARD;
        }
        // 视频
        else if (type == 111) {
            itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_VIDEO : ItemType.MESSAGE_TYPE_RECV_VIDEO;
        }
        // 群控制消息
        else if (MessageUtils.getInstance().isCtrlMsgType(message.getMsgType())) {
            itemType = ItemType.MESSAGE_TYPE_CTRL_MSG;
        }
        // html文本
        else if (type == 122) {
            itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SEND_HTML : ItemType.MESSAGE_TYPE_RECV_HTML;
        }
        // 卡片消息
        else if (type == 130) {
            // An empty card body cannot be parsed, so it goes straight to the unsupported row,
            // matching getCardPresenter, where parsing the same content throws and yields
            // ChatUnSupportPresenter.
            if (TextUtils.isEmpty(message.getContent())) {
                itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_UNSUPPRT : ItemType.MESSAGE_TYPE_RECV_UNSUPPRT;
            } else {
                JSONObject object = null;
                // Stays -1 when parsing throws, which selects the unsupported row. A body that
                // parses but lacks styleType gives optInt's default 0, so "{}" becomes a system
                // card.
                int style = -1;
                try {
                    object = new JSONObject(message.getContent());
                    style = object.optInt("styleType");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (style == 0) {
                    itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_CARD_SYSTEM_MESSAGE : ItemType.MESSAGE_TYPE_RECV_CARD_SYSTEM_MESSAGE;
                } else if (style == 1) {
                    itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_CARD_USER_MESSAGE : ItemType.MESSAGE_TYPE_RECV_CARD_USER_MESSAGE;
                } else {
                    itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_UNSUPPRT : ItemType.MESSAGE_TYPE_RECV_UNSUPPRT;
                }
            }
        }

        // 频道消息
        else if (type == 131) {
            // Delegates to the templateId switch so the view type follows the same numbers as
            // getChannelCardPresenter.
            itemType = getChannelCardItemType(message);
        }

        // 自定义
        else if (type == 132) {
            // The custom adapter's value is returned as is, bypassing the ItemType ordinals.
            if (mCustomMsgAdapter != null) {
                return mCustomMsgAdapter.getItemViewType(message);
            }
            itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_UNSUPPRT : ItemType.MESSAGE_TYPE_RECV_UNSUPPRT;
        }
        // 不支持类型消息
        else {
            itemType = isMyself(message.getFrom()) ? ItemType.MESSAGE_TYPE_SENT_UNSUPPRT : ItemType.MESSAGE_TYPE_RECV_UNSUPPRT;
        }
        // Every branch that does not return early assigns itemType, so the ordinal is always
        // defined here.
        return itemType.ordinal();
    }

    /**
     * Without a custom adapter this is a fixed 1001. With one, the custom count is added on top;
     * for example, a custom count of 5 gives 1006.
     */
    @Override
    public int getViewTypeCount() {
        if (mCustomMsgAdapter != null) {
            return mCustomMsgAdapter.getViewTypeCount() + 1000 + 1;
        }
        return 1001;
    }

    // 不同类型item显示的chatrow
    private BaseChatRowPresenter createChatRowPresenter(ChatMsgEntity message) {
        BaseChatRowPresenter presenter;

        // Called only from getView when no recycled view exists, so each new row view gets its own
        // presenter. Control messages are checked first here, while getItemViewType checks them
        // after the first six numeric types.
        if (MessageUtils.getInstance().isCtrlMsgType(message.getMsgType())) {
            // 控制消息
            presenter = new ChatCtrlMsgPresenter();
        } else {
            switch (message.getMsgType()) {
                case 100: {// 文本消息
                    presenter = new ChatTextPresenter();
                    break;
                }
                case 101: // 图片消息
                    presenter = new ChatImagePresenter();
                    break;
                case 103: // 文件
                    presenter = new ChatFilePresenter();
                    break;
                case 111: // 视频消息
                    presenter = new ChatVideoPresenter();
                    break;
                case 122: // html消息
                    presenter = new ChatHtmlPresenter();
                    break;
                case 130: // 卡片消息
                    presenter = getCardPresenter(message);
                    break;
                case 131: // 模板化消息---主要是频道
                    presenter = getChannelCardPresenter(message);
                    break;
                case 132:
                    // Like getItemViewType, a type 132 message without a custom adapter
                    // falls back to the unsupported row.
                    presenter = mCustomMsgAdapter != null ? mCustomMsgAdapter.getCustomMsgPresenter(message) : new ChatUnSupportPresenter();
                    break;
                default:
                    presenter = new ChatUnSupportPresenter();
                    break;
            }
        }
        return presenter;
    }

    /**
     * Returns -1 when the content is not valid JSON, and 0 when the JSON has no templateId. Both
     * values fall to the default branch of the template switches.
     */
    private int getMsgTemplateId(ChatMsgEntity message) {
        try {
            JSONObject j = new JSONObject(message.getContent());
            return j.optInt("templateId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sender is resolved once up front so the catch block can still choose between the sent and
     * received unsupported card.
     */
    private ItemType getChannelCardItemType(ChatMsgEntity msg) {
        ItemType itemType;
        boolean formCurrentUserFlag = isMyself(msg.getFrom());

        // Templates 1 to 15 each map to their own card; any other value, including the -1 and 0
        // from getMsgTemplateId, maps to the unsupported card.
        int templateId = -1;
        try {
            templateId = getMsgTemplateId(msg);
            switch (templateId) {
                case 1:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_GUESS_ASK_CARD : ItemType.MESSAGE_TYPE_RECV_GUESS_ASK_CARD;
                    break;
                case 2:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_ENTRANCE_BANNER_CARD : ItemType.MESSAGE_TYPE_RECV_ENTRANCE_BANNER_CARD;
                    break;
                case 3:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_ENTRANCE_USER_CARD : ItemType.MESSAGE_TYPE_RECV_ENTRANCE_USER_CARD;
                    break;
                case 4:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_RECOMMEND_LIST_CARD : ItemType.MESSAGE_TYPE_RECV_RECOMMEND_LIST_CARD;
                    break;
                case 5:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_TEXT_LINK_CARD : ItemType.MESSAGE_TYPE_RECV_TEXT_LINK_CARD;
                    break;
                case 6:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_CAR_SOURCE_UP_CARD : ItemType.MESSAGE_TYPE_RECV_CAR_SOURCE_UP_CARD;
                    break;
                case 7:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_CAR_SOURCE_DOWN_CARD : ItemType.MESSAGE_TYPE_RECV_CAR_SOURCE_DOWN_CARD;
                    break;
                case 8:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_ORDER_LIST_CARD : ItemType.MESSAGE_TYPE_RECV_ORDER_LIST_CARD;
                    break;
                case 9:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_SELL_LOCATION_CARD : ItemType.MESSAGE_TYPE_RECV_SELL_LOCATION_CARD;
                    break;
                case 10:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_AFTER_SALE_CARD : ItemType.MESSAGE_TYPE_RECV_AFTER_SALE_CARD;
                    break;
                case 11:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_KF_CARD : ItemType.MESSAGE_TYPE_RECV_KF_CARD;
                    break;
                case 12:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_CONSULTANT_CARD : ItemType.MESSAGE_TYPE_RECV_CONSULTANT_CARD;
                    break;
                case 13:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_SINGLE_CARD : ItemType.MESSAGE_TYPE_RECV_SINGLE_CARD;
                    break;
                case 14:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_MULTI_CARD : ItemType.MESSAGE_TYPE_RECV_MULTI_CARD;
                    break;
                case 15:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_WX_ADD_CARD : ItemType.MESSAGE_TYPE_RECV_WX_ADD_CARD;
                    break;
                //默认不支持
                default:
                    itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_UNSUPPORT_CARD : ItemType.MESSAGE_TYPE_RECV_UNSUPPORT_CARD;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            itemType = formCurrentUserFlag ? ItemType.MESSAGE_TYPE_SEND_UNSUPPORT_CARD : ItemType.MESSAGE_TYPE_RECV_UNSUPPORT_CARD;
        }
        return itemType;
    }

    /**
     * Uses the same templateId numbers as getChannelCardItemType, so a recycled view always
     * carries a presenter for the same template. Any exception, including one from a null message,
     * yields UnSupportCardPresenter.
     */
    private BaseChatRowPresenter getChannelCardPresenter(ChatMsgEntity msg) {
        BaseChatRowPresenter presenter;
        try {

            Log.d(TAG, "message :" + (msg == null ? "" : msg.toString()));

            int templateId = getMsgTemplateId(msg);
            switch (templateId) {
                case 1:
                    presenter = new ChatGuessAskPresenter();
                    break;
                case 2:
                    presenter = new EntranceSystemPresenter();
                    break;
                case 3:
                    presenter = new EntranceCardUserPresenter();
                    break;
                case 4:
                    presenter = new RecommonListCardPresenter();
                    break;
                case 5:
                    presenter = new TextLinkCardPresenter();
                    break;
                case 6:
                    presenter = new CarSourceUpPresenter();
                    break;
                case 7:
                    presenter = new CarSourceDownPresenter();
                    break;
                case 8:
                    presenter = new OrderListCardPresenter();
                    break;
                case 9:
                    presenter = new LocationCardPresenter();
                    break;
                case 10:
                    presenter = new AfterSalePresenter();
                    break;
                case 11:
                    presenter = new KfCardPresenter();
                    break;
                case 12:
                    presenter = new CarSalesConsultantPresenter();
                    break;
                case 13:
                    presenter = new CardSourceSinglePresenter();
                    break;
                case 14:
                    presenter = new CarSourceMultiCardPresenter();
                    break;
                case 15:
                    presenter = new AddWxCardPresenter();
                    break;
                default:
                    presenter = new UnSupportCardPresenter();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter = new UnSupportCardPresenter();
        }
        return presenter;
    }

    /**
     * styleType 0 gives the system card and 1 the user card, with a missing key reading as 0. Any
     * other value, or content that fails to parse, gives ChatUnSupportPresenter, the same split
     * that getItemViewType uses for type 130.
     */
    private BaseChatRowPresenter getCardPresenter(ChatMsgEntity msg) {
        BaseChatRowPresenter presenter;
        try {

            Log.d(TAG, "message :" + (msg == null ? "" : msg.toString()));
            JSONObject j = new JSONObject(msg.getContent());
            int style = j.optInt("styleType");
            switch (style) {
                case 0:
                    presenter = new ChatCardSystemPresenter();
                    break;
                case 1:
                    presenter = new ChatCardUserPresenter();
                    break;
                default:
                    presenter = new ChatUnSupportPresenter();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter = new ChatUnSupportPresenter();
        }

        return presenter;
    }

    /**
     * Creates a view only when the list has none to recycle. Otherwise it reuses the presenter
     * kept in the view's tag, which works because recycled views come from rows with the same view
     * type. Either way, the row is then filled by setup for the current message and position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChatMsgEntity chatMsgEntity = mColl.get(position);

        // The view is tagged with its presenter so later binds and updateItemMsg can retrieve it
        // from the view.
        if (convertView == null) {
            //每次加载新的item，需要新建presenter
            mPresenter = createChatRowPresenter(chatMsgEntity);
            convertView = mPresenter.createChatRow(mContext, chatMsgEntity, position, this, mConvType, mConvId);
            convertView.setTag(mPresenter);
        } else {
            //否则复用老的Presenter
            mPresenter = (BaseChatRowPresenter) convertView.getTag();
        }

        long id = chatMsgEntity.getMsgSvrId();

        // A missing entry counts as not yet shown. Only text messages (type 100) animate and get
        // marked false, so a new message of another type keeps being checked on each bind but
        // never animates.
        if (isFrist.get(id) == null || isFrist.get(id)) {
            if (chatMsgEntity.getMsgType() == 100) {
                isFrist.put(id, false);
                convertView.startAnimation(mAnimFromBTT);
            }
        }
        // Runs on every bind, new or recycled, so the row always shows the current message,
        // listener and multi-select flag.
        mPresenter.setup(chatMsgEntity, position, mItemClickListener, mIsMultiSelected);
        return convertView;
    }


    /**
     * Walks from the newest message backwards and returns the server id of the first message that
     * the current user sent, that passes isDingMsgType and has send state 0 or 2. Returns 0 when
     * the list is null or empty or no message matches.
     */
    public long getLastMsgId() {
        if (mColl != null && mColl.size() > 0) {
            for (int i = mColl.size() - 1; i >= 0; i--) {
                ChatMsgEntity msg = mColl.get(i);
                if (isMyself(msg.getFrom()) && MessageUtils.getInstance().isDingMsgType(msg.getMsgType())) {
                    if (msg.getSendState() == 0 || msg.getSendState() == 2) {
                        return msg.getMsgSvrId();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * A sender id of "0" also counts as the current user, as does a match with the logged-in uid;
     * a null uid matches neither.
     */
    private boolean isMyself(String uid) {
        return TextUtils.equals(uid, String.valueOf(0)) || TextUtils.equals(uid, IMLibManager.getInstance().getUid());
    }

    public void setOnMessageListItemClickListener(MessageListItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * The shared voice player the voice rows use to play and stop audio messages.
     */
    public com.cylavik.im.dealersdk.utils.AudioRecorderUtils getAudioRecorderUtils() {
        return com.cylavik.im.dealersdk.utils.AudioRecorderUtils.getInstance();
    }

    public int getAudioPosition() {
        return mAudioPosition;
    }

    public void setAudioPosition(int audioPosition) {
        this.mAudioPosition = audioPosition;
    }

    public long getCurrentAudioMsgId() {
        return mCurrentAudioMsgId;
    }

    public void setCurrentAudioMsgId(long msgId) {
        this.mCurrentAudioMsgId = msgId;
    }

    /**
     * Reflects only the most recent getView call, not any particular row.
     */
    public BaseChatRowPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Does nothing for positions outside the visible range, because only visible rows have child
     * views. Child index is position minus the first visible position: with rows 10 to 15 visible,
     * position 12 is child 2.
     */
    public void updateItemMsg(ListView listView, int position) {
        if (listView == null) {
            return;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = listView.getChildAt(position - firstVisiblePosition);
            if (view != null) {
                // The tag set in getView supplies the row's presenter, so the row redraws through
                // updateView without rebinding the whole list.
                BaseChatRowPresenter presenter = (BaseChatRowPresenter) view.getTag();
                if (presenter != null) {
                    presenter.getChatRow().updateView();
                }
            }
        }
    }
}
