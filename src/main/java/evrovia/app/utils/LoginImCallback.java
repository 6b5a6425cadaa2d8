/*
 * Finishes the IM login: on success it pushes the profile through syncImProfile and then reports
 * the user id, and on failure it forwards the IM code and message.
 */
package evrovia.app.utils;

import com.tencent.imsdk.TIMCallBack;

class LoginImCallback implements TIMCallBack {
    final LoginCallback loginCallback;

    LoginImCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onError(int i, String s) {
        loginCallback.callback.onError(i, s);
    }


    @Override
    public void onSuccess() {
        loginCallback.userManager.syncImProfile();
        loginCallback.callback.onSuccess(loginCallback.userId);
    }
}
