/*
 * Envelope pairing an integer status and message with a payload of type T; JsonConvert fills it
 * from the response body and passes status 0 back as success.
 */
package evrovia.app.net.callback;

import java.io.Serializable;

public class AppResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    public int status;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "AppResponse{" +
                "\n\tstatus=" + status +
                "\n\tmessage='" + message + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
