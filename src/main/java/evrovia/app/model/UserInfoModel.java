/*
 * Field-only holder for user profile data, combining scalar counters and flags with lists of
 * NewVideoModel and TeachClassModel entries; both lists stay null until assigned.
 */
package evrovia.app.model;

import java.util.List;

/**
 * 功能：个人信息接口模型
 */
public class UserInfoModel {

    public String id;
    public String nickname;
    public boolean vip;
    public int anchorstatus;
    public int likecount;
    public int fans;
    public String headurl;
    public String sign;
    public boolean isfans;
    public int participation;
    public int keeplearntime;
    public boolean ispin;
    public int notice;
    public int totallearntime;
    public int todaylearntime;
    public int joindays;
    public int livecount;
    public int classCount;
    public List<NewVideoModel> shortvideo;
    public List<TeachClassModel> learns;
}
