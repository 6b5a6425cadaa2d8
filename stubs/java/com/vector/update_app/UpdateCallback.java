// Stand-in for update_app 3.5.x (com.vector.update_app, WVector): not served by any registry here.
package com.vector.update_app;

/** Steps of UpdateAppManager.checkNewApp, in order: onBefore, parseJson, hasNewApp or noNewApp, onAfter. */
public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected abstract void noNewApp(String error);

    public abstract void onBefore();

    public abstract void onAfter();
}
