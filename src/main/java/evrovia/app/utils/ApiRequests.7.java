package evrovia.app.utils;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import evrovia.app.model.ActiveSignDataModel;
import evrovia.app.model.CourseModel;
import evrovia.app.model.DocInviteModel;
import evrovia.app.model.DocOrderModel;
import evrovia.app.model.DocReportModel;
import evrovia.app.model.GetShutteduinListModel;
import evrovia.app.model.GoodsOrderDetailModel;
import evrovia.app.model.HomeListModel;
import evrovia.app.model.InviteHomeModel;
import evrovia.app.model.LiveGoodsPayModel;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.ReferrerInfoModel;
import evrovia.app.model.SelectGoodsDetailModel;
import evrovia.app.model.UserInfoModel;
import evrovia.app.model.UserVideoModel;
import evrovia.app.model.WithdrawRecordModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.net.callback.JsonCallback;

/*
 * Network request methods for document, order, video, live goods, invite, sign
 * and user-information calls. Most methods build a JSON body, post it, and pass
 * the response to a ResultCallback.
 */
public class ApiRequests {


    /**
     * Methods here take this interface as a raw type. The receiver therefore gets an unchecked
     * body and has to cast it to the model type each method posts for. Both methods receive the
     * response body as the library delivers it.
     */
    public interface ResultCallback<T> {
        void sucess(T body);

        void erro(T body);

    }


    /**
     * Pages are fixed at 20 items. The body is forwarded on success whatever its code, so the
     * receiver must check code itself.
     */
    public static void getDocInviteList(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException from put is only printed. The request is still sent with whatever keys
        // were added before the failure.
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<DocInviteModel>> request = OkGo.<GlobalListModel<DocInviteModel>>post(Contens.DOCINVITELIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<DocInviteModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<DocInviteModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<DocInviteModel>> response) {
                // super.onError runs before the callback so the base JsonCallback error handling
                // happens first. Most failure paths in this class keep that order.
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * The id is sent under "id", and the single ReferrerInfoModel body is forwarded without a code
     * check.
     */
    public static void getReferrerInfo(int id, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<ReferrerInfoModel>> request = OkGo.<GlobalBeanModel<ReferrerInfoModel>>post(Contens.GETREFERRERINFO);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<ReferrerInfoModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<ReferrerInfoModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalBeanModel<ReferrerInfoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * The raw GlobalBeanModel type carries no data model. Success forwards the body whatever its
     * code, so a refused cancel still arrives through sucess.
     */
    public static void cancelOrder(String ordercode, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            // Putting a null value removes the key in org.json, so a null ordercode sends "{}"
            // rather than a null field. The same holds for every String parameter in this class.
            json.put("ordercode", ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel> request = OkGo.<GlobalBeanModel>post(Contens.CANCEL);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalBeanModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * pagesize is supplied by the caller here, unlike the list calls fixed at 20. The user id is
     * sent as a string.
     */
    public static void getUserVideoList(String userId, int page, int pagesize, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("userid", userId);
            json.put("pageindex", page);
            json.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<UserVideoModel>> request = OkGo.<GlobalBeanModel<UserVideoModel>>post(Contens.VIDEOGETPAGEDLIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<UserVideoModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<UserVideoModel>> response) {
                // A null body, or any code other than 0, is dropped without calling either
                // callback method. Callers waiting for a result must not rely on sucess or erro
                // always firing.
                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalBeanModel<UserVideoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * type is sent as "commenttype" and topId as "topid". The Integer in the response body is
     * passed through as is. A null body or a non-zero code calls neither callback method.
     */
    public static void addComment(int type, String pid, int parentid, String content, int topId, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("commenttype", type);
            json.put("pid", pid);
            json.put("parentid", parentid);
            json.put("content", content);
            json.put("topid", topId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<Integer>> request = OkGo.<GlobalBeanModel<Integer>>post(Contens.ADD);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<Integer>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {

                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalBeanModel<Integer>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * Pages are fixed at 20 items. The body is forwarded without a code check.
     */
    public static void getDocOrderList(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<DocOrderModel>> request = OkGo.<GlobalListModel<DocOrderModel>>post(Contens.DOCORDERLIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<DocOrderModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<DocOrderModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<DocOrderModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * pdtid is sent under the generic key "id".
     */
    public static void getSelectGoodsDetail(int pdtid, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", pdtid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<SelectGoodsDetailModel>> request = OkGo.<GlobalBeanModel<SelectGoodsDetailModel>>post(Contens.GETSELECTGOODSDETAIL);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<SelectGoodsDetailModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<SelectGoodsDetailModel>> response) {

                // This checks data, not code. Any response that carries data is forwarded,
                // whatever its code, and one without data is dropped silently.
                if (null == response.body().data)
                    return;
                callback.sucess(response.body());

            }

            @Override
            public void onError(Response<GlobalBeanModel<SelectGoodsDetailModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * The shape matches cancelOrder. Success forwards the body whatever its code, so a non-zero
     * code arrives through sucess.
     */
    public static void deleteOrder(String ordercode, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("ordercode", ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel> request = OkGo.<GlobalBeanModel>post(Contens.DELETE);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalBeanModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * The id is sent under "correlationid". Only code 0 reaches sucess, and the Integer data is
     * passed through unread.
     */
    public static void likeVideo(String id, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("correlationid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<Integer>> request = OkGo.<GlobalBeanModel<Integer>>post(Contens.VIDEOLIKES);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<Integer>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<Integer>> response) {

                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalBeanModel<Integer>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * The ids string is sent unchanged under the key "imgs". Any joining of several ids must
     * already be done by the caller.
     */
    public static void addGrowImg(String ids, String remark, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("imgs", ids);
            json.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalModel> request = OkGo.<GlobalModel>post(Contens.ADDGROWIMG);

        request.upRequestBody(body).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {

                // Only a non-null body with code 0 reaches sucess. Every other outcome passes msg
                // to ToastUtils.k, and the callback is not called.
                if (null != response.body() && response.body().code == 0) {
                    callback.sucess(response.body());
                } else {
                    ToastUtils.k(response.body().msg);
                }

            }

            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * Pages are fixed at 20 items. The body is forwarded without a code check.
     */
    public static void getDocReportList(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<DocReportModel>> request = OkGo.<GlobalListModel<DocReportModel>>post(Contens.DOCREPORTLIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<DocReportModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<DocReportModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<DocReportModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * Only pageindex is sent, with no pagesize, so the page length is whatever the server uses by
     * default. Success is filtered to code 0, as in getUserVideoList.
     */
    public static void getShortVideoRandomList(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<NewVideoModel>> request = OkGo.<GlobalListModel<NewVideoModel>>post(Contens.GETSHORTVIDEORANDOMLIST);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<NewVideoModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<NewVideoModel>> response) {

                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalListModel<NewVideoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * The ordercode key is lower case on the wire even though the parameter is orderCode. The
     * detail body is forwarded without a code check.
     */
    public static void getOrderDetails(String orderCode, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("ordercode", orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<GoodsOrderDetailModel>> request = OkGo.<GlobalBeanModel<GoodsOrderDetailModel>>post(Contens.DETAILS);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<GoodsOrderDetailModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<GoodsOrderDetailModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalBeanModel<GoodsOrderDetailModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * An empty JSON object is posted, so the endpoint receives "{}" rather than no body. Only code
     * 0 reaches sucess.
     */
    public static void getVipList(final ResultCallback callback) {

        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<CourseModel>> request = OkGo.<GlobalListModel<CourseModel>>post(Contens.VIPLIST);
        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<CourseModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<CourseModel>> response) {

                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalListModel<CourseModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * rootId is sent under the key "roomid", and gskuid and addressid pass through unchanged.
     * payType and wechatPayType are separate fields, so both are always present in the body even
     * when one does not apply.
     */
    public static void addLiveGoodsOrder(int id, int rootId, int number, int payType, int wechatPayType, int addressId, int gskuid, String remark, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("roomid", rootId);
            json.put("number", number);
            json.put("paytype", payType);
            json.put("wechatpaytype", wechatPayType);
            json.put("addressid", addressId);
            json.put("gskuid", gskuid);
            json.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<LiveGoodsPayModel>> request = OkGo.<GlobalBeanModel<LiveGoodsPayModel>>post(Contens.ADDLIVEGOODSORDER);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<LiveGoodsPayModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<LiveGoodsPayModel>> response) {

                // The order is forwarded only when data is present, whatever the code. Missing
                // data calls neither callback method. Unlike most failure paths here, onError
                // forwards the body without calling super.onError first.
                if (null == response.body().data)
                    return;
                callback.sucess(response.body());

            }

            @Override
            public void onError(Response<GlobalBeanModel<LiveGoodsPayModel>> response) {
                callback.erro(response.body());
            }
        });

    }


    /**
     * No request body is uploaded at all here, unlike getVipList, which posts an empty JSON
     * object. The response goes to sucess without any code check.
     */
    public static void getEarnIncome(final ResultCallback callback) {

        OkGo.<GlobalBeanModel<InviteHomeModel>>post(Contens.EARNINCOME).execute(new JsonCallback<GlobalBeanModel<InviteHomeModel>>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel<InviteHomeModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalBeanModel<InviteHomeModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * rootId is sent under "roomid" as a JSON string, whereas addLiveGoodsOrder sends its room id
     * as a number. A null or non-zero-code response is dropped.
     */
    public static void getShutteredUserList(String rootId, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("roomid", rootId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<GetShutteduinListModel>> request = OkGo.<GlobalListModel<GetShutteduinListModel>>post(Contens.GETSHUTTEDUINLIST);
        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<GetShutteduinListModel>>() {

            @Override
            public void onSuccess(Response<GlobalListModel<GetShutteduinListModel>> response) {

                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalListModel<GetShutteduinListModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * The shape matches cancelOrder. The receiver must read code to tell whether the order was
     * confirmed.
     */
    public static void confirmReceived(String ordercode, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("ordercode", ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel> request = OkGo.<GlobalBeanModel>post(Contens.RECEIVED);

        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel>() {

            @Override
            public void onSuccess(Response<GlobalBeanModel> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalBeanModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * An empty JSON object is posted. The response is a single HomeListModel.WaitliveBean wrapped
     * in GlobalBeanModel, not a list model. Only code 0 reaches sucess.
     */
    public static void getVipRecommendList(final ResultCallback callback) {

        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<HomeListModel.WaitliveBean>> request = OkGo.<GlobalBeanModel<HomeListModel.WaitliveBean>>post(Contens.VIPRECOMMENDLIST);
        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<HomeListModel.WaitliveBean>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<HomeListModel.WaitliveBean>> response) {

                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }

            }

            @Override
            public void onError(Response<GlobalBeanModel<HomeListModel.WaitliveBean>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    public static void addUserTag(String ids, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalModel> request = OkGo.<GlobalModel>post(Contens.ADDUSERTAG);

        request.upRequestBody(body).execute(new JsonCallback<GlobalModel>() {
            @Override
            public void onSuccess(Response<GlobalModel> response) {
                // Success follows the same rule as getUserVideoList: a null body or a non-zero
                // code is dropped. onError only calls super.onError and never reaches the
                // callback.
                if (null == response.body())
                    return;
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                }
            }

            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
            }
        });

    }

    /**
     * isDef goes out as a JSON boolean under "isdefault". The id goes out as a number and areaid
     * as a string. The body is forwarded on success without a code check.
     */
    public static void editAddress(int id, String areaid, String zippost, String address, String userName, String mobile, boolean
            isDef, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("areaid", areaid);
            json.put("zippost", zippost);
            json.put("address", address);
            json.put("username", userName);
            json.put("mobile", mobile);
            json.put("isdefault", isDef);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalModel> request = OkGo.<GlobalModel>post(Contens.EDITADDRESS);

        request.upRequestBody(body).execute(new JsonCallback<GlobalModel>() {

            @Override
            public void onSuccess(Response<GlobalModel> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalModel> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * userId is sent under the key "id", not "userid". Pages are fixed at 20 items, and the body
     * is forwarded without a code check.
     */
    public static void getSignList(int userId, int pageIndex, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("id", userId);
            json.put("pageindex", pageIndex);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<ActiveSignDataModel>> request = OkGo.<GlobalListModel<ActiveSignDataModel>>post(Contens.GETSIGNLIST);
        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<ActiveSignDataModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<ActiveSignDataModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<ActiveSignDataModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }

    /**
     * The user id is appended straight onto the OTHERUSERINFO path without any encoding, and the
     * posted body is an empty JSON object, "{}". Any separator between the path and the id has to
     * come from the constant itself.
     */
    public static void getOtherUserInfo(String userId, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalBeanModel<UserInfoModel>> request = OkGo.<GlobalBeanModel<UserInfoModel>>post(Contens.OTHERUSERINFO + userId);
        request.upRequestBody(body).execute(new JsonCallback<GlobalBeanModel<UserInfoModel>>() {
            @Override
            public void onSuccess(Response<GlobalBeanModel<UserInfoModel>> response) {

                if (null == response.body()) {
                    return;
                }

                // Only code 0 reaches the callback. For any other code, a non-empty msg is handed
                // to ToastUtils.k and neither callback method runs. An empty msg means nothing
                // happens at all.
                if (response.body().code == 0) {
                    callback.sucess(response.body());
                } else if (null != response.body() && !TextUtils.isEmpty(response.body().msg)) {
                    ToastUtils.k(response.body().msg);
                }

            }

            @Override
            public void onError(Response<GlobalBeanModel<UserInfoModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


    /**
     * Pages are fixed at 20 items. The body is forwarded without a code check.
     */
    public static void getWithdrawRecords(int page, final ResultCallback callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("pageindex", page);
            json.put("pagesize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.d("application/json; charset=utf-8"), String.valueOf(json));
        PostRequest<GlobalListModel<WithdrawRecordModel>> request = OkGo.<GlobalListModel<WithdrawRecordModel>>post(Contens.WITHDRAWALRECORD);

        request.upRequestBody(body).execute(new JsonCallback<GlobalListModel<WithdrawRecordModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<WithdrawRecordModel>> response) {
                callback.sucess(response.body());
            }

            @Override
            public void onError(Response<GlobalListModel<WithdrawRecordModel>> response) {
                super.onError(response);
                callback.erro(response.body());
            }
        });

    }


}
