/*
 * Forwards a request's params to api.reportClues without a null check; unlike
 * ReportCluesRepository, it builds no params itself.
 */
package com.torsavex.cylavik.bls.common;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

/**
 * 上报车源ID列表
 */
public final class RepositoryReportClues extends CommonMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.reportClues(request.mParams);
    }
}
