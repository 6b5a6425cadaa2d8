/*
 * OkGo callback base that turns each HTTP response into T by handing it to a fresh JsonConvert,
 * and adds an optional loading dialog and handling of HTTP 401 errors. The target type comes from
 * the Type or Class constructor or, if neither is given, from the type argument of the concrete
 * subclass. The Context constructor shows the dialog at once, and onFinish dismisses it.
 */
package evrovia.app.net.callback;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.LoadingDialog;
import evrovia.app.utils.Logger;
import evrovia.app.utils.UserManager;

/**
 * 描述：通用的json解析类型方法
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final String TAG = "JsonCallback";

    private Class<T> clazz;
    private Type type;

    private LoadingDialog dialog;
    private int num;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * This constructor sets neither type nor clazz, so convertResponse falls back to the
     * subclass's generic argument.
     */
    public JsonCallback(Context context, int num) {
        this.num = num;
        dialog = new LoadingDialog(context, R.style.dialog_style);
        dialog.show();

    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Order of resolution: explicit Type, then Class, then the subclass's generic argument,
        // which is cached in type so later calls skip reflection. A raw subclass with no type
        // argument makes the ParameterizedType cast throw ClassCastException.
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return new JsonConvert<T>(type).convertResponse(response);
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);

            }
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);

        Logger.debug(TAG, "onError: " + response.body());
        // Errors that carry no raw HTTP response stop after the log line.
        if (null == response.getRawResponse()) {
            return;
        }
        // HTTP status 401 logs the user out and calls toLoginActivity; other statuses are only
        // logged.
        if (response.getRawResponse().code() == 401) {
            ToastUtils.show("token已过期，请重新登录");
            UserManager.getInstance().logout(MyApplication.appContext);
            UserManager.getInstance().toLoginActivity();
        }
    }
}
