/*
 * Handles a file-preview response: when the status is 2 and data is present, posts its PDF URL as
 * an IAIService.PdfEvent through EventBusService; any other response posts nothing.
 */
package com.torsavex.beetle.mp.cbl.ai;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.cbl.ai.model.FilePreviewModel;

class FilePreviewObserver extends BaseObserver<Resource<Model<FilePreviewModel>>> {

    @Override
    protected void onChangedImpl(@NonNull Resource<Model<FilePreviewModel>> modelResource) {
        if (modelResource.status == 2 && modelResource.model != null &&
                modelResource.model.data != null) {
            FilePreviewModel result = modelResource.model.data;
            // A null pdfFileUrl in the data is still posted as it is.
            String pdfFileUrl = result.pdfFileUrl;
            EventBusService.getInstance().register(new IAIService.PdfEvent(pdfFileUrl));
        }
    }
}
