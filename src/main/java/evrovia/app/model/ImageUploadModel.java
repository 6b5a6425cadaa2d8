/*
 * Holds upload target data, file and request ids, times and nested temporary credentials.
 */
package evrovia.app.model;

public class ImageUploadModel {


    public String expiration;
    public Credentials credentials;
    public int fileid;
    public String path;
    public String bucket;
    public String domain;
    public String requestid;
    public long starttime;
    public long expiredtime;

    /**
     * Inner, not static, so each Credentials needs an enclosing ImageUploadModel instance to be
     * created.
     */
    public class Credentials {
        public String TmpSecretId;
        public String TmpSecretKey;
        public String Token;
    }
}
