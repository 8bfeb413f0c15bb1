/*
 * Holds one JSON configuration in static state for the whole process and persists it through
 * PrefsHelper's SharedPreferences. updateConfig is the only writer: it parses the JSON, keeps it
 * in config, copies three optional fields plus the raw text into preferences, and then calls the
 * single registered listener. The getters read from that in-memory object and return defaults ("",
 * null, 0) instead of throwing, so callers cannot tell a missing key apart from a failed read.
 * Until updateConfig succeeds, config is null and every getter returns its default.
 */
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
    /**
     * Set to null on empty input and on a parse failure, so readers must handle null.
     */
    private static JSONObject config;

    public static CallbackList getCallbacks() {
        return callbacks;
    }

    private static final String TAG = "radianGroup";

    /**
     * A shared registry that other code reaches through getCallbacks.
     */
    private static CallbackList callbacks = new CallbackList();

    public static JSONObject getConfig() {
        return config;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null turns
     * notification off.
     */
    public static void setListener(ConfigChangeListener configChangeListener) {
        listener = configChangeListener;
    }


    public static void updateConfig(String configJson) {
        // init has to run before getPreferences, because the editor is taken from the preferences
        // it sets up.
        PrefsHelper.init( AppContext.getContext());
        SharedPreferences.Editor edit = PrefsHelper.getPreferences().edit();
        // Null or empty input clears the stored raw value and the in-memory config, and the
        // listener is not called.
        if (TextUtils.isEmpty(configJson)) {
            edit.putString( (StringDecoder.decode("")),"");
            // commit writes synchronously, so the cleared value is on disk before the method
            // returns.
            edit.commit();
            Logger.debug(TAG,  StringDecoder.decode(""));
            config = null;
            return;
        }
        try {
            Logger.debug(TAG, StringDecoder.decode("") + configJson);
            JSONObject json = new JSONObject(configJson);
            // Stored before the preference writes; if anything later in this block throws, the
            // catch resets it to null.
            config = json;
            // Each copied field falls back to an empty string when the key is absent, so the
            // preference always gets overwritten rather than keeping an old value.
            edit.putString( (StringDecoder.decode("")), json.has(StringDecoder.decode("")) ? config.optString(StringDecoder.decode("")) : "");
            edit.putString((StringDecoder.decode("")), config.has(StringDecoder.decode("")) ? config.optString( (StringDecoder.decode(""))) : "");
            edit.putString((StringDecoder.decode("")), config.has(StringDecoder.decode("")) ? config.optString((StringDecoder.decode(""))) : "");
            edit.putString((StringDecoder.decode("")), configJson);
            edit.commit();
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("")+ configJson + StringDecoder.decode(""));
            if (listener != null) {
                Logger.debug(TAG,  StringDecoder.decode(""));
                // Called only after commit, so the listener reads the persisted values and the new
                // config.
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


    /**
     * Returns "" when there is no config, the key is missing, or getString throws; the exception
     * is logged and not rethrown.
     */
    public static String getString(String key) {
        String value = "";
        if (config != null) {
            try {
                if (config.has(key)) {
                    value = config.getString(key);
                } else {
                    Logger.debug(TAG,  StringDecoder.decode("")+ key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
        }
        return value;
    }

    /**
     * Returns null when there is no config, the key is missing, or the value is not a JSON array.
     */
    public static JSONArray getJsonArray(String key) {
        JSONArray array = null;
        if (config != null) {
            try {
                if (config.has(key)) {
                    array = config.getJSONArray(key);
                } else {
                    Logger.debug(TAG,  StringDecoder.decode("") + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
        }
        return array;
    }

    /**
     * Like getJsonArray, but for nested objects; it also logs an error when no config is loaded.
     */
    public static JSONObject getJsonObject(String key) {
        JSONObject object = null;
        if (config != null) {
            try {
                if (config.has(key)) {
                    object = config.getJSONObject(key);
                } else {
                    Logger.debug(TAG,  StringDecoder.decode("") + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
        } else {
            Logger.error(TAG, StringDecoder.decode(""));
        }
        return object;
    }

    /**
     * Works on any JSONObject passed in, such as one taken from getJsonObject. It returns 0 for a
     * null object, a missing key or a value that cannot be read as an int, so 0 is ambiguous.
     */
    public static int getInt(JSONObject object, String key) {
        int value = 0;
        if (object != null) {
            try {
                if (object.has(key)) {
                    value = object.getInt(key);
                } else {
                    Logger.debug(TAG,  StringDecoder.decode("") + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
        } else {
            Logger.error(TAG, StringDecoder.decode(""));
        }
        return value;
    }
}
