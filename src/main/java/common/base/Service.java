package common.base;

import android.content.ComponentCallbacks2;

/**
 * 全局组件标示,所有需要注册全局的组件需要实现此接口,通过 [Common]注册,获取服务.
 */
public interface Service extends ComponentCallbacks2 {
}
