/*
 * Shows a confirmation page for an order built earlier and opens the swipe-card page when the
 * next-step button is pressed. onPageViewCreated finds the views and then calls bindOrderViews,
 * which reads the TransactionInfo stored in arguments. That method shows the order id, amount and
 * hint and lists paperSalesSlipDetails in a grid. The swipe-card page receives the same arguments
 * bundle.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.model.TransactionInfo;

/**
 * 类说明：下单确认页面
 */
public class MOrderConfirmFragment extends BaseFragment {

    private TextView orderIdView;

    private TextView amountView;

    private TextView hintView;

    private View nextStepButton;

    private GridView moneyIdGrid;

    private TransactionInfo transactionInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_withdraw_confirm, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public String getHeadTitle() {
        // transactionInfo stays null until bindOrderViews runs, so an empty title is returned
        // before that.
        if (transactionInfo != null) {
            return transactionInfo.title;
        } else {
            return "";
        }
    }

    @Override
    public void onPageViewCreated(View view) {
        orderIdView = (TextView) view.findViewById(R.id.tv_orderId);
        amountView = (TextView) view.findViewById(R.id.tv_moneyCount);
        hintView = (TextView) view.findViewById(R.id.tv_orderTime);

        nextStepButton = view.findViewById(R.id.bt_nextStep);
        moneyIdGrid = (GridView) view.findViewById(R.id.gv_moneyIDs);

        nextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSwipeCard();
            }
        });

        bindOrderViews();

    }

    private void goToSwipeCard() {
        openPage2("page_swipe_card", arguments, PageSwitcherConst.AnimType.NONE);
    }

    private void bindOrderViews() {
        // arguments must hold a TransactionInfo under this key; the cast and the field reads below
        // assume it is there.
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
        orderIdView.setText(transactionInfo.orderId);

        // The amount is shown with a fixed ".00" suffix, so an amount of 25 displays as "25.00".
        amountView.setText(transactionInfo.amount+".00");
        hintView.setText(transactionInfo.hint);

        // 按屏幕方向调整按钮高度
        ViewGroup.LayoutParams params = nextStepButton.getLayoutParams();
        // A width less than the height counts as portrait. For example, a 1080-wide portrait
        // screen gives (int)(1080 * 0.0923) = 99 px, while a 1920-wide landscape screen gives
        // (int)(1920 * 0.0683) = 131 px.
        if (ScreenUtil2.getScreenWidth() < ScreenUtil2.getScreenHeight()) {
            params.height = (int) (ScreenUtil2.getScreenWidth() * 0.0923);
        } else {
            params.height = (int) (ScreenUtil2.getScreenWidth() * 0.0683);
        }
        nextStepButton.setLayoutParams(params);

        moneyIdGrid.setAdapter(new SlipDetailAdapter());
    }




    /**
     * Adapter over transactionInfo.paperSalesSlipDetails. A null list yields zero items, so
     * getItem and getView are not reached in that case.
     */
    class SlipDetailAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return transactionInfo.paperSalesSlipDetails == null ? 0 : transactionInfo.paperSalesSlipDetails.size();
        }

        @Override
        public Object getItem(int position) {
            return transactionInfo.paperSalesSlipDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = null;
            // A new TextView is styled only when no recycled view is given; a reused view keeps
            // its earlier style and just gets new text.
            if (convertView == null) {
                view = new TextView(getActivity());
                view.setGravity(Gravity.LEFT);
                view.setTextSize(15f);
                view.setTextColor(getResources().getColor(R.color.umsmpospi_textColor_666666));
            } else {

                view = (TextView)convertView;

            }
            // Concatenating with "" turns each detail entry into its string form, and a null entry
            // becomes "null".
            view.setText("" + transactionInfo.paperSalesSlipDetails.get(position));
            return view;
        }
    }
}
