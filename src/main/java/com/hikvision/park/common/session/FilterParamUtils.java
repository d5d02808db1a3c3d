/*
 * Maps a home type code to a filter string built with ParamJoiner. Code 1 gives
 * "bagable:1|isOnline:1", 2 gives "bookable:1|isOnline:1", 3 gives "parkingType:0", and any other
 * code gives an empty string. A null homeType throws NullPointerException.
 */
package com.hikvision.park.common.session;

/**
 * 停车场筛选参数获取工具<br>
 */
public class FilterParamUtils {

    public static String getFilterParams(Integer homeType) {
        ParamJoiner joiner = new ParamJoiner();
        if (homeType.intValue() == 1) {
            joiner.add("bagable", "1").add("isOnline", "1");
        } else if (homeType.intValue() == 2) {
            joiner.add("bookable", "1").add("isOnline", "1");
        } else if (homeType.intValue() == 3) {
            joiner.add("parkingType", String.valueOf(0));
        }
        return joiner.build();
    }

}
