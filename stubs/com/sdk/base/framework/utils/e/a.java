// Stand-in for the CUCC one-key login SDK's resource lookup helper, written from its callers: a(context, type, name)
// gives the id of the app's resource of that type ("layout", "id") and name, or 0 when there is none.
package com.sdk.base.framework.utils.e;

import android.content.Context;

public class a {
    public static int a(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
