/*
 * Picks the carrier one-key login implementation from the SIM state and dispatches work to it.
 * preVerify and verify both run prepareOneKey, which maps the state to an operator string, stores
 * that string in UiSettingsHolder, fetches config for known operators and reports an error or
 * passes on to a wrapping callback. The setting methods fan a value out to the items collectItems
 * returns, chosen either from the stored operator string or from the live SIM state.
 */
package auth.login;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import auth.core.Callback2;
import auth.core.ConfigManager;
import auth.core.UiSettingsHolder;
import auth.device.DeviceInfo;
import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import auth.log.Logger2;
import sdk.verify.internal.model.AuthResult;
import sdk.verify.internal.model.OperatorResult;
import sdk.auth.onekey.operator.CarrierOneKeyImpl;
import sdk.auth.onekey.operator.CmccOneKeyImpl;
import sdk.auth.onekey.operator.CtccOneKeyImpl;

/**
 * 一键登录控制器：根据SIM卡运营商分发到各运营商的一键登录实现
 * 当前存在sim -> CTCC  CUCC CMCC
 *
 */
public class OneKeyController {

    /**
     * Defaults to true; setUseCache overwrites it.
     */
    boolean useCache = true;

    /**
     * 预取号(1.检查sim卡 2.根据当前存在sim卡得到对应的运营商 3.保存运营商 4.拉取配置)
     */
    public void preVerify(Callback2<OperatorResult> callback2) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "preVerify", "Start pre-verify");
        // prepareOneKey hands the chosen LoginItem to ItemCallback, which calls its preVerify with
        // the wrapFinishCallback wrapper around callback2.
        prepareOneKey(preVerifyCallback(callback2));
    }


    private Callback2<LoginItem> preVerifyCallback(Callback2<OperatorResult> callback2) {
        return new ItemCallback(this, callback2);
    }

    /**
     * Package-private so ItemCallback can wrap the caller's callback in a PreVerifyCallback tied
     * to this controller.
     */
    Callback2<OperatorResult> wrapFinishCallback(Callback2<OperatorResult> callback2) {
        return new PreVerifyCallback(this, callback2);
    }

    //预取号准备：运营商类型判断等
    private void prepareOneKey(Callback2<LoginItem> callback2) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "prepareOneKeyImpl", "Start check sim");
        // Error states are checked first: -1 reports C_NO_SIM and -2 reports C_CELLULAR_DISABLED,
        // and neither stores an operator.
        int simCardState = DeviceInfo.getSimState();
        // Read even on the error paths; slots 0, 1 and 2 are checked for CTCC, CUCC and CMCC, so
        // the array needs at least three entries.
        int[] simInfo = DeviceInfo.getSimInfo();
        String operatorType = "UNKNOWN";
        if (simCardState == -1) {
            callback2.onError(new SecVerifyException(ErrorCodes.C_NO_SIM));
        } else if (simCardState == -2) {
            callback2.onError(new SecVerifyException(ErrorCodes.C_CELLULAR_DISABLED));
        } else {
            // State 1 maps to CMCC, 2 to CUCC and 3 to CTCC, each unless its simInfo slot is 1;
            // any other state stays UNKNOWN. Example: state 2 with simInfo {0, 1, 0} gives UNKNOWN
            // and C_UNSUPPORTED_OPERATOR, while {0, 0, 0} gives CUCC.
            if (simCardState != 1) {
                if (simCardState != 2) {
                    // Reads as: a state other than 3, or CTCC's slot being 1, leaves UNKNOWN.
                    if (simCardState != 3 || simInfo[0] == 1) {
                        operatorType = "UNKNOWN";
                    } else {
                        operatorType = "CTCC";
                    }
                } else if (simInfo[1] == 1) {
                    operatorType = "UNKNOWN";
                } else {
                    operatorType = "CUCC";
                }
            } else if (simInfo[2] == 1) {
                operatorType = "UNKNOWN";
            } else {
                operatorType = "CMCC";
            }
            Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "prepareOneKeyImpl", "Operator: " + simCardState + " " + operatorType);
            // 保存运营商类型
            UiSettingsHolder.getInstance().setCustomString(operatorType);
            if (!"UNKNOWN".equals(operatorType)) {
                ConfigManager instance = ConfigManager.getInstance();
                // The config request receives the raw SIM state, not the operator string, and
                // callback2 is handed on to OperatorConfigCallback for the next step.
                instance.getConfig(createCallback(simCardState, callback2));
            } else {
                callback2.onError(new SecVerifyException(ErrorCodes.C_UNSUPPORTED_OPERATOR));
            }
        }
    }

    public void finishOAuthPage() {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "finishOAuthPage", "Start finishOAuthPage.");
        // Follows the stored operator string, so the items match the last prepareOneKey run rather
        // than the live SIM state.
        List<LoginItem> allItems = collectItems(true);
        if (!allItems.isEmpty()) {
            for (LoginItem onekey : allItems) {
                onekey.refreshPage();
            }
        }
    }

    //获取运营商对象
    private List<LoginItem> collectItems(boolean flag) {
        List<LoginItem> list = new ArrayList<>();
        int[] simInfo = DeviceInfo.getSimInfo();
        // With flag true the stored operator string decides; with false the live SIM state does. A
        // stored string other than empty or UNKNOWN, or a state of 1 to 3, yields at most one
        // item, added only if its simInfo slot is 0; otherwise each carrier whose slot is 0 is
        // added in the order CMCC, CTCC, CUCC. Example: no stored operator and simInfo {0, 1, 0}
        // gives the CMCC and CTCC items.
        if (flag) {
            String operType = UiSettingsHolder.getInstance().getCustomString();
            if (TextUtils.isEmpty(operType) || "UNKNOWN".equals(operType)) {
                //中国移动
                if (simInfo[2] == 0) {
                    list.add(CmccOneKeyImpl.getInstance());
                }
                //中国电信
                if (simInfo[0] == 0) {
                    list.add(CtccOneKeyImpl.getInstance());
                }
                //中国联通
                if (simInfo[1] == 0) {
                    list.add(CarrierOneKeyImpl.getInstance());
                }
            } else {
                // 获取到当前连接的sim卡运营商是否可用
                if ("CMCC".equals(operType) && simInfo[2] == 0) {
                    list.add(CmccOneKeyImpl.getInstance());
                } else if ("CTCC".equals(operType) && simInfo[0] == 0) {
                    list.add(CtccOneKeyImpl.getInstance());
                } else if ("CUCC".equals(operType) && simInfo[1] == 0) {
                    list.add(CarrierOneKeyImpl.getInstance());
                }
            }
        } else {
            int simCardState = DeviceInfo.getSimState();
            // For states 1 to 3 there is no fallback: an unavailable slot returns an empty list.
            if (simCardState == 1 || simCardState == 2 || simCardState == 3) {
                if (simCardState == 1 && simInfo[2] == 0) {
                    list.add(CmccOneKeyImpl.getInstance());
                } else if (simCardState == 3 && simInfo[0] == 0) {
                    list.add(CtccOneKeyImpl.getInstance());
                } else if (simCardState == 2 && simInfo[1] == 0) {
                    list.add(CarrierOneKeyImpl.getInstance());
                }
            } else {
                //中国移动
                if (simInfo[2] == 0) {
                    list.add(CmccOneKeyImpl.getInstance());
                }
                //中国电信
                if (simInfo[0] == 0) {
                    list.add(CtccOneKeyImpl.getInstance());
                }
                // 中国联通
                if (simInfo[1] == 0) {
                    list.add(CarrierOneKeyImpl.getInstance());
                }
            }
        }
        // May be empty; every caller loops over it, so an empty list changes nothing.
        return list;
    }

    /**
     * 设置超时时间
     */
    public void setTimeOut(int timeout) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "setTimeOut", "timeout is " + timeout);
        // Uses the live SIM state, so the timeout reaches items even before any prepareOneKey run
        // has stored an operator.
        List<LoginItem> oneKeyList = collectItems(false);
        if (!oneKeyList.isEmpty()) {
            for (LoginItem onekey : oneKeyList) {
                onekey.setTimeout(timeout);
            }
        }
    }

    /**
     * 是否自动关闭授权页
     */
    public void autoFinishOAuthPage(boolean z) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "autoFinishOAuthPage", "autoFinishOAuthPage" + z);
        List<LoginItem> modifiedItems = collectItems(false);
        if (!modifiedItems.isEmpty()) {
            for (LoginItem onekey : modifiedItems) {
                onekey.setEnabled(z);
            }
        }
    }

    /**
     * 刷新授权界面
     */
    public void refreshOAuthPage() {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "refreshOAuthPage", "refreshOAuthPage");
        // Like finishOAuthPage this follows the stored operator string, but it calls releasePage
        // instead of refreshPage.
        List<LoginItem> allItems = collectItems(true);
        if (!allItems.isEmpty()) {
            for (LoginItem onekey : allItems) {
                onekey.releasePage();
            }
        }
    }

    /**
     * 取号
     *
     * @param callback2 回调处理类
     */
    public void verify(Callback2<AuthResult> callback2) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "verify", "Start verify.");
        String operType = UiSettingsHolder.getInstance().getCustomString();
        // If the stored operator differs from the one DeviceInfo.getOperatorName reports, the
        // portrait callback is cleared before the operator is resolved again.
        if (!TextUtils.isEmpty(operType) && !operType.equals(DeviceInfo.getOperatorName())) {
            UiSettingsHolder.getInstance().setPortraitCallback((OperatorResult)null);
        }
        // prepareOneKey then hands the LoginItem to a TokenVerifyCallback that wraps callback2.
        prepareOneKey(wrapVerify(callback2));
    }

    private Callback2<LoginItem> wrapVerify(Callback2<AuthResult> callback2) {
        return new TokenVerifyCallback(this, callback2);
    }

    /**
     * Gives classes in the package a VerifyResultCallback tied to this controller around the
     * caller's callback.
     */
    final Callback2<AuthResult> wrapLogin(Callback2<AuthResult> callback2) {
        return new VerifyResultCallback(this, callback2);
    }

    /**
     * 点击其它登录时是否自动关闭授权页
     */
    public void otherLoginAutoFinishOAuthPage(boolean z) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "otherLoginAutoFinishOAuthPage", "otherLoginAutoFinishOAuthPage" + z);
        List<LoginItem> modifiedItems = collectItems(false);
        if (!modifiedItems.isEmpty()) {
            for (LoginItem onekeyImpl : modifiedItems) {
                onekeyImpl.setVisible(z);
            }
        }
    }

    /**
     * 开启debug模式 运营商开启调试模式
     */
    public void setDebugMode(boolean z) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "setDebugMode", "debugmode is " + z);
        List<LoginItem> modifiedItems = collectItems(false);
        if (!modifiedItems.isEmpty()) {
            for (LoginItem onekey : modifiedItems) {
                onekey.setDebug(z);
            }
        }
    }


    /**
     * 判断当前移动网络运行商是否支持一件登录
     *
     * @return false不支持
     */
    public boolean isVerifySupport() {
        // Applies prepareOneKey's decision without storing anything or calling back: true only for
        // state 1, 2 or 3 whose carrier slot is not 1, the same cases in which prepareOneKey would
        // fetch config. Example: state 3 with simInfo {1, 0, 0} returns false.
        int simState = DeviceInfo.getSimState();
        int[] simInfo = DeviceInfo.getSimInfo();
        if (simState == -1) {
            return false;
        }
        if (simState == -2) {
            return false;
        }
        if (simState != 1 && simState != 2 && simState != 3) {
            return false;
        }
        //中国电信
        if (simInfo[0] == 1 && simState == 3) {
            return false;
        }
        //中国联通
        if (simInfo[1] == 1 && simState == 2) {
            return false;
        }
        //中国移动
        if (simInfo[2] == 1 && simState == 1) {
            return false;
        }
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "isVerifySupport", "true");
        return true;
    }

    /**
     * 设置是否使用缓存功能
     */
    public void setUseCache(boolean z) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "OneKeyController", "setUseCache", "useCache is " + z);
        this.useCache = z;
    }

    /**
     * 拉取配置
     *
     * @param operatorType sim卡运营商状态
     * @param callback2    回调执行   根据当前运营商 是否合规
     */
    private Callback2<HashMap> createCallback(int operatorType, Callback2<LoginItem> callback2) {
        // The SIM state value is passed through unchanged as the operatorType argument.
        return new OperatorConfigCallback(this, operatorType, callback2);
    }
}
