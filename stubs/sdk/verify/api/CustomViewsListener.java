// Stand-in for the one-key verify SDK's listener for the app's custom views on its auth page, written from its
// caller UiCustomizer, which only stores it; no auth page ships with this app, so nothing calls it.
package sdk.verify.api;

public interface CustomViewsListener {
}
