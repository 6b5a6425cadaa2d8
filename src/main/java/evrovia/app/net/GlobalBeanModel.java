/*
 * Extends the shared code/count/msg envelope with one payload object of the generic type T.
 */
package evrovia.app.net;

import java.io.Serializable;

public class GlobalBeanModel<T> extends GlobalModel implements Serializable {
    private static final long serialVersionUID = 5113230387112387834L;
    public T data;
}
