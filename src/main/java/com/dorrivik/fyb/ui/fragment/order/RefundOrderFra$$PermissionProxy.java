/*
 * Routes runtime-permission results back to RefundOrderFra: a grant for request code 1003 calls
 * pmsExternalStorageSuccess, which opens the image picker, while denials, rationale checks and any
 * other code do nothing.
 */
package com.dorrivik.fyb.ui.fragment.order;

import com.zhy.m.permission.PermissionProxy;

public class RefundOrderFra$$PermissionProxy implements PermissionProxy<RefundOrderFra>{

    @Override
    public void grant(RefundOrderFra target, int requestCode) {
        switch (requestCode) {
            case 1003:
                target.pmsExternalStorageSuccess();
                return;
            default:
                break;
        }
    }

    @Override
    public void denied(RefundOrderFra target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(RefundOrderFra target, int requestCode) {

    }

}
