package evrovia.app.net.retrofit.service;

import io.reactivex.l;

import okhttp3.g0;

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
 * Each call posts its whole payload as the single body, and Retrofit throws before sending if that
 * body is null. Paths begin with a slash, so Retrofit resolves them from the host root and drops
 * any path in the base URL. GlobalBeanModel or GlobalListModel must match the response shape.
 */
public interface ApiContentService {
    /*内容库-短视频发布*/
    @POST("/content/shortvideo/add")
    l<GlobalBeanModel<Integer>> add(@Body g0 requestBody);
    /*内容库-基础数据*/
    @POST("/content/getbaseinfo")
    l<GlobalBeanModel<BaseInfoModel>> getBaseInfo(@Body g0 requestBody);

    /*内容库-短视频分页列表*/
    @POST("/content/shortvideo/getpagedlist")
    l<GlobalBeanModel<UserVideoModel>> getPagedList(@Body g0 requestBody);

    /*内容库-随机短视频用户列表*/
    @POST("/content/shortvideo/getrandomlist")
    l<GlobalListModel<NewVideoModel>> getRandomList(@Body g0 requestBody);

    /*内容库-短视频点赞*/
    @POST("/content/shortvideo/likes")
    l<GlobalBeanModel<Integer>> likes(@Body g0 requestBody);

    /*内容库-短视频评论*/
    @POST("/content/shortvideo/addcomment")
    l<GlobalBeanModel<Integer>> addComment(@Body g0 requestBody);

    /*内容库-短视频评论内联分页*/
    @POST("/content/shortvideo/getcommentpagedlist")
    l<GlobalListModel<CommentGettoplistModel>> getCommentPagedList(@Body g0 requestBody);

    /*内容库-添加用户标签*/
    @POST("/content/tag/addusertag")
    l<GlobalModel> addUserTag(@Body g0 requestBody);

    /*内容库-短视频进入*/
    @POST("/content/shortvideo/into")
    l<GlobalBeanModel<Integer>> into(@Body g0 requestBody);

    /*内容库-短视频离开*/
    @POST("/content/shortvideo/leave")
    l<GlobalBeanModel<Integer>> leave(@Body g0 requestBody);

}
