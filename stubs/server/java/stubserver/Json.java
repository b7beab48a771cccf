// Stand-in for the app's server (stubs/, not the real server): JSON helpers. Responses are built
// from LinkedHashMaps and Lists whose keys are the field names of the app's response classes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

final class Json {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** A JSON object from name, value pairs, in that order. */
    static Map<String, Object> obj(Object... pNamesAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < pNamesAndValues.length; i += 2) {
            map.put((String) pNamesAndValues[i], pNamesAndValues[i + 1]);
        }
        return map;
    }

    /** The envelope every endpoint answers with: {"retCode": n, "data": ...}. */
    static String reply(int pRetCode, Object pData) {
        Map<String, Object> map = obj("retCode", pRetCode);
        if (pData != null) {
            map.put("data", pData);
        }
        return GSON.toJson(map);
    }
}
