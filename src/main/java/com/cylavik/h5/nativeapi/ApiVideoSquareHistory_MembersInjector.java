/*
 * Dagger members injector for ApiVideoSquareHistory. Each injectMembers call takes one
 * WebViewWrapper from the provider and assigns it to the public mWebView field through the static
 * injectMWebView helper, which can also be called directly.
 */
package com.cylavik.h5.nativeapi;

import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiVideoSquareHistory_MembersInjector implements MembersInjector<ApiVideoSquareHistory> {
  private final Provider<WebViewWrapper> webViewProvider;

  public ApiVideoSquareHistory_MembersInjector(Provider<WebViewWrapper> webViewProvider) {
    this.webViewProvider = webViewProvider;
  }

  @Override
  public void injectMembers(ApiVideoSquareHistory instance) {
    injectMWebView(instance, webViewProvider.get());
  }

  public static void injectMWebView(ApiVideoSquareHistory instance, WebViewWrapper mWebView) {
    instance.mWebView = mWebView;
  }
}
