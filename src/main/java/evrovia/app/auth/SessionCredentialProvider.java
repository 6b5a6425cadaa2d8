/*
 * Holds one fixed set of temporary COS credentials built in the constructor and returns that same
 * object from every getCredentials call. Nothing here renews it once expiredTime passes; new
 * values need a new provider.
 */
package evrovia.app.auth;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

/**
 * 临时密钥凭证：把上传令牌接口返回的临时 id、key、token 和有效期交给 COS。
 */
public class SessionCredentialProvider implements QCloudCredentialProvider {
    private final SessionQCloudCredentials credentials;

    public SessionCredentialProvider(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        credentials = new SessionQCloudCredentials(secretId, secretKey, token, startTime, expiredTime);
    }

    @Override
    public QCloudCredentials getCredentials() {
        return credentials;
    }
}
