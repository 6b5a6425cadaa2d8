/*
 * Typed get, put, has and remove helpers over one private shared-preferences file named "zx". Each
 * call picks the preference type from the runtime type of the value passed in. Writes go through
 * EditorCompat, which calls apply when it can be found by reflection and commit otherwise.
 */
package evrovia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import evrovia.app.base.MyApplication;

public class SpUtil {
    public static boolean hasKey(String key) {
        return MyApplication.appContext.getSharedPreferences("zx", Context.MODE_PRIVATE).contains(key);
    }

    public static Object getValue(String key, Object defaultVal) {
        SharedPreferences preferences = MyApplication.appContext.getSharedPreferences("zx", Context.MODE_PRIVATE);
        Object result = null;
        // The default's type chooses the getter, so a null default or an unlisted type such as
        // Double returns null without reading. A key stored under another type makes the
        // SharedPreferences getter throw ClassCastException.
        if (defaultVal instanceof String) {
            result = preferences.getString(key, (String) defaultVal);
        } else if (defaultVal instanceof Integer) {
            result = preferences.getInt(key, (Integer) defaultVal);
        } else if (defaultVal instanceof Boolean) {
            result = preferences.getBoolean(key, (Boolean) defaultVal);
        } else if (defaultVal instanceof Float) {
            result = preferences.getFloat(key, (Float) defaultVal);
        } else if (defaultVal instanceof Long) {
            result = preferences.getLong(key, (Long) defaultVal);
        }
        return result;
    }

    public static void putValue(String key, Object value) {
        // Null values are ignored, leaving any stored value in place.
        if (value == null) {
            return;
        }
        SharedPreferences sp = MyApplication.instance.getSharedPreferences("zx", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text, so it reads back only with a String
            // default.
            editor.putString(key, value.toString());
        }
        EditorCompat.applyOrCommit(editor);
    }

    public static void removeKey(String key) {
        SharedPreferences preferences = MyApplication.appContext.getSharedPreferences("zx", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        EditorCompat.applyOrCommit(editor);
    }

    private static class EditorCompat {
        /**
         * Looked up once when the nested class loads; null when Editor has no apply method.
         */
        private static final Method applyMethod = lookupApplyMethod();

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply was not found or its reflective call threw; commit then writes
            // synchronously, so the edit is still saved.
            editor.commit();
        }

        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }
    }
}
