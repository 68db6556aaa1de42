package sdk.verify.api.net;

/**
 * Client of the one-key verification server; requests fail as in auth.net.http.HttpClient.
 */
public class HttpClient extends auth.net.http.HttpClient {
}
