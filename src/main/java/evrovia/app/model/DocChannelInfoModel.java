/*
 * Channel summary in which the amounts are Strings and only channelusers is numeric.
 */
package evrovia.app.model;

public class DocChannelInfoModel {

    public String channelname;
    public String channelbalance;
    public String withdrawamount;
    public String channelamount;
    public int channelusers;
}
