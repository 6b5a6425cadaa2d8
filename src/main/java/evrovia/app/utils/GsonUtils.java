/*
 * Parses a JSON string into the given class, using a new Gson for each call.
 */
package evrovia.app.utils;

import com.google.gson.Gson;

public class GsonUtils {
    /**
     * json转实体类
     */
    public static <T> T fromJson(String jsonStr, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, cls);
    }
}
