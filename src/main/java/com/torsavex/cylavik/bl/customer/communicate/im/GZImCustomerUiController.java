/*
 * Adds customer-side extras to an IM chat panel: a list of suggested questions that match the
 * typed text, a horizontal row of shortcut buttons from the server, and a car card that offers to
 * send a car. init must run first. For non-dealer conversations it inflates the custom layout into
 * the panel's custom shortcut area, registers LiveData observers bound to the activity, and starts
 * the first shortcut and car-card requests. Repository calls post into the LiveData fields, and
 * their observers update the views. Typing triggers suggestion requests, and a shortcut click is
 * handled according to its action_type, often by calling methods on GZDealerImChatActivity.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetImAppraiseInfo;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetSendCar;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetShortCutBtns;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetSuggestion;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DealerImCustomLayoutBinding;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImButtonShortcutBinding;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImSuggestTextBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.model.AppraiseCardContent;
import com.torsavex.cylavik.bl.customer.communicate.im.model.BusinessDataModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseInfoModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseLevelModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarCardModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImShortcutActionParamModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImShortcutListModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImSuggestionInfoModel;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.SendCarHelper;
import com.torsavex.cylavik.bl.customer.communicate.im.view.NewImAppraiseDialog;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.im.dealersdk.chatpanel.ChatPanel;
import com.cylavik.im.dealersdk.listener.ITextChangeListener;
import com.cylavik.im.imsdk.callback.GZSendChatMsgCallBack;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener because init passes this object to layoutBinding.setOnClickListener,
 * so the car card's close and send buttons arrive in onClick.
 */
public class GZImCustomerUiController implements View.OnClickListener {
    /**
     * Set only by showCarCard once the daily limit check passes; showSuggestions brings the card
     * back only while this is non-null.
     */
    ImCarCardModel.ImCarDetailModel carDetail;
    ChatPanel chatPanel;
    long chatId;
    int chatType;
    /**
     * Created lazily in initAppraiseObserver and observed with observeForever, so its observer is
     * not tied to the activity lifecycle as the other LiveData fields are.
     */
    private MutableLiveData<Resource<Model<ImAppraiseInfoModel>>> appraiseLiveData;
    /**
     * Holds the first rating info loaded successfully; after that, requestAppraise shows the
     * dialog from this value without a new request.
     */
    ImAppraiseInfoModel appraiseInfo;
    /**
     * Built on the first showAppraiseDialog call and reused afterwards through updateInfo.
     */
    NewImAppraiseDialog appraiseDialog;
    /**
     * Latest raw panel text; suggestion results that arrive after the input was emptied are
     * dropped when this is empty.
     */
    private String inputText = "";
    /**
     * Time of the last rating commit; the "comment" shortcut is refused within 60000 ms of it.
     */
    private long lastCommentTime;
    /**
     * Time of the last accepted sendAgentCard click, used for a 5-second repeat guard.
     */
    private long lastClickTime = 0;
    /**
     * Becomes true when renderShortcuts receives a non-empty list and false when the server
     * returns no buttons; updateShortcutVisibility shows the group only while it is true.
     */
    public boolean mUseCustomShortcut = false;
    /**
     * Last rendered button list; renderShortcuts compares it with the next list, and both join
     * methods read it, so it must be non-null before they run.
     */
    private List<ImShortcutListModel.ImShortcutButtonModel> shortcutButtons;
    AppCompatActivity activity;
    String businessDataJson;
    String clueId;
    ViewGroup customShortcutLayout;
    DealerImCustomLayoutBinding layoutBinding;
    RecyclerView suggestionRecyclerView;
    SingleTypeAdapter suggestionAdapter;
    /**
     * Set by the close button; once true, showSuggestions no longer brings the car card back.
     */
    boolean carInfoClosed = false;
    /**
     * Running x position for the entrance animation, reset to 10dp on each layout pass and raised
     * by each animated child's width.
     */
    private int totalWidth = 0;
    /**
     * Makes the entrance animation run at most once for the lifetime of this controller.
     */
    private boolean shortcutAnimated = false;
    /**
     * Observed with the activity as lifecycle owner in observeShortcutData, together with the
     * car-card and suggestion LiveData below.
     */
    private final MutableLiveData<Resource<Model<ImShortcutListModel>>> shortcutLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ImCarCardModel>>> carCardLiveData = new MutableLiveData<>();
    private String tag = GZImCustomerUiController.class.getSimpleName();
    private final MutableLiveData<Resource<Model<ImSuggestionInfoModel>>> suggestionLiveData = new MutableLiveData<>();
    String sourceType;

    /**
     * Only stores the activity; the panel, the views and the observers are set up later in init.
     */
    public GZImCustomerUiController(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Vertical scrolling is turned off because showSuggestions sizes the list to fit at most five
     * 35dp rows, so any rows beyond that are not reachable.
     */
    private void initSuggestionList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        suggestionRecyclerView.setLayoutManager(layoutManager);
        suggestionAdapter = new SingleTypeAdapter<ImSuggestionInfoModel.ImSuggestionItem>(activity, new ArrayList<>(), R.layout.item_im_suggest_text) {
            @Override
            protected void convert(ViewHolder viewHolder, ImSuggestionInfoModel.ImSuggestionItem item, int position) {
                ItemImSuggestTextBinding binding = (ItemImSuggestTextBinding) viewHolder.getBinding();
                // Captured in a final local so the click lambda sends and tracks the question of
                // this row even after the row is rebound.
                final String question = item.question;
                binding.setQuestion(question);
                binding.setOnClickListener(v -> {
                    // The panel is reset and closed before the picked question is sent, so the
                    // typed fragment does not stay in the input field.
                    chatPanel.switchButton(false);
                    chatPanel.clearText();
                    chatPanel.hideKeyBoardAndPanel();
                    // The chat id is passed as a string, built by concatenating the long with an
                    // empty string.
                    ChatMsgEntity msgEntity = ImChatMsgHelper.getInstance().createTextMsg(question, chatId + "", chatType);
                    ImMsgManager.getInstance().sendMsg(msgEntity, new GZSendChatMsgCallBack() {
                        @Override
                        public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
                            // After the server accepts the message, the same entity is added to
                            // the local message list.
                            ImMsgManager.getInstance().addChatMsgEntity(msgEntity, null);
                        }

                        @Override
                        public void sendMsgFail(int i, String s) {

                        }
                    });


                    // Built inline rather than through buildTrackingMap so that sender and
                    // copywrite can be added. String.valueOf of a long is never empty, so
                    // chat_book_id is always present.
                    Map<String, String> params = new HashMap<>();
                    String chatIdStr = String.valueOf(chatId);
                    params.put("sender", "user");
                    if (!TextUtils.isEmpty(chatIdStr)) {
                        params.put("chat_book_id", chatIdStr);
                    }
                    if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
                        params.put("userid", ImAccountManager.getInstance().imUid);
                    }
                    params.put("copywrite", question);
                    // The row position goes into the last mti segment; for example, the third
                    // suggestion is sent as "2".
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.IM_POP.getName(), "", ImMineCarsFragment.class.getSimpleName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat",
                                    "chat",
                                    "word",
                                    position + ""))
                            .put("anls_info", params.toString())
                            .getParams());

                });
            }
        };
        suggestionRecyclerView.setAdapter(suggestionAdapter);
    }

    /**
     * A button with an empty action_type does nothing at all, not even tracking. For any other
     * button the click is tracked first, and the action then depends on action_type.
     */
    private void onShortcutClick(ImShortcutListModel.ImShortcutButtonModel button, int position, View v) {
        if (!TextUtils.isEmpty(button.action_type)) {
            String actionParam = button.action_param;
            String eventId = button.event_id;
            String name = button.label;
            long chatIdStr = this.chatId;
            Map<String, String> params = buildTrackingMap(chatIdStr + "");
            if (!TextUtils.isEmpty(name)) {
                params.put("button_name", name);
            }
            // Lists every current button label, not just the clicked one; renderShortcuts has
            // already stored this button's list in shortcutButtons.
            String buttonList = joinButtonLabels();
            params.put("button_list", buttonList);
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat",
                            "bottom",
                            "select",
                            position + ""))
                    .put("anls_info", params.toString())
                    .putJson(button.extra)
                    .setEventId(eventId)
                    .put("text", button.text)
                    .getParams());


            // action_param is parsed as a JSON object, and its text field is sent through the
            // activity's sendMsg with 0 as the second argument, only when the activity is a
            // GZDealerImChatActivity.
            if (TextUtils.equals(button.action_type, "sendMessage")) {
                String sendText = null;// 发出去的文本消息
                // parseObject returns null for a null or empty actionParam; nothing is sent then.
                ImShortcutActionParamModel paramModel = JSON.parseObject(actionParam, ImShortcutActionParamModel.class);
                if (paramModel == null) return;
                sendText = paramModel.text;

                if (activity!=null){
                    if (activity instanceof GZDealerImChatActivity){
                        ((GZDealerImChatActivity)activity).sendMsg(sendText,0);
                    }

                }
            } else if (TextUtils.equals(button.action_type, "openWebview")) {
                // Here action_param holds a JSON object with url and title fields; nothing opens
                // when url is empty.
                ImShortcutActionParamModel paramModel = JSON.parseObject(actionParam, ImShortcutActionParamModel.class);
                if (paramModel == null) return;
                String url = paramModel.url;
                String title = paramModel.title;
                if (!TextUtils.isEmpty(url)) {
                    ImOpenApiProxy.openUrl(activity, url, title, "");
                }
            } else if (TextUtils.equals(button.action_type, "comment")) {// 评价
                // Math.abs also blocks the action when the clock is earlier than the last commit.
                // For example, with a commit at time t, a click at t+30000 shows the hint and a
                // click at t+61000 requests the rating.
                if (Math.abs(lastCommentTime - System.currentTimeMillis()) < 60000) {
                    ToastUtil.showHint("请您稍后进行评价");
                    return;
                }
                requestAppraise();
            } else if (!TextUtils.isEmpty(actionParam) && TextUtils.equals(button.action_type, "sendAgentCard")) {
                // Requires a non-empty action_param. lastClickTime changes only on accepted
                // clicks, so clicks at 0 s, 3 s and 6 s send the card at 0 s and 6 s.
                if (Math.abs(System.currentTimeMillis() - lastClickTime) <= 1000 * 5) {
                    ToastUtil.showFailed("您已点击过" + button.text + "，无需重复点击");
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // action_param is a JSON array of key/value objects. The card_type entry becomes
                // the int cardType, and every other entry is stored as a string, where a missing
                // value becomes "null".
                Map<String, String> sendParams = new HashMap<>();
                int cardType = -1;
                try {
                    JSONArray array = new JSONArray(actionParam);
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // An element that is not a JSON object throws at this cast; the throw
                            // is caught below, and entries read before it are kept.
                            JSONObject object = (JSONObject) array.get(i);
                            String key = object.optString("key");
                            if (TextUtils.equals("card_type", key)) {
                                cardType = object.optInt("value");
                            } else {
                                sendParams.put(key, object.opt("value") + "");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Nothing is sent when card_type was never read, for example when parsing failed
                // first; the activity receives 8 as the second argument.
                if (activity instanceof GZDealerImChatActivity && cardType != -1) {
                    ((GZDealerImChatActivity) activity).sendNativeKefuCard(cardType, 8, sendParams);
                }
            } else if (!TextUtils.equals(button.action_type, "sendCustomerCard")) {
                // Reached only for types other than those above and sendCustomerCard, so
                // sendCustomerCard clicks are tracked but cause no action here.
                if (TextUtils.equals(button.action_type, "sendDistribute")) {
                    if (activity instanceof GZDealerImChatActivity) {
                        // The payload sent is {"type":1,"data":""}, because data is still empty
                        // when it is put. If building the object throws, transToLabor receives an
                        // empty string.
                        JSONObject jsonObject = new JSONObject();
                        String data = "";
                        try {
                            jsonObject.put("type", 1);
                            jsonObject.put("data", data);
                            data = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ((GZDealerImChatActivity) activity).transToLabor(data);
                    }
                } else if (TextUtils.equals(button.action_type, "openAPI")) {
                    if (activity instanceof GZDealerImChatActivity) {
                        String url = null;
                        try {
                            // For openAPI, action_param is a key/value array; the scan stops at
                            // the first entry whose key is "url".
                            JSONArray array = new JSONArray(actionParam);
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = (JSONObject) array.get(i);
                                    if (TextUtils.equals(object.optString("key"), "url")) {
                                        url = object.optString("value");
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // No page opens when no url entry was found or parsing failed.
                        if (!TextUtils.isEmpty(url))
                            ImOpenApiProxy.openUrl(activity, url, "", "");
                    }
                }
            }
        }
    }

    /**
     * Hides every child and waits for the next layout, when measured widths are known. It then
     * reveals the children one by one, 200 ms apart, each sliding in from the right screen edge to
     * the running x position.
     */
    private void animateShortcutsIn(ViewGroup container) {

        if (shortcutAnimated || container == null || container.getChildCount() == 0) {
            return;
        }
        shortcutAnimated = true;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setVisibility(View.INVISIBLE);
        }
        container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Worked example: child 0 appears at 200 ms, takes 200 ms and lands at x=10dp;
                // child 1 appears at 400 ms, takes 170 ms and lands at 10dp plus child 0's width.
                // From the eighth child on, 200-7*30 is not positive, so the duration is 10 ms.
                final int screenWidth = DisplayUtil.getScreenWidth();
                totalWidth = ScreenUtil.dp2px(10);
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    final int index = i;
                    ThreadManager.postOnUiDelayed(() -> {
                        child.setVisibility(View.VISIBLE);
                        // totalWidth is read when each delayed task runs, and earlier tasks have
                        // already added their widths. Once the row passes the screen width, later
                        // children only become visible and keep their layout position.
                        if (totalWidth >= screenWidth) {
                            LogHelper.withTag(tag).debug("too big, total x  is " + totalWidth + ",screen width is " + screenWidth);
                            return;
                        }
                        int itemWidth = child.getMeasuredWidth();
                        LogHelper.withTag(tag).debug("itemview width is " + itemWidth);
                        ObjectAnimator moveToViewLocation = ObjectAnimator.ofFloat(child, "X", screenWidth, totalWidth);
                        moveToViewLocation.setInterpolator(new DecelerateInterpolator());
                        totalWidth += itemWidth;
                        LogHelper.withTag(tag).debug("total x  is " + totalWidth);
                        int duration = 200 - index * 30;
                        moveToViewLocation.setDuration(duration <= 0 ? 10 : duration).start();
                    }, 200 * (i + 1));
                }
                // The listener removes itself, so only the first layout pass schedules the
                // animation.
                container.removeOnLayoutChangeListener(this);
            }
        });


    }


    /**
     * Does nothing while the activity is missing or finishing. The commit listener records the
     * time for the 60-second guard, and later calls only refresh the existing dialog with the new
     * chat id and data.
     */
    private void showAppraiseDialog(ImAppraiseInfoModel data, long chatId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (appraiseDialog == null) {
            appraiseDialog = new NewImAppraiseDialog(activity, chatId, data);
            appraiseDialog.setCommitListener(new NewImAppraiseDialog.CommitListener() {
                @Override
                public void onCommit(int score, String remark, String radioContent, List<AppraiseCardContent.ImAppraiseTagModel> checkLabel, List<ImAppraiseLevelModel> answerArray) {
                    lastCommentTime = System.currentTimeMillis();
                }
            });

        } else {
            appraiseDialog.updateInfo(chatId, data);
        }
        appraiseDialog.show();
    }

    /**
     * The observer is set up before the request so that the loaded info reaches
     * showAppraiseDialog.
     */
    private void requestAppraise() {

        initAppraiseObserver();
        long chatId = this.chatId;
        // Only the first rating request goes to the network; later ones reuse the cached
        // appraiseInfo.
        if (appraiseInfo == null) {
            new RepositoryGetImAppraiseInfo().loadImAppraiseInfo(appraiseLiveData, String.valueOf(chatId));
        } else {
            showAppraiseDialog(appraiseInfo, chatId);
        }
    }

    /**
     * The group shows only when custom shortcuts are in use and the caller allows it, which
     * happens when no suggestions are showing.
     */
    private void updateShortcutVisibility(boolean showSuggestions) {
        if (mUseCustomShortcut && showSuggestions) {
            layoutBinding.layoutShortcutGroup.setVisibility(View.VISIBLE);
        } else {
            layoutBinding.layoutShortcutGroup.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null list hides the suggestions, brings back a car card that was shown and not
     * closed, and shows the shortcut group. Otherwise the suggestions replace both.
     */
    private void showSuggestions(List<ImSuggestionInfoModel.ImSuggestionItem> suggests) {
        if (EmptyUtil.isEmpty(suggests)) {
            suggestionRecyclerView.setVisibility(View.GONE);//隐藏联想
            if (carDetail != null && !carInfoClosed) {
                layoutBinding.layoutCarInfo.setVisibility(View.VISIBLE);
            }
            updateShortcutVisibility(true);
            // Without custom shortcuts, the panel's own shortcut row also stays hidden.
            if (!mUseCustomShortcut) {
                chatPanel.setShortcutVisibility(false);
            }
            return;
        }
        // The height is min(size, 5) times 35dp; for example, 3 items give 105dp and 8 items give
        // 175dp.
        int recycleheight = suggests.size() < 5 ? suggests.size() : 5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(recycleheight * 35));
        suggestionRecyclerView.setLayoutParams(layoutParams);
        suggestionAdapter.setData(suggests);
        suggestionAdapter.notifyDataSetChanged();
        suggestionRecyclerView.setVisibility(View.VISIBLE);
        layoutBinding.layoutCarInfo.setVisibility(View.GONE);
        updateShortcutVisibility(false);
    }

    /**
     * Registers the observer only once. A status of 2 with a model caches the data and shows the
     * dialog for the current chatId; any other status shows its message when it has one.
     */
    private void initAppraiseObserver() {
        if (appraiseLiveData == null) {
            appraiseLiveData = new MutableLiveData<>();
            appraiseLiveData.observeForever(new BaseObserver<Resource<Model<ImAppraiseInfoModel>>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<Model<ImAppraiseInfoModel>> modelResource) {
                    if (modelResource != null
                            && modelResource.status == 2) {
                        Model<ImAppraiseInfoModel> response = modelResource.model;
                        if (response != null) {
                            appraiseInfo = response.data;
                            showAppraiseDialog(appraiseInfo, chatId);
                        }
                    } else {
                        if (modelResource != null && !TextUtils.isEmpty(modelResource.message)) {
                            ToastUtil.showFailed(modelResource.message);
                        }
                    }
                }
            });
        }
    }

    /**
     * The suggestion observer is registered here too, so one init call wires all three
     * lifecycle-bound observers.
     */
    private void observeShortcutData() {
        observeSuggestions();
        shortcutLiveData.observe(activity, new BaseObserver<Resource<Model<ImShortcutListModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ImShortcutListModel>> modelResource) {
                // With no buttons in the result, custom shortcuts are turned off. A failed or
                // empty response turns them off only when nothing was rendered before, so earlier
                // buttons stay on screen.
                if (modelResource.status == 2 && modelResource.model != null && modelResource.model.data != null) {
                    Model<ImShortcutListModel> model = modelResource.model;
                    ImShortcutListModel data = model.data;
                    if (!EmptyUtil.isEmpty(data.mButtons)) {
                        customShortcutLayout.setVisibility(View.VISIBLE);
                        chatPanel.setShortcutVisibility(false);
                        renderShortcuts(data.mButtons);
                    } else {
                        updateShortcutVisibility(false);
                        mUseCustomShortcut = false;
                        chatPanel.setShortcutVisibility(false);
                    }
                } else {
                    if (EmptyUtil.isEmpty(shortcutButtons)) {
                        updateShortcutVisibility(false);
                        mUseCustomShortcut = false;
                        chatPanel.setShortcutVisibility(false);
                    }
                }
            }
        });
        // Only the first car in the list is shown. An empty list hides the card, and failed
        // responses leave it as it is.
        carCardLiveData.observe(activity, new BaseObserver<Resource<Model<ImCarCardModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ImCarCardModel>> modelResource) {
                if (modelResource.status == 2 && modelResource.model != null && modelResource.model.data != null) {
                    Model<ImCarCardModel> model = modelResource.model;
                    ImCarCardModel data = model.data;
                    if (!EmptyUtil.isEmpty(data.mCarList)) {
                        ImCarCardModel.ImCarDetailModel carModel = data.mCarList.get(0);
                        showCarCard(carModel);
                    } else {
                        layoutBinding.layoutCarInfo.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Empties the adapter and then goes through the empty branch of showSuggestions, which also
     * restores the car card and the shortcuts.
     */
    private void clearSuggestionView() {
        if (suggestionAdapter != null) {
            suggestionAdapter.clear();
            suggestionAdapter.notifyDataSetChanged();
        }
        showSuggestions(null);
    }

    /**
     * Expects a non-null list; its only caller passes a non-empty one. The row scrolls back to the
     * start when the count changes or any label differs by position: old [A,B] and new [A,C] reset
     * it, while identical labels keep the scroll position.
     */
    private void renderShortcuts(List<ImShortcutListModel.ImShortcutButtonModel> buttons) {
        if (!EmptyUtil.isEmpty(shortcutButtons) && !EmptyUtil.isEmpty(buttons)) {
            if (shortcutButtons.size() == buttons.size()) {
                for (int position = 0; position < shortcutButtons.size(); position++) {
                    ImShortcutListModel.ImShortcutButtonModel oldData = shortcutButtons.get(position);
                    ImShortcutListModel.ImShortcutButtonModel newData = buttons.get(position);
                    if (!TextUtils.equals(oldData.label, newData.label)) {
                        layoutBinding.layoutHorscollShortcuts.scrollTo(0, 0);
                        break;
                    }
                }
            } else {
                layoutBinding.layoutHorscollShortcuts.scrollTo(0, 0);
            }
        }
        if (!EmptyUtil.isEmpty(buttons)) {
            // Old button views are removed first; otherwise each reload would append a second set.
            layoutBinding.layoutShortcuts.removeAllViews();
            mUseCustomShortcut = true;
            updateShortcutVisibility(true);
        }
        shortcutButtons = buttons;
        for (int i = 0; i < buttons.size(); i++) {
            final ImShortcutListModel.ImShortcutButtonModel item = buttons.get(i);
            ItemImButtonShortcutBinding binding = ItemImButtonShortcutBinding.inflate(LayoutInflater.from(activity));
            // Only the first button loses its padding, so the row starts flush with the edge.
            if (i == 0) {
                //第一个去掉左边距
                binding.getRoot().setPadding(0, 0, 0, 0);
            }
            binding.setStrLabel(item.label);
            binding.setImgUrl(item.iconImg);
            final int position = i;
            // The index is captured so the click tracking reports this button's position.
            binding.setOnClickListener(v -> onShortcutClick(item, position, v));
            layoutBinding.layoutShortcuts.addView(binding.getRoot());
        }
        // Animates only on the first render, because of shortcutAnimated.
        animateShortcutsIn(layoutBinding.layoutShortcuts);
        // Each render reports one exposure event that lists all labels and extras.
        if (!EmptyUtil.isEmpty(shortcutButtons)) {
            Map<String, String> params = buildTrackingMap(chatId + "");
            String buttonList = joinButtonLabels();
            String buttonExtra = joinButtonExtras();
            params.put("button_list", buttonList);
            params.put("button_extra", buttonExtra);
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "bottom", "", ""))
                    .put("anls_info", params.toString())
                    .getParams());
        }
    }

    /**
     * Joins labels with "@"; for example, labels A, B and C give "A@B@C", and a null label is
     * appended as "null".
     */
    private String joinButtonLabels() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < shortcutButtons.size(); i++) {
            ImShortcutListModel.ImShortcutButtonModel button = shortcutButtons.get(i);
            if (i > 0) {
                result.append("@");
            }
            result.append(button.label);
        }
        return result.toString();
    }

    /**
     * Same joining as joinButtonLabels, but over each button's extra field.
     */
    private String joinButtonExtras() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < shortcutButtons.size(); i++) {
            ImShortcutListModel.ImShortcutButtonModel button = shortcutButtons.get(i);
            if (i > 0) {
                result.append("@");
            }
            result.append(button.extra);
        }
        return result.toString();
    }

    /**
     * Only non-empty values are added, so the map can hold neither key.
     */
    private Map<String, String> buildTrackingMap(String chatIdValue) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(chatIdValue)) {
            params.put("chat_book_id", chatIdValue);
        }
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
            params.put("userid", ImAccountManager.getInstance().imUid);
        }
        return params;
    }

    /**
     * Returns "" when chatId is 0, when the conversation is a dealer one, when the group is
     * missing, when msgExtra cannot be parsed, or when scene_id is absent. getString throws on a
     * missing key, and that throw is caught here.
     */
    private String getSceneId() {
        String sceneId = "";
        if (chatId != 0 && !isDealerConversation()) {
            GroupEntity groupEntity = DataManager.getInstance().getGroup(chatId);
            if (groupEntity == null) {
                return sceneId;
            }
            String msgExtra = groupEntity.getMsgExtra();
            try {
                JSONObject msgExtraJsonObject = new JSONObject(msgExtra);
                sceneId = msgExtraJsonObject.getString("scene_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(sceneId)) {
                return "";
            }
        }
        return sceneId;
    }

    /**
     * Requests suggestions only in non-dealer conversations with a non-zero chatId and non-empty
     * text, when the group has a scene_id.
     */
    private void fetchSuggestions(String question) {
        if (!TextUtils.isEmpty(sourceType)) {
            // no suggestions for source type 14
            if ("14".equals(sourceType)) {
                return;
            }
        }
        String sceneId = "";
        if (chatId != 0 && !isDealerConversation()) {
            if (TextUtils.isEmpty(question)) {
                return;
            }
            GroupEntity groupEntity = DataManager.getInstance().getGroup(chatId);
            if (groupEntity == null) {
                return;
            }
            String msgExtra = groupEntity.getMsgExtra();
            try {
                JSONObject msgExtraJsonObject = new JSONObject(msgExtra);
                sceneId = msgExtraJsonObject.getString("scene_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(sceneId)) {
                return;
            }

            // The body is {"question":…,"chat_id":…,"scene_id":…,"count":5}. It is serialized and
            // parsed again with fastjson to produce the object the repository expects.
            JSONObject object = new JSONObject();
            String params = "";
            try {
                object.put("question", question);
                object.put("chat_id", chatId + "");
                object.put("scene_id", sceneId);
                object.put("count", 5);
                params = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(params)) {
                new RepositoryGetSuggestion().loadSuggestion(suggestionLiveData, JSON.parse(params));
            }
        }
    }

    private void hideCarInfo() {
        layoutBinding.layoutCarInfo.setVisibility(View.GONE);
    }

    /**
     * clueId is taken only when the business data has no dealer id but has a clue id. Parse
     * failures, including a null model, are caught and leave clueId unchanged.
     */
    private void parseBusinessData() {
        if (!TextUtils.isEmpty(businessDataJson)) {
            try {
                BusinessDataModel model = JSON.parseObject(businessDataJson, BusinessDataModel.class);
                if (TextUtils.isEmpty(model.mDealerId) && !TextUtils.isEmpty(model.mClueId)) {
                    clueId = model.mClueId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores each raw change in inputText. Empty or whitespace-only text clears the suggestions;
     * other text is sent untrimmed, so "  abc " is sent as it is.
     */
    public void setupTextWatcher() {
        chatPanel.setTextChangeListener(new ITextChangeListener() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                inputText = input;
                if (TextUtils.isEmpty(input)) {
                    clearSuggestionView();
                    return;
                }
                String trimInput = input.trim();
                if (TextUtils.isEmpty(trimInput)) {
                    clearSuggestionView();
                    return;
                }
                fetchSuggestions(input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Must run before any other method. The fields are assigned before isDealerConversation
     * because that check reads businessDataJson and chatId. For dealer conversations the layout is
     * inflated but never attached, and no observers or requests are set up.
     */
    public void init(ChatPanel chatPanel, long chatId, int chatType, String businessDataJson, String sourceType) {
        this.chatPanel = chatPanel;
        this.customShortcutLayout = chatPanel.getCustomShortcutLayout();
        this.layoutBinding = DealerImCustomLayoutBinding.inflate(LayoutInflater.from(activity));
        this.suggestionRecyclerView = layoutBinding.recyclerView;
        this.chatId = chatId;
        this.sourceType = sourceType;
        this.chatType = chatType;
        this.businessDataJson = businessDataJson;
        boolean isDealerConversation = isDealerConversation();
        if (isDealerConversation) {
            return;
        }
        // parseBusinessData must run before the clueId check below, and the observers are
        // registered before the first shortcut and car-card requests are made.
        setupTextWatcher();

        // 业务数据
        parseBusinessData();
        observeShortcutData();
        // Replaces whatever the panel's custom area held with this controller's layout.
        customShortcutLayout.removeAllViews();
        customShortcutLayout.addView(layoutBinding.getRoot());
        // The panel's own shortcut row is hidden; the custom row is shown once buttons arrive.
        this.chatPanel.setShortcutVisibility(false);
        initSuggestionList();
        layoutBinding.setOnClickListener(this);
        this.chatPanel.setBackgroundResource(R.color.transparent);
        // The view may not exist in the panel, so its background is changed only when it is found.
        View shortcutLayout = this.chatPanel.findViewById(R.id.shortcut_layout);
        if (shortcutLayout != null) {
            shortcutLayout.setBackgroundResource(R.color.white);
        }
        loadShortcuts("");
        // The car card is requested only when parseBusinessData found a clue id.
        if (!TextUtils.isEmpty(clueId)) {
            RepositoryGetSendCar request = new RepositoryGetSendCar();
            request.loadSendCar(carCardLiveData, clueId);
        }
    }

    /*
     * 判断当前会话是否是商户端会话， 可以根据消息中是否包含dealer_id来判断。
     * 看有么有msgExtra这个字段
     */
    public boolean isDealerConversation() {
        // A plain substring search for "dealer_id", not a JSON lookup. Without it, a missing group
        // counts as non-dealer, and a group with empty msgExtra counts as dealer.
        if (!TextUtils.isEmpty(businessDataJson) && businessDataJson.contains("dealer_id")) {
            return true;
        }
        GroupEntity groupEntity = DataManager.getInstance().getGroup(chatId);
        if (groupEntity == null) {
            return false;
        }
        String msgExtra = groupEntity.getMsgExtra();
        if (TextUtils.isEmpty(msgExtra)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * A null message is ignored. A message of type 30 reloads the shortcuts with empty text; other
     * types change nothing here.
     */
    public void onMessageReceived(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity != null) {
            if (chatMsgEntity.getMsgType() == 30) {
                loadShortcuts("");
            } else {
                chatMsgEntity.getMsgType();
            }
        }
    }

    /**
     * The scene id is read again from the group on every call, and it is "" when no scene id is
     * available.
     */
    public void loadShortcuts(String text) {
        RepositoryGetShortCutBtns request = new RepositoryGetShortCutBtns();
        request.loadShortCutBtns(shortcutLiveData, String.valueOf(chatId), getSceneId(), text);
    }

    /**
     * A null model is ignored, and so is a clue that SendCarHelper's daily limit check rejects.
     * Otherwise the card replaces the suggestions and an exposure event with the user's phone is
     * reported.
     */
    public void showCarCard(ImCarCardModel.ImCarDetailModel carModel) {
        if (carModel != null) {
            if (!SendCarHelper.getInstance().checkDailyLimit(carModel.clue_id)) {
                return;
            }
            carDetail = carModel;
            customShortcutLayout.setVisibility(View.VISIBLE);
            layoutBinding.setCarModel(carModel);
            layoutBinding.layoutCarInfo.setVisibility(View.VISIBLE);
            suggestionRecyclerView.setVisibility(View.GONE);
            TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.IM_POP.getName(), "", activity.getClass().getSimpleName())
                    .setEventId("901577075547")
                    .put("car_id", carModel.clue_id)
                    .put("userPhone", Common.getService(UserService.class).getUserData().phone)
                    .getParams());
        }
    }


    /**
     * Closing hides the card and blocks getting it back through showSuggestions. Sending requires
     * the chat activity and a clue id; it then hides the card and tracks the click.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_car_layer) {
            layoutBinding.layoutCarInfo.setVisibility(View.GONE);
            carInfoClosed = true;
        } else if (id == R.id.btn_send_car && activity instanceof GZDealerImChatActivity) {
            if (!TextUtils.isEmpty(clueId)) {
                ((GZDealerImChatActivity) activity).sendCardInfo(clueId);
                hideCarInfo();
                Map<String, String> params = buildTrackingMap(chatId + "");
                params.put("sender", "user");
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.IM_POP.getName(), "", activity.getClass().getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "send", "clk", ""))
                        .setEventId("901577075547")
                        .put("carid", clueId)
                        .put("anls_info", params.toString())
                        .put("userPhone", Common.getService(UserService.class).getUserData().phone)
                        .getParams());
            }
        }
    }

    /**
     * Called from observeShortcutData, so it is registered once for each non-dealer init. Results
     * are shown only while inputText is non-empty; errors or empty results clear the list.
     */
    public void observeSuggestions() {
        suggestionLiveData.observe(activity, new BaseObserver<Resource<Model<ImSuggestionInfoModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ImSuggestionInfoModel>> modelResource) {
                if (modelResource.status == 2 && modelResource.model != null && modelResource.model.data != null) {
                    Model<ImSuggestionInfoModel> model = modelResource.model;
                    ImSuggestionInfoModel data = model.data;
                    if (!EmptyUtil.isEmpty(data.imSuggestionItems) && !TextUtils.isEmpty(inputText)) {
                        showSuggestions(data.imSuggestionItems);
                    } else {
                        clearSuggestionView();
                    }
                } else {
                    clearSuggestionView();
                }
            }
        });
    }


}
