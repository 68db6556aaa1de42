// Stand-in for the in-app one-key login SDK (jianyan): posts a request's parameters to the SDK's server, under the
// package name that JianYanOneKeyLoginManager imports; com.ralvevan.jianyansdk.net.HttpPoster does the work (each
// post fails at once).
package com.ralvevan.jianyansdk.network;

public class HttpPoster extends com.ralvevan.jianyansdk.net.HttpPoster {
    public HttpPoster(String url) {
        super(url);
    }
}
