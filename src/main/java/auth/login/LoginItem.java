/*
 * Abstract base for one carrier's one-key login: subclasses implement preVerify, verify and page
 * handling, while OneKeyController toggles the shared debug, enabled and visible flags. The
 * constructor takes the context from SdkConfig and builds a ServiceHelper from it, alongside a
 * TokenGainer.
 */
package auth.login;

import android.content.Context;

import app.bitmap.ServiceHelper;
import auth.core.Callback2;
import auth.core.TokenGainer;
import sdk.verify.internal.model.AuthResult;
import sdk.verify.internal.model.OperatorResult;
import net.sdk.SdkConfig;

/**
 * 一键登录OauthPage初始化的抽取类,用于解决OauthPage所有渠道相关的初始化逻辑.
 *
 *
 */
public abstract class LoginItem {

    protected Context context;  //应用上下文
    protected ServiceHelper serviceHelper;//获取接口工具类封装
    public abstract void refreshPage();

    protected Callback2<AuthResult> callback;
    protected boolean debug = false;
    /**
     * Set through setEnabled by OneKeyController.autoFinishOAuthPage and reported by isEnabled.
     */
    public boolean enabled = true;

    /**
     * Set through setVisible by OneKeyController.otherLoginAutoFinishOAuthPage.
     */
    public boolean visible = true;

    public void setDebug(boolean z) {
        this.debug = z;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setVisible(boolean z) {
        this.visible = z;
    }


    private TokenGainer tokenGainer;

    protected LoginItem() {
        this.tokenGainer = new TokenGainer();
        //获取应用上下文
        this.context = SdkConfig.getContext();
        //获取ServiceHelper实例
        this.serviceHelper = ServiceHelper.create(SdkConfig.getContext());
    }

    /**
     * 判断当前登录通道是否启用
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * OneKeyController passes a PreVerifyCallback wrapping the caller's callback here.
     */
    public abstract void preVerify(Callback2<OperatorResult> callback2);
    public abstract void releasePage();
    public abstract void setTimeout(int i);


    /**
     * 一键登录
     *
     * @param callback2 结果回调
     */
    public abstract void verify(Callback2<AuthResult> callback2);
}
