/*
 * Shows the card-verification input page: one labelled input row for each valid verify element
 * other than the card number, checks the typed values, and moves on to the card-swipe page.
 * onActivityCreated reads the transaction from the page arguments, sizes the button area and
 * builds the rows from MerchantInfoHolder's merchant info. onClick walks the same element list,
 * finds each row by its tag, stores the text in verifyElementsMap and validates name, ID number
 * and phone in list order. Both back paths return a cancel result to the caller instead of going
 * to a previous page.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.model.MerchantInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.VerifyElements;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.torsavex.beetle.mp.cbl.common.ui.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyElementsInputFragment extends BaseFragment implements View.OnClickListener {

    private Button confirmButton;//下一步
    private LinearLayout buttonContainer;//按钮容器
    private MerchantInfo merchantInfo;//账号信息
    private TransactionInfo transactionInfo;//订单信息
    private LinearLayout elementContainer;//校验要素输入框容器

    /**
     * Lowered on every accepted tap and raised again by MyTimerTask about 1.5 s later, so repeat
     * taps in that window are dropped, even when validation fails.
     */
    private boolean canClick = true;//不能重复点击按钮


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.umsmpospi_fragment_elements_input, container, false);
    }

    @Override
    public String getHeadTitle() {
        return MyApplication.getResString(R.string.umsmpospi_authentication);//设置Toolbar标题文字
    }

    @Override
    public void onPageViewCreated(View root) {

        confirmButton = root.findViewById(R.id.confirm);
        buttonContainer = root.findViewById(R.id.btn_container);
        elementContainer = root.findViewById(R.id.container);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same TransactionInfo is put back into arguments on confirm and handed on to the
        // card-swipe page.
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");

        adjustButtonContainerHeight();

        populateElements(transactionInfo);


        confirmButton.setOnClickListener(this);
    }

    /**
     * 调整按钮容器高度
     */
    private void adjustButtonContainerHeight() {

        ViewGroup.LayoutParams layoutParams = buttonContainer.getLayoutParams();
        // Landscape uses 9.23% of the screen height, portrait 6.83%; e.g. a 1080-pixel-high
        // landscape screen gives (int) 99.684 = 99 pixels.
        if (ScreenUtil2.getHeight() < ScreenUtil2.getWidth())
            layoutParams.height = (int) (ScreenUtil2.getHeight() * 0.0923);
        else
            layoutParams.height = (int) (ScreenUtil2.getHeight() * 0.0683);
        buttonContainer.setLayoutParams(layoutParams);
    }

    /**
     * 按有效的校验要素生成输入行，银行卡号除外
     */
    private void populateElements(TransactionInfo transactionInfo) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses the same ratios as the button container, so every input row is as tall as the
        // button area.
        if (ScreenUtil2.getHeight() < ScreenUtil2.getWidth())
            lp.height = (int) (ScreenUtil2.getHeight() * 0.0923);
        else
            lp.height = (int) (ScreenUtil2.getHeight() * 0.0683);

        merchantInfo = MerchantInfoHolder.getMerchantInfo();
        // Rows are added in list order, and only for entries whose isVaild is "1" and whose name
        // is not "acctNo"; onClick relies on this same filter to find a row for each element it
        // reads.
        for (VerifyElements item : merchantInfo.verifyElementsList) {

            if ("1".equals(item.isVaild)) {
                if (!"acctNo".equals(item.name)) {
                    //放在中间
                    LogUtil2.debug("name =" + item.value);
                    addElementRow(elementContainer, item, lp);
                }
            }
        }

        confirmButton.setVisibility(View.VISIBLE);

    }

    /**
     * 添加一行校验要素输入框及其后的分隔控件
     */
    private void addElementRow(LinearLayout parent, VerifyElements e, ViewGroup.LayoutParams lp) {
        // The item layout must hold the label as child 0 and a ClearEditText as child 1, or the
        // casts below fail.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.umsmpospi_elements_input_item, null);
        TextView label = (TextView) ll.getChildAt(0);
        // An empty display name leaves the label text from the layout.
        if (StringUtils2.isNotEmpty(e.value)) {
            label.setText(e.value);
        }
        ClearEditText editText = (ClearEditText) ll.getChildAt(1);
        // onClick finds this field with findViewWithTag(e.name), which returns the first match, so
        // two elements with the same name would both read the first field.
        editText.setTag(e.name);//必须打标签辨别！
        if ("certNo".equals(e.name)) {
            editText.setHint(R.string.umsmpospi_authentication_id_hint);//提示输入证件号
            editText.setLines(1);
            editText.setInputType(192);
            // 18 characters is the longest form isValidCertNo accepts.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }
        if ("phone".equals(e.name)) {
            editText.setHint(R.string.umsmpospi_phone_hint);//提示输入手机号
            editText.setLines(1);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);

            // Phone input is capped at 11 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        }
        if ("acctName".equals(e.name)) {
            editText.setHint(R.string.umsmpospi_acctName_hint);//提示输入户名
            editText.setLines(1);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        }

        // getDimension already returns pixels, so sizes are set in COMPLEX_UNIT_PX to avoid
        // scaling them twice.
        if (DeviceConfig.isPad) {
            float a = MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_pad_nomal_size);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, a);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a);
        } else {
            float a = MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_normal_text_size);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, a);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a);
        }

        ll.setLayoutParams(lp);
        parent.addView(ll);

        //分隔控件！！！！
        TextView demalineView = new TextView(getActivity());
        // A 15-pixel blank view after each row spaces the rows apart.
        demalineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 15));
        parent.addView(demalineView);
    }


    @Override
    public void onClick(View v) {
        if (!canClick) return;
        canClick = false;
        Timer timer = new Timer();
        timer.schedule(new MyTimerTask(), 1500);


        // Each value is written to verifyElementsMap before it is checked, so fields up to and
        // including the first invalid one are stored even when the method returns early.
        for (VerifyElements e : merchantInfo.verifyElementsList) {
            if ("1".equals(e.isVaild)) {
                if (!"acctNo".equals(e.name)) {
                    ClearEditText edit = elementContainer.findViewWithTag(e.name);
                    merchantInfo.verifyElementsMap.put(e.name, edit.getText().toString());
                    if ("acctName".equals(e.name)) {
                        // Only the first invalid field shows its hint; fields after it in the list
                        // are not read on this tap.
                        if (!isValidName(edit.getText().toString())) {
                            String desc = MyApplication.getResString(R.string.umsmpospi_acctName_prompt);
                            showHintFromPage(desc, getPageName());
                            return;
                        }
                    }

                    if ("certNo".equals(e.name)) {
                        if (!isValidCertNo(edit.getText().toString())) {
                            String desc = MyApplication.getResString(R.string.umsmpospi_authentication_id_hint);
                            showHintFromPage(desc, getPageName());
                            return;
                        }
                    }

                    if ("phone".equals(e.name)) {
                        if (!isValidPhone(edit.getText().toString())) {
                            String desc = MyApplication.getResString(R.string.umsmpospi_phone_prompt);
                            showHintFromPage(desc, getPageName());
                            return;
                        }

                    }
                }
            }
        }

        // Reached only when every checked field passes.
        arguments.putParcelable("TransactionInfo", transactionInfo);
        openPage2("page_swipe_card", arguments, PageSwitcherConst.AnimType.NONE);
    }

    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            canClick = true;
        }
    }

    private boolean isValidPhone(String s) {
        return StringUtils2.isPhoneNumber(s);

    }

    private boolean isValidCertNo(String s) {
        // Accepts 15 digits, 18 digits, or 17 digits followed by X or x; e.g. 17 digits plus "X"
        // passes, 16 digits fails.
        Pattern pattern2 = Pattern.compile("\\d{15}|\\d{18}|\\d{17}(X|x)");
        Matcher matcher2 = pattern2.matcher(s);
        return matcher2.matches();

    }

    private boolean isValidName(String s) {
        /*
         *中文正则
         */
        String reg = "[\u4e00-\u9fa5]{2,30}(?:\u00b7[\u4e00-\u9fa5]{1,30})*";
        // The whole string must be 2 to 30 CJK ideographs, optionally followed by groups of a
        // middle dot (·) and 1 to 30 more ideographs; Latin letters, spaces or a single character
        // fail.
        return Pattern.matches(reg, s);
    }

    /**
     * 回退时返回取消刷卡的结果
     */
    public void sendCancelResult() {
        // Replaces the received transaction with a new one of type 2, so the cancel result carries
        // that type and this description rather than the incoming order's data.
        transactionInfo = new TransactionInfo();
        transactionInfo.transactionType = 2;

        transactionInfo.resultDesc = MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard);
        Bundle bundle = ResponseBuilder.toBundle(transactionInfo);

        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        // Marks the cancel as a business error with the cancel-back sub code; the JSON string goes
        // into the bundle under "ums_response".
        String result = ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transactionInfo.transactionType),
                responseParam, null,
                Const.MAIN.BUSNESS_ERROR.getCode(),
                Const.MAIN.BUSNESS_ERROR.getMsg(),
                Const.SUB.CANCEL_BACK.getCode(),
                MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));

        bundle.putString("ums_response", result);
        returnPayResultFromPage(bundle);
    }

    /**
     * 监听顶部的返回按钮
     */
    @Override
    public boolean handleHeadBack() {
        // Returning true means the base page does not handle the back press itself.
        sendCancelResult();
        return true;
    }

    /**
     * 监听手机物理返回按钮
     *
     * @param keyCode 按键码
     */
    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCancelResult();
            return true;
        }

        // Keys other than back keep the base class behaviour.
        return super.handleKey(keyCode, event);
    }
}
