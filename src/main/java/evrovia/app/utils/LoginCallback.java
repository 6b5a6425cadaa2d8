/*
 * Handles the user-signature reply from loginImWithUserSig: the signature in the response data and
 * the same user id sent to the server are passed to the Tencent IM login, whose outcome
 * LoginImCallback reports to the caller's ImLoginCallback.
 */
package evrovia.app.utils;

import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMManager;

import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.callback.JsonCallback;

class LoginCallback extends JsonCallback<GlobalBeanModel<String>> {
    final UserManager userManager;
    final String userId;
    final UserManager.ImLoginCallback callback;

    LoginCallback(UserManager userManager, String userId, UserManager.ImLoginCallback callback) {
        this.userManager = userManager;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<GlobalBeanModel<String>> response) {

        TIMManager.getInstance().login(userId, response.body().data, new LoginImCallback(this));
    }
}
