/*
 * Decides, per item alias, whether the bubble animation has already played today. markAnimShown
 * stores today's yyyy-MM-dd date in shared preferences under a key ending in the alias.
 * hasShownAnimToday compares that stored date with today's, so the flag clears itself once the
 * date changes.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.action;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;

public class ActionCenterViewModel extends BaseMineViewModel<ActionCenterModel> {

    public ActionCenterViewModel(@NonNull Application application) {
        super(application);
    }

    /**本地缓存 气泡动画当天是否有展现(动态加key)*/
    public boolean hasShownAnimToday(String alias){
        String currDateStr = DateUtil.formatCurrentTime("yyyy-MM-dd");
        SharePreferenceManager manager = SharePreferenceManager.getInstance(Common.getInstance().getContext());
        String lastShowDate  = manager.getString("key_action_center_anim_show_date" + alias);
        // A missing entry, or a date from an earlier day, returns false. The emptiness check stops
        // an empty formatted date from matching an empty stored value.
        return !TextUtils.isEmpty(currDateStr) && currDateStr.equals(lastShowDate);
    }

    /**记录当天气泡动画已展现(动态加key)*/
    public void markAnimShown( String alias){
        String currDateStr = DateUtil.formatCurrentTime("yyyy-MM-dd");
        SharePreferenceManager manager = SharePreferenceManager.getInstance(Common.getInstance().getContext());
        manager.putString3("key_action_center_anim_show_date" + alias, currDateStr);
    }
}
