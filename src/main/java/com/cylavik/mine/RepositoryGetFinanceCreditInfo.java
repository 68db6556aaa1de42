/*
 * Fetches the car owner's finance pre-approval info into the caller's LiveData. No parameters are
 * needed, so the request gets no headers map. onProcess calls api.getCreditInfo directly, without
 * the null-headers check that the other repositories in this package make.
 */
package com.cylavik.mine;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.PreApprovalModel;

public final class RepositoryGetFinanceCreditInfo extends MineApiBaseRepository{

	/**
	 * 车主信息-获取金融预审信息
	 * @param result - 车主信息-获取金融预审信息
	 */
	public void loadFinanceCreditInfo(MutableLiveData<Resource<Model<PreApprovalModel>>> result) {
		NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) result);
		load(request);
	}

	@Override
	public Response onProcess(NetworkRequest<Object> request) {
		return api.getCreditInfo();
	}

}
