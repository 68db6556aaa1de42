/*
 * One exposure node: a view, its item position, an optional sub-position and the values reported
 * for it. Equality and hash use only the position, while getUniqueId gives a second identity built
 * from the values, which addNode uses to replace old nodes.
 */
package com.torsavex.galaxy.exposure.bussiness;

import android.text.TextUtils;
import android.view.View;

import com.torsavex.galaxy.exposure.DLog;

/**
 * @information: 单独的曝光节点
 * <p>
 */
public class ExpExtraNode {
    public View view;
    public int position = -1;
    public int subPosition = -1;
    public String[] values = null;
    public int cachedId = -1;

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ExpExtraNode) {
            return ((ExpExtraNode) obj).position == position;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return position;
    }

    public boolean isVisible() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * With two or more values, this hashes their concatenation and leaves out the first value when
     * it equals the position as text; position 3 with {"3","a","b"} hashes "ab". Otherwise the
     * position itself is returned.
     */
    public int getUniqueId() {
        if (cachedId != -1) {
            return cachedId;
        }
        int result = -1;
        if (values != null && values.length > 1) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                boolean posInsert = (i == 0 && TextUtils.equals(values[0], String.valueOf(position)));
                if (posInsert) {
                    continue;
                }
                sb.append(values[i]);
            }
            result = sb.toString().hashCode();
            DLog.warning("exp_test", "getNodeIdUnique result is " + result);
            return result;
        }
        DLog.warning("exp_test", "getNodeIdUnique result is " + position);
        return position;
    }

    public String[] getValues() {
        return values;
    }

    public int getPosition() {
        return position;
    }

    public int getTagId() {
        return 0;
    }
}
