/*
 * Response holding a code, a message and a result list of stations. Each station lists oil grades
 * with their prices and gun numbers.
 */
package evrovia.app.model;

import java.util.List;

public class GasStationDetailModel {

    public int code;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {

        public String gasId;
        public String gasName;
        public List<OilPriceListBean> oilPriceList;

        public static class OilPriceListBean {

            public String oilName;
            public int oilNo;
            public int oilType;
            /**
             * All three prices are Strings, so any arithmetic needs them parsed first.
             */
            public String priceGun;
            public String priceOfficial;
            public String priceYfq;
            public List<GunNosBean> gunNos;

            public static class GunNosBean {

                public int gunNo;
            }
        }
    }
}
