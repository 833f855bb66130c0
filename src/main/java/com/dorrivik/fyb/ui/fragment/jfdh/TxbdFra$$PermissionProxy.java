/*
 * MPermissions calls these methods with a TxbdFra and the request code after a permission request
 * ends. The denied and rationale methods do nothing, and needShowRationale returns false for every
 * code, so no rationale step takes place.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import com.zhy.m.permission.PermissionProxy;

/**
 * Routes permission results for TxbdFra. Only code 1003 is handled, and it calls
 * pmsExternalStorageSuccess.
 */
public class TxbdFra$$PermissionProxy implements PermissionProxy<TxbdFra> {
    @Override
    public void grant(TxbdFra target, int requestCode) {
        switch (requestCode) {
            case 1003:
                target.pmsExternalStorageSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(TxbdFra target, int requestCode) {
    }

    @Override
    public void rationale(TxbdFra target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
