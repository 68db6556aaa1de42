/*
 * Each repository subclass reads the API service from the CloudConfigRequest singleton when the
 * repository is constructed.
 */
package com.torsavex.awesome.cloudconfig.network;

public class BaseRepository {

    protected CloudConfigApiService cloudConfigApiService = CloudConfigRequest.getInstance().getApiService();

}
