/*
 * Wraps one static, default-configured Gson instance so any object can be turned into JSON text
 * and JSON text parsed back into a requested class.
 */
package com.selvozo.employee.utility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonStringConvertor {


    public static Gson gson = new GsonBuilder().create();

    public static String gsonToString(Object obj) {
        return gson.toJson(obj);
    }

    public static <S> S stringToGson(String string, Class<S> className) {
        return gson.fromJson(string, className);
    }
}
