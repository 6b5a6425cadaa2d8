/*
 * Static helper that routes JSON conversion through one shared Gson, created on first use by a
 * nested holder class. The fromJson and toJson overloads pass straight to that Gson and let its
 * exceptions propagate. The two formatJson methods instead parse text into a JsonElement tree and
 * print it again with the Gson from chuck's JsonConvertor.
 */
package evrovia.app.net.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * Holder idiom: the JVM initialises GsonHolder, and so builds the Gson, only when create()
     * first touches it, and class initialisation runs once even with concurrent callers.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    /**
     * The input comes back unchanged if parsing or printing throws, because jsonStr is reassigned
     * only after both steps succeed.
     */
    public static String formatJson(String jsonStr) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(jsonStr);
            Gson gson = JsonConvertor.getInstance();
            jsonStr = gson.toJson(jsonElement);
        } catch (Exception e) {
            // 解析失败时返回原字符串
        }
        return jsonStr;
    }

    /**
     * Serialises obj with the shared Gson, then reformats it; unlike the String overload, a
     * failure returns the exception message instead of the input, and that message can be null.
     */
    public static String formatJson(Object obj) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(toJson(obj));
            Gson gson = JsonConvertor.getInstance();
            return gson.toJson(jsonElement);
        } catch (Exception e) {
            return e.getMessage();
        }
    }


}
