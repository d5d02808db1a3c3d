/*
 * View contract for a package screen, which receives a list of packages to display.
 */
package com.hikvision.park.book;

import com.cloud.api.bean.BasePackage;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

public class BookPackageContract {

  interface View extends BaseView {

    void showPackages(List<BasePackage> packages);
  }

}
