/*
 * Holds a cdkey string together with a title, a cover image URL and an introduction.
 */
package evrovia.app.model;

public class CDKeyInfoModel {

    public String cdkey;
    public String coverimgfileurl;
    public String introduction;
    public String title;
}
