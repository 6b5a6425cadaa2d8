/*
 * Upgrade check response: a code, msg and count wrapping one UpGradeData, which is null when
 * unset.
 */
package evrovia.app.model;

public class UpGradeModel {

    public int code;
    public String msg;
    public int count;
    public UpGradeData data;

    public static class UpGradeData {

        public int clienttype;
        public int systemtype;
        /**
         * version and minisupportversion are strings, and as text "1.10" sorts before "1.9", so
         * compare them by parsed parts.
         */
        public String version;
        public String apkurl;
        public String introduction;
        public String remark;
        public boolean isforce;
        public String updatetime;
        public String pubtime;
        public String minisupportversion;
        public boolean isupgrade;
        public int status;
        public int id;
        public int applicationtype;
        public String addtime;
    }
}
