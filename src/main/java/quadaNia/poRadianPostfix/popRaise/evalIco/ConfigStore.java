package quadaNia.poRadianPostfix.popRaise.evalIco;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;
import quadaNia.poRadianPostfix.popRaise.AppContext;
import quadaNia.poRadianPostfix.popRaise.prefs.PrefsHelper;

public class ConfigStore {
    private static ConfigChangeListener listener;
    private static JSONObject config;

    public static CallbackList getCallbacks() {
        return callbacks;
    }

    private static final String TAG = "radianGroup";

    private static CallbackList callbacks = new CallbackList();

    public static JSONObject getConfig() {
        return config;
    }

    public static void setListener(ConfigChangeListener configChangeListener) {
        listener = configChangeListener;
    }


    public static void updateConfig(String str) {
        PrefsHelper.init( AppContext.getContext());
        SharedPreferences.Editor edit = PrefsHelper.getPreferences().edit();
        if (TextUtils.isEmpty(str)) {
            edit.putString( (StringDecoder.decode("")),"");
            edit.commit();
            Logger.debug(TAG,  StringDecoder.decode(""));
            config = null;
            return;
        }
        try {
            Logger.debug(TAG, StringDecoder.decode("") + str);
            JSONObject jSONObject = new JSONObject(str);
            config = jSONObject;
            edit.putString( (StringDecoder.decode("")), jSONObject.has(StringDecoder.decode("")) ? config.optString(StringDecoder.decode("")) : "");
            edit.putString((StringDecoder.decode("")), config.has(StringDecoder.decode("")) ? config.optString( (StringDecoder.decode(""))) : "");
            edit.putString((StringDecoder.decode("")), config.has(StringDecoder.decode("")) ? config.optString((StringDecoder.decode(""))) : "");
            edit.putString((StringDecoder.decode("")), str);
            edit.commit();
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("")+ str + StringDecoder.decode(""));
            if (listener != null) {
                Logger.debug(TAG,  StringDecoder.decode(""));
                listener.onChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG,StringDecoder.decode(""));
            config = null;
            edit.putString( (StringDecoder.decode("")),"");
            edit.commit();
        }
    }


    public static String getString(String str) {
        String str2 = "";
        if (config != null) {
            try {
                if (config.has(str)) {
                    str2 = config.getString(str);
                } else {
                    Logger.debug(TAG,  StringDecoder.decode("")+ str);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
        }
        return str2;
    }

    public static JSONArray getJsonArray(String str) {
        JSONArray jSONArray = null;
        if (config != null) {
            try {
                if (config.has(str)) {
                    jSONArray = config.getJSONArray(str);
                } else {
                    Logger.debug(TAG,  StringDecoder.decode("") + str);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
        }
        return jSONArray;
    }

    public static JSONObject getJsonObject(String str) {
        JSONObject jSONObject = null;
        if (config != null) {
            try {
                if (config.has(str)) {
                    jSONObject = config.getJSONObject(str);
                } else {
                    Logger.debug(TAG,  StringDecoder.decode("") + str);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
        } else {
            Logger.error(TAG, StringDecoder.decode(""));
        }
        return jSONObject;
    }

    public static int getInt(JSONObject jSONObject, String str) {
        int i = 0;
        if (jSONObject != null) {
            try {
                if (jSONObject.has(str)) {
                    i = jSONObject.getInt(str);
                } else {
                    Logger.debug(TAG,  StringDecoder.decode("") + str);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
        } else {
            Logger.error(TAG, StringDecoder.decode(""));
        }
        return i;
    }
}
