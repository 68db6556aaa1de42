/*
 * Renders a template-17 card with up to three option groups, each holding up to four single-choice
 * text options, plus a submit button that lights up once any visible option is chosen.
 * onFindViewById gathers the twelve option views in order and wires their clicks, and onSetUpView
 * parses the message, fills the titles and options and attaches the submit listener. Selection
 * lives only in each TextView's selected flag, which selectTextIndex reads back both for the
 * button state and for building submit parameters. On submit, each group's chosen option type is
 * URL-encoded and appended as "&key=value" to the button's business action before
 * handleClickAction runs.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.text.StringUtil;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.SingleClickUtil;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template17MsgBean;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SelectSingleLineCardRow extends BaseCardRow {
    private static final String TAG = "SelectSingleLineCardRow";

    TextView submitButton, cardTitle;
    LinearLayout container;
    TextView option1Title, option2Title, option3Title;
    List<TextView> option1List, option2List, option3List;
    Template17MsgBean.SelectItem option1Data, option2Data, option3Data;
    /**
     * Option text switches between the first two colors in optionSelect; the last two are used
     * only by buttonSelect for the submit button.
     */
    int optionColor = Color.parseColor("#FF303741");
    int optionSelectedColor = Color.parseColor("#FF19AC81");
    int optionButtonColor = Color.parseColor("#FFBEC5CF");
    int optionButtonSelectedColor = Color.parseColor("#FF19AC81");

    public SelectSingleLineCardRow(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter, int convType, long convId) {
        super(context, msg, position, adapter, convType, convId);
    }

    /**
     * Every option starts unselected, and each click listener captures its own group's list, so a
     * tap only affects options in the same group.
     */
    private void bindOptionClick(final List<TextView> optionList) {
        for (TextView textView : optionList) {
            optionSelect(textView, false);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textViewSelect(optionList, (TextView) v);
                }
            });
        }
    }

    /**
     * Tapping an already selected option clears it and leaves the group empty; tapping another
     * selects it and clears the rest, so at most one option per group is selected. The button
     * state is recomputed after either case.
     */
    private void textViewSelect(List<TextView> textViewList, TextView textView) {

        if (textView.isSelected()) {
            optionSelect(textView, false);
        } else {
            for (TextView singleView : textViewList) {
                if (singleView == textView) {
                    optionSelect(textView, true);
                } else {
                    optionSelect(singleView, false);
                }
            }
        }

        buttonSelectedState();
    }

    /**
     * The submit button's selected flag is also the gate that submit checks, so it must stay in
     * step with the option selections.
     */
    private void buttonSelect(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setSelected(true);
            textView.setTextColor(optionButtonSelectedColor);
        } else {
            textView.setSelected(false);
            textView.setTextColor(optionButtonColor);
        }
    }

    private void optionSelect(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setSelected(true);
            textView.setTextColor(optionSelectedColor);
        } else {
            textView.setSelected(false);
            textView.setTextColor(optionColor);
        }
    }

    /**
     * Groups are checked in order and the first group with a visible selected option turns the
     * button on; it turns off only when all three groups have none.
     */
    private void buttonSelectedState() {
        Integer selectedIndex = selectTextIndex(option1List);
        if (selectedIndex != null) {
            buttonSelect(submitButton, true);
            return;
        }
        selectedIndex = selectTextIndex(option2List);
        if (selectedIndex != null) {
            buttonSelect(submitButton, true);
            return;
        }
        selectedIndex = selectTextIndex(option3List);
        if (selectedIndex != null) {
            buttonSelect(submitButton, true);
            return;
        }
        buttonSelect(submitButton, false);
    }

    /**
     * Returns the position of the first visible selected view, or null; invisible slots are
     * skipped so a stale flag on a hidden slot never counts. Because setOptionValue fills slots in
     * data order, this position is also the index into the group's component list, e.g. a selected
     * second option gives 1.
     */
    private Integer selectTextIndex(List<TextView> textList) {
        for (int i = 0; i < textList.size(); i++) {
            TextView textView = textList.get(i);
            if (textView.getVisibility() == View.VISIBLE) {
                if (textView.isSelected()) {
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * Exactly four slots are filled: slot i is shown when the data has more than i components,
     * with blank text shown as "未知", and is reset to unselected. For two components, slots 0 and 1
     * are shown and slots 2 and 3 are cleared and made INVISIBLE, keeping their space; components
     * beyond the fourth are not shown.
     */
    private void setOptionValue(TextView titleView, List<TextView> optionList, Template17MsgBean.SelectItem data) {
        titleView.setText(data.getTitle().getText());
        List<ComponentBean> componentList = data.getList();
        for (int i = 0; i < 4; i++) {
            TextView optionView = optionList.get(i);
            if (componentList.size() > i) {
                ComponentBean componentBean = componentList.get(i);
                optionView.setVisibility(View.VISIBLE);
                if (StringUtil.isEmpty(componentBean.getText())) {
                    optionView.setText("未知");
                } else {
                    optionView.setText(componentBean.getText());
                }
                optionSelect(optionView, false);
            } else {
                optionView.setText("");
                optionView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onFindViewById() {
        // Insertion order defines the slot index used by selectTextIndex and getSelectBean.
        option1List = new ArrayList<>(4);
        option2List = new ArrayList<>(4);
        option3List = new ArrayList<>(4);
        option1List.add((TextView) findViewById(R.id.option1_btn_1));
        option1List.add((TextView) findViewById(R.id.option1_btn_2));
        option1List.add((TextView) findViewById(R.id.option1_btn_3));
        option1List.add((TextView) findViewById(R.id.option1_btn_4));
        option2List.add((TextView) findViewById(R.id.option2_btn_1));
        option2List.add((TextView) findViewById(R.id.option2_btn_2));
        option2List.add((TextView) findViewById(R.id.option2_btn_3));
        option2List.add((TextView) findViewById(R.id.option2_btn_4));
        option3List.add((TextView) findViewById(R.id.option3_btn_1));
        option3List.add((TextView) findViewById(R.id.option3_btn_2));
        option3List.add((TextView) findViewById(R.id.option3_btn_3));
        option3List.add((TextView) findViewById(R.id.option3_btn_4));
        submitButton = (TextView) findViewById(R.id.option_submit);
        cardTitle = (TextView) findViewById(R.id.txt_card_title);
        option1Title = (TextView) findViewById(R.id.option1_title);
        option2Title = (TextView) findViewById(R.id.option2_title);
        option3Title = (TextView) findViewById(R.id.option3_title);
        container = (LinearLayout) findViewById(R.id.container);

        // Clicks are bound once here, and the submit button starts in the off state until an
        // option is chosen.
        bindOptionClick(option1List);
        bindOptionClick(option2List);
        bindOptionClick(option3List);
        buttonSelect(submitButton, false);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(R.layout.item_select_single_line_recv_card, this);
    }

    @Override
    protected void onSetUpView() {
        try {
            final MsgContentBean msgBean =
                    JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            if (msgBean.getTemplateId() == 17) {
                Template17MsgBean msgContent =
                        JSON.parseObject(msgBean.getCardData(), Template17MsgBean.class);
                cardTitle.setText(msgContent.getTitle().getText());
                // Cleared first so that groups absent from this message have no data, which makes
                // getSelectBean and createCallBackParams yield nothing for them.
                option1Data = null;
                option2Data = null;
                option3Data = null;
                // Only the first three entries of the card's list are used; any further groups are
                // ignored.
                if (msgContent.getList().size() > 0) {
                    option1Data = msgContent.getList().get(0);
                    setOptionValue(option1Title, option1List, msgContent.getList().get(0));
                }
                if (msgContent.getList().size() > 1) {
                    option2Data = msgContent.getList().get(1);
                    setOptionValue(option2Title, option2List, msgContent.getList().get(1));
                }
                if (msgContent.getList().size() > 2) {
                    option3Data = msgContent.getList().get(2);
                    setOptionValue(option3Title, option3List, msgContent.getList().get(2));
                }
                // 按钮
                final ComponentBean bottomBtnBean = msgContent.getBottomBtn();
                submitButton.setText(bottomBtnBean.getText());
                buttonSelect(submitButton, false);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeated taps are dropped so the action is not sent twice.
                        if (SingleClickUtil.isFastClick()) {
                            return;
                        }
                        submit(msgBean, bottomBtnBean);
                    }
                });

            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing unless the button is on, that is, at least one option is chosen. A fresh
     * ActionBean is built so the card's own button action is not changed. Example: business action
     * "a?x=1", group one titled with type "color" and option type "red", other groups empty, gives
     * "a?x=1&color=red".
     */
    private void submit(MsgContentBean msgBean, ComponentBean bottomBtnBean) {

        if (!submitButton.isSelected()) {
            return;
        }

        ComponentBean select1Bean = getSelectBean(option1List, option1Data);
        ComponentBean select2Bean = getSelectBean(option2List, option2Data);
        ComponentBean select3Bean = getSelectBean(option3List, option3Data);

        StringBuffer template = new StringBuffer();
        template.append(createCallBackParams(option1Data, select1Bean));
        template.append(createCallBackParams(option2Data, select2Bean));
        template.append(createCallBackParams(option3Data, select3Bean));

        ActionBean btnAction = bottomBtnBean.getAction();
        ActionBean newAction = new ActionBean();
        newAction.setOpenType(btnAction.getOpenType());
        newAction.setBusinessAction(btnAction.getBusinessAction() + template.toString());

        handleClickAction(newAction, msgBean);
    }

    /**
     * Null when the group has no data or nothing visible is selected; otherwise the component at
     * the selected slot's index.
     */
    private ComponentBean getSelectBean(List<TextView> textList, Template17MsgBean.SelectItem groupData) {
        Integer selectIndex = selectTextIndex(textList);
        if (selectIndex == null || groupData == null) {
            return null;
        }
        return groupData.getList().get(selectIndex);
    }

    /**
     * Key is the group's title type and value the chosen option's type, URL-encoded as UTF-8, so
     * "a b" becomes "a+b". If encoding fails the raw value is used.
     */
    private String createCallBackParams(Template17MsgBean.SelectItem groupData, ComponentBean componentBean) {
        if (componentBean == null || groupData == null) {
            return "";
        }
        String key = groupData.getTitle().getType();
        String value = componentBean.getType();
        try {
            value = URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return String.format("&%s=%s", key, value);
    }
}
