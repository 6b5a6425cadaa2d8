/*
 * OkGo converter that parses an OkHttp response body into T and applies app-wide handling of
 * server result codes. convertResponse chooses a parser by target type: plain classes go to
 * parseClass, generic types to parseParameterizedType, other types to parseType. Parsed
 * GlobalModel or AppResponse envelopes are then checked by code: 0 passes, session and account
 * codes log the user out and post CodedValue events on EventBus, and most other codes toast and
 * throw IllegalStateException, which OkGo delivers to onError instead of onSuccess.
 */
package evrovia.app.net.callback;

import android.content.Intent;

import com.google.gson.stream.JsonReader;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import evrovia.app.activity.BindMobileActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.UserManager;

public class JsonConvert<T> implements Converter<T> {

    private Class<T> clazz;
    private Type type;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // A Type from the constructor wins and a Class goes straight to parseClass. With neither,
        // the subclass's generic argument is read and cached; a direct new JsonConvert<T>() has
        // Object as its superclass, so the cast throws ClassCastException.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来，就自动解析父类的泛型
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                // 没有泛型的Class,例如: new JsonCallback<NewsData>(NewsData.class){}
                return parseClass(response, clazz);
            }
        }

        if (type instanceof ParameterizedType) { // 有泛型的type解析
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) { // 没有泛型的class解析
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type); // 啥都不是，直接按照返回值解析
        }
    }

    /**
     * String, JSONObject and JSONArray targets read the whole body as text and return without any
     * code check; other classes are streamed through Gson.
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            T t = Convert.fromJson(jsonReader, rawType);
            response.close();
            // Only GlobalModel subclasses are checked; any other class is returned as parsed.
            if (t instanceof GlobalModel) {
                GlobalModel globalModel = (GlobalModel) t;
                // 2001 and 10000 both end the session: logoutAndClear with false, broadcast
                // CodedValue(18) and fail with the server message.
                if (globalModel.code == 2001 || globalModel.code == 10000) {
                    //token过期或多地登录
                    ToastUtils.show("未登录或登录失效 ");
                    UserManager.getInstance().logoutAndClear(MyApplication.appContext, false);
                    EventBus.getDefault().post(new CodedValue(18));
                    throw new IllegalStateException(globalModel.msg);
                } else if (globalModel.code == 3000) {//账号被冻结
                    // 3000 also logs out, then calls toLoginActivity and posts a sticky
                    // CodedValue(35), so subscribers that register later still receive it.
                    ToastUtils.show("账号冻结");
                    UserManager.getInstance().logoutAndClear(MyApplication.appContext, false);
                    UserManager.getInstance().toLoginActivity();
                    EventBus.getDefault().postSticky(new CodedValue(35, "账号冻结"));
                    throw new IllegalStateException("账号冻结");
                } else if (globalModel.code == 401) {
                    // 401 only starts autoLogin and fails this request; nothing here retries it.
                    UserManager.getInstance().autoLogin();
                    throw new IllegalStateException(globalModel.msg);
                } else if (globalModel.code == 50000) {
                    // 50000 shows no toast; it posts a sticky CodedValue(24) holding the server
                    // message and fails with a fixed text.
                    EventBus.getDefault().postSticky(new CodedValue(24, globalModel.msg));
                    throw new IllegalStateException("系统维护");

                } else if (globalModel.code == 19001) {
                    ToastUtils.show("余额不足");
                    EventBus.getDefault().post(new CodedValue(89));
                    throw new IllegalStateException("余额不足");
                } else if (globalModel.code == -1) {
                    ToastUtils.show(globalModel.msg);
                    throw new IllegalStateException(globalModel.msg);
                } else if (globalModel.code == 50013) {
                    // 50013 toasts the message but, unlike the other non-zero codes, falls through
                    // and returns the parsed object as a success.
                    ToastUtils.show(globalModel.msg);
                } else if (globalModel.code == 0) {
                    //正确，不做任何处理
                } else {
                    // Any other code, e.g. 500, toasts the server message and throws with the code
                    // itself, "500", as the exception text.
                    ToastUtils.show(globalModel.msg);
                    throw new IllegalStateException("" + globalModel.code);
                }
            }

            response.close();
            return t;
        }
    }

    /**
     * Handles types that are neither Class nor ParameterizedType, such as a generic array type;
     * Gson parses them and no result code is checked.
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    /**
     * 针对特殊格式数据，根据项目的需求自己重新解析
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        // Splits on the raw type: anything but AppResponse, such as GlobalBeanModel<Foo> or
        // GlobalListModel<Foo>, is parsed whole and checked as a GlobalModel, while AppResponse<X>
        // is checked by its status field further down.
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                   // 获取原始类型
        // Only the first type argument is read; for AppResponse<Void> it selects the
        // SimpleResponse path.
        Type typeArgument = type.getActualTypeArguments()[0]; // 获取真实的节点泛型
        if (rawType != AppResponse.class) {
            T t = Convert.fromJson(jsonReader, type);
            response.close();
            if (t instanceof GlobalModel) {
                GlobalModel globalModel = (GlobalModel) t;
                // Mirrors parseClass with differences: 2001/10000 shows no toast, 401 toasts
                // before autoLogin, 2000 opens BindMobileActivity with extra type=1 and still
                // returns the result, 50013 has no case so it throws, and unknown codes throw the
                // server message instead of the code.
                if (globalModel.code == 2001 || globalModel.code == 10000) {
                    //token过期或多地登录
                    UserManager.getInstance().logoutAndClear(MyApplication.appContext, false);
                    EventBus.getDefault().post(new CodedValue(18));
                    throw new IllegalStateException(globalModel.msg);
                } else if (globalModel.code == 401) {
                    ToastUtils.show( "登录过期");
                    UserManager.getInstance().autoLogin();
                    throw new IllegalStateException(globalModel.msg);
                } else if (globalModel.code == 3000) {//账号被冻结
                    ToastUtils.show( "账号冻结");
                    UserManager.getInstance().logoutAndClear(MyApplication.appContext, false);
                    UserManager.getInstance().toLoginActivity();
                    EventBus.getDefault().postSticky(new CodedValue(35, "账号冻结"));
                    throw new IllegalStateException("账号冻结");
                } else if (globalModel.code == 50000) {
                    EventBus.getDefault().postSticky(new CodedValue(24, globalModel.msg));
                    throw new IllegalStateException("系统维护");

                } else if (globalModel.code == 19001) {
                    ToastUtils.show("余额不足");
                    EventBus.getDefault().post(new CodedValue(89));
                    throw new IllegalStateException("余额不足");
                } else if (globalModel.code == -1) {
                    ToastUtils.show(globalModel.msg);
                    throw new IllegalStateException(globalModel.msg);
                }else if (globalModel.code == 2000){
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context rather than from an Activity.
                    Intent intent = new Intent(MyApplication.appContext, BindMobileActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type",1);
                    MyApplication.appContext.startActivity(intent);
                }else if (globalModel.code == 0) {
                    //正确，不做任何处理
                } else {
                    ToastUtils.show(globalModel.msg);
                    throw new IllegalStateException(globalModel.msg);
                }
            } else {
                // A parsed generic result that does not extend GlobalModel never returns; it fails
                // here.
                throw new IllegalStateException("错误代码：" + "，错误信息：");
            }
            response.close();
            return t;

        }

        SimpleResponse simpleResponse = null;
        // AppResponse<Void> has no payload to parse, so the body is read as SimpleResponse and
        // copied into an AppResponse whose data stays null; its status is not checked on this
        // path.
        if (typeArgument == Void.class) {
            simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
            response.close();
            return (T) simpleResponse.toAppResponse();
        } else {
            // Passing the full parameterized type lets Gson build data as X instead of a generic
            // map.
            AppResponse appResponse = Convert.fromJson(jsonReader, type);
            response.close();
            int code = appResponse.status;
            // Status 0 and status -1 both return the response, so callers must read status to tell
            // them apart; every other code throws.
            if (code == 0) {
                //正确，不做任何处理
                return (T) appResponse;
            }else if (code == 2001 || code == 10000) {
                //token过期或多地登录
                UserManager.getInstance().logoutAndClear(MyApplication.appContext, false);
                // Unlike the GlobalModel paths, the exception carries a fixed forced-offline text
                // instead of the server message.
                EventBus.getDefault().post(new CodedValue(18));
                throw new IllegalStateException( "当前账号在其他端登录，强制下线，请重新登录" );
            } else if(code == 19001){
                ToastUtils.show("余额不足");
                EventBus.getDefault().post(new CodedValue(89));
                throw new IllegalStateException("余额不足");
            }else if (code == 3000) {//账号被冻结
                ToastUtils.show(  "账号冻结");
                UserManager.getInstance().logoutAndClear(MyApplication.appContext, false);
                UserManager.getInstance().toLoginActivity();
                EventBus.getDefault().postSticky(new CodedValue(35, "账号冻结"));
                throw new IllegalStateException("账号冻结");
            }else if (code == 50000) {
                EventBus.getDefault().postSticky(new CodedValue(24, appResponse.message));
                throw new IllegalStateException("系统维护");

            }  else if(code==-1){
                return (T) appResponse;
            }else {
                // An unmatched status, e.g. 404 with message "x", toasts "x" and throws with text
                // combining 404 and "x".
                ToastUtils.show( appResponse.message);
                throw new IllegalStateException("错误代码：" + code + "，错误信息：" + appResponse.message);
            }

        }


    }


}
