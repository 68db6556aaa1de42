package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.cylavik.im.dealersdk.DealerManager;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.ScreenUtil;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.group.GroupManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统卡片消息样式
 */
public class ChatRowCardSystem extends BaseChatRow{

    private static final String TAG = ChatRowCardSystem.class.getSimpleName();
    private WebView mWebView;
    private LinearLayout mWebContainer;

    public ChatRowCardSystem(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter, int viewCount, long convId){
        super(context, msg, position, adapter, viewCount, convId);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(R.layout.item_dealer_row_card_system, this);
    }

    @Override
    protected void onFindViewById() {
        mWebView = (WebView) findViewById(R.id.system_webview);
        mWebContainer = (LinearLayout) findViewById(R.id.chat_pop);
        // Every link inside the card passes through here, which is how card buttons reach native
        // code without a JavaScript bridge.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both app schemes always return true, whether or not a branch matched or a
                // listener exists, so the WebView never tries to navigate to them.
                if (url.startsWith("im-action://") || url.startsWith("im-localaction://")) {
                    android.util.Log.d(TAG, "intercepted url : " + url);
                    try {
                        String urlDecode = URLDecoder.decode(url, "utf-8");
                        if(!TextUtils.isEmpty(urlDecode) ){
                            if(ImSdkManager.getInstance().getDealerListener() != null){

                                // Tests the whole raw URL for "card" before "label", so a URL
                                // containing both words is taken as a button click.
                                if(url.startsWith("im-action://") && url.contains("card")){
                                    urlDecode = urlDecode.replaceFirst("im-action://", "");
                                    // Drops the first five characters after the scheme. For
                                    // example "card:42" gives the event id "42".
                                    String eventId = urlDecode.substring(5);
                                    //上报点击事件
                                    ImSdkManager.getInstance().getDealerListener().onCardBtnClick(getContext(),eventId, DataManager.getInstance().getGroup(mConvId),mMessage,getExtraData());
                                }else if(url.startsWith("im-action://") && url.contains("label")){
                                    urlDecode = urlDecode.replaceFirst("im-action://", "");
                                    // Drops six characters, for example "label:7" gives "7".
                                    String eventId = urlDecode.substring(6);
                                    //上报点击事件
                                    ImSdkManager.getInstance().getDealerListener().onCardClick(getContext(),eventId, DataManager.getInstance().getGroup(mConvId),mMessage,getExtraData());
                                }else if(url.contains("im-localaction://")) {
                                    urlDecode = urlDecode.replaceFirst("im-localaction://", "");
                                    // Only runs when a dealer listener exists, which lets the
                                    // "trans" case in dealClickAction call the listener without
                                    // checking for null.
                                    dealClickAction(urlDecode);
                                }


                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        init();
    }

    /**
     * 处理点击时的事件
     */
    private void dealClickAction(String action){
      try {
          JSONArray jsonArray = new JSONArray(action);
          for (int i=0;i<jsonArray.length();i++){
              JSONObject jsonObject = jsonArray.getJSONObject(i);
              // optString yields an empty string when "act" is missing, so the comparisons below
              // cannot throw and unknown actions are skipped.
              String actionInner = jsonObject.optString("act");
              if(actionInner.equals("msg")){
                  //发送消息
                  JSONObject descObject = jsonObject.getJSONObject("d");
                  String content = descObject.optString("content");
                  // Builds a text message for this conversation and stores it locally. It then
                  // raises a local event for it before handing it to the send queue.
                  ChatMsgEntity entity = ImChatMsgHelper.getInstance().createTextMsg(content, String.valueOf(mMessage.getConvId()), mMessage.getConvType());
                  ChatMsgDaoUtil.insert(entity);
                  LocalEventManager.getInstance().sendEvent(268435526, entity);
                  ImMsgManager.getInstance().sendMsg(entity, null);
              }else if(actionInner.equals("api")){
                  //调接口
                  JSONObject descObject = jsonObject.getJSONObject("d");
                  String method =  descObject.optString("method");
                  String qid = descObject.optString("qid");
                  // Continues when either method or qid is present. The card's "cardCode" is read
                  // from the message content and passed on as the URL for the answer call.
                  if(!TextUtils.isEmpty(method) || !TextUtils.isEmpty(qid)){
                      JSONObject msgJson = new JSONObject(mMessage.getContent());
                      String absoluteUrl = msgJson.optString("cardCode");
                      DealerManager.getInstance().sendCardAnswer(method,qid,absoluteUrl,mMessage, GroupManager.getInstance().getBusinessData(DataManager.getInstance().getGroup(mConvId)));
                  }
              }else if(actionInner.equals("trans")){
                  //转卡片
                  JSONObject descObject = jsonObject.optJSONObject("d");
                  if(descObject != null){
                      ImSdkManager.getInstance().getDealerListener().onAnswerCardClick(getContext(), action, DataManager.getInstance().getGroup(mConvId), mMessage,descObject.toString(),getExtraData());
                  }
              }
          }
      }catch (Exception e){
          e.printStackTrace();
          android.util.Log.d(TAG,"dealClickAction.. " + e);
      }
    }

    @Override
    public void onSetUpView() {
        try {
            // Content that is not valid JSON is caught below, and the row is left without any
            // loaded content.
            JSONObject contentJson = new JSONObject(mMessage.getContent());
            String content = contentJson.optString("cardContent");
            String url = contentJson.optString("openUrlAndroid");
            String whRatio = contentJson.optString("wideHighRatio");
            String contentType = contentJson.optString("contentType");
            // The container takes the full screen width, with height equal to width divided by the
            // ratio. For example, width 1080 and "wideHighRatio" "2" give a height of 540.
            if(!TextUtils.isEmpty(whRatio)){
                float ratio = Float.parseFloat(whRatio);
                int width = ScreenUtil.getScreenWidth(mContext);
                int height = (int) (width/ratio);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(width, height);
                params.setMargins(0, ScreenUtil.getInstance().dip2px(5), 0, 0);
                mWebContainer.setLayoutParams(params);
            }
            // contentType comes from optString, so a missing value is an empty string and neither
            // branch loads anything.
            if (!TextUtils.isEmpty(content) && contentType.equals("HTML")) {
                StringBuilder contentBuilder = new StringBuilder(content);
                // The placeholder must match exactly, including the empty single-quoted value.
                // Otherwise the HTML is loaded unchanged.
                if(content.contains("<input id=\"appInjectionData\" type=\"hidden\" value='' />")){
                    int index = content.indexOf("<input id=\"appInjectionData\" type=\"hidden\" value='' />");
                    JSONObject injectionData = new JSONObject();
                    GroupEntity groupEntity =  DataManager.getInstance().getGroup(mMessage.getConvId());
                    // Without a group, an empty JSON object is still inserted.
                    if(groupEntity != null){
                        try {
                            injectionData.put("domain", AccountUtils.getInstance().getDomain());
                            JSONObject bizData =  new JSONObject();
                            bizData.put("chatId",groupEntity.getGroupId());
                            bizData.put("businessId", groupEntity.getBusinessId());
                            bizData.put("businessScene",groupEntity.getBusinessSceneId());
                            bizData.put("businessType",groupEntity.getBusinessType());
                            bizData.put("businessData" ,GroupManager.getInstance().getBusinessData(groupEntity));
                            injectionData.put("bizData",bizData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.printErrStackTrace(TAG,e,"");
                        }
                    }
                    // The tag prefix up to value=' is 50 characters (43 up to and including the
                    // space before value, plus 7 for value='). The JSON therefore lands between
                    // the quotes. The builder starts as a copy of content, so the index is valid
                    // for it.
                    contentBuilder.insert(index + 43 + 7, injectionData.toString());
                }
                // Loads with no base URL, so relative resources in the HTML have nothing to
                // resolve against.
                mWebView.loadDataWithBaseURL(null, contentBuilder.toString(), "text/html", "utf-8", null);
            } else if (!TextUtils.isEmpty(url) && contentType.equals("URL")) {
                mWebView.loadUrl(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up cache, DOM storage, database, geolocation and JavaScript support. The app cache is
     * capped at 8*1024*1024 = 8388608 bytes in the app's "cache" directory.
     */
    private void init() {
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(getContext().getApplicationContext().getDir("cache", 0).getPath());
        settings.setAppCacheMaxSize(8*1024*1024);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(getContext().getApplicationContext().getDir("database", 0).getPath());
        // These two settings exist from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // A plain WebChromeClient is installed without overriding any callback.
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void setClickListener() {
        // No native click handler is added for this card, because taps are handled by the
        // WebView's URL interception.
        super.setClickListener();
    }

    @Override
    protected void onUpdateView() {
        // Redraws the whole list through the adapter, which rebinds this row along with the
        // others.
        mAdapter.notifyDataSetChanged();
    }
}
