/*
 * Response holding a code, a message and a list of stations. Each station carries coordinates as
 * doubles and region codes as ints. It also has its own list of fuel price entries, so the data
 * nests three levels deep.
 */
package evrovia.app.model;

import java.util.List;

public class OilStationListModel {

    public int code;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {
        public String gasId;
        public String gasLogoBig;
        public String gasName;
        public String gasLogoSmall;
        public String gasAddress;
        public double gasAddressLongitude;
        public double gasAddressLatitude;
        public int provinceCode;
        public int cityCode;
        public int countyCode;
        public int isInvoice;
        public int gasType;

        public List<OilPriceListBean> oilPriceList;

        public static class OilPriceListBean {
            public int oilType;
            public int oilNo;
            public String oilName;
            /**
             * All prices are strings, so they must be parsed before any comparison or sum.
             */
            public String priceOfficial;
            public String priceGun;
            public String priceYfq;
        }
    }
}
