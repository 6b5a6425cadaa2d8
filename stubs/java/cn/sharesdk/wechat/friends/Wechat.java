// Stand-in for MobTech ShareSDK, which is not served here (it is only in Mob's own repository) and
// needs the platforms' apps and services. It answers as when the platform's app is not installed.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super("Wechat");
    }
}
