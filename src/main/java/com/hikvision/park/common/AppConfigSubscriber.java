/*
 * Receives the fetched app config and writes it into the shared cache; errors are only logged.
 */
package com.hikvision.park.common;

import android.content.Context;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.AppConfigInfo;
import com.hikvision.common.logging.Log4J;

import org.apache.log4j.Logger;

import rx.Subscriber;

/**
 * Caches the app config fetched at start. A failed fetch keeps the config cached before.
 */
class AppConfigSubscriber extends Subscriber<AppConfigInfo> {

  private static final Logger logger = Logger.getLogger(AppConfigSubscriber.class);

  final Context context;

  AppConfigSubscriber(Context context) {
    this.context = context;
  }

  @Override
  public void onNext(AppConfigInfo appConfigInfo) {
    // Each config emitted overwrites the one cached before.
    CacheManager.getInstance(context).saveAppConfigInfo(appConfigInfo);
  }

  @Override
  public void onError(Throwable throwable) {
    // Logged as a warning and not rethrown, so the failed fetch goes no further.
    logger.warn(Log4J.getErrorInfoFromException(throwable));
  }

  @Override
  public void onCompleted() {
  }
}
