/*
 * Builds and drives the customer-side area shown inside an IM chat panel: a car card for a clue, a
 * row of server-supplied shortcut buttons, and a list of suggested questions that follows what the
 * user types. attach stores the chat identity, stops early for dealer chats, and otherwise hooks
 * the input listener, reads a clue id from the business data, registers the LiveData observers,
 * inflates the layout into the panel's custom shortcut container, and then requests shortcuts and
 * the car card. Repositories post results into LiveData fields, and the observers update the
 * shared binding. Visibility is coordinated through hasShortcuts, carDetail and carCardClosed, so
 * suggestions replace the car card and the shortcuts while the user types and give them back once
 * suggestions clear. Shortcut clicks are dispatched on action_type, and most actions go through
 * the hosting GZDealerImChatActivity.
 */
package com.oblalor.android.im;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DealerImCustomLayoutBinding;
import com.oblalor.android.haoche_c.databinding.ItemImButtonShortcutBinding;
import com.oblalor.android.haoche_c.databinding.ItemImSuggestTextBinding;
import com.oblalor.android.im.dialog.NewImAppraiseDialog;
import com.oblalor.android.im.model.CarCardInfoRepository;
import com.oblalor.android.im.model.ImAppraiseInfoRepository;
import com.oblalor.android.im.model.ImButtonListRepository;
import com.oblalor.android.im.model.ImSuggestionRepository;
import com.oblalor.android.network.model.ImShortcutActionParamModel;
import com.oblalor.android.network.model.im.AppraiseCardContent;
import com.oblalor.android.network.model.im.ImAppraiseInfoModel;
import com.oblalor.android.network.model.im.ImAppraiseLevelModel;
import com.oblalor.android.network.model.im.ImCarCardModel;
import com.oblalor.android.network.model.im.ImShortcutListModel;
import com.oblalor.android.network.model.im.ImSuggestionInfoModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the close and send-car buttons of the inflated layout; it is
 * registered through binding.setClickListener(this) in attach.
 */
public class GZImCustomerUiController implements View.OnClickListener {

    // view information
    AppCompatActivity activity;
    /**
     * The four view references are null until attach runs, so every method that touches them
     * assumes attach has already been called.
     */
    ChatPanel chatPanel;
    ViewGroup shortcutContainer;
    DealerImCustomLayoutBinding binding;
    RecyclerView suggestionList;

    /**
     * The chat identity is copied in attach. chatId 0 makes getSceneId and requestSuggestions bail
     * out early.
     */
    long chatId;
    int chatType;
    String businessData;
    /**
     * Set only by parseBusinessData. It stays null when the business data names a dealer or cannot
     * be parsed, and then no car card is requested and the send-car button does nothing.
     */
    String clueId;

    // car card
    boolean carCardClosed = false;
    /**
     * The last car shown by showCarCard. updateSuggestions uses it to bring the card back when
     * suggestions clear, unless the user closed the card.
     */
    ImCarCardModel.ImCarDetailModel carDetail;
    CarCardInfoRepository carCardRepository;
    /**
     * Filled by carCardRepository.loadCarCardInfo in attach and read by the observer registered in
     * observeShortcutData.
     */
    private final MutableLiveData<Resource<Model<ImCarCardModel>>> carCardLiveData = new MutableLiveData<>();

    // shortcuts
    public boolean hasShortcuts = false;
    /**
     * Shortcut loads post into shortcutLiveData, both from attach and from later message-triggered
     * reloads through requestShortcuts.
     */
    ImButtonListRepository buttonListRepository;
    private final MutableLiveData<Resource<Model<ImShortcutListModel>>> shortcutLiveData = new MutableLiveData<>();
    /**
     * Tag for the diagnostic width and offset logs written while animating shortcut items.
     */
    private String logTag = GZImCustomerUiController.class.getSimpleName();

    // appraise
    NewImAppraiseDialog appraiseDialog;
    /**
     * Created lazily by observeAppraise and observed with observeForever, so its observer is not
     * bound to the activity lifecycle.
     */
    private MutableLiveData<Resource<Model<ImAppraiseInfoModel>>> appraiseLiveData;
    /**
     * Cached after the first successful load; requestAppraise then reopens the dialog from this
     * cache without another request.
     */
    ImAppraiseInfoModel appraiseInfo;

    // suggestion
    SingleTypeAdapter suggestionAdapter;
    /**
     * Results of loadSuggestion arrive in suggestionLiveData, which observeSuggestions watches.
     */
    private final ImSuggestionRepository suggestionRepository = new ImSuggestionRepository();
    private final MutableLiveData<Resource<Model<ImSuggestionInfoModel>>> suggestionLiveData = new MutableLiveData<>();

    /**
     * Only the repositories and the activity are set here; the views and chat identity come later
     * in attach.
     */
    public GZImCustomerUiController(AppCompatActivity activity) {
        carCardRepository = new CarCardInfoRepository();
        buttonListRepository = new ImButtonListRepository();
        this.activity = activity;
    }

    /**
     * Parses businessData with fastjson into BusinessDataModel. clueId is taken only when
     * mDealerId is empty and mClueId is not. Any parse exception is printed and ignored, which
     * leaves clueId unchanged.
     */
    private void parseBusinessData() {
        if (!TextUtils.isEmpty(businessData)) {
            try {
                BusinessDataModel dataModel = JSON.parseObject(businessData, BusinessDataModel.class);
                if (TextUtils.isEmpty(dataModel.mDealerId)) {
                    if (!TextUtils.isEmpty(dataModel.mClueId)) {
                        clueId = dataModel.mClueId;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the LiveData and its single observer on the first call; later calls see a non-null
     * field and do nothing, so only one observer ever exists.
     */
    private void observeAppraise() {
        if (appraiseLiveData == null) {
            appraiseLiveData = new MutableLiveData<>();
            appraiseLiveData.observeForever(new BaseObserver<Resource<Model<ImAppraiseInfoModel>>>() {
                @Override
                protected void onValue(Resource<Model<ImAppraiseInfoModel>> resource) {
                    // Only status 2 with a model is treated as loaded data and opens the dialog.
                    // Any other non-null resource that has a message shows a failure toast.
                    if (resource != null && resource.status == 2) {
                        Model<ImAppraiseInfoModel> model = resource.data;
                        if (model == null) {
                            return;
                        }
                        appraiseInfo = model.data;
                        showAppraiseDialog(appraiseInfo, chatId);
                    } else if (resource != null && !TextUtils.isEmpty(resource.message)) {
                        ToastUtil.showFail(resource.message);
                    }
                }
            });
        }
    }

    /**
     * Skips when the activity is gone or finishing. Otherwise it builds the dialog once and, on
     * later calls, refreshes the existing dialog with the new chat id and info before showing it
     * again.
     */
    private void showAppraiseDialog(ImAppraiseInfoModel appraiseInfo, long imChatId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (appraiseDialog == null) {
            appraiseDialog = new NewImAppraiseDialog(activity, imChatId, appraiseInfo);
            appraiseDialog.setCommitListener(new NewImAppraiseDialog.CommitListener() {
                @Override
                public void onCommit(int rating, String tag, String comment, List<AppraiseCardContent.ImAppraiseTagModel> mLabels, List<ImAppraiseLevelModel> mLevelList) {
                    // This commit time drives the 60-second block on the "comment" shortcut in
                    // onShortcutClick.
                    lastCommentTime = System.currentTimeMillis();
                }
            });
        } else {
            appraiseDialog.updateAppraiseInfo(imChatId, appraiseInfo);
        }
        appraiseDialog.show();
    }

    /**
     * The observer must exist before the load starts, so observeAppraise runs first. chatId is
     * copied so the request and the dialog use the same value.
     */
    private void requestAppraise() {
        observeAppraise();
        long imChatId = chatId;
        if (appraiseInfo == null) {
            ImAppraiseInfoRepository appraiseInfoRepository = new ImAppraiseInfoRepository();
            // A fresh repository is used for each request. The result comes back through
            // appraiseLiveData, whose observer caches appraiseInfo and shows the dialog.
            appraiseInfoRepository.loadAppraiseInfo(appraiseLiveData, String.valueOf(imChatId));
        } else {
            showAppraiseDialog(appraiseInfo, imChatId);
        }
    }

    /**
     * The list that was rendered last. It decides whether the shortcut row scrolls back to the
     * start, and it keeps the existing shortcuts visible when a later load fails.
     */
    private List<ImShortcutListModel.ImShortcutButtonModel> shortcutButtons;

    /**
     * The row scrolls back to the start only when old and new lists are both non-empty and differ
     * in size or in a label at the same index. Example: old labels [A, B] and new [A, C] differ at
     * index 1, so it scrolls; an identical [A, B] keeps the scroll position.
     */
    private void updateShortcuts(List<ImShortcutListModel.ImShortcutButtonModel> shortcutButtonModels) {
        if (!EmptyUtil.isEmpty(shortcutButtons) && !EmptyUtil.isEmpty(shortcutButtonModels)) {
            if (shortcutButtons.size() == shortcutButtonModels.size()) {
                boolean isEqual = true;
                for (int i = 0; i < shortcutButtons.size(); i++) {
                    ImShortcutListModel.ImShortcutButtonModel old = shortcutButtons.get(i);
                    ImShortcutListModel.ImShortcutButtonModel newOnee = shortcutButtonModels.get(i);
                    if (!TextUtils.equals(old.label, newOnee.label)) {
                        isEqual = false;
                        break;
                    }
                }
                if (!isEqual) {
                    binding.shortcutScroll.scrollTo(0, 0);
                }
            } else {
                binding.shortcutScroll.scrollTo(0, 0);
            }
        }
        // Old buttons are removed only when new ones arrive. The row is then rebuilt from scratch,
        // and hasShortcuts is set before setShortcutVisible so the group really shows.
        if (!EmptyUtil.isEmpty(shortcutButtonModels)) {
            binding.shortcutsLayout.removeAllViews();
            hasShortcuts = true;
            setShortcutVisible(true);
        }
        shortcutButtons = shortcutButtonModels;
        for (int i = 0; i < shortcutButtonModels.size(); i++) {
            final ImShortcutListModel.ImShortcutButtonModel model = shortcutButtonModels.get(i);
            ItemImButtonShortcutBinding buttonShortcutBinding = ItemImButtonShortcutBinding.inflate(LayoutInflater.from(activity));
            // Only the first button loses its padding, so the row starts flush with its container.
            if (i == 0) {
                buttonShortcutBinding.getRoot().setPadding(0, 0, 0, 0);
            }
            buttonShortcutBinding.setLabel(model.label);
            buttonShortcutBinding.setIconUrl(model.iconImg);
            // The index is captured for the click handler, where it becomes the position part of
            // the tracking key.
            final int finalI = i;
            buttonShortcutBinding.setClickListener(v -> onShortcutClick(model, finalI, v));
            binding.shortcutsLayout.addView(buttonShortcutBinding.getRoot());
        }
        // Runs the entrance animation, which happens only on the first call with children because
        // of animationStarted; buttons from later rebuilds appear without animation.
        animateShortcutItems(binding.shortcutsLayout);
        // An exposure event is sent only when the stored list is non-empty.
        if (!EmptyUtil.isEmpty(shortcutButtons)) {
            new CommonBeseenTrack(PageType.IM_POP, GZDealerImChatActivity.class)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "bottom", "", ""))
                    .putParams("anls_info", buildTrackParams("" + chatId).toString()).asyncCommit();
        }
    }

    /**
     * Does nothing when action_type is empty. A click event is tracked only when the button
     * carries an event_id; it includes the label as button_name and the button's position.
     */
    private void onShortcutClick(ImShortcutListModel.ImShortcutButtonModel model, int pos, View v) {
        if (TextUtils.isEmpty(model.action_type)) return;
        String actionParam = model.action_param;
        String eventId = model.event_id;
        if (!TextUtils.isEmpty(eventId)) {
            String buttonName = model.label;
            HashMap<String, String> params = buildTrackParams("" + chatId);
            if (!TextUtils.isEmpty(buttonName)) {
                params.put("button_name", buttonName);
            }
            new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "bottom", "select", "" + pos))
                    .putParams("anls_info", params.toString())
                    .setEventId(eventId)
                    .putParams("text", model.text)
                    .asyncCommit();
        }
        if (TextUtils.equals(model.action_type, "sendMessage")) {
            // action_param is parsed as an ImShortcutActionParamModel. If parsing produces no
            // model, nothing is sent.
            ImShortcutActionParamModel shortcutActionParamModel = JSON.parseObject(actionParam, ImShortcutActionParamModel.class);
            if (shortcutActionParamModel == null) return;
            String text = shortcutActionParamModel.text;
            // The text is sent only when the host is a GZDealerImChatActivity; with any other host
            // the parsed text is dropped.
            if (activity != null && activity instanceof GZDealerImChatActivity) {
                GZDealerImChatActivity dealerImChatActivity = (GZDealerImChatActivity) activity;
                dealerImChatActivity.sendMsg(text, 0);
            }
        } else if (TextUtils.equals(model.action_type, "openWebview")) {
            // Opens the page through OpenAPIService only when the parsed url is non-empty; the
            // title may be null.
            ImShortcutActionParamModel shortcutActionParamModel = JSON.parseObject(actionParam, ImShortcutActionParamModel.class);
            if (shortcutActionParamModel == null) return;
            String url = shortcutActionParamModel.url;
            String title = shortcutActionParamModel.title;
            if (!TextUtils.isEmpty(url)) {
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, url, title, "");
            }
        } else if (TextUtils.equals(model.action_type, "comment")) {
            // Blocks a new appraisal within 60 seconds of the last commit. lastCommentTime starts
            // at 0, so the first click passes. Example: a commit at t and a click at t+30000 ms
            // gives a gap of 30000, below 60000, so only the toast is shown.
            if (Math.abs(lastCommentTime - System.currentTimeMillis()) < 60 * 1000) {
                ToastUtil.showAction("请您稍后进行评价");
                return;
            }
            requestAppraise();
        } else if (!TextUtils.isEmpty(actionParam) && TextUtils.equals(model.action_type, "sendAgentCard")) {
            // A 5-second debounce. lastSendTime is updated before action_param is parsed, so even
            // a click whose card cannot be built starts a new window. This branch is reached only
            // when action_param is non-empty.
            if (Math.abs(System.currentTimeMillis() - lastSendTime) > 5 * 1000) {  // 阻止5秒内重复点击
                lastSendTime = System.currentTimeMillis();
            } else {
                ToastUtil.showFail("您已点击过" + model.text + "，无需重复点击");
                return;
            }

            HashMap<String, String> jsonMap = new HashMap<>();
            JSONArray paramArray = null;
            int cardType = -1;
            try {
                // action_param is read as a JSON array of {key, value} objects. card_type becomes
                // an int and every other key maps to its value as a string. Example:
                // [{"key":"card_type","value":3},{"key":"a","value":1}] gives cardType 3 and the
                // map {a: "1"}. A parse or cast error stops the loop, and entries read before it
                // are kept.
                paramArray = new JSONArray(actionParam);
                if (paramArray.length() > 0) {
                    for (int i = 0; i < paramArray.length(); i++) {
                        JSONObject obj = (JSONObject) paramArray.get(i);
                        String key = obj.optString("key");
                        if (TextUtils.equals("card_type", key)) {
                            cardType = obj.optInt("value");
                        } else {
                            jsonMap.put(key, "" + obj.opt("value"));
                        }
                    }
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nothing is sent unless a card_type entry was found, because cardType stays at -1
            // otherwise.
            if (activity instanceof GZDealerImChatActivity && cardType != -1) {
                ((GZDealerImChatActivity) activity).sendNativeKefuCard(cardType, 8, jsonMap);
            }
        } else if (TextUtils.equals(model.action_type, "sendDistribute")) {
            // Builds the content {"type":1,"data":""} and hands it to transToLabor. If JSON
            // building fails, the content is an empty string.
            if (activity instanceof GZDealerImChatActivity) {
                String content = "";
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 1);
                    jsonObject.put("data", "");
                    content = jsonObject.toString();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                GZDealerImChatActivity gzDealerImChatActivity = (GZDealerImChatActivity) activity;
                gzDealerImChatActivity.transToLabor(content);
            }
        }
    }

    /**
     * Hides every child, then waits for the next layout pass so measured widths are known. At that
     * point each child i is posted with a delay of (i+1)*200 ms and slides from the screen's right
     * edge to its running x position.
     */
    private void animateShortcutItems(ViewGroup viewGroup) {
        if (animationStarted) return;
        if (viewGroup == null) return;
        if (viewGroup.getChildCount() == 0) return;
        animationStarted = true;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setVisibility(View.INVISIBLE);
        }
        viewGroup.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int screenWidth = DisplayUtil.getScreenWidth();
                // The running x position restarts at 10dp on each layout callback and grows by
                // each animated child's width. Once it reaches the screen width, the remaining
                // children are only made visible, without moving.
                xOffset = DisplayUtil.dip2px(10.0F);
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    final View view = viewGroup.getChildAt(i);
                    final int inx = i;
                    ThreadManager.postDelayed(() -> {
                        view.setVisibility(View.VISIBLE);
                        if (xOffset >= screenWidth) {
                            LogHelper.withTag(logTag).error("too big, total x  is " + xOffset
                                    + ",screen width is " + screenWidth);
                            return;
                        }
                        int measuredWidth = view.getMeasuredWidth();
                        LogHelper.withTag(logTag).error("itemview width is " + measuredWidth);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "X", new float[]{(float) screenWidth, (float) xOffset});
                        animator.setInterpolator(new DecelerateInterpolator());
                        xOffset += measuredWidth;
                        LogHelper.withTag(logTag).error("total x  is " + xOffset);
                        // The duration shrinks by 30 ms per index and is floored to 10 ms.
                        // Example: index 0 gives 200, index 6 gives 20, and index 7 would give -10
                        // and becomes 10.
                        int duration = 200 - (inx * 30);
                        animator.setDuration(duration <= 0 ? 10 : duration).start();
                    }, (i + 1) * 200);
                }
                // The listener removes itself, so the staggered animation runs only for the first
                // layout after it was added.
                viewGroup.removeOnLayoutChangeListener(this);
            }
        });
    }

    private int xOffset = 0;
    private boolean animationStarted = false;

    /**
     * Also registers the suggestion observer. All three observers are bound to the activity
     * lifecycle, so they stop delivering once it is destroyed.
     */
    private void observeShortcutData() {
        observeSuggestions();
        shortcutLiveData.observe(activity, new BaseObserver<Resource<Model<ImShortcutListModel>>>() {
            @Override
            protected void onValue(Resource<Model<ImShortcutListModel>> resource) {
                // A loaded, non-empty button list shows the container and rebuilds the row. A
                // loaded but empty list hides the shortcut group and clears hasShortcuts. In both
                // cases the panel's own shortcut view stays hidden.
                if (resource.status == 2
                        && resource.data != null && resource.data.data != null) {
                    ImShortcutListModel shortcutListModel = resource.data.data;
                    if (!EmptyUtil.isEmpty(shortcutListModel.mButtons)) {
                        shortcutContainer.setVisibility(View.VISIBLE);
                        chatPanel.setShortcutVisibility(false);
                        updateShortcuts(shortcutListModel.mButtons);
                    } else {
                        setShortcutVisible(false);
                        hasShortcuts = false;
                        chatPanel.setShortcutVisibility(false);
                    }
                } else {
                    // On a status other than 2, or when data is missing, buttons already shown are
                    // kept; only when none were ever shown is the group hidden.
                    if (!EmptyUtil.isEmpty(shortcutButtons)) {
                        return;
                    }
                    setShortcutVisible(false);
                    hasShortcuts = false;
                    chatPanel.setShortcutVisibility(false);
                }
            }
        });
        carCardLiveData.observe(activity, new BaseObserver<Resource<Model<ImCarCardModel>>>() {
            @Override
            protected void onValue(Resource<Model<ImCarCardModel>> resource) {
                // Only the first car of a loaded list is shown. An empty list hides the card, and
                // other statuses leave it unchanged.
                if (resource.status == 2
                        && resource.data != null && resource.data.data != null) {
                    ImCarCardModel model = resource.data.data;
                    if (!EmptyUtil.isEmpty(model.mCarList)) {
                        ImCarCardModel.ImCarDetailModel detailModel = model.mCarList.get(0);
                        showCarCard(detailModel);
                    } else {
                        binding.carInfoLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Must be called once, before any other public method. The binding is inflated even for dealer
     * chats, but in that case it is never added to the panel.
     */
    public void attach(ChatPanel panel, long chatId, int chatType, String businessData) {
        chatPanel = panel;
        shortcutContainer = panel.getCustomShortcutLayout();
        binding = DealerImCustomLayoutBinding.inflate(LayoutInflater.from(activity));
        suggestionList = binding.recyclerView;
        this.chatId = chatId;
        this.chatType = chatType;
        this.businessData = businessData;
        // Dealer chats get none of the listeners, observers or requests that follow.
        if (isDealerChat()) return;
        // 监听输入框变化，获取对应推荐语
        addTextChangeListener();
        // Must run before the car card request at the end, which depends on the clueId this call
        // sets.
        parseBusinessData();
        // Observers are registered before the first shortcut and car card requests are made.
        observeShortcutData();
        shortcutContainer.addView(binding.getRoot());
        chatPanel.setShortcutVisibility(false);
        initSuggestionList();
        binding.setClickListener(this);
        chatPanel.setBackgroundResource(R.color.transparent);
        // shortcut_layout may be absent from the panel, in which case only the panel's own
        // background changes.
        View shortcutLayout = chatPanel.findViewById(R.id.shortcut_layout);
        if (shortcutLayout != null) {
            shortcutLayout.setBackgroundResource(R.color.white);
        }
        requestShortcuts("");
        if (!TextUtils.isEmpty(clueId)) {
            carCardRepository.loadCarCardInfo(carCardLiveData, clueId);
        }
    }

    private void initSuggestionList() {
        // Vertical scrolling is turned off; updateSuggestions instead sizes the list to hold at
        // most five rows.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        suggestionList.setLayoutManager(layoutManager);
        suggestionAdapter = new SingleTypeAdapter<ImSuggestionInfoModel.ImSuggestionItem>(activity, new ArrayList<>(), R.layout.item_im_suggest_text) {
            @Override
            protected void convert(ViewHolder holder, final ImSuggestionInfoModel.ImSuggestionItem item, int pos) {
                ItemImSuggestTextBinding baseDataBinding = (ItemImSuggestTextBinding) holder.getBinding();
                baseDataBinding.setText(item.question);
                baseDataBinding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a suggestion sends its question at once as a text message
                        // through ImMsgManager and clears and hides the input. The entity is added
                        // to the local list only on success, and failures are ignored.
                        String text = item.question;
                        chatPanel.switchButton(false);
                        chatPanel.clearText();
                        chatPanel.hideKeyBoardAndPanel();

                        final ChatMsgEntity entity = ImChatMsgHelper.getInstance().createTextMsg(text, chatId + "", chatType);
                        ImMsgManager.getInstance().sendMsg(entity, new GZSendChatMsgCallBack() {
                            @Override
                            public void sendMsgSuccess(ChatMsgEntity sentEntity) {
                                ImMsgManager.getInstance().addChatMsgEntity(entity, null);
                            }

                            @Override
                            public void sendMsgFail(int retryCount, String errorInfo) {

                            }
                        });

                        // The click event carries the sender, the chat id, the user id when known,
                        // the tapped text, and the row position in the tracking key.
                        HashMap<String, String> params = new HashMap<>();
                        String chat_book_id = String.valueOf(chatId);
                        params.put("sender", "user");
                        if (!TextUtils.isEmpty(chat_book_id)) {
                            params.put("chat_book_id", chat_book_id);
                        }
                        if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
                            params.put("userid", ImAccountManager.getInstance().uid);
                        }
                        params.put("copywrite", text);
                        new CommonClickTrack(PageType.IM_POP, ImMineCarsFragment.class)
                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "chat", "word", "" + pos))
                                .putParams("anls_info", params.toString())
                                .asyncCommit();
                    }
                });
            }
        };
        suggestionList.setAdapter(suggestionAdapter);
    }

    /**
     * Does nothing for null. Otherwise it remembers the car, shows the container and card, hides
     * any suggestions, and sends a show event with the car's clue id and the user's phone.
     */
    public void showCarCard(ImCarCardModel.ImCarDetailModel detailModel) {
        if (detailModel != null) {
            carDetail = detailModel;
            shortcutContainer.setVisibility(View.VISIBLE);
            binding.setDetailModel(detailModel);
            binding.carInfoLayout.setVisibility(View.VISIBLE);
            suggestionList.setVisibility(View.GONE);
            new CommonShowTrack(PageType.IM_POP, activity.getClass())
                    .setEventId("901577075547")
                    .putParams("car_id", detailModel.clue_id)
                    .putParams("userPhone", Common.getInstance().getService(UserService.class).getUserInfo().phone)
                    .asyncCommit();
        }
    }

    /**
     * carCardClosed is not set here, so the card can still return when suggestions clear.
     */
    private void hideCarCard() {
        binding.carInfoLayout.setVisibility(View.GONE);
    }

    /**
     * The group shows only when hasShortcuts and visible are both true, so a call with true cannot
     * reveal an empty shortcut row.
     */
    private void setShortcutVisible(boolean visible) {
        if (hasShortcuts && visible) {
            binding.shortcutGroup.setVisibility(View.VISIBLE);
        } else {
            binding.shortcutGroup.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null list hides the suggestions and restores the car card (unless it was closed)
     * and the shortcut group. A non-empty list sets the height to min(size, 5) × 35dp, e.g. 3
     * items give 105dp and 8 items give 175dp, and hides the card and the shortcuts.
     */
    private void updateSuggestions(List<ImSuggestionInfoModel.ImSuggestionItem> list) {
        if (EmptyUtil.isEmpty(list)) {
            suggestionList.setVisibility(View.GONE);
            if (carDetail != null && !carCardClosed) {
                binding.carInfoLayout.setVisibility(View.VISIBLE);
            }
            setShortcutVisible(true);
            if (!hasShortcuts) {
                chatPanel.setShortcutVisibility(false);
            }
            return;
        }
        int size = list.size() < 5 ? list.size() : 5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(size * 35));
        suggestionList.setLayoutParams(layoutParams);
        suggestionAdapter.setData(list);
        suggestionAdapter.notifyDataSetChanged();
        suggestionList.setVisibility(View.VISIBLE);
        binding.carInfoLayout.setVisibility(View.GONE);
        setShortcutVisible(false);
    }

    /**
     * The adapter is emptied before updateSuggestions(null) restores the card and shortcuts; the
     * null check covers calls made before initSuggestionList.
     */
    private void clearSuggestions() {
        if (suggestionAdapter != null) {
            suggestionAdapter.clear();
            suggestionAdapter.notifyDataSetChanged();
        }
        updateSuggestions(null);
    }

    /**
     * Called from observeShortcutData. Anything other than a loaded, non-empty list clears the
     * suggestions.
     */
    public void observeSuggestions() {
        suggestionLiveData.observe(activity, new BaseObserver<Resource<Model<ImSuggestionInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<ImSuggestionInfoModel>> soloResource) {
                if (soloResource.status == 2) {
                    Model<ImSuggestionInfoModel> model = soloResource.data;
                    if (model == null || model.data == null) {
                        clearSuggestions();
                        return;
                    }
                    ImSuggestionInfoModel infoModel = model.data;
                    if (EmptyUtil.isEmpty(infoModel.imSuggestionItems)) {
                        clearSuggestions();
                        return;
                    }
                    // Results that arrive after the input has been emptied are dropped, so stale
                    // suggestions do not reappear over the cleared field.
                    if (TextUtils.isEmpty(currentInput)) {
                        clearSuggestions();
                        return;
                    }
                    updateSuggestions(infoModel.imSuggestionItems);
                } else {
                    clearSuggestions();
                }
            }
        });
    }

    /**
     * Reads scene_id from the group's message-extra JSON. It returns an empty string when chatId
     * is 0, the chat is a dealer chat, the group is unknown, the extra cannot be parsed, or the
     * key is missing, because getString throws in that case.
     */
    private String getSceneId() {
        if (chatId == 0 || isDealerChat()) return "";
        GroupEntity entity = DataManager.getInstance().getGroup(chatId);
        if (entity == null) {
            return "";
        }
        String extra = entity.getMsgExtra();
        String scene_id = "";
        try {
            JSONObject jsonObject = new JSONObject(extra);
            scene_id = jsonObject.getString("scene_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(scene_id)) {
            return "";
        }
        return scene_id;
    }

    /**
     * Uses the same scene_id lookup as getSceneId and skips the request when that lookup yields
     * nothing. The body sent has the form {"question":…, "chat_id":"<id>", "scene_id":…,
     * "count":5}.
     */
    private void requestSuggestions(String question) {
        if (chatId == 0 || isDealerChat()) return;
        if (TextUtils.isEmpty(question)) return;
        GroupEntity entity = DataManager.getInstance().getGroup(chatId);
        if (entity == null) {
            return;
        }
        String extra = entity.getMsgExtra();
        String scene_id = "";
        try {
            JSONObject jsonObject = new JSONObject(extra);
            scene_id = jsonObject.getString("scene_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(scene_id)) return;

        JSONObject obj = new JSONObject();
        String content = "";
        try {
            obj.put("question", question);
            obj.put("chat_id", chatId + "");
            obj.put("scene_id", scene_id);
            obj.put("count", 5);
            content = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(content)) {
            suggestionRepository.loadSuggestion(suggestionLiveData, content);
        }
    }

    /**
     * Timestamp of the last accepted sendAgentCard click, used for the 5-second debounce.
     */
    private long lastSendTime = 0;
    /**
     * Set when an appraisal is committed; it starts at 0, so the first comment click is not
     * blocked.
     */
    private long lastCommentTime;
    /**
     * The latest raw input text, which observeSuggestions checks to drop late results.
     */
    private String currentInput = "";

    /**
     * Only onTextChanged does anything. Each change with non-blank text requests suggestions,
     * while empty or whitespace-only text clears them; the untrimmed text is what gets sent.
     */
    public void addTextChangeListener() {
        chatPanel.setTextChangeListener(new ITextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                currentInput = content;
                if (TextUtils.isEmpty(content)) {
                    clearSuggestions();
                    return;
                }
                String text = content.trim();
                if (TextUtils.isEmpty(text)) {
                    clearSuggestions();
                    return;
                }
                // 执行网络请求
                requestSuggestions(content);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true when businessData contains the substring "dealer_id", or when the group exists
     * and its message extra is empty. It returns false when the group is not found.
     */
    public boolean isDealerChat() {
        if (!TextUtils.isEmpty(businessData)) {
            if (businessData.contains("dealer_id")) {
                return true;
            }
        }
        GroupEntity group = DataManager.getInstance().getGroup(chatId);
        if (group == null) {
            return false;
        }
        if (TextUtils.isEmpty(group.getMsgExtra())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // carCardClosed stops updateSuggestions from bringing the card back later.
            case R.id.close_car_layer:
                binding.carInfoLayout.setVisibility(View.GONE);
                carCardClosed = true;
                break;
            case R.id.btn_send_car:
                // The card is sent only from a GZDealerImChatActivity and only with a clueId.
                // Sending hides the card and tracks a click with the car id and the user's phone.
                if (activity instanceof GZDealerImChatActivity) {
                    if (!TextUtils.isEmpty(clueId)) {
                        ((GZDealerImChatActivity) activity).sendCardInfo(clueId);
                        hideCarCard();
                        HashMap<String, String> trackMap = buildTrackParams("" + chatId);
                        trackMap.put("sender", "user");
                        new CommonClickTrack(PageType.IM_POP, activity.getClass())
                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "send", "clk", ""))
                                .setEventId("901577075547")
                                .putParams("carid", clueId)
                                .putParams("anls_info", trackMap.toString())
                                .putParams("userPhone", Common.getInstance().getService(UserService.class).getUserInfo().phone)
                                .asyncCommit();
                    }
                }
                break;
        }
    }

    /**
     * attach and onMessageReceived both pass an empty input. The scene id is looked up again on
     * each call.
     */
    public void requestShortcuts(String input) {
        buttonListRepository.loadButtonList(shortcutLiveData, "" + chatId, getSceneId(), input);
    }

    public void onMessageReceived(ChatMsgEntity entity) {
        // A received message of type 30 reloads the shortcut buttons; no other message type
        // changes anything here.
        if (entity != null && entity.getMsgType() == 30) {
            requestShortcuts("");
        } else if (entity != null) {
            entity.getMsgType();
        }
    }

    /**
     * Shared tracking map, holding the chat id and the IM user id when each is non-empty; callers
     * add their own keys on top.
     */
    private HashMap<String, String> buildTrackParams(String chatId) {
        HashMap<String, String> trackMap = new HashMap<>();
        if (!TextUtils.isEmpty(chatId)) {
            trackMap.put("chat_book_id", chatId);
        }
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
            trackMap.put("userid", ImAccountManager.getInstance().uid);
        }
        return trackMap;
    }
}
