/*
 * Translates numeric plate color codes into display names, icons and text colors.
 * getPlateColorName first searches the plate color list in the cached app configuration and falls
 * back to bundled strings for codes 0 to 5. The other methods use fixed tables only.
 * getDefaultPlateColors supplies a three-entry fallback list holding codes 1, 2 and 5.
 */
package com.hikvision.park.common.session;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.PlateInfo;
import com.hikvision.park.shaowu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌颜色工具类<br>
 */
public class PlateColorUtils {

    public static String getPlateColorName(Context context, int plateColor) {
        String colorName = null;
        // The configuration or its list may be absent. Either case goes straight to the bundled
        // names.
        AppConfigInfo appConfig = CacheManager.getInstance(context).getAppConfigInfo();
        if (appConfig != null) {
            List<PlateInfo> plateColors = appConfig.getPlateColorList();
            if (plateColors != null && !plateColors.isEmpty()) {
                for (PlateInfo plateInfo : plateColors) {
                    // The first entry with a matching code wins.
                    if (plateInfo.getPlateColor().intValue() == plateColor) {
                        colorName = plateInfo.getColorName();
                        break;
                    }
                }
            }
        }
        // A matching entry whose name is empty also falls back to the bundled string.
        if (TextUtils.isEmpty(colorName)) {
            // 没有配置颜色，使用默认的值
            Resources res = context.getResources();
            if (plateColor == 1) {
                colorName = res.getString(R.string.blue_plate);
            } else if (plateColor == 2) {
                colorName = res.getString(R.string.yellow_plate);
            } else if (plateColor == 3) {
                colorName = res.getString(R.string.black_plate);
            } else if (plateColor == 4) {
                colorName = res.getString(R.string.white_plate);
            } else if (plateColor == 5) {
                colorName = res.getString(R.string.new_energy);
            } else if (plateColor == 0) {
                colorName = res.getString(R.string.other);
            }
        }
        // Null for a code outside 0 to 5 that the configuration does not name.
        return colorName;
    }

    /**
     * 获取默认车牌颜色列表<br>
     */
    public static List<PlateInfo> getDefaultPlateColors(Resources res) {
        // Only blue, yellow and new energy, in that order, without codes 3, 4 and 0.
        List<PlateInfo> plateColors = new ArrayList<>();
        PlateInfo blue = new PlateInfo();
        blue.setPlateColor(1);
        blue.setColorName(res.getString(R.string.blue_plate));
        plateColors.add(blue);

        PlateInfo yellow = new PlateInfo();
        yellow.setPlateColor(2);
        yellow.setColorName(res.getString(R.string.yellow_plate));
        plateColors.add(yellow);

        PlateInfo newEnergy = new PlateInfo();
        newEnergy.setPlateColor(5);
        newEnergy.setColorName(res.getString(R.string.new_energy));
        plateColors.add(newEnergy);
        return plateColors;
    }

    /**
     * 根据车牌颜色获取对应的iconId<br>
     */
    public static int getPlateColorIcon(Integer plateColor) {
        // Stays 0 for codes outside 0 to 5. A null plateColor throws NullPointerException.
        int iconId = 0;
        if (plateColor.intValue() == 1) {
            iconId = R.drawable.ic_plate_color_blue;
        } else if (plateColor.intValue() == 2) {
            iconId = R.drawable.ic_plate_color_yellow;
        } else if (plateColor.intValue() == 3) {
            iconId = R.drawable.ic_plate_color_black;
        } else if (plateColor.intValue() == 4) {
            iconId = R.drawable.ic_plate_color_white;
        } else if (plateColor.intValue() == 5) {
            iconId = R.drawable.ic_plate_color_new_energy;
        } else if (plateColor.intValue() == 0) {
            iconId = R.drawable.ic_plate_color_others;
        }
        return iconId;
    }

    /**
     * 根据车牌颜色获取对应的主题文本颜色<br>
     */
    public static int getPlateTextColor(Resources res, Integer plateColor) {
        // White text for codes 1, 3 and 0 and black for 2, 4, 5 and any other code. plateColor
        // must not be null.
        int colorId = android.R.color.black;
        if (plateColor.intValue() == 1 ||
                plateColor.intValue() == 3 ||
                plateColor.intValue() == 0) {
            colorId = android.R.color.white;
        } else if (plateColor.intValue() == 2 ||
                plateColor.intValue() == 4 ||
                plateColor.intValue() == 5) {
            colorId = android.R.color.black;
        }
        return res.getColor(colorId);
    }

}
