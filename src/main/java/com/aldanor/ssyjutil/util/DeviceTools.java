/*
 * Gathers device identifiers and keeps a small string key-value record that can be stored as JSON.
 * DeviceInformation holds its values in a map. saveToLocal writes the map as one JSON object and
 * replaces the file; readToLocal parses such a file and adds its entries back into the same map
 * through _setValue. The static helpers return the device model, the IMEI from TelephonyManager,
 * and an identifier joined from the CZNetUtils MAC address, the IMEI and the model, with
 * whitespace removed.
 */
package com.aldanor.ssyjutil.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTools {
    
    
    /// 终端信息数据对象
    public static final class DeviceInformation {
        /**
         * Key under which the uid is kept in the map, and also its key in the saved JSON.
         */
        private static final String UID = "uid";
                
        private final HashMap<String, String> mParameterMap = new HashMap<>();
        
        /**
         * Returns "" when no uid has been set or read, because _getValue maps a missing key to an
         * empty string.
         */
        @NonNull
        public final String getUid() {
            return _getValue(UID, mParameterMap);
        }
        public void setUid(@NonNull String value) {
            _setValue(UID, value, mParameterMap);
        }


        
        /// 保存数据
        public final boolean saveToLocal(@NonNull File file) {
            // Becomes false on any JSON or IO failure; the caller sees only this flag.
            boolean rv = true;
            try {
                JSONObject object = new JSONObject();
                for (Map.Entry<String, String> entry : mParameterMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    object.put(key, value);
                }

                // Deleting and recreating the file leaves only the current JSON in it, with
                // nothing left over from an earlier, longer write.
                if (file.exists()) file.delete();
                file.createNewFile();

                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // getBytes uses the platform default charset, and readToLocal decodes with new
                    // String(buffer), so both sides use the same default.
                    fos.write(object.toString().getBytes());
                } finally {
                    fos.close();
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                rv = false;
            } catch (IOException ex) {
                ex.printStackTrace();
                rv = false;
            }
            return rv;
        }
        
        /// 读取数据
        public final boolean readToLocal(@NonNull File file) {
            // Returns false at once when the file does not exist, and the map is left unchanged.
            boolean rv = true;
            if (!file.exists()) {
                rv = false;
            } else {
                try {
                    FileInputStream fis = new FileInputStream(file);
                    byte[] buffer;
                    try {
                        // The buffer is sized from available() and filled with a single read call.
                        buffer = new byte[fis.available()];
                        fis.read(buffer);
                    } finally {
                        fis.close();
                    }

                    String jsonString = new String(buffer);
                    // 读回 saveToLocal 写入的各项
                    JSONObject object = new JSONObject(jsonString);
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Entries are merged into the map: keys missing from the file keep their
                        // earlier values, and _setValue skips empty keys.
                        _setValue(key, object.getString(key), mParameterMap);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    rv = false;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    rv = false;
                }                
            }
            return rv;
        }
    }

    
    public static String getModel() {
        String model = Build.MODEL;
        // Adding "" turns a null model into the text "null" instead of throwing later.
        model = model + "";
        // Removes spaces only: "A B 1" becomes "AB1".
        String return_Sting = model.replace(" ","");

        return return_Sting;
    }

    public static String getUUID(@NonNull Context context) {
        // Adding "" turns a null MAC address or IMEI into the literal "null" inside the joined
        // identifier.
        String macAddress = CZNetUtils.getMacAddressByWifiManager(context) + "";
        String imei = getImei(context) + "";
        String model = Build.MODEL + "";
        String uuid = macAddress + imei + model;
        // _replaceBlank strips every whitespace character, which already includes spaces.
        uuid = _replaceBlank(uuid).replace(" ","");
        return uuid;
    }

    public static String getImei(@NonNull Context context) {
        String imei = null;
        // Stays null when the telephony service is unavailable.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null)
            imei = telephonyManager.getDeviceId();
        return imei;
    }
    
    
    @NonNull
    private static final String _getValue(@NonNull String key, @NonNull HashMap<String, String> map) {
        // A missing key maps to "", so callers never receive null.
        String return_value = map.get(key);
        if (return_value == null)
            return_value = "";
        return return_value;
    } 
    private static void _setValue(@NonNull String key, @NonNull String value, @NonNull HashMap<String, String> map) {
        // Empty keys are ignored, so a JSON entry with an empty name never enters the map.
        if (!key.isEmpty()) {
            map.put(key, value);
        }
    }

    private static String _replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // "\\s*" also matches empty strings, but replacing those removes nothing, so the net
            // effect is to remove all whitespace: "a b\n" becomes "ab".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
        
    @NonNull
    private static final String _getValueFromJsonObject(@NonNull String key, @NonNull String defalueValue) {
        return "";
    }

}
