/*
 * Splits a URL at '?' into its path and query, and turns the query into a map of keys to values.
 * Each helper trims and lowercases the whole URL first, so the returned paths, keys and values are
 * lowercase.
 */
package evrovia.app.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlParser {

    private static String getQuery(String url) {
        String trimmed = url.trim().toLowerCase();
        String[] split = trimmed.split("[?]");
        if (trimmed.length() > 1 && split.length > 1 && split[1] != null) {
            return split[1];
        }
        return null;
    }
    public static String getPath(String url) {
        String trimmed = url.trim().toLowerCase();
        String[] split = trimmed.split("[?]");
        if (trimmed.length() > 0 && split.length > 1 && split[0] != null) {
            return split[0];
        }
        return null;
    }
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> map = new HashMap<>();
        String query = getQuery(url);
        if (query == null) {
            return map;
        }
        String[] split = query.split("[&]");
        for (String keyValue : split) {
            String[] parts = keyValue.split("[=]");

            // "a=b=c" keeps "b" for key "a". A later duplicate key overwrites an earlier one.
            if (parts.length > 1) map.put(parts[0], parts[1]);
            else {
                // A bare "flag", or "flag=" (split drops the trailing empty part), maps to "".
                // Empty segments from "&&" are skipped.
                if (parts.length > 0 && !parts[0].isEmpty()) map.put(parts[0], "");
            }
        }
        return map;
    }
}
