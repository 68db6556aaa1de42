/*
 * Renders a template 21 chat card with three title lines and up to four option rows, each with
 * text and a button, paging through a longer option list four at a time. onSetUpView parses the
 * message JSON, fills the titles, builds the paging list and resets pageIndex before the first
 * changeList call. The toggle button is shown only when there are more than four options; it sends
 * the template's change action and then shows the next page. changeList pulls one page through
 * getPageNextList and binds the four fixed slots through showOption, hiding any slot the page does
 * not fill.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.CircularPagingList;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template21MsgBean;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class AiTipsRow extends BaseCardRow {

    private static final String TAG = "AiTipsRow";

    TextView txtFirstTitle;
    TextView txtSecondTitle;
    TextView txtThreeTitle;
    TextView btnToggle;
    /**
     * Four fixed option slots in display order; slot n shows the n-th entry of the current page,
     * so entries past the fourth on a page would never be shown.
     */
    View vContainer1;
    TextView txtOption1;
    TextView btnOption1;
    View vContainer2;
    TextView txtOption2;
    TextView btnOption2;
    View vContainer3;
    TextView txtOption3;
    TextView btnOption3;
    View      vContainer4;
    TextView  txtOption4;
    TextView  btnOption4;
    ActionBean toggleActionBean;
    /**
     * Parsed message content, passed along with every option and toggle action; it is assigned
     * before changeList first runs.
     */
    MsgContentBean msgBean;

    CircularPagingList<Template21MsgBean.Template20Option> page;
    private static final int pageSize = 4;
    /**
     * Index of the next page to request; getPageNextList reads it and then advances it by one.
     */
    private int pageIndex = 0;

    public AiTipsRow(Context context, ChatMsgEntity chatMsgEntity, int i, BaseAdapter baseAdapter, int i1, long uniqueId) {
        super(context, chatMsgEntity, i, baseAdapter, i1, uniqueId);
    }

    private void changeList() {

        // Each call consumes one page, so two calls in a row skip a page.
        List<Template21MsgBean.Template20Option>    data            = getPageNextList();
        int                                         dataSize        = data.size();
        // getOptionBean yields null past the end of a short page, but showOption only dereferences
        // the bean when its size check passes, e.g. a page of 2 fills slots 1 and 2 and hides 3
        // and 4.
        Template21MsgBean.Template20Option          bean1           = getOptionBean(data, 0);
        showOption(bean1, dataSize > 0, vContainer1, txtOption1, btnOption1);
        Template21MsgBean.Template20Option          bean2           = getOptionBean(data, 1);
        showOption(bean2, dataSize > 1, vContainer2, txtOption2, btnOption2);
        Template21MsgBean.Template20Option          bean3           = getOptionBean(data, 2);
        showOption(bean3, dataSize > 2, vContainer3, txtOption3, btnOption3);
        Template21MsgBean.Template20Option          bean4           = getOptionBean(data, 3);
        showOption(bean4, dataSize > 3, vContainer4, txtOption4, btnOption4);
    }

    private Template21MsgBean.Template20Option getOptionBean(List<Template21MsgBean.Template20Option> data, int index) {
        if (data.size() > index) {
            return data.get(index);
        }
        return null;
    }

    private List<Template21MsgBean.Template20Option> getPageNextList() {
        List<Template21MsgBean.Template20Option> newList = page.getPage(pageIndex);
        pageIndex++;
        return newList;
    }

    /**
     * With v true the slot is shown with the content text, button label and button action of
     * template; with v false only the container is hidden, so template may then be null.
     */
    private void showOption(Template21MsgBean.Template20Option template, boolean v, View vContainer, TextView txtOption, TextView menuAction) {
        if (v) {
            vContainer.setVisibility(VISIBLE);
            txtOption.setText(template.getContent().getText());
            menuAction.setText(template.getBtn().getText());
            setOnClickAction(template.getBtn().getAction(), msgBean, menuAction);
        }
        else {
            vContainer.setVisibility(GONE);
        }
    }


    private void showView(View view, boolean showed) {
        if (showed) {
            view.setVisibility(VISIBLE);
        }
        else {
            view.setVisibility(GONE);
        }
    }



    @Override
    protected void onFindViewById() {
        txtFirstTitle   = (TextView)findViewById(R.id.txt_first_title);
        txtSecondTitle  = (TextView)findViewById(R.id.txt_second_title);
        txtThreeTitle   = (TextView)findViewById(R.id.txt_three_title);
        btnToggle       = (TextView)findViewById(R.id.btn_toggle);
        vContainer1     = findViewById(R.id.v_option_container_1);
        txtOption1      = (TextView)findViewById(R.id.txt_option_1);
        btnOption1      = (TextView)findViewById(R.id.btn_option_left_button_1);
        vContainer2     = findViewById(R.id.v_option_container_2);
        txtOption2      = (TextView)findViewById(R.id.txt_option_2);
        btnOption2      = (TextView)findViewById(R.id.btn_option_left_button_2);
        vContainer3     = findViewById(R.id.v_option_container_3);
        txtOption3      = (TextView)findViewById(R.id.txt_option_3);
        btnOption3      = (TextView)findViewById(R.id.btn_option_left_button_3);
        vContainer4      = findViewById(R.id.v_option_container_4);
        txtOption4       = (TextView)findViewById(R.id.txt_option_4);
        btnOption4       = (TextView)findViewById(R.id.btn_option_left_button_4);
    }

    @Override
    protected void onInflatView() {
        // The sender picks the sent or received layout; onFindViewById then looks up the same ids
        // in whichever was inflated.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_ai_tips_send : R.layout.item_ai_tips_recv, this);
    }

    @Override
    protected void onSetUpView() {
        try {
            msgBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            // Only template 21 is rendered; any other id leaves the views unbound but still
            // reaches updateSendState.
            if (msgBean.getTemplateId() == 21) {


                Template21MsgBean bean = JSON.parseObject(msgBean.getCardData(), Template21MsgBean.class);
                txtFirstTitle.setText(bean.getTitle().getText());
                txtSecondTitle.setText(bean.getDesc().getText());
                txtThreeTitle.setText(bean.getBottomDesc().getText());
                List<Template21MsgBean.Template20Option> datas = bean.getList();
                //需要换一批
                boolean pageMore = datas.size() > pageSize;

                // More than pageSize options shows the toggle: 5 options give pageMore true,
                // exactly 4 give false and the single page fills every slot.
                page = new CircularPagingList<>(datas, pageSize);
                showView(btnToggle, pageMore);
                // Reset so the first bind starts from page 0; changeList then leaves pageIndex at
                // 1.
                pageIndex = 0;
                changeList();

                // The listener reads this field at click time, so it sends the change action of
                // the message bound last.
                toggleActionBean = bean.getChangeAction();
                if (pageMore) {
                    btnToggle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handleClickAction(toggleActionBean, msgBean);
                            changeList();
                        }
                    });
                }

            }

        } catch (Exception e) {
            // A parse failure or a missing part such as a null title stops binding here and is
            // only logged; views already set keep their values.
            Log.printErrStackTrace(TAG, e, "");
        }
        updateSendState();
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }
}
