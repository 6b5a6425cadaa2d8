/*
 * Response wrapper that pairs a code and a message with a list of ChildCity region trees.
 */
package evrovia.app.model;

import java.util.List;

public class AddressModel {

    public int code;
    public String msg;
    public List<ChildCity> data;
}
