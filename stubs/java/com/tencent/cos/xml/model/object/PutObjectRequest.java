// Stand-in for the Tencent COS XML Android SDK, which is not served here and needs the COS service.
// Uploads go to the backend stand-in instead (see COSXMLUploadTask).
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.tag.pic.PicOperations;

public class PutObjectRequest extends CosXmlRequest {
    private final String cosPath;
    private final String srcPath;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setPicOperations(PicOperations picOperations) {
    }
}
