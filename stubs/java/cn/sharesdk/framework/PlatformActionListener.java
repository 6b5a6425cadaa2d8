// Stand-in for MobTech ShareSDK, which is not served here (it is only in Mob's own repository) and
// needs the platforms' apps and services. It answers as when the platform's app is not installed.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
