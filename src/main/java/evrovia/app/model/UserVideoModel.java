/*
 * Pairs one UserBean with a list of NewVideoModel entries.
 */
package evrovia.app.model;

import java.util.List;

public class UserVideoModel {

    public UserBean user;
    public List<NewVideoModel> list;

    /**
     * UserBean is a non-static inner class, so building one with new needs an enclosing
     * UserVideoModel instance.
     */
    public class UserBean {

        public int id;
        public String facefileurl;
        public String uname;
        public int fans;
        public int attes;
        public int attestate;
        public int authorid;

    }
}
