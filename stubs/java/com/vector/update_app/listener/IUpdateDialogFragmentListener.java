// Stand-in for update_app 3.5.x (com.vector.update_app, WVector): not served by any registry here.
// It is the listener of the library's own update dialog, which is not shown here (the app has its own).
package com.vector.update_app.listener;

public interface IUpdateDialogFragmentListener {
}
