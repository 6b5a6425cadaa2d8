/*
 * Holds a status, a title and a list of SignListBean rows, each pairing time and count strings
 * with boolean display flags.
 */
package evrovia.app.model;

import java.util.List;

public class UserSignModel {

    public int status;
    public String title;
    public List<SignListBean> signlist;

    public static class SignListBean {

        public String time;
        public String count;
        public boolean isperiod;
        public boolean isShowTop;
        public boolean isShowBottom;
        public boolean isShowTime;
        public boolean isShowData;
    }
}
