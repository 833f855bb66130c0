/*
 * Routes permission results for ServiceDetailFra by request code. A grant or denial with code 1003
 * calls the matching fragment callback, any other code is ignored, and no rationale is ever shown.
 */
package com.dorrivik.fyb.ui.fragment.service;

import com.zhy.m.permission.PermissionProxy;

public class ServiceDetailFra$$PermissionProxy implements PermissionProxy<ServiceDetailFra> {


    @Override
    public void grant(ServiceDetailFra o, int requestCode) {

        if (requestCode == 1003) {
            o.pmsCallPhoneSuccess();
        }
    }

    @Override
    public void denied(ServiceDetailFra o, int requestCode) {

        if (requestCode == 1003) {
            o.pmsCallPhoneError();
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }




    @Override
    public void rationale(ServiceDetailFra o, int requestCode) {

    }
}
