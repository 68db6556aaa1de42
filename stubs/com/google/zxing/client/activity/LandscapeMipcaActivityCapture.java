// Stand-in for the plugin's landscape scanner screen: like MipcaActivityCapture, closes at once with
// RESULT_CANCELED.
package com.google.zxing.client.activity;

public class LandscapeMipcaActivityCapture extends MipcaActivityCapture {
}
