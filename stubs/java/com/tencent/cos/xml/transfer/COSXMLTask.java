// Stand-in for the Tencent COS XML Android SDK, which is not served here and needs the COS service.
// Uploads go to the backend stand-in instead (see COSXMLUploadTask).
// Listeners are called on the upload's thread, as the SDK does. A result that comes before its
// listener is set is handed over when the listener is set.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public abstract class COSXMLTask {
    private volatile CosXmlProgressListener progressListener;
    private volatile TransferStateListener stateListener;
    private CosXmlResultListener resultListener;
    private boolean done;
    private CosXmlRequest request;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        if (done) {
            report();
        }
    }

    void progress(long complete, long target) {
        CosXmlProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    void state(TransferState state) {
        TransferStateListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    synchronized void finish(CosXmlRequest request, CosXmlResult result, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        this.request = request;
        this.result = result;
        this.clientException = clientException;
        this.serviceException = serviceException;
        done = true;
        state(result != null ? TransferState.COMPLETED : TransferState.FAILED);
        if (resultListener != null) {
            report();
        }
    }

    private void report() {
        if (result != null) {
            resultListener.onSuccess(request, result);
        } else {
            resultListener.onFail(request, clientException, serviceException);
        }
    }
}
