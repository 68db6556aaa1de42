/*
 * Keeps a per-tab history of display times in shared preferences under one key. The history is a
 * JSON array of TabGifShowModel entries, each holding a comma-joined list of millisecond
 * timestamps, oldest first. The class also offers two size calculations that clamp a dimension
 * against input and maximum bounds while keeping the origin-to-optimal ratio. getGifShowCache
 * returns the raw stored JSON for callers to parse.
 */
package com.torsavex.cylavik.app.home.util;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.app.home.model.TabGifShowModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarGifUtil {

    public static final String SP_BAR_GIF_KEY = "sp_bar_gif_key";

    public static String getGifShowCache() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString(SP_BAR_GIF_KEY);
    }

    /**
     * Returns a clamped optimal-side size. Example: origin 200 and optimal 100 give ratio 2. With
     * inputWidth 80 the candidate is 80, and its origin side is 160. If maxWidth is 150, 160
     * exceeds it, so the result is min(200,150)/2 = 75, capped at 100. If maxWidth is 300, the
     * result is 80.
     */
    public static int calcFitSize(int maxWidth, int inputWidth, int origin, int optimal) {
        // 宽高比（用浮点数保证精度）
        float ratio = (float) origin / optimal;
        // 输入的边界限制，不超过原图尺寸
        int maxOptimal = Math.min(optimal, inputWidth);
        // 第一步：先计算是否会导致宽度超过 maxWidth
        int newWidth = (int)(maxOptimal * ratio);
        if (newWidth > maxWidth) {
            // 以 maxWidth 为优先，计算最优高度
            int newHeight = (int)(Math.min(origin, maxWidth) / ratio);
            // 但最优高度也不能超过原图的高（进一步限制）
            newHeight = Math.min(newHeight, optimal);
            return newHeight;
        }

        // 最终优化后尺寸，不能超过原图（双保险）
        return Math.min(maxOptimal, optimal);
    }

    /**
     * Returns a clamped origin-side size. Example: wantOrigin 150, inputWidth 80, origin 200,
     * optimal 100 give tempY 80, ratio 2 and tempXOptimal 160; taking the minimum with 150 and
     * then with 200 yields 150.
     */
    public static int calcCropSize(int wantOrigin, int inputWidth, int origin, int optimal) {
        // 1. 先取高度与 inputWidth 的较小值
        int tempY = Math.min(optimal, inputWidth);

        // 2. 计算期望的宽度（最优尺寸）
        float ratio = (float) origin / optimal;
        int tempXOptimal = (int) (tempY * ratio);

        // 3. 取期望宽度与期望原始宽度的较小值
        int outputX = Math.min(tempXOptimal, wantOrigin);

        // 4. 取输出宽度与实际原始图宽度的较小值（确保不超出）
        outputX = Math.min(outputX, origin);

        return outputX;
    }

    /**
     * 记录展示时间，每个 tab 最多保留最近 10 次
     */
    public static void recordGifShow(String tabId, String alias) {
        try {
            String showboxs = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString(SP_BAR_GIF_KEY);
            boolean isAdd = true;
            // An empty stored value, or one that parses to an empty list, falls through to the
            // last block, which writes a new one-entry list.
            if (!TextUtils.isEmpty(showboxs)) {
                List<TabGifShowModel> list = JsonUtil.fromJsonArray(showboxs, TabGifShowModel.class);
                if (!EmptyUtil.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        // An entry matches only when both alias and tabId are equal. A stored
                        // entry with a null alias or tabId throws here; the catch absorbs it and
                        // the stored value stays unchanged.
                        if (list.get(i).alias.equals(alias) && list.get(i).tabId.equals(tabId)) {
                            String[] array = list.get(i).times.split(",");
                            List<String> mList = new ArrayList<>(Arrays.asList(array));
                            // Dropping the oldest time before appending keeps a full list at ten:
                            // ten timestamps become nine, then ten again with the current time
                            // last.
                            if (mList.size() >= 10) {
                                mList.remove(0);
                            }
                            mList.add(String.valueOf(System.currentTimeMillis()));
                            list.get(i).times = TextUtils.join(",", mList);
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        TabGifShowModel mode = new TabGifShowModel();
                        mode.tabId = tabId;
                        mode.alias = alias;
                        mode.times = String.valueOf(System.currentTimeMillis());
                        list.add(mode);
                    }
                    SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(SP_BAR_GIF_KEY, JsonUtil.toJson(list));
                    // Cleared so the fallback block below does not overwrite the list just saved.
                    isAdd = false;
                }
            }
            if (isAdd) {
                TabGifShowModel mode = new TabGifShowModel();
                mode.tabId = tabId;
                mode.alias = alias;
                mode.times = String.valueOf(System.currentTimeMillis());
                List<TabGifShowModel> newList = new ArrayList<>();
                newList.add(mode);
                SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(SP_BAR_GIF_KEY, JsonUtil.toJson(newList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
