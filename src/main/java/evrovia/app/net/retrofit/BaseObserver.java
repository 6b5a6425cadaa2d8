/*
 * Turns RxJava network callbacks into two hooks that subclasses implement: success and error. A
 * GlobalModel reaches success only when its code is 0. Any other code goes to onServerError, which
 * maps known codes to a screen, a logout, EventBus events or a toast. Every TokenModel goes
 * straight to success. Failures are sorted by type: a ResponseException goes to error, an HTTP 400
 * body is parsed for onLoginError, other HTTP statuses are wrapped with their code, and anything
 * else is wrapped with -3 and sent through onError again.
 */
package evrovia.app.net.retrofit;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import evrovia.app.activity.BindMobileActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.model.TokenModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.UserManager;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T model) {
        // Only these two types are dispatched; any other emitted value calls neither success nor
        // onServerError.
        if (model instanceof GlobalModel) {
            if (((GlobalModel) model).code == 0) {
                success(model);
            } else {
                onServerError(model);
            }
        } else if (model instanceof TokenModel) {
            // No code field is checked for TokenModel, so every TokenModel counts as a success.
            success(model);
        }
    }

    @Override
    public void onError(Throwable e) {
        // This runs for every throwable before the type checks, including on the second pass made
        // by the last branch.
        NetException.handleException(e);
        if (e instanceof NetException.ResponseException) {
            e.printStackTrace();
            error((NetException.ResponseException) e);
        } else if (e instanceof HttpException) {
            HttpException mHttpException = (HttpException) e;
            // Only an HTTP 400 body is parsed, as GlobalBeanModel<TokenModel>, and handed to
            // onLoginError. Other HTTP codes are wrapped with their status code and passed to error.
            if (mHttpException.code() == 400) {
                Response<?> errorResponse = mHttpException.response();
                try {
                    // If reading the body throws an IOException, the trace is printed and neither
                    // onLoginError nor error runs.
                    String result = new String(errorResponse.errorBody().bytes());
                    Gson gson = new Gson();
                    Type objectType = new TypeToken<GlobalBeanModel<TokenModel>>() {
                    }.getType();
                    GlobalBeanModel<TokenModel> mBeanModel = gson.fromJson(result, objectType);
                    onLoginError(mBeanModel);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            } else {
                error(new NetException.ResponseException(e, mHttpException.code()));
            }
        } else {
            e.printStackTrace();
            // The wrapper is a ResponseException, so this second pass takes the first branch and
            // reaches error with code -3.
            onError(new NetException.ResponseException(e, -3));
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Receives a GlobalModel whose code is 0, or any TokenModel.
     */
    public abstract void success(T model);

    /**
     * Receives a ResponseException in one of three forms: as thrown, wrapped with a non-400 HTTP
     * status, or wrapped with -3 for any other throwable.
     */
    public abstract void error(NetException.ResponseException e);


    /**
     * 公共错误提示
     *
     * @param model
     */
    public void onServerError(T model) {
        // A code of 0 never reaches here from onNext, so every case handles a failure.
        if (model instanceof GlobalModel) {
            GlobalModel mGlobalModel = (GlobalModel) model;
            switch (mGlobalModel.code) {
                case 2000:
                    Intent bindMobileIntent = new Intent(MyApplication.appContext, BindMobileActivity.class);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the
                    // application context rather than from an Activity.
                    bindMobileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bindMobileIntent.putExtra("type", 1);
                    MyApplication.appContext.startActivity(bindMobileIntent);
                    return;
                case 10000:
                    // The session is cleared first, and then subscribers are told through
                    // CodedValue(18).
                    UserManager.getInstance().logoutAndClear(MyApplication.appContext, false);
                    EventBus.getDefault().post(new CodedValue(18));
                    break;
                case 19001:
                    ToastUtils.show("余额不足");
                    EventBus.getDefault().post(new CodedValue(89));
                    return;
                case 50000:
                    // EventBus keeps a sticky event, so subscribers that register after this call
                    // still get it along with the server's msg.
                    EventBus.getDefault().postSticky(new CodedValue(24, mGlobalModel.msg));
                    return;
                case 3000:
                    EventBus.getDefault().postSticky(new CodedValue(35, mGlobalModel.msg));
                    return;
                default:
                    // Any unlisted nonzero code shows the server's msg text as a toast.
                    ToastUtils.show(mGlobalModel.msg);
                    return;
            }
        }
    }

    /**
     * 登录错误
     */
    public void onLoginError(GlobalBeanModel<TokenModel> mBeanModel) {

    }
}
