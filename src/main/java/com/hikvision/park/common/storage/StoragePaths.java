/*
 * Fixed directory paths, each built at class load by appending a folder name and a separator to
 * its parent. The upgrade, resource and log folders therefore nest under one app directory based
 * on SDCardUtils.getSDCardPath(), and every path ends with a separator.
 */
package com.hikvision.park.common.storage;

import com.hikvision.common.util.SDCardUtils;

import java.io.File;

/**
 * 存储path
 */

public class StoragePaths {
    public static final String appDir = SDCardUtils.getSDCardPath() + "ShaoWu" + File.separator;
    public static final String upgradeDir = appDir + "Upgrade" + File.separator;
    public static final String resourcesDir = appDir + "Resources" + File.separator;
    public static final String pushDir = resourcesDir + "Push" + File.separator;
    public static final String avatarDir = resourcesDir + "Avatar" + File.separator;
    public static final String logDir = appDir + "Log" + File.separator;
    public static final String crashDir = logDir + "crash" + File.separator;
}
