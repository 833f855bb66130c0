/*
 * Routes permission results for DhFra: a grant for request code 1003 calls pmsCameraSuccess, while
 * other codes, denials and rationale callbacks do nothing, and no rationale is ever asked for.
 */
package com.dorrivik.fyb.ui.fragment.user;

import com.zhy.m.permission.PermissionProxy;

public class DhFra$$PermissionProxy implements PermissionProxy<DhFra> {
  @Override
  public void grant(DhFra target, int requestCode) {
    switch (requestCode) {
      case 1003:{
        target.pmsCameraSuccess();
        break;
      }
      default: break;
    }
  }

  @Override
  public void denied(DhFra target, int requestCode) {
  }

  @Override
  public void rationale(DhFra target, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
