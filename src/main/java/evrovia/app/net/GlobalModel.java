/*
 * Base envelope of a code, a count and a message; JsonConvert reads code to decide whether a
 * parsed response passes (0) or fails.
 */
package evrovia.app.net;

import java.io.Serializable;

public class GlobalModel implements Serializable {
    private static final long serialVersionUID = 5213230387112387834L;
    public int code;
    public int count;
    public String msg;


}
