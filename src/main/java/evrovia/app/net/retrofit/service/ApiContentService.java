/*
 * Declares the short-video and content endpoints as a Retrofit interface that returns RxJava
 * Observables. Retrofit generates the implementation. Each call posts a caller-built RequestBody
 * to a fixed path under /content. The reply is unwrapped into one of the Global* envelope types.
 */
package evrovia.app.net.retrofit.service;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import evrovia.app.model.BaseInfoModel;
import evrovia.app.model.CommentGettoplistModel;
import evrovia.app.model.NewVideoModel;
import evrovia.app.model.UserVideoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.GlobalModel;

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path segment the base URL carries. The paired into and leave calls are independent requests,
 * and nothing here enforces that they are called in matching order.
 */
public interface ApiContentService {
    /*内容库-短视频发布*/
    @POST("/content/shortvideo/add")
    Observable<GlobalBeanModel<Integer>> add(@Body RequestBody requestBody);
    /*内容库-基础数据*/
    @POST("/content/getbaseinfo")
    Observable<GlobalBeanModel<BaseInfoModel>> getBaseInfo(@Body RequestBody requestBody);

    /*内容库-短视频分页列表*/
    @POST("/content/shortvideo/getpagedlist")
    Observable<GlobalBeanModel<UserVideoModel>> getPagedList(@Body RequestBody requestBody);

    /*内容库-随机短视频用户列表*/
    @POST("/content/shortvideo/getrandomlist")
    Observable<GlobalListModel<NewVideoModel>> getRandomList(@Body RequestBody requestBody);

    /*内容库-短视频点赞*/
    @POST("/content/shortvideo/likes")
    Observable<GlobalBeanModel<Integer>> likes(@Body RequestBody requestBody);

    /*内容库-短视频评论*/
    @POST("/content/shortvideo/addcomment")
    Observable<GlobalBeanModel<Integer>> addComment(@Body RequestBody requestBody);

    /*内容库-短视频评论内联分页*/
    @POST("/content/shortvideo/getcommentpagedlist")
    Observable<GlobalListModel<CommentGettoplistModel>> getCommentPagedList(@Body RequestBody requestBody);

    /*内容库-添加用户标签*/
    @POST("/content/tag/addusertag")
    Observable<GlobalModel> addUserTag(@Body RequestBody requestBody);

    /*内容库-短视频进入*/
    @POST("/content/shortvideo/into")
    Observable<GlobalBeanModel<Integer>> into(@Body RequestBody requestBody);

    /*内容库-短视频离开*/
    @POST("/content/shortvideo/leave")
    Observable<GlobalBeanModel<Integer>> leave(@Body RequestBody requestBody);

}
