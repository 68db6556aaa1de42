/*
 * Feeds a RecyclerView of live-room chat messages from its own copy of a ChatMsgEntity list. Each
 * message type maps to one of three layouts: control rows, sender-and-text rows, and announcement
 * rows that share one holder but have a bind method per type. Text rows linkify web addresses and
 * swap the links for spans that open a browser or dialer. Announcement rows put an icon first and
 * style a trailing part, and the wechat, add-car and add-vote rows send clicks to one shared
 * listener. Append and replace methods post the matching change notifications.
 */
package com.cylavik.liveroom.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.im.imsdk.live.LiveChatManager;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.ui.base.util.ExpressionUtils;
import com.cylavik.liveroom.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor and setMessages copy entries in, so later changes to a caller's list are not
     * seen here.
     */
    private final List<ChatMsgEntity> messages = new ArrayList<ChatMsgEntity>();
    private Context context;
    /**
     * Written by bindTextMessage just before it is read, so it carries nothing from one row to the
     * next.
     */
    private int colorIndex = 0;
    private String[] nameColors = new String[]{"#FFECAB", "#FFC9CD", "#BBFFF1", "#9BE6FF", "#F3C8FF"};
    /**
     * The wechat row reads this at tap time. The add-car and add-vote rows hand it to the view
     * when bound, so a listener set later reaches them only after they rebind.
     */
    private View.OnClickListener clickListener;

    public MessageAdapter(Context context, List<ChatMsgEntity> messages) {
        this.context = context;
        this.messages.clear();
        this.messages.addAll(messages);
    }

    @Override
    public int getItemViewType(int position) {
        if (messages.isEmpty()) {
            return -1;
        }
        int msgType = messages.get(position).getMsgType();
        // Types 1 and 2 share the control row, and 1003 to 1007 keep their own numbers. Every
        // other type, for example 0 or 42, becomes the plain text row 1002.
        switch (msgType) {
            case 1:
            case 2:
                return 1001;
            case 1004:
                return 1004;
            case 1003:
                return 1003;
            case 1005:
                return 1005;
            case 1006:
                return 1006;
            case 1007:
                return 1007;
            default:
                return 1002;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // All announcement types use one layout and one holder class; only the bind method
        // differs.
        switch (viewType) {
            case 1001:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ctrl_message_type, parent, false);
                viewHolder = new CtrlViewHolder(view);
                break;
            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announcement_type, parent, false);
                viewHolder = new ItemAttentionHolder(view);
                break;
            case 1002:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_type, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so each cast below matches the holder that
        // onCreateViewHolder made for that same type.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1001:
                bindCtrlMessage((CtrlViewHolder) holder, position);
                break;
            case 1002:
                bindTextMessage((ItemViewHolder) holder, position);
                break;
            case 1003:
            // 1003 and 1007 are drawn the same way: the icon followed by the content.
            case 1007:
                bindVolumeMessage((ItemAttentionHolder) holder, position);
                break;
            case 1004:
                bindWechatMessage((ItemAttentionHolder) holder, position);
                break;
            case 1005:
                bindAddCarMessage((ItemAttentionHolder) holder, position);
                break;
            case 1006:
                bindAddVoteMessage((ItemAttentionHolder) holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private void bindTextMessage(ItemViewHolder holder, int position) {
        // position % 5 picks one of the five name colours, e.g. position 7 gives index 2.
        // Neighbouring rows therefore differ, and a given position always gets the same colour.
        colorIndex = position % 5;
        ChatMsgEntity data = messages.get(position);
        holder.nameText.setText(data.getSenderName());
        holder.nameText.setTextColor(Color.parseColor(nameColors[colorIndex]));
        SpannableString spannableString = null;
        // Turning on web auto-link before setText makes the TextView add URLSpans over any web
        // addresses in the expression-converted text.
        holder.contentText.setAutoLinkMask(Linkify.WEB_URLS);
        try {
            SpannableString ss = new SpannableString(data.getContent());
            spannableString = ExpressionUtils.getExpressionString(context, ss, 0);
            holder.contentText.setText(spannableString);
            CharSequence text = holder.contentText.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) holder.contentText.getText();
                // Each URLSpan found is mirrored onto spannableString at the same range as a
                // URLClickSpan, which sets the link colour and what a tap does.
                URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                for (URLSpan urlSpan : urlSpans) {
                    spannableString.setSpan(new URLClickSpan(urlSpan.getURL()),
                            sp.getSpanStart(urlSpan),
                            sp.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
        }
        // If any step above threw, the exception is dropped and the row shows whatever
        // spannableString held by then. The mask is cleared before the second setText so the
        // TextView does not linkify again and the URLClickSpan ranges stay as placed.
        // LinkMovementMethod lets taps reach the spans.
        holder.contentText.setAutoLinkMask(0);
        holder.contentText.setText(spannableString);
        holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindCtrlMessage(CtrlViewHolder holder, int position) {
        ChatMsgEntity data = messages.get(position);
        // Control text comes from the chat manager's extraction rather than from the raw content.
        holder.ctrlText.setText(LiveChatManager.getInstance().extractText(data));
    }

    private void bindVolumeMessage(ItemAttentionHolder holder, int position) {
        ChatMsgEntity data = messages.get(position);
        // Three leading spaces hold the icon. The image span covers only the first, since
        // "#".length() is 1, leaving two spaces as a gap before the content.
        String text = "   " + data.getContent();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new CenterAlignImageSpan(context, R.drawable.icon_live_vol),
                0, "#".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.attentionText.setText(spannableString);
    }


    private void bindWechatMessage(ItemAttentionHolder holder, int position) {
        ChatMsgEntity data = messages.get(position);
        // Content and ext1 are both required because ext1 forms the clickable tail.
        if (data == null || TextUtils.isEmpty(data.getContent()) || TextUtils.isEmpty(data.getExt1())) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("   ");
        sb.append(data.getContent());
        sb.append(" ");
        sb.append(data.getExt1());
        SpannableString spannableString = new SpannableString(sb);
        spannableString.setSpan(new CenterAlignImageSpan(context, R.drawable.icon_live_vol),
                0, "#".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // start is the first index of ext1 in the built text, and all three spans run from there
        // to the end. For example, content "Add" and ext1 "abc" give "   Add abc" with spans over
        // 7 to 10.
        int start = sb.toString().indexOf(data.getExt1());
        // Forwards taps to clickListener as it is at tap time. The LinkMovementMethod set below
        // routes touches on the text to this span.
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        if (clickListener != null) {
                                            clickListener.onClick(widget);
                                        }
                                    }
                                },
                start,
                sb.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // This span carries the whole built text as its URL and draws without an underline.
        spannableString.setSpan(new URLSpanNoUnderline(spannableString.toString()),
                start,
                sb.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.LiveTitleStyle),
                start,
                sb.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Tags the view with this row's kind; one listener serves all three clickable kinds.
        holder.attentionText.setTag("tag_click_wechat");
        holder.attentionText.setText(spannableString);
        holder.attentionText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindAddCarMessage(ItemAttentionHolder holder, int position) {
        ChatMsgEntity data = messages.get(position);
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("   ");
        sb.append("主播新增车源 ");
        sb.append(data.getContent());
        sb.append("，点击查看车源。");
        SpannableString spannableString = new SpannableString(sb);
        spannableString.setSpan(new CenterAlignImageSpan(context, R.drawable.icon_live_vol),
                0, "#".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // With content "ABC", the text is three spaces, the seven-character prefix, "ABC" and the
        // eight-character suffix, 21 characters in all. start is 10 and the styled range ends at
        // 21 - 8 = 13, covering exactly the content.
        int start = sb.toString().indexOf(data.getContent());
        spannableString.setSpan(new URLSpanNoUnderline(spannableString.toString()),
                start,
                sb.length() - "，点击查看车源。".length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.LiveTitleStyle),
                start,
                sb.length() - "，点击查看车源。".length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.attentionText.setTag("tag_click_add_new_car");
        // The whole TextView takes the click here rather than a span, so no movement method is
        // set.
        holder.attentionText.setOnClickListener(clickListener);
        holder.attentionText.setText(spannableString);
    }

    private void bindAddVoteMessage(ItemAttentionHolder holder, int position) {
        ChatMsgEntity data = messages.get(position);
        if (data == null || TextUtils.isEmpty(data.getContent()) || TextUtils.isEmpty(data.getExt1())) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("   ");
        sb.append(data.getContent());
        sb.append(" ");
        // Needs both content and ext1, as with the wechat row; otherwise the recycled row keeps
        // its previous text.
        sb.append(data.getExt1());
        SpannableString spannableString = new SpannableString(sb);
        spannableString.setSpan(new CenterAlignImageSpan(context, R.drawable.icon_live_vol),
                0, "#".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // As in the wechat row, styling runs from the first index of ext1 to the end. The tap goes
        // to the view's click listener rather than to a span.
        int start = sb.toString().indexOf(data.getExt1());
        spannableString.setSpan(new URLSpanNoUnderline(spannableString.toString()),
                start,
                sb.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.LiveTitleStyle),
                start,
                sb.length(),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.attentionText.setTag("tag_click_add_vote");
        holder.attentionText.setOnClickListener(clickListener);
        holder.attentionText.setText(spannableString);
    }

    public void addMessage(ChatMsgEntity data) {
        messages.add(data);
        // The new item sits at the last index, size - 1.
        notifyItemInserted(messages.size() - 1);
    }

    public void addMessages(List<ChatMsgEntity> data) {
        messages.addAll(data);
        // The range starts where the appended items begin: 5 existing plus 3 new notifies
        // positions 5 to 7.
        notifyItemRangeInserted(messages.size() - data.size(), data.size());
    }

    public void setMessages(List<ChatMsgEntity> data) {
        messages.clear();
        messages.addAll(data);
        // A full refresh is posted because any position may have changed.
        this.notifyDataSetChanged();
    }

    public List<ChatMsgEntity> getMessages() {
        // Returns the internal list itself, so changes made through it are not announced to the
        // RecyclerView.
        return messages;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView contentText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name_tv);
            contentText = (TextView) itemView.findViewById(R.id.content_tv);
        }
    }

    public class CtrlViewHolder extends RecyclerView.ViewHolder {
        public TextView ctrlText;

        public CtrlViewHolder(View itemView) {
            super(itemView);
            ctrlText = (TextView) itemView.findViewById(R.id.ctrl_tv);
        }
    }

    public class ItemAttentionHolder extends RecyclerView.ViewHolder {
        private TextView attentionText;

        public ItemAttentionHolder(View itemView) {
            super(itemView);
            attentionText = (TextView) itemView.findViewById(R.id.attention_tv);
        }
    }

    private class URLClickSpan extends URLSpan {
        /**
         * Kept for the scheme checks in onClick.
         */
        private String mUrl;

        URLClickSpan(String url) {
            super(url);
            mUrl = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // Links are drawn without an underline, in the chat_send_btn colour.
            ds.setColor(context.getResources().getColor(R.color.chat_send_btn));
        }

        @Override
        public void onClick(View widget) {
            // Returns early when CommonUtils reports the URL as null. After that, only http, https
            // and tel: links act, and any other scheme is ignored.
            if (CommonUtils.getInstance().isNull(mUrl)) {
                return;
            }
            //点击URLSpan后，校验处理
            if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                CommonUtils.getInstance().openBrowser(context, mUrl);
            } else if (mUrl.startsWith("tel:")) {
                CommonUtils.getInstance().launchCall(context, mUrl);
            }
        }
    }

    private static class URLSpanNoUnderline extends URLSpan {
        /**
         * Keeps URLSpan behaviour but draws the text without an underline.
         */
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    public static class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Context context, int drawableRes) {
            super(context, drawableRes);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centers the icon on the text line: the midpoint of baseline plus ascent and baseline
            // plus descent, less half the drawable height. For example, y 40, ascent -30 and
            // descent 8 give (48 + 10) / 2 = 29, so a 20px-tall drawable is drawn from 19.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save and restore undo the translate, so later drawing on the same canvas is not
            // shifted.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
