/*
 * Extends the shared code/count/msg envelope with a List of T as the payload.
 */
package evrovia.app.net;

import java.io.Serializable;
import java.util.List;

public class GlobalListModel<T> extends GlobalModel implements Serializable {
    private static final long serialVersionUID = 1213230387112387834L;
    public List<T> data;
}
