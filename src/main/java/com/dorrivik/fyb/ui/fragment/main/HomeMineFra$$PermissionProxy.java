/*
 * Routes runtime permission results for HomeMineFra by request code. For 1003, grant calls
 * pmsCallPhoneSuccess and denied calls pmsCallPhoneError; every other code falls through and
 * nothing happens.
 */
package com.dorrivik.fyb.ui.fragment.main;

import com.zhy.m.permission.PermissionProxy;

public class HomeMineFra$$PermissionProxy implements PermissionProxy<com.dorrivik.fyb.ui.fragment.main.HomeMineFra> {
  @Override
  public void grant(com.dorrivik.fyb.ui.fragment.main.HomeMineFra object, int requestCode) {
    switch (requestCode) {
      case 1003:
      object.pmsCallPhoneSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(com.dorrivik.fyb.ui.fragment.main.HomeMineFra object, int requestCode) {
    switch (requestCode) {
      case 1003:
      object.pmsCallPhoneError();
      break;
      default:
      break;
    }
  }

  @Override
  public void rationale(com.dorrivik.fyb.ui.fragment.main.HomeMineFra object, int requestCode) {
    switch (requestCode) {
      default:
      break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      default:
      break;
    }
    // Returns false for every request code, so no rationale step ever comes before a request and
    // rationale is never reached.
    return false;
  }
}
