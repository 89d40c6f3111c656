package com.fennolor.tapestry.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static utility methods for use with Tapestry Java components.
 */
public class InternalUtils {
    /**
     * Creates a map from keys and values. This is useful when creating a map from known key/value pairs in a single line.
     * <p/>
     * <pre>
     * <p/>
     * Map(String,String) map = InternalUtils.mapFromKeysAndValues(&quot;foo&quot;, &quot;bar&quot;, &quot;hello&quot;, &quot;world&quot;);
     * <p/>
     * </pre>
     *
     * @param keysAndValues the array of keys and values
     * @return a map populated with keysAndValues
     */
    public static Map<String, String> mapFromKeysAndValues(String... keysAndValues) {
        Map<String, String> result = new HashMap<String, String>();

        int i = 0;
        while (i < keysAndValues.length) {
            // An odd trailing key has no value and maps to the empty string; a repeated key keeps
            // its last value.
            if (keysAndValues.length >= (i + 2)) {
                // Arguments are evaluated left to right, so element i is the key and i+1 the
                // value; e.g. ("a","b","c") gives {a=b, c=""}.
                result.put(keysAndValues[i++], keysAndValues[i++]);
            } else {
                result.put(keysAndValues[i++], "");
            }
        }
        return result;
    }

    /**
     * Removes any spaces from a String.
     * 
     * @param string
     *            String to modify.
     * @return Modified string.
     */
    public static String convertStringToIdentifier(String string) {

        // Only the space character is removed; tabs and other whitespace stay, and a null string
        // throws.
        return string.replace(" ", "");
    }

    /**
     * Converts an Object to a String and returns the result. Supported types are: String, Integer, Long and Double.
     * 
     * @param value
     *            Value to convert to a String.
     * @return Converted value as a String or--if the Object type is not supported--null.
     */
    public static String convertValueToString(Object value) {

        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Integer) {
            return String.valueOf((Integer) value);
        } else if (value instanceof Long) {
            return String.valueOf((Long) value);
        } else if (value instanceof Double) {
            return String.valueOf((Double) value);
        } else {
            return null;
        }
    }

    /**
     * Converts an Object to a Double and returns the result. Supported types are: String, Integer, Long, and Double.
     * 
     * @param value
     *            Value to convert to a Double.
     * @return Converted value as a Double or--if the Object type is not supported--null.
     */
    public static Double convertValueToDouble(Object value) {

        if (value instanceof String) {
            return Double.valueOf((String) value);
        } else if (value instanceof Integer) {
            return Double.valueOf(String.valueOf((Integer) value));
        } else if (value instanceof Long) {
            return Double.valueOf(String.valueOf((Long) value));
        } else if (value instanceof Double) {
            return (Double) value;
        } else {
            return null;
        }
    }

    /**
     * Splits a list of Strings using a comma delimiter and returns the result as a new List<String>.
     * 
     * @param list
     *            List of Strings.
     * @return String list.
     */
    public static List<String> convertStringToListOfStrings(String list) {

        List<String> newList = new ArrayList<String>();

        // Check for null list.
        if (list != null) {

            // Split string based on commas.
            String[] splitList = list.split(",");

            // Iterate array and add each value to a new list.
            for (String s : splitList) {
                newList.add(s);
            }

            return newList;

        }

        return newList;
    }

    /**
     * Converts an array of objects to a List of objects.
     * 
     * @param list
     *            Array of Objects.
     * @return List of objects.
     */
    public static List<Object> convertArrayToListOfObjects(Object[] list) {

        List<Object> newList = new ArrayList<Object>();

        // Check for null array.
        if (list != null) {

            // Iterate array and add each object to a new list.
            for (Object o : list) {
                newList.add(o);
            }

            return newList;

        }

        return newList;
    }
}
