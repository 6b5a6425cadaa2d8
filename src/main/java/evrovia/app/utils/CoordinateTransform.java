/*
 * Converts latitude and longitude between WGS-84, GCJ-02 and BD-09 coordinates. wgs84ToGcj02
 * shifts a point by offsets that transformLat and transformLng compute, then turns those offsets
 * into degrees with the ellipsoid radii; points outside the box tested by isOutOfChina pass
 * through unshifted. The BD-09 methods move between GCJ-02 and BD-09 by a small polar perturbation
 * plus fixed offsets, and wgs84ToBd09 chains the two steps. Every converter returns a new
 * two-element array ordered latitude, then longitude.
 */
package evrovia.app.utils;

public class CoordinateTransform {
    /**
     * The literal has more digits than a double holds, so it rounds to the same value as Math.PI.
     */
    public static double pi = 3.1415926535897932384626;
    // pi * 3000 / 180
    public static double xPi = 52.35987755982988;
    /**
     * 长半轴
     */
    public static double semiMajorAxis = 6378245.0;  
    /**
     * 偏心率平方
     */
    public static double eccentricity = 0.006693421622965943;

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     */
    public static double[] bd09ToGcj02(double bd_lat, double bd_lon) {
        // Undoes the fixed offsets first. The perturbation below is then taken at the BD-09 point
        // rather than the GCJ-02 one, so a round trip lands close to its start, not exactly on it.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        // Treats (longitude, latitude) as a polar point: the radius shrinks by a latitude-driven
        // sine term and the angle shifts by a longitude-driven cosine term.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat ,gg_lng};
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     */
    public static double[] gcj02ToBd09(double lat, double lng) {
        // The mirror of bd09ToGcj02: perturb the radius and the angle first, then add the fixed
        // offsets.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat ,bd_lng};
    }

    /**
     * WGS84转BD09
     */
    public static double[] wgs84ToBd09(double lat, double lng) {
        // WGS-84 reaches BD-09 only through GCJ-02, so outside the box only the BD-09 step changes
        // the point.
        double[] coordinate = wgs84ToGcj02(lat, lng);
        return gcj02ToBd09(coordinate[0], coordinate[1]);
    }

    /**
     * GPS 转 火星坐标系 (GCJ-02)
     */
    public static double[] wgs84ToGcj02(double wgLat , double wgLon) {
        // Outside the box the input comes back unchanged, in a fresh array.
        if (isOutOfChina(wgLat, wgLon))
        {
            return new double[]{wgLat, wgLon};
        } else {
            // Both offsets are measured from 105°E, 35°N, and each helper takes the longitude
            // difference first.
            double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
            double dLon = transformLng(wgLon - 105.0, wgLat - 35.0);
            double radLat = wgLat / 180.0 * pi;
            double magic = Math.sin(radLat);
            // magic is 1 − e²·sin²(lat), with eccentricity used as the squared eccentricity.
            magic = 1 - eccentricity * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            // a(1−e²)/magic^1.5 is the meridian radius of curvature. Dividing by radius × π and
            // multiplying by 180 turns the offset into degrees of latitude.
            dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricity)) / (magic * sqrtMagic) * pi);
            // a/√magic × cos(lat) is the radius of the parallel, which turns the east offset into
            // degrees of longitude.
            dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);
            double mgLat = wgLat + dLat;
            double mgLon = wgLon + dLon;
            return new double[]{mgLat, mgLon};
        }
    }

    /**
     * Returns the raw latitude offset, before the degree scaling. It is a polynomial in both
     * differences plus sine terms, and its last two sine rows vary with the latitude difference y.
     */
    public static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Returns the raw longitude offset. It has the same shape as transformLat, but it starts from
     * 300 and every sine row varies with the longitude difference x.
     */
    public static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断是否在国内，不在国内则不做偏移
     *
     * @returns {boolean}
     */
    public static boolean isOutOfChina(double lat , double lng) {
        // 纬度0.8293~55.8271,经度72.004~137.8347
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}
