/*
 * Package-private abstract activity base that adds no members to GZBaseActivity.
 */
package com.torsavex.cylavik.mp.uc;

import com.cylavik.framework.core.base.GZBaseActivity;

abstract class BaseAuthActivity extends GZBaseActivity {}
