// Stand-in for update_app 3.5.x (com.vector.update_app, WVector): not served by any registry here.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
