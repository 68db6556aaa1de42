/*
 * Shows the latest chat message in one RtcFoldingMessageView, picking a text layout from the
 * message's type. addData, addDataList and addNotice map the type through getItemViewType, pass
 * the message to bindMessage, and keep it in lastMessage so onShow can render it again.
 * bindMessage sends each type to one renderer. Four of these prepend an icon span and style or
 * link part of the text, while the user-message path turns web URLs into click spans. The moreLink
 * path loads a remote picture asynchronously: EndImgLoaderBack pads the text with spaces, waits
 * for a layout through EndImgSpanTreeObserver if needed, and then lets appendIconSpan fit the text
 * and image into the measured lines.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.model.ChatSendSourceModel;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.view.RtcFoldingMessageView;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.imageloader.FrescoImageLoader;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.ui.AlignImageSpan;
import com.cylavik.im.imsdk.live.LiveChatManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.ui.base.util.ExpressionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Keeps no message list: each bind replaces what messageView shows, and only the most recent
 * message is remembered for onShow.
 */
public class FoldingMessageAdapter {
    public static final String TAG = "FoldingMessageAdapter";

    private final Context context;
    private final RtcFoldingMessageView messageView;
    /**
     * Last message passed to addData or addNotice (addDataList goes through addData); onShow
     * re-renders it, and it stays null until one of them runs.
     */
    ChatMsgEntity lastMessage;
    /**
     * Handler used by the new-car, vote and wechat renderers; the wechat click span checks it for
     * null before forwarding the tap.
     */
    private View.OnClickListener clickListener;
    /**
     * Read only by the moreLink click handler, which skips the call when no listener has been set.
     */
    private MessageAdapter.MsgClickListener msgClickListener;

    public FoldingMessageAdapter(Context context, RtcFoldingMessageView contentView) {
        this.context = context;
        this.messageView = contentView;
    }

    /**
     * Shows a fixed announcement around the content and styles and links only the content.
     * Example: content "ABC" gives 3 spaces, a 7-character prefix, "ABC" and the 8-character
     * suffix, 21 characters in all, so the styled range is [10, 13). Empty content or a null
     * message leaves the previous text on screen.
     */
    private void appendNewCarSource(ChatMsgEntity message) {
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            // The first of the three leading spaces is covered by the icon span [0, 1); 34 has the
            // same value as Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            StringBuilder show = new StringBuilder("   ");
            show.append("主播新增车源 ").append(message.getContent()).append("，点击查看车源。");
            SpannableString spannableString = new SpannableString(show);
            String icon = show.toString();
            spannableString.setSpan(new MessageAdapter.CenterAlignImageSpan(context, R.drawable.rtc_chat_icon_live_vol),
                    0, 1, 34);
            // indexOf returns the first match, so content that also appears inside the fixed
            // prefix would move the start of the styled range into the prefix.
            int iconStart = icon.indexOf(message.getContent());
            spannableString.setSpan(new MessageAdapter.URLSpanNoUnderline(spannableString.toString()),
                    iconStart, show.length() - "，点击查看车源。".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.RtcChatTitleStyle), iconStart,
                    show.length() - "，点击查看车源。".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            TextView textView = messageView.getmTextView();
            // The tag goes on the inner TextView while the click listener is set on the whole
            // messageView.
            textView.setTag("tag_click_add_new_car");
            messageView.setOnClickListener(clickListener);
            messageView.setText(spannableString);
        }
    }

    /**
     * Renders "   content ext1" and styles only ext1; both must be non-empty or nothing changes.
     * Example: content "Vote" and ext1 "Go" give "   Vote Go", length 10, so the styled range is
     * [8, 10).
     */
    private void appendVoteText(ChatMsgEntity message) {
        if (message != null && !TextUtils.isEmpty(message.getContent()) && !TextUtils.isEmpty(message.getExt1())) {
            StringBuilder show = new StringBuilder("   ");
            show.append(message.getContent()).append(" ").append(message.getExt1());
            SpannableString spannableString = new SpannableString(show);
            String icon = show.toString();
            spannableString.setSpan(new MessageAdapter.CenterAlignImageSpan(context, R.drawable.rtc_chat_icon_live_vol),
                    0, 1, 34);
            // First occurrence again: if ext1 also occurs inside content, the styled range starts
            // there and runs to the end of the string.
            int iconStart = icon.indexOf(message.getExt1());
            spannableString.setSpan(new MessageAdapter.URLSpanNoUnderline(spannableString.toString()),
                    iconStart, show.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.RtcChatTitleStyle), iconStart, show.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            TextView textView = messageView.getmTextView();
            textView.setTag("tag_click_add_vote");
            messageView.setOnClickListener(clickListener);
            messageView.setText(spannableString);
        }
    }

    /**
     * Same text layout as appendVoteText, but the ext1 range is made tappable through a span
     * instead of a listener on messageView.
     */
    private void appendWechatText(ChatMsgEntity message) {
        if (message == null || TextUtils.isEmpty(message.getContent()) || TextUtils.isEmpty(message.getExt1())) {
            return;
        }
        StringBuilder show = new StringBuilder("   ");
        show.append(message.getContent()).append(" ").append(message.getExt1());
        SpannableString spannableString = new SpannableString(show);
        String icon = show.toString();
        spannableString.setSpan(new MessageAdapter.CenterAlignImageSpan(context, R.drawable.rtc_chat_icon_live_vol),
                0, 1, 34);
        int iconStart = icon.indexOf(message.getExt1());
        // Forwards taps on the ext1 range to clickListener, passing the tapped TextView as the
        // view.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickListener != null) {
                    clickListener.onClick(widget);
                }
            }
        }, iconStart, show.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new MessageAdapter.URLSpanNoUnderline(spannableString.toString()), iconStart,
                show.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.RtcChatTitleStyle), iconStart, show.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView textView = messageView.getmTextView();
        textView.setTag("tag_click_wechat");
        messageView.setText(spannableString);
        // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod, so without
        // this line the ext1 range does not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * No null check: a null message throws here, and a null content is appended by StringBuilder
     * as the text "null".
     */
    private void appendIconText(ChatMsgEntity message) {
        StringBuilder show = new StringBuilder("   ").append(message.getContent());
        SpannableString spannableString = new SpannableString(show);
        spannableString.setSpan(new MessageAdapter.CenterAlignImageSpan(context, R.drawable.rtc_chat_icon_live_vol),
                0, 1, 34);
        messageView.setText(spannableString);
    }

    /**
     * Shows LiveChatManager's text for the message, with no icon, style or click handling of its
     * own.
     */
    private void setLiveText(ChatMsgEntity message) {
        SpannableString spannableString = new SpannableString(LiveChatManager.getInstance().extractText(message));
        messageView.setText(spannableString);
    }

    /**
     * Shows "sender：content" with the name colored and web links clickable through
     * MessageAdapter.URLClickSpan. The TextView's auto-link pass is used only to find URL ranges;
     * those ranges are then replayed onto spannableString, which is set again at the end.
     */
    private void setUserMessageText(ChatMsgEntity message) {
        String prefix = message.getSenderName() + "：";
        TextView mTextView = messageView.getmTextView();
        // Turning auto-link on before setText makes the TextView put a URLSpan on each web URL it
        // detects in the text.
        mTextView.setAutoLinkMask(Linkify.WEB_URLS);
        int cornerRadius = ScreenUtil.dip2px(2.5F);
        SpannableString spannableString = null;
        try {
            spannableString = ExpressionUtils.getExpressionString(context, new SpannableString(prefix +
                    message.getContent()), 0);
            // Colors the sender name and the full-width colon; the range length is
            // prefix.length(), e.g. 3 for a two-character name.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5AECBF")), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageView.setText(spannableString);
            // Reads back the text the TextView now holds, which carries the URLSpans from the
            // auto-link pass.
            CharSequence rawText = mTextView.getText();
            if (rawText instanceof Spannable) {
                int end = rawText.length();
                Spannable sp = (Spannable) rawText;
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                for (URLSpan url : urls) {
                    MessageAdapter.URLClickSpan myURLSpan = new MessageAdapter.URLClickSpan(url.getURL(), context);
                    // Each detected URL range gets a URLClickSpan with the same start and end on
                    // spannableString.
                    spannableString.setSpan(myURLSpan, sp.getSpanStart(url),
                            sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
        }
        // Auto-link is switched off first so this final setText does not run detection again over
        // the replayed spans. An exception above is swallowed, and these calls still run with
        // whatever spannableString holds.
        mTextView.setAutoLinkMask(0);
        mTextView.setText(spannableString);
        // LinkMovementMethod lets the URLClickSpan ranges receive taps.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Handles messages whose ext2 JSON describes a moreLink: the content is shown with a remote
     * picture after it, and a tap on the text reports the message to msgClickListener. A null
     * message, empty ext2, a null parse result, another msgType or a missing moreLinkModel returns
     * early and keeps the previous text.
     */
    private void setMoreLinkText(final ChatMsgEntity message) {
        int cornerRadius = ScreenUtil.dip2px(2.5f);
        if (message == null) {
            return;
        }
        String ext2 = message.getExt2();
        if (TextUtils.isEmpty(ext2)) {
            return;
        }
        try {
            TextView textView = messageView.getmTextView();
            ChatSendSourceModel sourceModel = JsonUtil.parseObject(ext2, ChatSendSourceModel.class);
            if (sourceModel == null) {
                return;
            }
            if (!"moreLink".equals(sourceModel.msgType)) {
                return;
            }
            ChatSendSourceModel.MoreLinkModel moreLinkModel = sourceModel.moreLinkModel;
            if (moreLinkModel == null) {
                return;
            }
            // The image loads asynchronously, so the text may appear later; width and height are
            // passed unscaled and halved in EndImgLoaderBack.
            setTextWithImage(messageView, message.getContent(), moreLinkModel.linkPicUrl, moreLinkModel.linkPicWidth, moreLinkModel.linkPicHeight);
            textView.setTag("tag_click_link_more");
            // Replaces the no-op listener installed by bindMessage; -1 is passed as the second
            // argument of onLinkMoreClick.
            messageView.getmTextView().setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if(msgClickListener != null)
                        msgClickListener.onLinkMoreClick(message, -1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置文本并在后面添加图片  (必须要同步查找最后一行的文字）
     *
     * @param textView 设置的 view
     * @param text     要设置的文本内容
     */
    private static void appendIconSpan(RtcFoldingMessageView textView, String text, Drawable drawable, int width, int height) {
        if (textView == null) {
            return;
        }
        if (drawable == null) {
            textView.setText(text);
        }
        TextView mTextView = textView.getmTextView();

        // Returns without changes until the TextView has been laid out, since line ends and
        // ellipsis come from its Layout.
        Layout layout = mTextView.getLayout();
        if (layout == null) {
            return;
        }
        int lineCount = layout.getLineCount();
        if (lineCount <= 0) {
            return;
        }
        final int lastLineIndex = lineCount - 1;
        final int ellipsisStart = layout.getEllipsisStart(lastLineIndex);
        final int ellipsisCount = layout.getEllipsisCount(lastLineIndex);
        // The width of the digit 0 serves as the width of one character. Example: width 60 px and
        // a 20 px digit give (int)(3 + 0.5) + 2 = 5 placeholder spaces.
        float textViewPaintWidth = mTextView.getPaint().measureText("0");
        int imgWordCount = (int) ((float) width / textViewPaintWidth + 0.5F) + 2;
        int charCount = 0;
        for (int i = 0; i < lineCount; i++) {
            // 已省略空间的要算进来
            if (i == lastLineIndex && ellipsisCount > 0) {
                charCount = charCount + ellipsisStart + 1;
            } else {
                charCount += layout.getLineEnd(i);
            }
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String spans = "";
        for (int i = 0; i < imgWordCount; i++) {
            spans = spans + " ";
        }
        // Trims the text so that it and the image fit before the ellipsis. Continuing the example:
        // 29 - 5 + 2 = 26, minus 1 and then 3 gives 22, so text longer than 22 characters becomes
        // its first 22 plus "..."; an out-of-range textEnd keeps the text whole.
        if (ellipsisCount > 0) {
            int textEnd = charCount - imgWordCount + 2;
            //ellipsisCount代表显示...的大小（必须是4个字符否则计算大小无法计算准确）
            textEnd = textEnd - 1;
            textEnd = textEnd - 3;
            if (!TextUtils.isEmpty(text) && textEnd >= 0 && textEnd < text.length()) {
                text = text.substring(0, textEnd) + "...";
            }
        }
        spannableStringBuilder.append(text + spans);

        drawable.setBounds(0, 0, width, height);
        // The image covers only the last imgWordCount - 2 spaces; with 5 spaces it spans the last
        // 3, leaving a 2-space gap after the text.
        spannableStringBuilder.setSpan(new AlignImageSpan(drawable, 4),
                spannableStringBuilder.length() - imgWordCount + 2, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    /**
     * 在指定文本后加入一张图片
     */
    public static void setTextWithImage(RtcFoldingMessageView view, String text, String imageUrl, int width, int height) {
        if (view == null) {
            return;
        }
        // Without an image URL the text is set directly and no callback is made.
        if (TextUtils.isEmpty(imageUrl)) {
            view.setText(text);
            return;
        }
        // Loading is asynchronous; the callback, not this method, sets the text.
        FrescoImageLoader.getInstance().loadBitmap(imageUrl, new EndImgLoaderBack(view, text, width, height));
    }

    /**
     * 加在指定文本最后一张图片的回调，这里面的底加高均未除以2
     */
    private static class EndImgLoaderBack implements FrescoImageLoader.FrescoBitmapCallback<Bitmap> {

        /**
         * The WeakReference lets the view be collected while the load is pending; the callbacks
         * return early once it is gone.
         */
        private WeakReference<RtcFoldingMessageView> viewRef;
        private String text;
        private int width;
        private int height;

        /**
         * @param view   需要 setText 的 view
         * @param text   原本 view 上设置的文本
         * @param width  图片的 宽度（w）
         * @param height 图片的 高度 (h)
         */
        public EndImgLoaderBack(RtcFoldingMessageView view, String text, int width, int height) {
            viewRef = new WeakReference<>(view);
            this.text = text;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onSuccess(Uri imageUrl, Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            if (viewRef == null) {
                return;
            }
            RtcFoldingMessageView view = viewRef.get();
            if (view == null) {
                return;
            }
            BitmapDrawable drawable = new BitmapDrawable(Common.getInstance().getContext().getResources(), bitmap);
            TextView textView = view.getmTextView();
            float textViewPaintWidth = textView.getPaint().measureText("0");
            // The given sizes are halved before conversion from dp; e.g. width 120 and height 48
            // become dip2px(60) and dip2px(24).
            int drawableWidth = ScreenUtil.dip2px(width / 2f);
            int drawableHeight = ScreenUtil.dip2px(height / 2f);

            // Same formula appendIconSpan uses, so with the same paint the placeholder here has
            // the number of spaces it later counts.
            int imgWordCount = (int) ((float) drawableWidth / textViewPaintWidth + 0.5F) + 2;
            String spans = "";
            for (int i = 0; i < imgWordCount; i++) {
                spans = spans + " ";
            }
            // Setting the text plus spaces first makes the next layout reserve room at the end of
            // the text for the image.
            textView.setText(text + spans);
            // Before the first layout there is nothing to measure, so the span is added from a
            // one-shot global layout listener instead.
            if (textView.getLayout() == null) {
                ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
                if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
                    return;
                }
                EndImgSpanTreeObserver treeObserver;
                treeObserver = new EndImgSpanTreeObserver(view, text, drawable, drawableWidth, drawableHeight);
                viewTreeObserver.addOnGlobalLayoutListener(treeObserver);
                return;
            }

            appendIconSpan(view, text, drawable, drawableWidth, drawableHeight);
        }

        /**
         * Nothing is set on failure or cancel, so the view keeps the text it showed before
         * setTextWithImage.
         */
        @Override
        public void onFailure(Uri imageUrl, Throwable throwable) {

        }

        @Override
        public void onCancelled(Uri imageUrl) {

        }
    }

    /**
     * 必须要同步查找最后一行的文字
     */
    private static class EndImgSpanTreeObserver implements ViewTreeObserver.OnGlobalLayoutListener {

        private WeakReference<RtcFoldingMessageView> viewRef;
        private String text;
        private BitmapDrawable drawable;
        private int width;
        private int height;

        public EndImgSpanTreeObserver(RtcFoldingMessageView view, String text, BitmapDrawable drawable,
                                      int drawableWidth, int drawableHeight) {
            viewRef = new WeakReference<>(view);
            this.text = text;
            this.drawable = drawable;
            this.width = drawableWidth;
            this.height = drawableHeight;
        }

        @Override
        public void onGlobalLayout() {
            if (viewRef == null) {
                return;
            }
            RtcFoldingMessageView view = viewRef.get();
            if (view == null) {
                return;
            }
            // The listener is removed before appendIconSpan, whose setText starts another layout;
            // left registered it would run again on each layout.
            ViewTreeObserver observer = view.getmTextView().getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(this);
            }
            appendIconSpan(view, text, drawable, width, height);
        }
    }


    /**
     * The message must be non-null, because getItemViewType reads its type first. Binding happens
     * before lastMessage is stored.
     */
    public void addData(ChatMsgEntity message) {
        bindMessage(message, getItemViewType(message));
        lastMessage = message;
        Log.d(TAG, "addData" + message.getContent());
    }

    /**
     * Only the last element is shown and remembered; earlier ones are ignored, and an empty list
     * throws IndexOutOfBoundsException from get(-1).
     */
    public void addDataList(List<ChatMsgEntity> listData) {
        ChatMsgEntity chatMsgEntity = listData.get(listData.size() - 1);
        addData(chatMsgEntity);
        Log.d(TAG, "addDataList" + chatMsgEntity.getContent());
    }

    /**
     * Same steps as addData; only the log label differs.
     */
    public void addNotice(ChatMsgEntity message) {
        bindMessage(message, getItemViewType(message));
        lastMessage = message;
        Log.d(TAG, "addNotice" + message.getContent());
    }

    /**
     * Message types 1 and 2 map to 1001, types 1003 to 1008 map to themselves, and any other type,
     * e.g. 5 or 0, falls back to 1002, the user-message renderer.
     */
    public int getItemViewType(ChatMsgEntity message) {
        int msgType = message.getMsgType();
        Log.d(TAG, "getItemViewType: " + msgType);
        int itemViewType = 1002;
        switch (msgType) {
            case 1:
            case 2:
                itemViewType = 1001;
                break;
            case 1003:
                itemViewType = 1003;
                break;
            case 1004:
                itemViewType = 1004;
                break;
            case 1005:
                itemViewType = 1005;
                break;
            case 1006:
                itemViewType = 1006;
                break;
            case 1007:
                itemViewType = 1007;
                break;
            case 1008:
                itemViewType = 1008;
                break;
            default:
                break;
        }
        return itemViewType;
    }

    public void bindMessage(ChatMsgEntity message, int itemViewType) {
        TextView textView = messageView.getmTextView();
        // Installs a no-op click listener on every bind, so a listener set for an earlier moreLink
        // message does not fire for the message shown now.
        textView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {

            }
        });
        switch (itemViewType) {
            case 1001:
                setLiveText(message);
                break;
            case 1002:
                setUserMessageText(message);
                break;
            case 1003:
            // Types 1003 and 1007 share the plain icon-plus-content layout.
            case 1007:
                appendIconText(message);
                break;
            case 1004:
                appendWechatText(message);
                break;
            case 1005:
                appendNewCarSource(message);
                break;
            case 1006:
                appendVoteText(message);
                break;
            case 1008:
                setMoreLinkText(message);
                break;
            default:
                break;
        }
    }

    /**
     * Re-renders lastMessage through the same type mapping; does nothing before the first addData
     * or addNotice.
     */
    public void onShow() {
        ChatMsgEntity message = lastMessage;
        if (message != null) {
            Log.d(TAG, "onShow" + message.getContent());
            bindMessage(message, getItemViewType(message));
        }
    }

    public void setMsgClickListener(MessageAdapter.MsgClickListener listener) {
        this.msgClickListener = listener;
    }
}
