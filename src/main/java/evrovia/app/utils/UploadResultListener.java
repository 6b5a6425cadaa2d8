/*
 * Receives the outcome of the upload that CosUploadCallback starts and forwards it on the
 * activity's UI thread to that callback's OnUploadListener. A success passes the object's access
 * URL along with the fileid from the upload-token reply. A failure calls onError first and then
 * prints whichever exception the SDK supplied, preferring the client exception.
 */
package evrovia.app.utils;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import evrovia.app.model.ImageUploadModel;
import evrovia.app.net.GlobalBeanModel;

class UploadResultListener implements CosXmlResultListener {
    final CosUploadCallback callback;
    final GlobalBeanModel<ImageUploadModel> model;

    UploadResultListener(CosUploadCallback callback, GlobalBeanModel<ImageUploadModel> model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        callback.activity.runOnUiThread(() -> {
            // The cast relies on the result coming from a TransferManager upload task, whose
            // result type carries accessUrl.
            callback.listener.onSuccess(((COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult).accessUrl, model.data.fileid);
        });
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        callback.activity.runOnUiThread(() -> {
            callback.listener.onError();
            if (clientException != null) {
                clientException.printStackTrace();
            } else {
                serviceException.printStackTrace();
            }
        });
    }
}
