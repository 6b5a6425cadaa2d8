// Stand-in for the Tencent COS XML Android SDK, which is not served here and needs the COS service.
// Uploads go to the backend stand-in instead (see COSXMLUploadTask).
// Image processing is the COS service's work; the stand-in keeps no rules.
package com.tencent.cos.xml.model.tag.pic;

public class PicOperationRule {
    public PicOperationRule(String fileId, String rule) {
    }
}
