// Stand-in for the Tencent COS XML Android SDK's upload task. The SDK is not served here and needs
// the COS service. The upload is a multipart POST to the backend stand-in at
// evrovia.app.net.Contens.BASEURL (which ends in "/") + "upload", with the form fields "key" (the
// object key) and "file" (the file), and the session token in the x-cos-security-token header.
// The answer is the app's envelope {"code":0,"msg":...,"data":"<file URL>"}; code 0 gives the URL
// as the result's accessUrl, anything else fails. Progress is reported as the file's bytes are sent.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import evrovia.app.net.Contens;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class COSXMLUploadTask extends COSXMLTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlService service;
    private final PutObjectRequest request;
    private final String cosPath;
    private final File file;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
        this.cosPath = request.getCosPath();
        this.file = new File(request.getSrcPath());
    }

    void run() {
        state(TransferState.IN_PROGRESS);
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long sent = 0;
                try (Source source = Okio.source(file)) {
                    Buffer buffer = new Buffer();
                    for (long n; (n = source.read(buffer, 8192)) != -1; ) {
                        sink.write(buffer, n);
                        sent += n;
                        progress(sent, file.length());
                    }
                }
            }
        };
        Request.Builder http = new Request.Builder();
        QCloudCredentials credentials = service.getCredentialProvider().getCredentials();
        if (credentials instanceof SessionQCloudCredentials && ((SessionQCloudCredentials) credentials).getToken() != null) {
            http.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
        }
        try (Response response = CLIENT.newCall(http.url(Contens.BASEURL + "upload")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("key", cosPath)
                        .addFormDataPart("file", file.getName(), fileBody)
                        .build())
                .build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                finish(request, null, null, new CosXmlServiceException("HTTP " + response.code() + " " + text));
                return;
            }
            JSONObject answer = new JSONObject(text);
            if (answer.optInt("code", -1) != 0) {
                finish(request, null, null, new CosXmlServiceException(answer.optString("msg")));
                return;
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.accessUrl = answer.getString("data");
            finish(request, result, null, null);
        } catch (IOException | IllegalArgumentException e) {
            finish(request, null, new CosXmlClientException(e.getMessage(), e), null);
        } catch (JSONException e) {
            finish(request, null, null, new CosXmlServiceException("bad answer: " + e.getMessage()));
        }
    }
}
