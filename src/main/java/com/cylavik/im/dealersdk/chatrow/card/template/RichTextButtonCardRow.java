package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.ActionDealManager;
import com.cylavik.im.dealersdk.widget.CustomTagHandler;
import com.cylavik.im.dealersdk.widget.card.RoundButton;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template24MsgBean;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONObject;

public class RichTextButtonCardRow extends BaseCardRow {
    private static final String TAG = "RichTextButtonCardRow";

    private TextView mContentView;
    private LinearLayout mLLBtnMulti;
    private Spannable mSp;
    private boolean mIsLongClick = false;

    private static final String SHOW_COMMENT = "LIKE";

    public RichTextButtonCardRow(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter, int convType, long convId) {
        super(context, msg, position, adapter, convType, convId);
        ActionDealManager.getInstance().setConvId(convId);
        ActionDealManager.getInstance().setConvType(convType);
    }

    // 去掉末尾的换行符和空字符
    private void dealLastLine() {
        if ("\n".equalsIgnoreCase(String.valueOf(mSp.charAt(mSp.length() - 1)))) {
            mSp = (Spannable) mSp.subSequence(0, mSp.length() - 1);
            dealLastLine();
        } else if ("\u0000".equalsIgnoreCase(String.valueOf(mSp.charAt(mSp.length() - 1)))) {
            mSp = (Spannable) mSp.subSequence(0, mSp.length() - 1);
            dealLastLine();
        }
    }


    private void makeButtonList(List<ComponentBean> bottomBtn, final MsgContentBean messageContentBean) {
        try {
            final LinearLayout ll_link_btn_container_multi = mLLBtnMulti;
            if (bottomBtn != null && bottomBtn.size() > 0) {
                ll_link_btn_container_multi.setVisibility(View.VISIBLE);
                ll_link_btn_container_multi.removeAllViews();
                if (bottomBtn.size() == 1) {

                    final ComponentBean componentBean = bottomBtn.get(0);

                    RoundButton leftBtn = new RoundButton(mContext);
                    leftBtn.setStyleData(componentBean);

                    LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    leftParams.gravity = Gravity.CENTER;

                    ll_link_btn_container_multi.addView(leftBtn, leftParams);
                    setOnClickAction(componentBean, messageContentBean, leftBtn);
                    return;
                }

                final ComponentBean componentBean = bottomBtn.get(0);

                RoundButton leftBtn = new RoundButton(mContext);
                leftBtn.setStyleData(componentBean);

                LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                leftParams.gravity = Gravity.CENTER;
                leftParams.weight = 1;
                leftParams.rightMargin = DensityUtil.b(8.0f);
                ll_link_btn_container_multi.addView(leftBtn, leftParams);
                setOnClickAction(componentBean, messageContentBean, leftBtn);

                final ComponentBean componentBeanRight = bottomBtn.get(1);

                RoundButton rightBtn = new RoundButton(mContext);
                rightBtn.setStyleData(componentBeanRight);

                LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                rightParams.gravity = Gravity.CENTER;
                rightParams.weight = 1;
                ll_link_btn_container_multi.addView(rightBtn, rightParams);
                setOnClickAction(componentBeanRight, messageContentBean, rightBtn);

            } else {
                ll_link_btn_container_multi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }


    public static String replaceFontTag(String showText) {

        return showText.replace("<font","<gfont").replace("</font>","</gfont>");
    }


    @Override
    protected void onFindViewById() {
        mContentView = (TextView) findViewById(R.id.tv_chatcontent);
        mLLBtnMulti =  (LinearLayout) findViewById(R.id.ll_link_btn_container_multi);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_rich_text_button_card_send : R.layout.item_rich_text_button_card_recv, this);

    }

    @Override
    protected void onSetUpView() {

        mContentView.setMovementMethod(LinkMovementMethod.getInstance());  // 启动超链接
        String richText = "";
        try {
            MsgContentBean messageContentBean =
                    JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            if (messageContentBean.getTemplateId() == 24) {
                Template24MsgBean msgBean =
                        JSON.parseObject(messageContentBean.getCardData(), Template24MsgBean.class);

                richText = msgBean.getRichText();

                makeButtonList(msgBean.getBottomBtn(), messageContentBean);
            }

        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            //替换font标签
            String realRichText = replaceFontTag(richText);
            //自定义标签解析失败时，退化处理
            try {
                mContentView.setText(Html.fromHtml(realRichText,Html.FROM_HTML_MODE_COMPACT,null,new CustomTagHandler()));
            }catch (Exception e){
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");

                mContentView.setText(Html.fromHtml(realRichText,Html.FROM_HTML_MODE_COMPACT));
            }
        }else {
            mContentView.setText(Html.fromHtml(richText));
        }

        if (mContentView.getText() instanceof Spannable) {
            try {
                mSp = (Spannable) mContentView.getText();
                dealLastLine();
                URLSpan[] sps = mSp.getSpans(0, mContentView.getText().length(), URLSpan.class);
                if (sps.length > 0) {
                    for (URLSpan sp : sps) {
                        String urlText = "";
                        try{
                            urlText = mSp.subSequence(mSp.getSpanStart(sp), mSp.getSpanEnd(sp)).toString();
                        }catch (Exception e){}
                        mSp.setSpan(new NoUnderLineSpan(sp.getURL(),urlText),mSp.getSpanStart(sp),mSp.getSpanEnd(sp),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mSp.removeSpan(sp);
                    }
                }

                mContentView.setText(mSp);
            } catch (Exception e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        }
        updateState();
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        mContentView.setOnLongClickListener(new View.OnLongClickListener() {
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
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return mIsLongClick;
                } else {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mIsLongClick = false;
                    }
                }
                return false;
            }
        });
    }


    public class NoUnderLineSpan extends URLSpan {
        private String mUrl;
        private String urlText;

        public NoUnderLineSpan(String url,String urlText) {
            super(url);
            this.mUrl = url;
            this.urlText = urlText;
        }
        @Override
        public void onClick(View view) {
            Log.d(TAG, "url : " + mUrl);

            if(CommonUtils.getInstance().isNull(mUrl)){
                try {
                    String decodeUrl = URLDecoder.decode(mUrl, "utf-8");

                    if(!TextUtils.isEmpty(decodeUrl)){
                        decodeUrl = decodeUrl.replaceFirst("javascript:void","");
                        String[] temp = decodeUrl.split("'");
                        String actions = new JSONObject(mMessage.getContent()).
                                optString("actions");
                    if(temp != null && temp.length > 1){
                        ImSdkManager.getInstance().getDealerListener().onRichContentMsgClick(mContext,0,temp[1], actions,
                                DataManager.getInstance().getGroup(mConvId),mMessage,getExtraData());
                    }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(mUrl.startsWith("http://")||mUrl.startsWith("https://")){

                ImSdkManager.getInstance().getDealerListener().onRichContentMsgClick(mContext,1,mUrl,urlText
                        ,DataManager.getInstance().getGroup(mConvId),mMessage,getExtraData());
            }
            else if(mUrl.startsWith("tel:")) {
                // 点击拨打电话
                ImSdkManager.getInstance().getDealerListener().onRichContentMsgClick(mContext,2,mUrl,urlText
                        ,DataManager.getInstance().getGroup(mConvId),mMessage,getExtraData());
            }
            else if(mUrl.startsWith("javascript:")) {
                try {
                    String decodeUrl = URLDecoder.decode(mUrl, "utf-8");

                    if(!TextUtils.isEmpty(decodeUrl)){
                        decodeUrl = decodeUrl.replaceFirst("javascript:void","");
                        String[] temp = decodeUrl.split("'");
                        String actions = new JSONObject(mMessage.getContent()).
                                optString("actions");
                        if(temp != null && temp.length > 1){
                            ImSdkManager.getInstance().getDealerListener().onRichContentMsgClick(mContext,3,temp[1], actions,
                                    DataManager.getInstance().getGroup(mConvId),mMessage,getExtraData());
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        /**
         * 让点击事件没有下划线
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);

            if(!CommonUtils.getInstance().isNull(DealerManager.getInstance().getHighLightColor())){
                ds.setColor(Color.parseColor(DealerManager.getInstance().getHighLightColor()));
            }
        }
    }

}
