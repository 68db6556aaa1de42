/*
 * Builds the views of card-style chat messages from a list of ComponentBean parts and binds their
 * click actions, with an optional parallel list of WidgetBean entries supplying style defaults.
 * Most helpers clear a container and add a CardTextView, CardImageView or CardButton for each
 * component. Before styling, each component's unset fields are filled from the widget at the same
 * index through mergeWidget2Component, and the container is hidden when no child reports itself
 * visible. Clicks pass from the setOnClickAction overloads into handleClickAction, which either
 * hands the action to the dealer listener from ImSdkManager or, for an SDK "sendMessage" action,
 * creates and sends a text message in the current conversation. updateSendState separately
 * switches the status icon and progress bar from the message's send state.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.widget.card.CardButton;
import com.cylavik.im.dealersdk.widget.card.CardImageView;
import com.cylavik.im.dealersdk.widget.card.CardTextView;
import com.cylavik.im.dealersdk.widget.card.RoundCardImageView;
import com.cylavik.im.imsdk.bean.card.WidgetBean;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.callback.GZSendChatMsgCallBack;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * @Description 卡片消息父类Row
 */
public abstract class BaseCardRow extends BaseChatRow {
    /**
     * Button height handed to DensityUtil.a by both setButtonList overloads whenever the caller
     * passes mButtonHeight as 0; any other value is handed over as given instead.
     */
    private static final int BTN_DEFAULT_HEIGHT = 40;

    /**
     * Only forwards to BaseChatRow; the fields the helpers below read, such as mContext, mMessage,
     * mConvId and mConvType, are inherited through that superclass.
     */
    public BaseCardRow(Context context, ChatMsgEntity chatMsgEntity, int position, BaseAdapter baseAdapter, int convType, long convId) {
        super(context, chatMsgEntity, position, baseAdapter, convType, convId);
    }

    /**
     * 设置文本评论list
     * 遍历组件列表，根据数据类型创建对应的组件并添加到容器中。
     * 为按钮组件设置点击事件监听器，
     * 并处理点击事件的逻辑。
     * 根据组件的数量和类型，动态调整容器的可见性和子组件的布局
     *
     * @param adapterList
     * @param componentBeanList
     * @param messageItem
     */
    protected void setCommentList(List<WidgetBean> adapterList, List<ComponentBean> componentBeanList, MsgContentBean messageItem, ViewGroup mCommentsList) {
        try {
            // A null or empty component list hides the container and leaves its earlier children
            // in place; adapterList is never read in that case.
            if (componentBeanList != null && componentBeanList.size() > 0) {
                mCommentsList.setVisibility(View.VISIBLE);
                // Children are rebuilt from scratch on each call, so calling again for the same
                // container does not stack views left by an earlier call.
                mCommentsList.removeAllViews();
                boolean isVisible = false;
                int position = 0;
                for (ComponentBean data : componentBeanList) {
                    // 确保 position 位置的数据不为空
                    WidgetBean adapter = position < adapterList.size() ? adapterList.get(position) : null;
                    // The widget at the same index supplies the defaults; when adapterList is
                    // shorter, later components get null and keep their own style. The merge
                    // writes into data itself and returns it, so data and componentBean are the
                    // same object from here on.
                    ComponentBean componentBean = mergeWidget2Component(adapter, data);
                    if ("text".equalsIgnoreCase(componentBean.getType())) {
                        CardTextView contentView = new CardTextView(mContext);
                        mCommentsList.addView(contentView);
                        contentView.setStyleData(componentBean);
                        contentView.setTextSingleLine();
                        if (!isVisible) {
                            isVisible = contentView.isVisible();
                        }
                    } else if ("image".equalsIgnoreCase(componentBean.getType())) {
                        // The image gets a fresh bean carrying only url, width and height. Because
                        // the merge above already wrote into data, these are merged values: a
                        // component width of 0 with a widget width of 120 yields a bean of width
                        // 120.
                        ComponentBean bean = new ComponentBean();
                        bean.setUrl(data.getUrl());
                        bean.setWidth(data.getWidth());
                        bean.setHeight(data.getHeight());
                        CardImageView contentView = new CardImageView(mContext);
                        mCommentsList.addView(contentView);
                        contentView.setStyleData(bean);
                        if (!isVisible) {
                            isVisible = contentView.isVisible();
                        }
                    } else if ("button".equalsIgnoreCase(componentBean.getType())) {
                        CardButton contentView = new CardButton(mContext);
                        mCommentsList.addView(contentView);
                        contentView.setStyleData(componentBean);
                        if (!isVisible) {
                            isVisible = contentView.isVisible();
                        }

                        // Only buttons get a click listener here; text and image children are
                        // added without one.
                        setOnClickAction(componentBean, messageItem, contentView);
                    }
                    // Advanced for every component, including types that match none of the three
                    // branches and add no view, so the widget index stays aligned with the
                    // component index.
                    position++;
                }
                // The container stays shown only if at least one child reported isVisible as true;
                // when every child hides itself, the whole container collapses to GONE.
                mCommentsList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            } else {
                mCommentsList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception, for example from a null adapterList, is only logged. Children added
            // before it stay in the container, and the container stays VISIBLE from the start of
            // the walk because the final visibility step is skipped.
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置文本评论list
     *
     * @param adapterList
     * @param componentBeanList
     * @param messageItem
     */
    protected void setCommentTextOpt(List<WidgetBean> adapterList, List<ComponentBean> componentBeanList, MsgContentBean messageItem, ViewGroup mCommentsList, boolean isSingleLineText) {
        try {
            // Same walk as setCommentList. The only difference is text styling:
            // setStyleDataSingleLine when isSingleLineText is set, setStyleDataOpt otherwise, in
            // place of setStyleData followed by setTextSingleLine.
            if (componentBeanList != null && componentBeanList.size() > 0) {
                mCommentsList.setVisibility(View.VISIBLE);
                mCommentsList.removeAllViews();
                boolean isVisible = false;
                int position = 0;
                for (ComponentBean data : componentBeanList) {
                    // 确保 position 位置的数据不为空
                    WidgetBean adapter = position < adapterList.size() ? adapterList.get(position) : null;
                    ComponentBean componentBean = mergeWidget2Component(adapter, data);
                    if ("text".equalsIgnoreCase(componentBean.getType())) {
                        CardTextView contentView = new CardTextView(mContext);
                        mCommentsList.addView(contentView);
                        // 是否限制最多两行展示
                        if (isSingleLineText) {
                            contentView.setStyleDataSingleLine(componentBean);
                        } else {
                            contentView.setStyleDataOpt(componentBean);
                        }
                        if (!isVisible) {
                            isVisible = contentView.isVisible();
                        }
                    } else if ("image".equalsIgnoreCase(componentBean.getType())) {
                        // Built from the already merged data, as in setCommentList, so only url
                        // and the merged size reach the image view.
                        ComponentBean bean = new ComponentBean();
                        bean.setUrl(data.getUrl());
                        bean.setWidth(data.getWidth());
                        bean.setHeight(data.getHeight());
                        CardImageView contentView = new CardImageView(mContext);
                        mCommentsList.addView(contentView);
                        contentView.setStyleData(bean);
                        if (!isVisible) {
                            isVisible = contentView.isVisible();
                        }
                    } else if ("button".equalsIgnoreCase(componentBean.getType())) {
                        CardButton contentView = new CardButton(mContext);
                        mCommentsList.addView(contentView);
                        contentView.setStyleData(componentBean);
                        if (!isVisible) {
                            isVisible = contentView.isVisible();
                        }

                        setOnClickAction(componentBean, messageItem, contentView);
                    }
                    position++;
                }
                mCommentsList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            } else {
                mCommentsList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置按钮评论list
     *
     * @param adapterList
     * @param componentBeanList
     * @param messageItem
     */
    protected void setCommentBtnOpt(List<WidgetBean> adapterList, List<ComponentBean> componentBeanList, MsgContentBean messageItem, ViewGroup mCommentsList) {
        try {
            // Same walk again. Text always uses setStyleDataOpt, and buttons use setStyleDataOpt
            // with a flag taken from their index in the whole list.
            if (componentBeanList != null && componentBeanList.size() > 0) {
                mCommentsList.setVisibility(View.VISIBLE);
                mCommentsList.removeAllViews();
                boolean isVisible = false;
                int position = 0;
                for (ComponentBean data : componentBeanList) {
                    // 确保 position 位置的数据不为空
                    WidgetBean adapter = position < adapterList.size() ? adapterList.get(position) : null;
                    ComponentBean componentBean = mergeWidget2Component(adapter, data);
                    if ("text".equalsIgnoreCase(componentBean.getType())) {
                        CardTextView contentView = new CardTextView(mContext);
                        mCommentsList.addView(contentView);
                        contentView.setStyleDataOpt(componentBean);
                        if (!isVisible) {
                            isVisible = contentView.isVisible();
                        }
                    } else if ("image".equalsIgnoreCase(componentBean.getType())) {
                        ComponentBean bean = new ComponentBean();
                        bean.setUrl(data.getUrl());
                        bean.setWidth(data.getWidth());
                        bean.setHeight(data.getHeight());
                        CardImageView contentView = new CardImageView(mContext);
                        mCommentsList.addView(contentView);
                        contentView.setStyleData(bean);
                        if (!isVisible) {
                            isVisible = contentView.isVisible();
                        }
                    } else if ("button".equalsIgnoreCase(componentBean.getType())) {
                        CardButton contentView = new CardButton(mContext);
                        mCommentsList.addView(contentView);
                        // The flag is false only for the component at index 0 of the whole list,
                        // not for the first button: in [text, button, button] both buttons get
                        // true.
                        contentView.setStyleDataOpt(componentBean, !(position == 0));
                        if (!isVisible) {
                            isVisible = contentView.isVisible();
                        }

                        setOnClickAction(componentBean, messageItem, contentView);
                    }
                    position++;
                    // Re-evaluated after every component; after the last one it holds the same
                    // result the other helpers compute once after their loops.
                    mCommentsList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            } else {
                mCommentsList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置图片评论list
     *
     * @param adapterList
     * @param componentBeanList
     * @param messageItem
     */
    protected void setCommentImgOpt(List<WidgetBean> adapterList, List<ComponentBean> componentBeanList,
                                    MsgContentBean messageItem, ViewGroup mCommentsList, boolean isSingleLineText) {
        // This method has no try block, unlike its siblings, so an exception such as one from a
        // null adapterList reaches the caller.
        if (componentBeanList != null && componentBeanList.size() > 0) {
            mCommentsList.setVisibility(View.VISIBLE);
            mCommentsList.removeAllViews();
            boolean isVisible = false;
            int position = 0;
            // Set only by a text at index 0 whose text is empty, and read only by an image at
            // index 1, so it links just the first two components.
            boolean firstTextEmpty = false;
            for (ComponentBean data : componentBeanList) {
                // 确保 position 位置的数据不为空
                WidgetBean adapter = position < adapterList.size() ? adapterList.get(position) : null;
                ComponentBean componentBean = mergeWidget2Component(adapter, data);
                if ("text".equalsIgnoreCase(componentBean.getType())) {
                    CardTextView contentView = new CardTextView(mContext);
                    mCommentsList.addView(contentView);
                    // Text at index 1 uses setStyleDataWithMargin and text at every other index
                    // uses plain setStyleData; both then apply setTextSingleLine when
                    // isSingleLineText is set.
                    if (position == 1) {
                        contentView.setStyleDataWithMargin(componentBean);
                        // 横向滑动，限制一行展示
                        if (isSingleLineText) {
                            contentView.setTextSingleLine();
                        }
                    } else {
                        contentView.setStyleData(componentBean);
                        // 限制一行展示
                        if (isSingleLineText) {
                            contentView.setTextSingleLine();
                        }
                        // TextUtils.isEmpty treats null and "" alike. The merge never changes
                        // text, so the raw text read from data here equals componentBean's text.
                        if (position == 0 && TextUtils.isEmpty(data.getText())) {
                            // 用来为第二个图片设置居中
                            firstTextEmpty = true;
                        }
                    }
                    if (!isVisible) {
                        isVisible = contentView.isVisible();
                    }
                } else if ("image".equalsIgnoreCase(componentBean.getType())) {
                    ComponentBean bean = new ComponentBean();
                    bean.setUrl(data.getUrl());
                    bean.setWidth(data.getWidth());
                    bean.setHeight(data.getHeight());
                    CardImageView contentView = new CardImageView(mContext);
                    mCommentsList.addView(contentView);
                    // The gravity flag is true only for an image at index 1, and then only unless
                    // index 0 was a text with empty text. For [text "", image] it is false, for
                    // [text "Hi", image] or [button, image] it is true, and images at any other
                    // index always get false.
                    if (position == 1) {
                        if (firstTextEmpty) {
                            contentView.setStyleDataGravity(bean, false);
                        } else {
                            contentView.setStyleDataGravity(bean, true);
                        }
                    } else {
                        contentView.setStyleDataGravity(bean, false);
                    }
                    if (!isVisible) {
                        isVisible = contentView.isVisible();
                    }
                } else if ("button".equalsIgnoreCase(componentBean.getType())) {
                    CardButton contentView = new CardButton(mContext);
                    mCommentsList.addView(contentView);
                    // As in setCommentBtnOpt, only the component at index 0 passes false to
                    // setStyleDataOpt.
                    contentView.setStyleDataOpt(componentBean, !(position == 0));
                    if (!isVisible) {
                        isVisible = contentView.isVisible();
                    }

                    setOnClickAction(componentBean, messageItem, contentView);
                }
                position++;
            }
            mCommentsList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            mCommentsList.setVisibility(View.GONE);
        }
    }

    /**
     * 根据传入的组件数据列表和适配器列表，
     * 在指定的ViewGroup中创建并显示标题按钮列表。
     * 根据组件数量的不同，有不同的布局和样式设置方式。
     * 如果组件数量只有一个，则创建一个按钮并居中显示；
     * 如果组件数量超过一个，则创建多个按钮，并使用线性布局将它们添加到ViewGroup中。
     *
     * @param adapterList       适配器
     * @param componentBeanList 组件数据
     * @param messageItem       消息体
     * @param mTitleLayout      布局
     */
    protected void setButtonList(List<WidgetBean> adapterList, List<ComponentBean> componentBeanList, MsgContentBean messageItem,
                                 ViewGroup mTitleLayout, int mButtonHeight) {
        try {
            // Null or empty input hides the layout; otherwise the layout is cleared and refilled
            // below.
            if (componentBeanList != null && componentBeanList.size() > 0) {
                mTitleLayout.setVisibility(View.VISIBLE);
                mTitleLayout.removeAllViews();

                // With exactly one component, a single centered button is styled from the
                // component alone. No widget is merged, no rounded background is set, and
                // adapterList is not read on this path.
                if (componentBeanList.size() == 1) {
                    ComponentBean data = componentBeanList.get(0);
                    CardButton oneBtnLayout = null;
                    oneBtnLayout = new CardButton(mContext);
                    // Height is DensityUtil.a(BTN_DEFAULT_HEIGHT) when mButtonHeight is 0 and
                    // DensityUtil.a(mButtonHeight) otherwise; width is MATCH_PARENT.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            mButtonHeight == 0 ? DensityUtil.a(BTN_DEFAULT_HEIGHT) : DensityUtil.a(mButtonHeight));
                    oneBtnLayout.setGravity(Gravity.CENTER);
                    param.gravity = Gravity.CENTER;
                    oneBtnLayout.setLayoutParams(param);

                    oneBtnLayout.setStyleData(data);
                    mTitleLayout.addView(oneBtnLayout);

                    setOnClickAction(data, messageItem, oneBtnLayout);
                } else {
                    int position = 0;
                    boolean isVisible = false;
                    for (ComponentBean component : componentBeanList) {

                        // A divider comes before every button but the first, so three components
                        // give five children in order: button, divider, button, divider, button.
                        if (position > 0) {
                            View line = new View(mContext);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.a(0.5f), LinearLayout.LayoutParams.MATCH_PARENT);
                            line.setLayoutParams(layoutParams);
                            line.setBackgroundColor(Color.parseColor("#ffeff2f6"));
                            mTitleLayout.addView(line);
                        }

                        // A widget list shorter than the component list gives no widget entry for
                        // the later buttons, which then keep their own component style.
                        ComponentBean data = mergeWidget2Component(position < adapterList.size() ? adapterList.get(position) : null, component);
                        CardButton threeBtnLayout = null;
                        threeBtnLayout = new CardButton(mContext);
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                mButtonHeight == 0 ? DensityUtil.a(BTN_DEFAULT_HEIGHT) : DensityUtil.a(mButtonHeight));
                        // Every button gets the same weight of 1 and the same height rule as the
                        // single-button path.
                        param.weight = 1;
                        param.gravity = Gravity.CENTER;
                        threeBtnLayout.setGravity(Gravity.CENTER);
                        threeBtnLayout.setLayoutParams(param);

                        threeBtnLayout.setStyleData(data);
                        mTitleLayout.addView(threeBtnLayout);

                        // The rounded white background is set on the layout itself, once per pass;
                        // later passes only replace it with an identical drawable.
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(15f);
                        gradientDrawable.setColor(Color.WHITE);
                        mTitleLayout.setBackground(gradientDrawable);


                        if (!isVisible) {
                            isVisible = threeBtnLayout.isVisible();
                        }
                        // The click is bound to the merged bean, so the action is read from the
                        // same component object whose style was merged.
                        setOnClickAction(data, messageItem, threeBtnLayout);
                        position++;
                    }
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mTitleLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * <p/>
     * 加入了actionData
     *
     * @param adapterList
     * @param componentBeanList
     * @param messageItem
     * @param titleLayout
     * @param mButtonHeight
     */
    protected void setButtonList(List<WidgetBean> adapterList, List<ComponentBean> componentBeanList, MsgContentBean messageItem,
                                 ViewGroup titleLayout, int mButtonHeight, String actionData) {
        try {
            // Same as the other overload, except that clicks carry actionData and the button at
            // index 1 gets a left margin.
            if (componentBeanList != null && componentBeanList.size() > 0) {
                titleLayout.setVisibility(View.VISIBLE);
                titleLayout.removeAllViews();

                if (componentBeanList.size() == 1) {
                    ComponentBean data = componentBeanList.get(0);
                    CardButton oneBtnLayout = null;
                    oneBtnLayout = new CardButton(mContext);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            mButtonHeight == 0 ? DensityUtil.a(BTN_DEFAULT_HEIGHT) : DensityUtil.a(mButtonHeight));
                    oneBtnLayout.setGravity(Gravity.CENTER);
                    param.gravity = Gravity.CENTER;
                    oneBtnLayout.setLayoutParams(param);

                    oneBtnLayout.setStyleData(data);
                    titleLayout.addView(oneBtnLayout);

                    setOnClickAction(data, messageItem, oneBtnLayout, actionData);
                } else {
                    int position = 0;
                    boolean isVisible = false;
                    for (ComponentBean component : componentBeanList) {

                        if (position > 0) {
                            View line = new View(mContext);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.a(0.5f), LinearLayout.LayoutParams.MATCH_PARENT);
                            line.setLayoutParams(layoutParams);
                            line.setBackgroundColor(Color.parseColor("#ffeff2f6"));
                            titleLayout.addView(line);
                        }

                        // Same bounds handling as the other overload. A short widget list leaves
                        // later buttons with their own component style.
                        ComponentBean data = mergeWidget2Component(position < adapterList.size() ? adapterList.get(position) : null, component);
                        CardButton threeBtnLayout = null;
                        threeBtnLayout = new CardButton(mContext);
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                mButtonHeight == 0 ? DensityUtil.a(BTN_DEFAULT_HEIGHT) : DensityUtil.a(mButtonHeight));

                        // Only index 1 gets the margin of DensityUtil.a(8.0f); with three buttons
                        // the third button has none.
                        if (position == 1) {
                            param.leftMargin = DensityUtil.a(8.0f);
                        }
                        param.weight = 1;
                        param.gravity = Gravity.CENTER;
                        threeBtnLayout.setGravity(Gravity.CENTER);
                        threeBtnLayout.setLayoutParams(param);

                        threeBtnLayout.setStyleData(data);
                        titleLayout.addView(threeBtnLayout);

                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(15f);
                        gradientDrawable.setColor(Color.WHITE);
                        titleLayout.setBackground(gradientDrawable);


                        if (!isVisible) {
                            isVisible = threeBtnLayout.isVisible();
                        }
                        setOnClickAction(data, messageItem, threeBtnLayout, actionData);
                        position++;
                    }
                    titleLayout.setVisibility(View.VISIBLE);
                }
            } else {
                titleLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 对按钮设置点击事件，多了个actionData
     *
     * @param data
     * @param messageItem
     * @param btn
     * @param actionData  扩展字段
     */
    protected void setOnClickAction(ComponentBean data, MsgContentBean messageItem, View btn, String actionData) {
        // A null view is skipped silently. Otherwise the listener replaces any earlier one on btn
        // and captures data, messageItem and actionData as they are passed now.
        if (btn == null) {
            return;
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickAction(data, messageItem, actionData);
            }
        });
    }

    /**
     * 处理点击事件
     * 这个方法是在用户进行点击操作后，根据特定的条件判断执行相应的操作。
     * 它的主要目的是根据点击的组件和消息内容，以及其他的数据，来执行相应的逻辑操作
     *
     * @param data
     * @param messageItem
     * @param actionData  扩展字段
     */
    protected void handleClickAction(ComponentBean data, MsgContentBean messageItem, String actionData) {
        // No component or no action means the click does nothing.
        if (data == null || data.getAction() == null) {
            return;
        }

        handleClickAction(data.getAction(), messageItem, actionData);
    }

    /**
     * 处理点击事件，多的extraData
     * 这个方法是在用户进行点击操作后，根据特定的条件判断执行相应的操作。
     * 它的主要目的是根据点击的组件和消息内容，以及其他的数据，来执行相应的逻辑操作
     *
     * @param action
     * @param messageItem
     * @param extraData   扩展字段
     */
    protected void handleClickAction(ActionBean action, MsgContentBean messageItem, String extraData) {
        // A null action returns before anything is logged.
        if (action == null) {
            return;
        }
        Log.i("klaus click", action.toString());
        // openType 为 0 时交给业务方监听器处理，为 1 时由 SDK 自行处理
        if (action.getOpenType() == 0) {
            // messageItem must be non-null on this path because its card id is read. extraData is
            // passed as the fourth argument, and the group is looked up by mConvId through
            // DataManager at click time.
            ImSdkManager.getInstance().getDealerListener().onChannelCardClick(getContext(),
                    messageItem.getCardId(), action.getBusinessAction(), extraData, DataManager.getInstance().getGroup(mConvId), mMessage, getExtraData());
        } else if (1 == action.getOpenType()) {
            // Open type 1 acts only when sdkAction exists and its action type equals "sendMessage"
            // exactly, case included; any other open type or action type does nothing.
            ActionBean.ActionTypeBean sdkAction = action.getSdkAction();
            if (sdkAction == null) {
                return;
            }
            if ("sendMessage".equals(sdkAction.getActionType())) {
                sendMessage(sdkAction.getText());
            }
        }
    }

    /**
     * 设置卡片文本视图
     * 因为卡片消息就是一个一个的一个或者多个组件组成的具体拆解，比如说按钮+图标+图片这样可能就会组合构成一个
     * 该方法用于设置卡片文本视图
     *
     * @param mDataBean 卡片消息实体类的数据拆解的一部分信息
     * @param mDetail   拆解的消息内容
     * @param detailTv  文本视图
     */
    protected void setCardTextView(WidgetBean mDataBean, ComponentBean mDetail, CardTextView detailTv) {
        try {
            // Hidden when mDetail is null or CommonUtils reports its text as null. detailTv must
            // be non-null; otherwise the resulting exception is only logged.
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getText())) {
                detailTv.setVisibility(View.GONE);
            } else {
                detailTv.setVisibility(View.VISIBLE);
                // Shown with the component's own style, with any unset fields filled from
                // mDataBean.
                detailTv.setStyleData(mergeWidget2Component(mDataBean, mDetail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置卡片文本视图,加粗
     *
     * @param mDataBean
     * @param mDetail
     * @param detailTv
     */
    protected void setCardTextViewBold(WidgetBean mDataBean, ComponentBean mDetail, CardTextView detailTv) {
        // Same visibility rule as setCardTextView, with styling through setStyleDataBold.
        try {
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getText())) {
                detailTv.setVisibility(View.GONE);
            } else {
                detailTv.setVisibility(View.VISIBLE);
                detailTv.setStyleDataBold(mergeWidget2Component(mDataBean, mDetail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置卡片文本视图 参数多了一个是否单行显示
     *
     * @param mDataBean
     * @param textList
     * @param mDetail
     * @param detailTv
     */
    protected void setCardTextView(WidgetBean mDataBean, boolean textList, ComponentBean mDetail, CardTextView detailTv) {
        // textList goes straight to the two-argument setStyleData; visibility follows the same
        // text check as the other overloads.
        try {
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getText())) {
                detailTv.setVisibility(View.GONE);
            } else {
                detailTv.setVisibility(View.VISIBLE);
                // 单文本是否需要展示成两行
                detailTv.setStyleData(mergeWidget2Component(mDataBean, mDetail), textList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置卡片文本视图,加粗
     *
     * @param mDataBean
     * @param textList
     * @param mDetail
     * @param detailTv
     */
    protected void setCardTextViewBold(WidgetBean mDataBean, boolean textList, ComponentBean mDetail, CardTextView detailTv) {
        // Bold counterpart of the textList overload above, with the same text check.
        try {
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getText())) {
                detailTv.setVisibility(View.GONE);
            } else {
                detailTv.setVisibility(View.VISIBLE);
                // 单文本是否需要展示成两行
                detailTv.setStyleDataBold(mergeWidget2Component(mDataBean, mDetail), textList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     *
     * @param mDataBean
     * @param mDetail
     * @param detailTv
     * @param isMaxWidth true 单行展示（不带省略点）
     */
    protected void setCardTextView(WidgetBean mDataBean, ComponentBean mDetail, CardTextView detailTv, boolean isMaxWidth) {
        try {
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getText())) {
                detailTv.setVisibility(View.GONE);
            } else {
                detailTv.setVisibility(View.VISIBLE);
                // The merge fills mDetail in place and returns it, so componentBean and mDetail
                // are one object, and both branches style with the merged values.
                ComponentBean componentBean = mergeWidget2Component(mDataBean, mDetail);
                if (isMaxWidth) {
                    detailTv.setStyleDataSingleLineNoDot(mDetail);
                } else {
                    detailTv.setStyleData(componentBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * @param mDataBean
     * @param mDetail
     * @param detailTv
     * @param isMaxWidth   true 单行展示
     * @param isSingleLine true 使用 setStyleDataSingleLine，否则不带省略点
     */
    protected void setCardTextView(WidgetBean mDataBean, ComponentBean mDetail, CardTextView detailTv, boolean isMaxWidth, boolean isSingleLine) {
        try {
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getText())) {
                detailTv.setVisibility(View.GONE);
            } else {
                detailTv.setVisibility(View.VISIBLE);
                ComponentBean componentBean = mergeWidget2Component(mDataBean, mDetail);
                // Style is chosen by two flags: isMaxWidth false uses setStyleData; isMaxWidth
                // true uses setStyleDataSingleLine when isSingleLine is set, else
                // setStyleDataSingleLineNoDot.
                if (isMaxWidth) {
                    if (isSingleLine) {
                        detailTv.setStyleDataSingleLine(mDetail);
                    } else {
                        detailTv.setStyleDataSingleLineNoDot(mDetail);
                    }
                } else {
                    detailTv.setStyleData(componentBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置文本组件list
     *
     * @param widgets
     * @param components
     * @param messageItem
     * @param mCommentsList
     * @param isSingleLineText
     */
    protected void setCardTextViewOpt(List<WidgetBean> widgets,
                                      List<ComponentBean> components,
                                      MsgContentBean messageItem,
                                      ViewGroup mCommentsList,
                                      boolean isSingleLineText) {
        try {
            // Like setCommentTextOpt, but every component becomes a CardTextView whatever its
            // type, so no image or button views and no click listeners are created here.
            if (components != null && components.size() > 0) {
                mCommentsList.setVisibility(View.VISIBLE);
                mCommentsList.removeAllViews();
                boolean isVisible = false;
                int position = 0;
                for (ComponentBean data : components) {
                    // 确保 position 位置的数据不为空
                    WidgetBean widget = position < widgets.size() ? widgets.get(position) : null;
                    ComponentBean componentBean = mergeWidget2Component(widget, data);
                    CardTextView contentView = new CardTextView(mContext);
                    mCommentsList.addView(contentView);
                    // 是否限制最多两行展示
                    if (isSingleLineText) {
                        contentView.setStyleDataSingleLine(componentBean);
                    } else {
                        contentView.setStyleDataOpt(componentBean);
                    }
                    if (!isVisible) {
                        isVisible = contentView.isVisible();
                    }

                    position++;
                }
                mCommentsList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            } else {
                mCommentsList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置卡片图片视图
     *
     * @param mDataBean  组件样式
     * @param mDetail
     * @param detailIv
     */
    protected void setCardImageView(WidgetBean mDataBean, ComponentBean mDetail, CardImageView detailIv) {
        try {
            // Images check url rather than text: a null mDetail, or a url that CommonUtils treats
            // as null, hides the view.
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getUrl())) {
                detailIv.setVisibility(View.GONE);
            } else {
                detailIv.setVisibility(View.VISIBLE);
                detailIv.setStyleData(mergeWidget2Component(mDataBean, mDetail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置卡片图片视图
     *
     * @param mDataBean
     * @param mDetail
     * @param detailIv
     */
    protected void setRoundCardImageView(WidgetBean mDataBean, ComponentBean mDetail, RoundCardImageView detailIv) {
        // Same url rule and merged styling as setCardImageView, applied to the round image view.
        try {
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getUrl())) {
                detailIv.setVisibility(View.GONE);
            } else {
                detailIv.setVisibility(View.VISIBLE);
                detailIv.setStyleData(mergeWidget2Component(mDataBean, mDetail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }


    /**
     * 设置卡片按钮视图
     * 作用：设置按钮组件的样式并根据需要设置其可见性。如果组件数据有文本，
     * 则显示按钮并设置其样式。否则，隐藏按钮。
     *
     * @param mDataBean 组件样式
     * @param mDetail   组件数据
     * @param detailTv  按钮视图
     */
    protected void setCardButtonView(WidgetBean mDataBean, ComponentBean mDetail, CardButton detailTv) {
        try {
            // The button shows only when mDetail has text. No click listener is set here; callers
            // bind one separately through setOnClickAction.
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getText())) {
                detailTv.setVisibility(View.GONE);
            } else {
                detailTv.setVisibility(View.VISIBLE);
                detailTv.setStyleData(mergeWidget2Component(mDataBean, mDetail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }

    /**
     * 设置卡片按钮视图
     *
     * @param mDataBean
     * @param mDetail
     * @param detailTv
     */
    protected void setCardButtonView(WidgetBean mDataBean, ComponentBean mDetail, CardButton detailTv, boolean isRightBorder) {
        // Same text check and merged styling as the three-argument overload.
        try {
            if (mDetail == null || CommonUtils.getInstance().isNull(mDetail.getText())) {
                detailTv.setVisibility(View.GONE);
            } else {
                detailTv.setVisibility(View.VISIBLE);
                detailTv.setStyleData(mergeWidget2Component(mDataBean, mDetail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace("BaseCardRow", e, "");
        }
    }


    /**
     * 对按钮设置点击事件
     *
     * @param data        点击事件触发时需要的数据
     * @param messageItem
     * @param btn         点击事件绑定的按钮
     */
    protected void setOnClickAction(ComponentBean data, MsgContentBean messageItem, View btn) {
        // A null btn is skipped. The listener reads data's action only when clicked, through
        // handleClickAction(ComponentBean, MsgContentBean), so a later change to that action is
        // seen then.
        if (btn == null) {
            return;
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickAction(data, messageItem);
            }
        });

    }

    /**
     * 设置点击事件，可以添加什么标题
     *
     * @param actionBean  点击事件触发时需要的数据
     * @param title       额外的参数
     * @param messageItem
     * @param btn         点击事件绑定的按钮
     */
    protected void setOnClickAction(ActionBean actionBean, String title, MsgContentBean messageItem, View btn) {
        if (btn == null) {
            return;
        }
        // Marks the view clickable before setting the listener; the title reaches only the click
        // log.
        btn.setClickable(true);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickAction(title, actionBean, messageItem);
            }
        });
    }

    /**
     * 设置点击事件
     *
     * @param actionBean  点击事件触发时需要的数据
     * @param messageItem
     * @param btn         点击事件绑定的按钮
     */
    protected void setOnClickAction(ActionBean actionBean, MsgContentBean messageItem, View btn) {
        // Binds an ActionBean directly, without a ComponentBean around it; a null btn is skipped.
        if (btn == null) {
            return;
        }
        btn.setClickable(true);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickAction(actionBean, messageItem);
            }
        });
    }

    /**
     * 如果数据包含动作（action），则交给 handleClickAction(ActionBean, MsgContentBean) 处理。
     *
     * @param data
     * @param checkMessage
     */
    protected void handleClickAction(ComponentBean data, MsgContentBean checkMessage) {
        // Unwraps the component's action; a null component or null action ends the click with no
        // effect.
        if (data == null || data.getAction() == null) {
            return;
        }

        handleClickAction(data.getAction(), checkMessage);
    }

    /**
     * 根据提供的数据和检查结果，执行相应的操作
     *
     * @param actionBean
     * @param checkMessage
     */
    protected void handleClickAction(ActionBean actionBean, MsgContentBean checkMessage) {
        if (actionBean == null) {
            return;
        }
        Log.i("klaus click", actionBean.toString());
        // Same dispatch as the extraData overload, except that an empty string goes to the
        // listener as the extra data.
        if (actionBean.getOpenType() == 0) {
            // 调用 ImSdkManager 的 getDealerListener() 方法获取供应商对象的监听器，并调用其 onChannelCardClick() 方法
            // 进行下游消费
            ImSdkManager.getInstance().getDealerListener().onChannelCardClick(getContext(),
                    checkMessage.getCardId(), actionBean.getBusinessAction(), "", DataManager.getInstance().getGroup(mConvId), mMessage, getExtraData());
        } else if (1 == actionBean.getOpenType()) {
            ActionBean.ActionTypeBean sdkAction = actionBean.getSdkAction();
            if (sdkAction == null) {
                return;
            }
            if ("sendMessage".equals(sdkAction.getActionType())) {
                sendMessage(sdkAction.getText());
            }
        }
    }

    /**
     * 处理点击事件，并记录点击的标题
     *
     * @param title
     * @param actionBean
     * @param checkMessage
     */
    protected void handleClickAction(String title, ActionBean actionBean, MsgContentBean checkMessage) {
        // Behaves like handleClickAction(ActionBean, MsgContentBean) and also logs title;
        // checkMessage must be non-null when the open type is 0.
        if (actionBean == null) {
            return;
        }
        Log.i("klaus click", actionBean.toString());
        Log.d("CarSourceMultiCardRow", "click title : " + title);
        if (actionBean.getOpenType() == 0) {
            ImSdkManager.getInstance().getDealerListener().onChannelCardClick(getContext(),
                    checkMessage.getCardId(), actionBean.getBusinessAction(), "", DataManager.getInstance().getGroup(mConvId), mMessage, getExtraData());
        } else if (1 == actionBean.getOpenType()) {
            ActionBean.ActionTypeBean sdkAction = actionBean.getSdkAction();
            if (sdkAction == null) {
                return;
            }
            if ("sendMessage".equals(sdkAction.getActionType())) {
                sendMessage(sdkAction.getText());
            }
        }
    }

    /**
     * 发送消息,  发送文字消息的情况下成功发送消息并记录相关信息。
     * 回调接口：GZSendChatMsgCallBack 接口来处理发送消息的结果
     *
     * @param msg 文本内容
     */
    private void sendMessage(String msg) {
        // Builds a text message for the current conversation, passing mConvId as its decimal
        // string and mConvType unchanged.
        ChatMsgEntity chatMsgEntity = ImChatMsgHelper.getInstance().createTextMsg(msg, mConvId + "", mConvType);
        // The entity is handed to ImMsgManager before any send attempt, with null as the second
        // argument.
        ImMsgManager.getInstance().addChatMsgEntity(chatMsgEntity, null);
        // Sending is skipped when the created entity's type is 101 or 111; the entity then remains
        // only as added above.
        if (chatMsgEntity.getMsgType() != 101 &&
                chatMsgEntity.getMsgType() != 111) {
            // Both callbacks only log; this row's status icon and progress bar are not updated
            // from here.
            ImMsgManager.getInstance().sendMsg(chatMsgEntity, new GZSendChatMsgCallBack() {
                @Override
                public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
                    // 发送成功回调
                    Log.i("TAG", "发送成功：entity==" + JSON.toJSONString(chatMsgEntity));
                }

                @Override
                public void sendMsgFail(int errCode, String errReason) {
                    // 发送失败回调
                    Log.i("TAG", "发送失败：errCode==" + errCode + "，reason=" + errReason);
                }
            });
        }
    }

    /**
     * 将自定义组件的属性合并到拆解的小组件中
     * 设置组件的文本颜色、样式、大小、宽度、高度和背景颜色等属性
     *
     * @param mDataBean       包含各种属性的Java对象
     * @param componentBean 卡片消息返回的一个个组件的model类
     * @return 返回参数组件
     */
    protected ComponentBean mergeWidget2Component(WidgetBean mDataBean, ComponentBean componentBean) {
        // When either side is missing, the given component is returned unchanged, possibly null; a
        // null widget simply means no defaults.
        if (mDataBean == null || componentBean == null) {
            return componentBean;
        }

        // 开始参照 dataBean, 装配 component
        if (CommonUtils.getInstance().isNull(componentBean.getTextColor())) {
            componentBean.setTextColor(mDataBean.getTextColor());
        }

        if (CommonUtils.getInstance().isNull(componentBean.getTextStyle())) {
            componentBean.setTextStyle(mDataBean.getTextStyle());
        }
        // Numeric fields count as unset at 0 or below: a text size of 0 with a widget size of 14
        // becomes 14, while 16 stays 16. String fields count as unset when CommonUtils.isNull says
        // so.
        if (componentBean.getTextSize() <= 0) {
            componentBean.setTextSize(mDataBean.getTextSize());
        }
        if (componentBean.getWidth() <= 0) {
            componentBean.setWidth(mDataBean.getWidth());
        }
        if (componentBean.getHeight() <= 0) {
            componentBean.setHeight(mDataBean.getHeight());
        }
        if (CommonUtils.getInstance().isNull(componentBean.getBackgroundColor())) {
            componentBean.setBackgroundColor(mDataBean.getBackgroundColor());
        }
        // The same ComponentBean instance is returned after being changed in place, so any caller
        // still holding the original sees the merged values too.
        return componentBean;
    }

    /**
     * Handles only messages for which isMyself(mMessage.getFrom()) holds and whose type is not
     * 108.
     */
    protected void updateSendState() {
        if (!isMyself(mMessage.getFrom()) || mMessage.getMsgType() == 108) {
            return;
        }

        // 1：发送中，-1：发送失败，0：发送成功
        switch (mMessage.getSendState()) {
            // The null checks allow layouts that lack either view. A state other than 1, -1 or 0
            // leaves both views as they were.
            case 1:
                if (null != mStatusView) {
                    mStatusView.setVisibility(View.GONE);
                }
                if (null != mProgressBar) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            // Failure shows the msg_error icon and hides the progress bar.
            case -1:
                if (null != mStatusView) {
                    mStatusView.setVisibility(View.VISIBLE);
                    mStatusView.setImageResource(R.drawable.msg_error);
                }
                if (null != mProgressBar) {
                    mProgressBar.setVisibility(View.GONE);
                }
                break;
            case 0:
                if (null != mStatusView) {
                    mStatusView.setVisibility(View.GONE);
                }
                if (null != mProgressBar) {
                    mProgressBar.setVisibility(View.GONE);
                }
                break;
        }
    }
}
