package com.cylavik.paysdk;

//接收获取支付过程回调结果
public interface IPayListener {
    //支付结果回调
    void onResp(PayResultData payResultData);

    //界面回退监听
    void onBack();
}
