/*
 * Maps a sell-car status code to the detail panel class that shows it, and builds a fresh panel
 * for a code. The table is rebuilt at the start of every createView call, and the panel is made by
 * reflection. A code with no entry, or any failure while building, gives null rather than an
 * exception, so callers must check the result before using it.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.base;

import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.AppointFailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.CheckCompleteView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.CheckPendingView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.DispatchEvaView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.EvaStartOffView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.EvaluateFailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.SaleOnView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.SaleReviewCommonView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.SaleReviewFailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.SaleSuspOutView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.SaleWaitTransferView;
import com.oblalor.android.haoche_c.ui.sellcar_process.detail_views.SoldView;
import com.oblalor.android.utils.DLog;

import java.util.HashMap;

/**
 * 获得检测详情view
 */
public class SellCarDetailViewFactory {

    /**
     * Status code to panel class; several codes share one class, for example both transfer-wait
     * codes map to SaleWaitTransferView and four review codes map to SaleReviewCommonView.
     */
    private static HashMap<Integer, Class> viewClassMap = new HashMap<>();

    /**
     * 注册view
     */
    private static void registerViews() {
        // Clearing first means repeated calls rebuild the same table rather than adding to it; a
        // code registered twice keeps only its last put.
        viewClassMap.clear();
        viewClassMap.put(SellCarStatusEnum.CLUE_EVALUATE_WAIT.getStatus(), CheckPendingView.class);
        viewClassMap.put(SellCarStatusEnum.CLUE_EVALUATE_STATUS.getStatus(), EvaStartOffView.class);
        viewClassMap.put(SellCarStatusEnum.CLUE_EVALUATE_START.getStatus(), CheckPendingView.class);
        viewClassMap.put(SellCarStatusEnum.CLUE_EVALUATE_SUCCESS.getStatus(), CheckCompleteView.class);
        viewClassMap.put(SellCarStatusEnum.CLUE_EVALUATE_FAIL.getStatus(), EvaluateFailView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_ON.getStatus(), SaleOnView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_SUSP_OUT.getStatus(), SaleSuspOutView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_WAIT_REVIEW_TRANSFER.getStatus(), SaleWaitTransferView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_WAIT_TRANSFER.getStatus(), SaleWaitTransferView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_REVIEW_WAIT_TRANSFER.getStatus(), SaleReviewCommonView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_TRANSFER.getStatus(), SaleReviewCommonView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_REVIEW_TRANSFER.getStatus(), SaleReviewCommonView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_REVIEW_SUCESS.getStatus(), SaleReviewCommonView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_REVIEW_FAIL.getStatus(), SaleReviewFailView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_OUT.getStatus(), SoldView.class);
        viewClassMap.put(SellCarStatusEnum.SALE_CANCEL_EVALUATE.getStatus(), AppointFailView.class);
        viewClassMap.put(SellCarStatusEnum.CLUE_NEW.getStatus(), DispatchEvaView.class);
        viewClassMap.put(SellCarStatusEnum.CLUE_APPOINT_FAIL.getStatus(), AppointFailView.class);
        viewClassMap.put(SellCarStatusEnum.CLUE_EVALUATE_PENDING.getStatus(), DispatchEvaView.class);
    }

    /**
     * The cast to T is unchecked, so a caller that asks for a narrower panel type than the one
     * mapped fails with ClassCastException at its own assignment, not inside this try block.
     */
    public static <T extends BaseSellCarDetailView> T createView(int status) {
        // Runs on every call, so the table is always filled before the lookup even if nothing else
        // has touched this class.
        registerViews();
        T view = null;
        try {
            Class clazz = viewClassMap.get(status);
            if (clazz != null) {
                // newInstance needs a reachable no-argument constructor; a mapped class without
                // one throws here, and that exception is caught below.
                view = (T) Class.forName(clazz.getName()).newInstance();
            }
        } catch (Exception e) {
            // Only the message is logged; view is still null at this point, so a failure returns
            // null just as an unknown code does.
            DLog.e(e.getMessage());
        }
        return view;
    }
}
