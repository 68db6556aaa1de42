/*
 * Holds the abtest filter entry; ListSelectOptionsModel treats only historySearchShowAb equal to 1
 * as enabling history filtering.
 */
package com.oblalor.android.network.model.options;

import com.alibaba.fastjson.annotation.JSONField;

public class FilterAbTest {
  @JSONField(name = "fieldName")
  public String mFieldName;

  @JSONField(name = "fieldValue")
  public FilterValue mFilterAbValue = new FilterValue();

  public static class FilterValue {
    @JSONField(name = "historySearchShowAb")
    public int mHistorySearchShowAb;
  }
}
