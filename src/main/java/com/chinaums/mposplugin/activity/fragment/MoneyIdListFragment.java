/*
 * Lets the user collect banknote serial ids for a cash withdrawal, check that their count matches
 * the amount, and submit them as an order. onPageViewCreated binds the views and click handlers
 * and then calls loadMoneyIds, which reads the TransactionInfo and any preset ids from the page
 * arguments. Every change to the id list (load, edit, delete) is followed by updateButtons, so
 * exactly one of the continue, pay or too-many buttons is visible. The shared moneyIds list backs
 * the adapter, sets the scan limit in startScan and becomes the semicolon-joined payload in
 * submitOrder.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.net.action.MoneyIDsOrderAction;
import com.chinaums.mposplugin.net.action.WithdrawOrderAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.wms.guanzi.EngineGuanzi;
import com.wms.guanzi.IMPRMBDetectFinishListener;

import java.util.ArrayList;
import java.util.List;

public class MoneyIdListFragment extends BaseFragment {
    /**
     * Screen height in pixels, captured in loadMoneyIds; each list row is given a height of one
     * seventeenth of it.
     */
    private int listHeight;
    private MoneyIdAdapter adapter;
    private TransactionInfo transactionInfo;

    private ListView moneyIdList;
    private Button continueButton;
    private Button payButton;
    private Button tooMoreButton;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Ordered list of scanned or preset ids; it is the adapter's data, so any change must be
     * followed by notifyDataSetChanged.
     */
    private List<String> moneyIds = new ArrayList<String>();

    /**
     * Add moneyId.
     *
     * @param moneyId
     *            the moneyId of RMB
     */
    private void addMoneyId(String moneyId) {
        // skip duplicates
        if (moneyIds.contains(moneyId) == false) {
            moneyIds.add(moneyId);
        }
        if (moneyIds.size() == 0) {
            showContinueButton();
        }
    }

    /** load moneyIds */
    private void loadMoneyIds() {
        // transactionInfo must be set here before updateButtons runs, because the button choice
        // divides its amount by 100.
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stored before any row is inflated, since getView derives the row height from it.
        listHeight = displayMetrics.heightPixels;
        moneyIdList.setItemsCanFocus(false);
        adapter = new MoneyIdAdapter();
        moneyIdList.setAdapter(adapter);
        // Preset ids arrive as one string separated by a newline followed by a space; an absent
        // key gives the empty default, whose split yields a single empty entry that the loop below
        // skips.
        String strMoneyIds = arguments.getString("moneyIds", "");
        String[] ids = strMoneyIds.split("\n ");

        if ((ids != null) && (ids.length > 0)) {
            for (String id : ids) {
                if ((id != null) && (!"".equals(id))) {
                    addMoneyId(id);
                    adapter.notifyDataSetChanged();
                }
            }
            updateButtons();
        }
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    /**
     * Update buttons.
     */
    private void updateButtons() {
        // Each id stands for 100 units of the amount: with amount 500, five ids show the pay
        // button, six or more show the too-many button, and fewer show the continue button.
        if (moneyIds.size() == (transactionInfo.amount / 100)) {
            showPayButton();
        } else if (moneyIds.size() > (transactionInfo.amount / 100)) {
            showTooMoreButton();
        } else {
            showContinueButton();
        }
    }

    /**
     * Show continue button.
     */
    private void showContinueButton() {
        continueButton.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.GONE);
        tooMoreButton.setVisibility(View.GONE);
    }

    /**
     * Show pay button.
     */
    private void showPayButton() {
        payButton.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);
        tooMoreButton.setVisibility(View.GONE);
    }

    /**
     * Show too more button.
     */
    private void showTooMoreButton() {
        tooMoreButton.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);
    }

    /**
     * Show the amount exceeded toast.
     */
    private void showAmountExceededToast() {
        // The toast text reports that the scanned amount exceeds the withdrawal amount and appends
        // the raw amount value.
        String format = "扫描金额超出取款金额（" + transactionInfo.amount + "）";
        Toast.makeText(activity, format, Toast.LENGTH_LONG).show();
    }

    /** Inner Adapter Class */
    class MoneyIdAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MoneyIdAdapter() {
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return moneyIds == null ? 0 : moneyIds.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are bound directly from moneyIds by position, so getItem does not return the
            // element.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One listener is shared by all rows; the id to edit is read from the clicked view's tag,
         * which getView sets on every bind.
         */
        View.OnClickListener onEditClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String moneyId = (String) v.getTag();
                Dialog dialog = new DialogHelper.InputDialog(activity, moneyId, new DialogHelper.InputCallback() {
                    @Override
                    public void onInput(Context context, String newMoneyId) {
                        // A replacement is applied only when it is exactly 10 characters long;
                        // shorter input is ignored and the list stays unchanged.
                        if (newMoneyId.length() == 10) {
                            // Replaces the first list entry equal to the tagged id, keeping its
                            // position in the list.
                            int index = moneyIds.indexOf(moneyId);
                            moneyIds.set(index, newMoneyId);
                            notifyDataSetChanged();
                            updateButtons();
                        }
                    }
                });

                dialog.show();

                // The hint, the 10-character input limit and the title are set after show(), once
                // the dialog's views have been created.
                EditText inputContent = (EditText) dialog.findViewById(R.id.dialogInputContent);
                inputContent.setHint(R.string.umsmpospi_inputGuanZi);
                inputContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
                TextView title2 = (TextView) dialog.findViewById(R.id.dialogInputTitle);
                title2.setText(R.string.umsmpospi_reviseGuanZi);
            }
        };

        View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String moneyId = (String) v.getTag();
                // Removes by value through List.remove(Object), so the first entry equal to the
                // tagged id is deleted.
                moneyIds.remove(moneyId);
                notifyDataSetChanged();
                updateButtons();
            }
        };

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;
            View itemView = null;
            // New rows are inflated and configured once; a recycled row reuses the holder stored
            // in its tag, and only the text and tags are rebound.
            if (convertView == null) {
                holder = new ViewHolder2();
                itemView = inflater.inflate(R.layout.money_ids_item, null);
                holder.moneyIdText = ((TextView) itemView.findViewById(R.id.tv_moneyID));
                holder.alterView = itemView.findViewById(R.id.iv_alter);
                holder.deleteView = itemView.findViewById(R.id.iv_delete);

                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.moneyIdText
                        .getLayoutParams();

                // check the screen size of device
                if (DeviceConfig.isPad == false) {
                    float paySpaceHeightPercent = MyApplication.getAppResources()
                            .getDimension(R.dimen.umsmpospi_pad_big_size);
                    // The text size is given in pixels from the umsmpospi_pad_big_size dimension.
                    holder.moneyIdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, paySpaceHeightPercent);
                } else {
                    float paySpaceHeightPercent = MyApplication.getAppResources()
                            .getDimension(R.dimen.umsmpospi_pad_big_size);
                    holder.moneyIdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, paySpaceHeightPercent);
                }
                // The row height is derived from the screen height, e.g. a 1920 px tall screen
                // gives rows 112 px high.
                rlp.height = listHeight / 17;
                holder.moneyIdText.setLayoutParams(rlp);
            } else {
                holder = (ViewHolder2) convertView.getTag();
                itemView = convertView;
            }
            holder.moneyIdText.setText(moneyIds.get(position));
            String moneyId = moneyIds.get(position);
            // Tags are rewritten on every bind so that a recycled row's buttons act on the id it
            // now shows rather than the one it showed before.
            holder.alterView.setTag(moneyId);
            holder.deleteView.setTag(moneyId);
            holder.alterView.setOnClickListener(onEditClickListener);
            holder.deleteView.setOnClickListener(onDeleteClickListener);
            itemView.setTag(holder);
            return itemView;
        }

        /**
         * for saving cellView of moneyId list.
         */
        class ViewHolder2 {
            private TextView moneyIdText;
            private View alterView;
            private View deleteView;
        }
    }

    @Override
    public String getHeadTitle() {
        String title = "";
        if (transactionInfo != null) {
            title = transactionInfo.title;
        }
        return title;
    }

    /**
     * method for scanning RMB.
     */
    private void startScan() {
        // Limits the scanner to the number of ids still missing, e.g. amount 500 with two ids
        // already listed allows three more scans.
        EngineGuanzi.setMaxTimes((int) ((transactionInfo.amount / 100) - moneyIds.size()));
        EngineGuanzi.start(activity, new IMPRMBDetectFinishListener() {
        });
    }

    /**
     * Submit order request to server.
     */
    public void submitOrder() {
        MoneyIDsOrderAction.MoneyIDsOrderRequest request = new MoneyIDsOrderAction.MoneyIDsOrderRequest();
        request.employee = arguments.getString("operator", "");
        request.merOrderId = transactionInfo.merOrderId;
        request.merOrderDesc = transactionInfo.merOrderDesc;
        int listSize = moneyIds.size();
        // With an empty list no request is sent and a toast is shown instead.
        if (listSize > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < listSize; i++) {
                sb.append(moneyIds.get(i) + ";");
            }
            String guanzihao = sb.toString();
            // Drops the trailing semicolon, so ids A and B become "A;B".
            request.guanzihao = guanzihao.substring(0, guanzihao.length() - 1);
            String amount = transactionInfo.amount + "";
            // The amount is turned into text and parsed back to an int, with 0 as the fallback if
            // parsing fails.
            request.amount = StringUtils2.parseInt(amount, 0);

            requestServerFromPage(request, NetManager.TIMEOUT.SLOW, WithdrawOrderAction.WithdrawOrderResponse.class, true,
                    new RequestCallback() {
                @Override
                public void onSuccess(Context context, BaseResponse response) {
                    // On success the order id, the order time (stored in hint), the full response
                    // and the id list are saved into transactionInfo and written back to the
                    // arguments before the confirm page opens.
                    if (response != null) {
                        WithdrawOrderAction.WithdrawOrderResponse r = (WithdrawOrderAction.WithdrawOrderResponse) response;
                        transactionInfo.orderId = r.orderId;
                        transactionInfo.hint = r.orderTime;
                        transactionInfo.payResponse = r;
                        transactionInfo.paperSalesSlipDetails = moneyIds;
                        arguments.putParcelable("TransactionInfo", transactionInfo);
                        openPage2("page_withdraw_confirm", arguments, PageSwitcherConst.AnimType.NONE);
                    }
                }
            });
        } else {
            Toast.makeText(activity, R.string.umsmpospi_znqk_money_ids_notnull, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_money_list, container, false);
    }

    @Override
    public void onPageViewCreated(View root) {
        moneyIdList = ((ListView) root.findViewById(R.id.lv_moneyID));
        continueButton = ((Button) root.findViewById(R.id.btnContinue));
        payButton = ((Button) root.findViewById(R.id.btnToPay));
        tooMoreButton = ((Button) root.findViewById(R.id.btnTooMore));
        ViewGroup.LayoutParams params = continueButton.getLayoutParams();
        // The continue button is 9.23% of the screen height in landscape and 6.83% in portrait,
        // e.g. 1080 px landscape gives 99 px and 1920 px portrait gives 131 px.
        if (ScreenUtil2.getScreenHeight() < ScreenUtil2.getScreenWidth()) {
            params.height = (int) (ScreenUtil2.getScreenHeight() * 0.0923);
        } else {
            params.height = (int) (ScreenUtil2.getScreenHeight() * 0.0683);
        }
        continueButton.setLayoutParams(params);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
        tooMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAmountExceededToast();
            }
        });

        // Runs last because it fills the list and toggles the buttons bound above.
        loadMoneyIds();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
