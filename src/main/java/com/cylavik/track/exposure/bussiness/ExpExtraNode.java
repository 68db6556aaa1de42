/*
 * Describes one tracked item: its view, zero-based position, optional sub index and the values
 * reported for it. ExpBinding.addNode uses getUniqueId and getPosition to replace older nodes, and
 * the container matches nodes by position and reports only those whose isVisible is true.
 */
package com.cylavik.track.exposure.bussiness;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cylavik.track.exposure.DLog;

public class ExpExtraNode {
    public View view;
    public int position = -1;  //ListView RecyclerView , WaterflowView ， 和所有自定义的整体布局来说 ，都是从0 开始算起
    public int subIndex = -1;
    public String[] values = null;
    // 指定该node的唯一id
    public int uniqueId = -1;

    // 避免重复添加
    public int getUniqueId() {
        if (uniqueId != -1) {
            return uniqueId;
        }

        // With more than one value the id is the hash of the values joined, skipping the first
        // when it equals the position: position 3 with values 3,a,b hashes "ab"; otherwise the
        // position is used.
        if (values != null && values.length > 1) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                if (i == 0 && TextUtils.equals(values[0], String.valueOf(position))) {
                    continue;
                }
                sb.append(values[i]);
            }
            int result = sb.toString().hashCode();
            DLog.debug("exp_test","getNodeIdUnique result is "+result);
            return result;
        }
        DLog.debug("exp_test","getNodeIdUnique result is "+position);
        return position;
    }

    public int getPosition() {
        return position;
    }

    public String[] getValues() {
        return values;
    }

    public boolean isVisible(){
        return  (view != null && view.getVisibility() == View.VISIBLE) ? true : false;
    }

    public int getTagId() {
        return 0;
    }

    /**
     * Equality uses the position and the sub index, so the HashSet keeps one node per position
     * and sub nodes of one position apart.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj != null && obj instanceof ExpExtraNode) {
            ExpExtraNode c = (ExpExtraNode) obj;
            return c.position == position && c.subIndex == subIndex;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashing by position alone puts the sub nodes of one position in one bucket, consistent
        // with equals.
        return position;
    }
}
