/*
 * Routes runtime-permission results to OrderDetailFra by request code. For 1003, a grant calls
 * pmsCallPhoneSuccess and a denial calls pmsCallPhoneError. Any other code does nothing, and
 * needShowRationale returns false for every code.
 */
package com.dorrivik.fyb.ui.fragment.order;

import com.zhy.m.permission.PermissionProxy;

public class OrderDetailFra$$PermissionProxy implements PermissionProxy<OrderDetailFra> {
  @Override
  public void grant(OrderDetailFra source, int requestCode) {
    switch(requestCode) {
      case 1003:
        source.pmsCallPhoneSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(OrderDetailFra source, int requestCode) {
    switch(requestCode) {
      case 1003:
        source.pmsCallPhoneError();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void rationale(OrderDetailFra source, int requestCode) {
  }
}
