/*
 * Routes permission results for RefundOrderDetailFra: request code 1003 calls pmsCallPhoneSuccess
 * when granted and pmsCallPhoneError when denied. Other codes are ignored, and no rationale is
 * ever requested.
 */
package com.dorrivik.fyb.ui.fragment.order;

import com.zhy.m.permission.PermissionProxy;

// Proxy, DO NOT modify !!!
public class RefundOrderDetailFra$$PermissionProxy implements PermissionProxy<RefundOrderDetailFra> {
    @Override
    public void grant(RefundOrderDetailFra target, int requestCode) {
       if (requestCode==1003){
           target.pmsCallPhoneSuccess();
        }
    }

    @Override
    public void denied(RefundOrderDetailFra target, int requestCode) {
       if (requestCode==1003){
           target.pmsCallPhoneError();
        }
    }

    @Override
    public void rationale(RefundOrderDetailFra target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
