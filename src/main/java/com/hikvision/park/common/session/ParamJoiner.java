/*
 * Joins key-value pairs as "key:value" separated by "|". For example, add("a","1").add("b","2")
 * builds "a:1|b:2". Values are not escaped, and build can be called repeatedly.
 */
package com.hikvision.park.common.session;

public class ParamJoiner {

    private StringBuilder builder = new StringBuilder();

    public ParamJoiner add(String key, String value) {
        // Every pair is followed by a separator, and build trims the last one.
        builder.append(key).append(":").append(value).append("|");
        return this;
    }

    public String build() {
        String params = "";
        if (builder.length() != 0) {
            String str = builder.toString();
            // Drops the trailing "|". With no pairs added, the result stays an empty string.
            params = str.substring(0, str.length() - 1);
        }
        return params;
    }

}
