/*
 * Empty JCommonService subclass; all of its behaviour comes from the JPush base class.
 */
package evrovia.app.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
    public JPushService() {
        super();
    }
}
