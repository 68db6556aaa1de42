/*
 * Receives a check result and whether it came from the waiting queue.
 */
package com.torsavex.awesome.netsecurity;

import com.torsavex.awesome.personmachine.model.ActiveResult;

public interface CheckResultCallBack {
  /** 返回人机探测结果 */
  void onCheckResult(ActiveResult result, boolean isFromQueue);
}
