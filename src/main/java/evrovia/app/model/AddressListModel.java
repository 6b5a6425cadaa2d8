/*
 * One saved postal address. Each region level carries both an id and a display name, and isdefault
 * flags the default entry.
 */
package evrovia.app.model;

public class AddressListModel {

    public int id;
    public String username;
    public String mobile;
    public String provinceid;
    public String provincename;
    public String cityid;
    public String cityname;
    public String areaid;
    public String areaname;
    public String address;
    public String zippost;
    public boolean isdefault;
}
