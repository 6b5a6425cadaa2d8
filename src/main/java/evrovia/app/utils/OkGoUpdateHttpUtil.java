/*
 * Adapts the update library's HttpManager calls to OkGo requests. It supports a GET with query
 * parameters, a POST whose JSON body is built from selected map entries, and a file download. Each
 * OkGo callback forwards the body, progress or error message to the library callback, after any
 * super call.
 */
package evrovia.app.utils;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.net.callback.JsonCallback;

/**
 * HttpManager for the update library built on OkGo. Both the success and error paths of the two
 * async calls reach callBack here.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callBack) {
        GetRequest<String> request = OkGo.get(url);
        // The map entries are added as parameters of the GET request.
        request.params(params);
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError(response.message());
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callBack) {
        // Only five map entries are sent, and two of them get new names: versioncode becomes
        // version and apktype becomes APKType. All other entries are dropped.
        JSONObject json = new JSONObject();
        try {
            // A key absent from the map gives null, and org.json's put removes the name for a null
            // value, so missing entries are simply left out of the body.
            json.put("version", params.get("versioncode"));
            json.put("applicationtype", params.get("applicationtype"));
            json.put("systemtype", params.get("systemtype"));
            json.put("clienttype", params.get("clienttype"));
            json.put("APKType", params.get("apktype"));
        } catch (JSONException e) {
            // If a put fails, the body still carries the fields added before the failure.
            e.printStackTrace();
        }

        //上传的json类型数据
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // String.valueOf calls the object's toString, which gives the compact JSON text sent as
        // the raw request body.
        RequestBody body = RequestBody.create(mediaType, String.valueOf(json));
        PostRequest<String> request = OkGo.post(url);
        request.upRequestBody(body);

        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError(response.message());
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final HttpManager.FileCallback callback) {
        // OkGo's FileCallback writes the downloaded file under the given directory and file name.
        OkGo.<File>get(url).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction is the completed share from 0 to 1, passed together with the total
                // size.
                callback.onProgress(progress.fraction, progress.totalSize);
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                // onBefore is told once the request starts, before any progress is reported.
                callback.onBefore();
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                callback.onError(response.message());
            }
        });
    }
}
