/*
 * Dispatches MPermissions results for FeedBackFra by request code. Only a grant of 1003 does
 * anything: it calls pmsExternalStorageSuccess to open the picker. Denials, rationale calls and
 * every other code are ignored, and needShowRationale always returns false.
 */
package com.dorrivik.fyb.ui.fragment.system;

import com.zhy.m.permission.PermissionProxy;

public class FeedBackFra$$PermissionProxy implements PermissionProxy<com.dorrivik.fyb.ui.fragment.system.FeedBackFra> {
  @Override
  public void grant(com.dorrivik.fyb.ui.fragment.system.FeedBackFra object, int requestCode) {
    switch (requestCode) {
      // Must equal the code FeedBackFra passes to requestPermissions and names in
      // @PermissionGrant.
      case 1003:
      object.pmsExternalStorageSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(com.dorrivik.fyb.ui.fragment.system.FeedBackFra object, int requestCode) {
    switch (requestCode) {
      default:
      break;
    }
  }

  @Override
  public void rationale(com.dorrivik.fyb.ui.fragment.system.FeedBackFra object, int requestCode) {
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
    return false;
  }
}
