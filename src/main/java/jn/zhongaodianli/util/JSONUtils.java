/*
 * Reads typed values out of JSON without throwing: each getter takes a JSONObject or raw JSON text
 * plus a field name, and returns the caller's default when the object is null, the name is null or
 * empty, the text is null or empty, or org.json raises JSONException. String overloads parse the
 * text and delegate to the JSONObject overloads; primitive overloads box the default, call the
 * boxed version and unbox the result. getMap and parseKeyAndValueToMap flatten one JSON object
 * into a String-to-String map built through getString.
 */
package jn.zhongaodianli.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

	/**
	 * Shared by every method: when true, each caught JSONException is printed before the default
	 * is returned; setting it false silences all of them at once.
	 */
	public static boolean isPrintException = true;

	public static Long getLong(JSONObject obj, String name, Long defaultValue) {
		try {
			// A null object or empty name skips the lookup; org.json's getLong also converts
			// numeric strings, while a missing key or non-numeric value throws and falls to the
			// default.
			if (obj != null && !GeneralUtils.isEmpty(name)) {
				return Long.valueOf(obj.getLong(name));
			}

			return defaultValue;
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	/**
	 * Null or empty json returns the default before parsing; text that is not a JSON object throws
	 * in the constructor and also returns the default.
	 */
	public static Long getLong(String json, String name, Long defaultValue) {
		if (GeneralUtils.isEmpty(json)) {
			return defaultValue;
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return getLong(jObj, name, defaultValue);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	/**
	 * The primitive default is boxed so the boxed overload is chosen, and the result unboxed, so
	 * getLong(obj, "a", 0L) on a missing key returns 0.
	 */
	public static long getLong(JSONObject obj, String name, long defaultValue) {
		return getLong(obj, name, Long.valueOf(defaultValue)).longValue();
	}

	public static long getLong(String json, String name, long defaultValue) {
		return getLong(json, name, Long.valueOf(defaultValue)).longValue();
	}

	public static Integer getInt(JSONObject obj, String name, Integer defaultValue) {
		try {
			if (obj != null && !GeneralUtils.isEmpty(name)) {
				return obj.getInt(name);
			}

			return defaultValue;
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static Integer getInt(String json, String name, Integer defaultValue) {
		if (GeneralUtils.isEmpty(json)) {
			return defaultValue;
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return getInt(jObj, name, defaultValue);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static int getInt(JSONObject obj, String name, int defaultValue) {
		return getInt(obj, name, Integer.valueOf(defaultValue)).intValue();
	}

	public static int getInt(String json, String name, int defaultValue) {
		return getInt(json, name, Integer.valueOf(defaultValue)).intValue();
	}

	public static Double getDouble(JSONObject obj, String name, Double defaultValue) {
		try {
			if (obj != null && !GeneralUtils.isEmpty(name)) {
				return obj.getDouble(name);
			}

			return defaultValue;
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static Double getDouble(String json, String name, Double defaultValue) {
		if (GeneralUtils.isEmpty(json)) {
			return defaultValue;
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return getDouble(jObj, name, defaultValue);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static double getDouble(JSONObject obj, String name, double defaultValue) {
		return getDouble(obj, name, Double.valueOf(defaultValue)).doubleValue();
	}

	public static double getDouble(String json, String name, double defaultValue) {
		return getDouble(json, name, Double.valueOf(defaultValue)).doubleValue();
	}

	public static String getString(JSONObject obj, String name, String defaultValue) {
		try {
			if (obj != null && !GeneralUtils.isEmpty(name)) {
				// A JSON null reads as the text "null", and both it and a literal "null" string
				// come back as "", e.g. {"n":null} gives "" rather than the default.
				return obj.getString(name).equals("null") ? "" : obj.getString(name);
			}

			return defaultValue;
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static String getString(String json, String name, String defaultValue) {
		if (GeneralUtils.isEmpty(json)) {
			return defaultValue;
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return getString(jObj, name, defaultValue);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	/**
	 * Builds a new array of the same length, reading each element as a string; a JSONException on
	 * any element returns the default, never a partly filled array.
	 */
	public static String[] getStringArray(JSONObject obj, String name, String[] defaultValue) {
		try {
			if (obj != null && !GeneralUtils.isEmpty(name)) {

				JSONArray vArray = obj.getJSONArray(name);
				if (vArray != null) {
					String[] value = new String[vArray.length()];
					for (int i = 0; i < vArray.length(); i++) {
						value[i] = vArray.getString(i);
					}

					return value;
				} else {
					return defaultValue;
				}

			} else {
				return defaultValue;
			}
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static String[] getStringArray(String json, String name, String[] defaultValue) {
		if (GeneralUtils.isEmpty(json)) {
			return defaultValue;
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return getStringArray(jObj, name, defaultValue);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static JSONObject getJSONObject(JSONObject obj, String name, JSONObject defaultValue) {
		try {
			if (obj != null && !GeneralUtils.isEmpty(name)) {
				return obj.getJSONObject(name);
			}

			return defaultValue;
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static JSONObject getJSONObject(String json, String name, JSONObject defaultValue) {
		if (GeneralUtils.isEmpty(json)) {
			return defaultValue;
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return getJSONObject(jObj, name, defaultValue);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static JSONArray getJSONArray(JSONObject obj, String name, JSONArray defaultValue) {
		try {
			if (obj != null && !GeneralUtils.isEmpty(name)) {
				return obj.getJSONArray(name);
			}

			return defaultValue;
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static JSONArray getJSONArray(String json, String name, JSONArray defaultValue) {
		if (GeneralUtils.isEmpty(json)) {
			return defaultValue;
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return getJSONArray(jObj, name, defaultValue);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	/**
	 * Returns a primitive boolean, so the Boolean default is unboxed on every fallback path.
	 */
	public static boolean getBoolean(JSONObject obj, String name, Boolean defaultValue) {
		try {
			if (obj != null && !GeneralUtils.isEmpty(name)) {
				return obj.getBoolean(name);
			}

			return defaultValue;
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	public static boolean getBoolean(String json, String name, Boolean defaultValue) {
		if (GeneralUtils.isEmpty(json)) {
			return defaultValue;
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return getBoolean(jObj, name, defaultValue);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return defaultValue;
		}
	}

	/**
	 * Reads the field as text and parses that text again as a JSON object, so a nested object
	 * value works; a missing field gives null through getString's null default.
	 */
	public static Map<String, String> getMap(JSONObject jObj, String name) {
		return parseKeyAndValueToMap(getString(jObj, name, null));
	}

	/**
	 * Unlike the other string overloads, null json returns null and empty json returns a new empty
	 * map; a parse failure also returns null.
	 */
	public static Map<String, String> getMap(String json, String name) {
		if (json == null) {
			return null;
		}

		if (json.length() == 0) {
			return new HashMap<String, String>();
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return getMap(jObj, name);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return null;
		}
	}

	/**
	 * Each value is read with getString and default "", so JSON nulls become "" and nested objects
	 * or arrays become their JSON text.
	 */
	public static Map<String, String> parseKeyAndValueToMap(JSONObject jObj) {
		if (jObj == null) {
			return null;
		}

		Map<String, String> map = new HashMap<String, String>();
		Iterator<String> it = jObj.keys();
		while (it.hasNext()) {
			String key = it.next();
			if (key != null) {
				map.put(key, JSONUtils.getString(jObj, key, ""));
			}
		}

		return map;
	}

	/**
	 * Null or empty text, or text that is not a JSON object, returns null rather than an empty
	 * map.
	 */
	public static Map<String, String> parseKeyAndValueToMap(String json) {
		if (GeneralUtils.isEmpty(json)) {
			return null;
		}

		try {
			JSONObject jObj = new JSONObject(json);
			return parseKeyAndValueToMap(jObj);
		} catch (JSONException e) {

			if (isPrintException) {
				e.printStackTrace();
			}

			return null;
		}
	}
}
