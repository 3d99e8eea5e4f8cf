/*
 * Serializes and parses JSON with one Gson held in a nested holder class; fromJson2 takes a
 * reflection Type so generic targets such as lists keep their element type.
 */
package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

    public static class GsonHolder {
        public static Gson gson = new Gson();
        public static Gson getGson(){
            return gson;
        }
    }

    public static Gson getGson(){
        return GsonHolder.getGson();
    }

    public static <T> T fromJson2(String json, Type type) {
        return getGson().fromJson(json, type);
    }

    public static String toJson2(Object src) {
        return getGson().toJson(src);
    }

}
