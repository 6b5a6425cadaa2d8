// Stand-in for the Tencent COS XML Android SDK, which is not served here and needs the COS service.
// Uploads go to the backend stand-in instead (see COSXMLUploadTask).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }
}
