// Stand-in for the Fabric SDK: kits are not started.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) { }
}
