/*
 * Shared string constants for routing: action values placed in React Native event payloads, the
 * hub instance name, payload keys and parameter names.
 */
package com.torsavex.awesome.grn.router

const val RN_ROUTER_OPEN = "RNBundleOpen"

const val RN_BUNDLE_UPDATE = "RNBundleUpdate"

const val RN_CHECK_PACKAGE_UPDATE = "RNCheckPackageUpdateResp"

const val GRN_HUB_NAME = "csp-rn-main"

const val KEY_ACTION = "action"
const val KEY_DATA = "data"

const val PARAM_EXTRA = "extras"
const val PARAM_SOURCE = "source"
const val PARAM_MIN_VERSION = "minVersion"
const val PARAM_OPEN_API_INFO = "openApiInfo"
