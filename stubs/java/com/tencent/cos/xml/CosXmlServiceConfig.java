// Stand-in for the Tencent COS XML Android SDK, which is not served here and needs the COS service.
// Uploads go to the backend stand-in instead (see COSXMLUploadTask).
// Region and scheme name a COS endpoint; the stand-in always sends to the backend stand-in.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
