// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz;

import android.app.Activity;

/**
 * The proxy's own auth page (beside the operators' LoginAuthActivity and AuthActivity); the app
 * only tells it apart by type when watching activities. The operator sign-in service is not part of
 * this app (YJYZ.isSupportLogin answers false), so nothing opens it.
 */
public class srsX3ne extends Activity {
}
