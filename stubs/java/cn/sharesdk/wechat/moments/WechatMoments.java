// Stand-in for MobTech ShareSDK, which is not served here (it is only in Mob's own repository) and
// needs the platforms' apps and services. It answers as when the platform's app is not installed.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super("Wechat");
    }
}
