/*
 * Parses a JSON string into an instance of the given class with a new Gson each call. Both
 * overloads return null instead of throwing when parsing fails, so callers must check for null.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.app.Activity;

import com.google.gson.Gson;

public class GsonMethed {
    public static <Model> Model gsonString(Class<Model> mClass, String jsonString) {
        Gson gson = new Gson();
        Model model = null;
        try {
            model = gson.fromJson(jsonString, mClass);
        } catch (Exception ignore) {
        }
        return model;
    }
    public static <Model> Model gsonString(Activity activity, Class<Model> mClass, String jsonString) {
        Gson gson = new Gson();
        Model model = null;
        try {
            model = gson.fromJson(jsonString, mClass);
        } catch (Exception ignore) {
        }
        return model;
    }
}
