/*
 * Process-wide setup. onCreate configures the API client, crash handling, maps, image loading,
 * push, sharing and WeChat in order. The class also keeps a static LeakCanary watcher and a
 * network-connected flag that other code updates through the setter.
 */
package com.hikvision.park.common;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jiguang.share.android.api.JShareInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.cloud.api.ApiClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hikvision.common.util.NetworkUtils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.common.third.jpush.JPushHelper;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class GlobalApplication extends Application {

  private boolean networkConnected;

  private static RefWatcher refWatcher;

  public static RefWatcher getRefWatcher() {
    return refWatcher;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The LeakCanary analyzer runs in its own process; that process returns here and skips every
    // other initialisation.
    boolean inAnalyzerProcess = LeakCanary.isInAnalyzerProcess(this);
    if (inAnalyzerProcess) {
      return;
    }
    refWatcher = LeakCanary.install(this);
    // The base URL is read from shared preferences under DEBUG_MSP_URL. It is set before the
    // config request so that the request is sent to it.
    String mspUrl = (String) SPUtils.get(getApplicationContext(), "DEBUG_MSP_URL", "");
    //设置接口域名
    ApiClient.getInstance(getApplicationContext()).setBaseUrl(mspUrl);
    // App config: fetched at every start and cached for the screens that read it
    ApiClient.getInstance(getApplicationContext()).getAppConfigInfo(null)
        .subscribe(new AppConfigSubscriber(getApplicationContext()));
    // 崩溃处理
    CrashHandler.getInstance().init(this);
    // 百度地图SDK初始化
    SDKInitializer.initialize(this);
    // 使用 百度坐标
    SDKInitializer.setCoordType(CoordType.BD09LL);
    // 图片加载初始化
    Fresco.initialize(this);
    // 极光推送
    JPushHelper.init(this, true);
    //极光分享
    JShareInterface.setDebugMode(true);
    JShareInterface.init(this);
    // 注册到微信
    WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID");
    // 初始网络状态
    networkConnected = NetworkUtils.isNetworkConnected(this);
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex is installed here, before onCreate runs, so classes in secondary dex files can be
    // loaded during initialisation.
    MultiDex.install(this);
  }

  // 判断是否已经登陆, 使用token判断
  public boolean hasToken() {
    // A non-empty token from ApiClient counts as logged in.
    return !TextUtils.isEmpty(ApiClient.getInstance(this).getToken());
  }

  public void setNetworkConnected(boolean networkConnected) {
    this.networkConnected = networkConnected;
  }

  public boolean isNetworkConnected() {
    // Returns the value set in onCreate until setNetworkConnected changes it.
    return networkConnected;
  }
}
