// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.api.net;

/**
 * Client of the one-key verification server; requests fail as in auth.net.http.HttpClient.
 */
public class HttpClient extends auth.net.http.HttpClient {
}
