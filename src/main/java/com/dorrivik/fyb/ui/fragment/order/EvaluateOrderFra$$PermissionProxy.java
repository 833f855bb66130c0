/*
 * Routes permission results for EvaluateOrderFra by request code. Granting code 1003 opens the
 * image picker. Denial, rationale and every other code do nothing, and needShowRationale always
 * answers false.
 */
package com.dorrivik.fyb.ui.fragment.order;

import com.zhy.m.permission.PermissionProxy;

public class EvaluateOrderFra$$PermissionProxy implements PermissionProxy<EvaluateOrderFra> {

  @Override
  public void grant(EvaluateOrderFra target, int requestCode) {
    switch (requestCode) {
      case 1003:
        // Code 1003 must match the code requested in checkPmsExternalStorage and the
        // @PermissionGrant value on this method.
        target.pmsExternalStorageSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(EvaluateOrderFra target, int requestCode) {
    switch (requestCode) {
      case 1003:
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 1003:
        return false;
      default:
        return false;
    }
  }

  @Override
  public void rationale(EvaluateOrderFra target, int requestCode) {
    switch (requestCode) {
      case 1003:
        break;
      default:
        break;
    }
  }
}
