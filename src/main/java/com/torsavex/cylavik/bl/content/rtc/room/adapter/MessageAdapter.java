/*
 * Shows a live room's chat list in a RecyclerView, choosing a layout and binding routine for each
 * message from its message type. Every message is held in one list owned by the adapter, and the
 * add, prepend and setData methods each send the matching RecyclerView notification.
 * onCreateViewHolder and onBindViewHolder must agree on the holder class for each view type,
 * because binding casts the holder. Click handling reaches the host in two ways: a shared
 * View.OnClickListener for items whose TextView carries one of the TAG_CLICK constants as its tag,
 * and a MsgClickListener for link-more items.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.model.ChatSendSourceModel;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.ui.SpannableStringUtils;
import com.cylavik.im.imsdk.live.LiveChatManager;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.ui.base.util.ExpressionUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The TAG_CLICK values are set as the tag of the clicked TextView, so the single shared
     * clickListener can tell which kind of item fired.
     */
    public static final String TAG_CLICK_WECHAT = "tag_click_wechat";

    public static final String TAG_CLICK_ADD_NEW_CAR = "tag_click_add_new_car";

    public static final String TAG_CLICK_ADD_VOTE = "tag_click_add_vote";
    public static final String TAG_CLICK_LINK_MORE = "tag_click_link_more";
    /**
     * Adapter-owned backing list; every position used by binding and notifications indexes into
     * it.
     */
    private final List<ChatMsgEntity> messages = new ArrayList<>();
    private Context context;

    /**
     * The constructor copies the elements into the adapter's own list, so later changes to the
     * caller's list are not seen.
     */
    public MessageAdapter(Context context, List<ChatMsgEntity> messages) {
        this.context = context;
        this.messages.clear();
        this.messages.addAll(messages);
    }


    /**
     * Keeps the link colour from the base URLSpan but removes the underline; used to style
     * clickable ranges in announcement items.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Draws its drawable centred on the line's text instead of sitting on the baseline.
     */
    public static class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(@NonNull Context context, int drawableRes) {
            super(context, drawableRes);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            // Skips drawing when the bitmap is already recycled. Drawables that are not
            // BitmapDrawable are always drawn.
            if (b instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) b;
                if (bitmapDrawable.getBitmap() != null) {
                    if (bitmapDrawable.getBitmap().isRecycled()) {
                        return;
                    }
                }
            }
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // y is the baseline and ascent is negative, so (2y + descent + ascent) / 2 is the
            // vertical middle of the text, and half the drawable height is subtracted from it.
            // Example: y=100, ascent=-40, descent=10 and a drawable bottom of 30 give 85 - 15 =
            // 70, so the icon spans 70..100 and its centre is 85.
            int transY = (y + y + fm.descent + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save and restore keep the translation from leaking into later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * View type ids. Message types 1003 to 1008 reuse the same numbers.
     */
    public interface ViewType {
        int CTRL_TYPE = 1001;
        int MSG_TYPE = 1002;
        int ANNOUNCEMENT_TYPE = 1003;
        int ANNOUNCEMENT_ADD_WECHAT_TYPE = 1004;
        int ADD_NEW_CAR_TYPE = 1005;
        int LIVE_VOTE_TYPE = 1006;
        int PAY_SUCCESS_TYPE = 1007;
        int LINK_MORE_TYPE = 1008;
    }

    @Override
    public int getItemViewType(int position) {
        if (messages.isEmpty()) {
            return -1;
        }

        int msgType = messages.get(position).getMsgType();
        // Message types 1 and 2 both show as control lines; any type that is not listed falls
        // through to an ordinary chat message.
        if (msgType == 1 || msgType == 2) {
            return ViewType.CTRL_TYPE;
        }
        // message types 1003-1008 map to the view type of the same value
        switch (msgType) {
            case 1003:
                return ViewType.ANNOUNCEMENT_TYPE;
            case 1004:
                return ViewType.ANNOUNCEMENT_ADD_WECHAT_TYPE;
            case 1005:
                return ViewType.ADD_NEW_CAR_TYPE;
            case 1006:
                return ViewType.LIVE_VOTE_TYPE;
            case 1007:
                return ViewType.PAY_SUCCESS_TYPE;
            case 1008:
                return ViewType.LINK_MORE_TYPE;
            default:
                return ViewType.MSG_TYPE;
        }
    }

    public void addMessages(List<ChatMsgEntity> newMsgs) {
        messages.addAll(newMsgs);
        // The start index is the old size. Example: with 5 messages and 3 added, the size becomes
        // 8 and items 5..7 are reported as inserted.
        notifyItemRangeInserted(messages.size() - newMsgs.size(), newMsgs.size());
    }

    public void addMessage(ChatMsgEntity msg) {
        messages.add(msg);
        notifyItemInserted(messages.size() - 1);
    }

    public void prependMessage(ChatMsgEntity msg) {
        messages.add(0, msg);
        notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Each cast relies on onCreateViewHolder having built the holder class for the same view
        // type.
        switch (getItemViewType(i)) {
            case ViewType.CTRL_TYPE:
                bindCtrlItem((CtrlViewHolder) viewHolder, i);
                break;
            case ViewType.MSG_TYPE:
                bindMsgItem((ItemViewHolder) viewHolder, i);
                break;
            case ViewType.ANNOUNCEMENT_TYPE:
            // Pay-success messages use the same announcement rendering.
            case ViewType.PAY_SUCCESS_TYPE:
                bindAnnouncementItem((ItemAttentionHolder) viewHolder, i);
                break;
            case ViewType.ANNOUNCEMENT_ADD_WECHAT_TYPE:
                bindAddWechatItem((ItemAttentionHolder) viewHolder, i);
                break;
            case ViewType.ADD_NEW_CAR_TYPE:
                bindAddNewCarItem((ItemAttentionHolder) viewHolder, i);
                break;
            case ViewType.LIVE_VOTE_TYPE:
                bindAddVoteItem((ItemAttentionHolder) viewHolder, i);
                break;
            case ViewType.LINK_MORE_TYPE:
                bindLinkMoreItem((ItemLinkMoreHolder) viewHolder, i);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        switch (viewType) {
            case ViewType.CTRL_TYPE: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rtc_chat_item_ctrl_message_type, viewGroup, false);
                return new CtrlViewHolder(v);
            }
            case ViewType.MSG_TYPE: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rtc_chat_item_message_type, viewGroup, false);
                return new ItemViewHolder(v);
            }
            case ViewType.ANNOUNCEMENT_TYPE:
            case ViewType.ANNOUNCEMENT_ADD_WECHAT_TYPE:
            case ViewType.ADD_NEW_CAR_TYPE:
            case ViewType.LIVE_VOTE_TYPE:
            // These five types share one layout and the ItemAttentionHolder class and differ only
            // in how they are bound.
            case ViewType.PAY_SUCCESS_TYPE: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rtc_chat_item_announcement_type, viewGroup, false);
                return new ItemAttentionHolder(v);
            }
            case ViewType.LINK_MORE_TYPE: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rtc_chat_item_linkmore_type, viewGroup, false);
                return new ItemLinkMoreHolder(v);
            }
            default:
                return null;
        }
    }

    public class CtrlViewHolder extends RecyclerView.ViewHolder {

        public TextView ctrlTv;

        public CtrlViewHolder(View itemView) {
            super(itemView);
            ctrlTv = itemView.findViewById(R.id.ctrl_tv);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView contentTv;

        public ViewGroup mLayoutText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.content_tv);
            mLayoutText = itemView.findViewById(R.id.layout_text);
        }
    }

    public class ItemAttentionHolder extends RecyclerView.ViewHolder {

        private TextView attentionTv;

        public ItemAttentionHolder(View itemView) {
            super(itemView);
            attentionTv = itemView.findViewById(R.id.attention_tv);
        }
    }

    public class ItemLinkMoreHolder extends RecyclerView.ViewHolder {

        private TextView linkMoreTv;
        private LinearLayout contentLayout;

        public ItemLinkMoreHolder(View itemView) {
            super(itemView);
            linkMoreTv = itemView.findViewById(R.id.tv_chat_link_more);
            contentLayout = itemView.findViewById(R.id.ll_msg_content);
        }
    }

    /**
     * Control messages show only the text that LiveChatManager extracts from them, with no
     * styling.
     */
    private void bindCtrlItem(CtrlViewHolder viewHolder, int position) {
        ChatMsgEntity chatMsg = messages.get(position);
        viewHolder.ctrlTv.setText(LiveChatManager.getInstance().extractText(chatMsg));
    }

    private void bindMsgItem(ItemViewHolder viewHolder, int position) {
        final ChatMsgEntity chatMsg = messages.get(position);
        String text = chatMsg.getSenderName() + "：";
        // The auto-link mask must be set before the first setText so the TextView's copy of the
        // text gets URLSpans for any web addresses; their ranges are read back below.
        viewHolder.contentTv.setAutoLinkMask(Linkify.WEB_URLS);
        int margin = ScreenUtil.dip2px(2.5f);
        // The first item gets no top padding, and every later item gets 2.5dp above and below.
        if (position == 0) {
            viewHolder.mLayoutText.setPadding(0, 0, 0, margin);
        } else {
            viewHolder.mLayoutText.setPadding(0, margin, 0, margin);

        }

        Spannable span = null;
        try {
            SpannableString spannable = new SpannableString(text + chatMsg.getContent());
            // Expression markers are converted into image spans, and the nickname colour is then
            // laid over the sender name and colon at 0..text.length().
            span = ExpressionUtils.getExpressionString(context, spannable, 0);
            // 设置昵称颜色
            ForegroundColorSpan foreColor = new ForegroundColorSpan(Color.parseColor("#5AECBF"));
            span.setSpan(foreColor, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.contentTv.setText(span);

            CharSequence charSequence = viewHolder.contentTv.getText();
            if (charSequence instanceof Spannable) {
                int end = charSequence.length();
                Spannable sp = (Spannable) charSequence;
                URLSpan[] sps = sp.getSpans(0, end, URLSpan.class);
                // Each detected URL range gets a URLClickSpan on the adapter's own spannable, so
                // the final text carries the custom click and colour behaviour.
                for (URLSpan url : sps) {
                    span.setSpan(new URLClickSpan(url.getURL(), context),
                            sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

        } catch (Exception e) {
        }
        // The mask is cleared before the second setText so the TextView does not run auto-linking
        // again on the final spannable. If an exception is thrown before span is assigned, span is
        // still null here and the TextView shows no text.
        viewHolder.contentTv.setAutoLinkMask(0);
        viewHolder.contentTv.setText(span);
        // LinkMovementMethod is needed for the URLClickSpan ranges to receive taps.
        viewHolder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens http and https links in a browser and tel: links as a call. A null URL, as judged by
     * isNull, or any other scheme does nothing on click.
     */
    public static class URLClickSpan extends URLSpan {
        private String mUrl;
        private final Context context;

        public URLClickSpan(String url, Context context) {
            super(url);
            mUrl = url;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            if (!CommonUtils.getInstance().isNull(mUrl)) {
                if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                    CommonUtils.getInstance().openBrowser(context, mUrl);
                } else if (mUrl.startsWith("tel:")) {
                    CommonUtils.getInstance().launchCall(context, mUrl);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // The link colour comes from the chat send-button colour resource rather than the
            // theme link colour.
            ds.setColor(context.getResources().getColor(R.color.chat_send_btn));
        }
    }

    private void bindAnnouncementItem(ItemAttentionHolder viewHolder, int position) {
        ChatMsgEntity chatMsg = messages.get(position);

        // The three leading spaces make room for the icon. The image span replaces only the first
        // character, so the other two remain as a gap before the content.
        String text = "   " + chatMsg.getContent();

        SpannableString spannableString = new SpannableString(text);

        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, R.drawable.rtc_chat_icon_live_vol);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.attentionTv.setText(spannableString);
    }

    private void bindAddWechatItem(ItemAttentionHolder viewHolder, int position) {
        ChatMsgEntity chatMsg = messages.get(position);

        // Returns without changing the view when content or ext1 is missing, so a recycled holder
        // keeps whatever text it last showed.
        if (chatMsg == null || TextUtils.isEmpty(chatMsg.getContent()) || TextUtils.isEmpty(chatMsg.getExt1())) {
            return;
        }

        String text = "   " + chatMsg.getContent() + " " + chatMsg.getExt1();

        SpannableString spannableString = new SpannableString(text);

        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, R.drawable.rtc_chat_icon_live_vol);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The clickable range is the first occurrence of ext1 through the end of the text.
        // Example: content "加微信" and ext1 "abc" give "   加微信 abc", with start 7 and end 10.
        int start = text.indexOf(chatMsg.getExt1());
        int end = text.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The field is read at click time, so a listener set after binding still receives
                // these clicks.
                if (clickListener != null) {
                    clickListener.onClick(widget);
                }
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new URLSpanNoUnderline(spannableString.toString()), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.RtcChatTitleStyle), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Unlike the new-car and vote items, this item reacts only to taps on the ext1 span,
        // through the movement method, and not to taps on the whole view.
        viewHolder.attentionTv.setTag(TAG_CLICK_WECHAT);
        viewHolder.attentionTv.setText(spannableString);
        viewHolder.attentionTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One listener shared by the WeChat, new-car and vote items. The new-car and vote items
     * capture it when they are bound, so it should be set before binding for those items to
     * respond.
     */
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void bindAddNewCarItem(ItemAttentionHolder viewHolder, int position) {
        ChatMsgEntity chatMsg = messages.get(position);

        if (chatMsg == null || TextUtils.isEmpty(chatMsg.getContent())) {
            return;
        }

        // Wraps the content in a fixed prefix and an 8-character suffix, "，点击查看车源。".
        String text = "   主播新增车源 " + chatMsg.getContent() + "，点击查看车源。";

        SpannableString spannableString = new SpannableString(text);

        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, R.drawable.rtc_chat_icon_live_vol);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int start = text.indexOf(chatMsg.getContent());
        // The end stops just before the 8-character suffix. Example: content "ABC" gives a
        // 10-character prefix plus 3 plus 8 = 21 characters, so start is 10 and end is 13,
        // covering "ABC".
        int end = text.length() - 8;
        spannableString.setSpan(new URLSpanNoUnderline(spannableString.toString()), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.RtcChatTitleStyle), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        viewHolder.attentionTv.setTag(TAG_CLICK_ADD_NEW_CAR);
        // The whole TextView is the click target here. No movement method is set, so the spans are
        // only styling.
        viewHolder.attentionTv.setOnClickListener(clickListener);
        viewHolder.attentionTv.setText(spannableString);
    }

    private void bindAddVoteItem(ItemAttentionHolder viewHolder, int position) {
        ChatMsgEntity chatMsg = messages.get(position);

        // Needs both content and ext1, as with the wechat item.
        if (chatMsg == null || TextUtils.isEmpty(chatMsg.getContent()) || TextUtils.isEmpty(chatMsg.getExt1())) {
            return;
        }

        String text = "   " + chatMsg.getContent() + " " + chatMsg.getExt1();

        SpannableString spannableString = new SpannableString(text);

        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, R.drawable.rtc_chat_icon_live_vol);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The styled range runs from ext1 to the end of the text, as in the WeChat item, but
        // clicks go through the whole-view listener below.
        int start = text.indexOf(chatMsg.getExt1());
        int end = text.length();
        spannableString.setSpan(new URLSpanNoUnderline(spannableString.toString()), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.RtcChatTitleStyle), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        viewHolder.attentionTv.setTag(TAG_CLICK_ADD_VOTE);
        viewHolder.attentionTv.setOnClickListener(clickListener);
        viewHolder.attentionTv.setText(spannableString);
    }

    private void bindLinkMoreItem(ItemLinkMoreHolder viewHolder, int position) {
        // Uses the same first-item and later-item padding rule as ordinary chat messages.
        int margin = ScreenUtil.dip2px(2.5f);
        if (position == 0) {
            viewHolder.contentLayout.setPadding(0, 0, 0, margin);
        } else {
            viewHolder.contentLayout.setPadding(0, margin, 0, margin);

        }
        final ChatMsgEntity entity = messages.get(position);
        if (null == entity) {
            return;
        }
        // The link data travels as JSON in ext2, and the item is rendered only when that JSON
        // parses, its msgType is "moreLink" and it carries a moreLinkModel. Otherwise the holder
        // is left unchanged.
        String ext2 = entity.getExt2();
        if (TextUtils.isEmpty(ext2)) {
            return;
        }
        try {
            ChatSendSourceModel chatSendSourceModel = JsonUtil.parseObject(ext2, ChatSendSourceModel.class);
            if (null == chatSendSourceModel) {
                return;
            }
            String msgType = chatSendSourceModel.msgType;
            if (!"moreLink".equals(msgType)) {
                return;
            }
            ChatSendSourceModel.MoreLinkModel moreLinkModel = chatSendSourceModel.moreLinkModel;
            if (null == moreLinkModel) {
                return;
            }
            // Shows the message content together with an image loaded from linkPicUrl at the given
            // width and height.
            SpannableStringUtils.setTextWithImageUrl(
                    viewHolder.linkMoreTv,
                    entity.getContent(), moreLinkModel.linkPicUrl,
                    moreLinkModel.linkPicWidth,
                    moreLinkModel.linkPicHeight
            );
            viewHolder.linkMoreTv.setTag(TAG_CLICK_LINK_MORE);
            // OnInterceptMultiClickListener delivers onSingleClick, and the position passed on is
            // the one captured when the item was bound.
            viewHolder.linkMoreTv.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (msgClickListener != null) {
                        msgClickListener.onLinkMoreClick(entity, position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private MsgClickListener msgClickListener;

    public void setMsgClickListener(MsgClickListener msgClickListener) {
        this.msgClickListener = msgClickListener;
    }

    public interface MsgClickListener {
        void onLinkMoreClick(ChatMsgEntity chatMsgEntity, int position);
    }

    /**
     * Returns null for an empty list or an index outside 0..size-1 instead of throwing.
     */
    public ChatMsgEntity getMessage(int position) {
        if (EmptyUtil.isEmpty(messages)) {
            return null;
        }

        if (position >= 0 && position < messages.size()) {

            return messages.get(position);
        }
        return null;
    }

    /**
     * Replaces the whole list and refreshes every row.
     */
    public void setData(List<ChatMsgEntity> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }
}
