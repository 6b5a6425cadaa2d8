/*
 * Status-and-message envelope without payload; toAppResponse copies both into a new AppResponse
 * whose data stays null, which JsonConvert returns for AppResponse<Void> targets.
 */
package evrovia.app.net.callback;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public int status;
    public String message;

    public AppResponse toAppResponse() {
        AppResponse response = new AppResponse();
        response.status = status;
        response.message = message;
        return response;
    }

}
