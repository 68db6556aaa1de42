/*
 * View model for the key-function module, adding a once-a-day record per entry alias in shared
 * preferences, stored as a yyyy-MM-dd date string, on top of BaseMineViewModel's data.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.keyfunc;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;

public class KeyFuncViewModel extends BaseMineViewModel<KeyFuncModel> {

    public KeyFuncViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * True only when the date stored under the key prefix plus alias equals today's formatted
     * date; nothing stored, or an earlier date, gives false.
     */
    public boolean isAnimShownToday(String alias) {
        String today = DateUtil.formatCurrentTime("yyyy-MM-dd");
        String lastShowDate = SharePreferenceManager.getInstance(Common.getInstance()
                .getContext()).getString("key_key_func_anim_show_date" + alias);
        return !TextUtils.isEmpty(today) && today.equals(lastShowDate);
    }

    /**
     * Overwrites the stored date with today's, so the check passes for the rest of the day and
     * fails again once the date changes.
     */
    public void markAnimShown(String alias) {
        String today = DateUtil.formatCurrentTime("yyyy-MM-dd");
        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .putString3("key_key_func_anim_show_date" + alias, today);
    }
}
