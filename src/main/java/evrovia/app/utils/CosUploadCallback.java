/*
 * Turns the upload-token reply into a Tencent COS upload. It builds session credentials, an HTTPS
 * service for a fixed region and a transfer manager, then puts the local file at the bucket and
 * key named in the reply, with one watermark image rule attached. Progress goes straight to the
 * OnUploadListener as a percentage. Completion goes through UploadResultListener, which reads this
 * callback's activity and listener.
 */
package evrovia.app.utils;

import android.app.Activity;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.tag.pic.PicOperationRule;
import com.tencent.cos.xml.model.tag.pic.PicOperations;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import evrovia.app.auth.SessionCredentialProvider;
import evrovia.app.model.ImageUploadModel;
import evrovia.app.net.GlobalBeanModel;

/**
 * Takes the upload-token response and starts the object upload with the temporary credentials it
 * carries. Results reach the listener through UploadResultListener; a failed token request
 * reaches its onError here.
 */
class CosUploadCallback implements ApiRequests.ResultCallback {
    /**
     * The activity gives the COS service its context and lets UploadResultListener post results to
     * the UI thread.
     */
    final Activity activity;
    final File file;
    final ImageUtils.OnUploadListener listener;

    CosUploadCallback(Activity activity, File file, ImageUtils.OnUploadListener listener) {
        this.activity = activity;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void sucess(Object object) {
        // The cast assumes ApiRequests hands over a GlobalBeanModel<ImageUploadModel>; any other
        // object throws ClassCastException here.
        GlobalBeanModel<ImageUploadModel> response = (GlobalBeanModel<ImageUploadModel>) object;

        String tempSecretId = response.data.credentials.TmpSecretId;
        String scretKey = response.data.credentials.TmpSecretKey;
        String token = response.data.credentials.Token;

        // The temporary key, secret and token are bound to the start and expiry times carried in
        // the same reply.
        SessionCredentialProvider myCredentialProvider = new SessionCredentialProvider(
                tempSecretId, scretKey, token, response.data.starttime, response.data.expiredtime
        );

        String region = "ap-beijing";
        String bucket = response.data.bucket; //存储桶
        String cosPath = response.data.path; //对象在存储桶中的位置，即称对象键.
        // The SDK reads the file from this absolute path when the transfer runs, so the file must
        // still exist until then.
        String srcPath = file.getAbsolutePath();//本地文件的绝对路径

        //创建 CosXmlServiceConfig 对象
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
        //初始化 CosXmlService
        CosXmlService cosXmlService = new CosXmlService(activity, serviceConfig, myCredentialProvider);

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);



        String enUrl = "";
        try {
            // UTF-8 is always present in Java, so the catch does not run in practice and enUrl
            // gets the encoded watermark text.
            enUrl = URLEncoder.encode("示例水印", "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        List<PicOperationRule> rules = new LinkedList<>();
        // The rule is keyed by the reply's fileid, turned into a string, and adds the fixed text
        // as a watermark.
        rules.add(new PicOperationRule(""+response.data.fileid, "watermark/3/type/3/text/"+enUrl));

        PicOperations ops = new PicOperations(true, rules);


        PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, cosPath, srcPath);
        putObjectRequest.setPicOperations(ops);
        //上传对象


        COSXMLTask task = transferManager.upload(putObjectRequest, null);
        //设置进度回调
        task.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
                // Converts bytes into a percentage. For example, 512 of 2048 gives 25.0.
                listener.onProgress(progress * 100.0 / total);
            }
        });
        //设置返回结果回调
        task.setCosXmlResultListener(new UploadResultListener(this, response));
        task.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {

            }
        });
    }

    @Override
    public void erro(Object object) {
        listener.onError();
    }
}
