/*
 * Routes permission results for UserInfoFra by request code: a grant for 1003 opens the avatar
 * picker through pmsExternalStorageSuccess, other grants are ignored, and denials and rationale
 * calls do nothing.
 */
package com.dorrivik.fyb.ui.fragment.user;

import com.zhy.m.permission.PermissionProxy;

public class UserInfoFra$$PermissionProxy implements PermissionProxy<UserInfoFra> {
    @Override
    public void grant(UserInfoFra target, int requestCode) {
        switch (requestCode) {
            case 1003:
                target.pmsExternalStorageSuccess();
                break;
        }
    }

    @Override
    public void denied(UserInfoFra target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(UserInfoFra target, int requestCode) {
    }
}
