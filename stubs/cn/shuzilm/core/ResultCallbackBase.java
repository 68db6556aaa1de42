// Stand-in for the Shuzilm device-id SDK's result callback base, written from its caller
// IdResultCallback: the id service answers through go with a result code and a bundle.
package cn.shuzilm.core;

import android.os.Bundle;

public abstract class ResultCallbackBase {

    public abstract void go(int code, Bundle bundle);
}
