package com.dorrivik.fyb.ui.activity;

import com.zhy.m.permission.PermissionProxy;

/**
 * 使用注解后自动生成，不需开发者创建 !!!!!!!!!!!
 **/
public class AnchorHomeAct$$PermissionProxy implements PermissionProxy<AnchorHomeAct> {

    /**
     * Only 1003 is handled and maps to pmsCameraAndAudioSuccess. Denial does nothing, and no
     * rationale is ever shown.
     */
    @Override
    public void grant(AnchorHomeAct target, int requestCode) {
        switch (requestCode) {
            case 1003:
                target.pmsCameraAndAudioSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(AnchorHomeAct target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(final int requestCode) {
        return false;
    }

    @Override
    public void rationale(final AnchorHomeAct target, final int requestCode) {
    }

}
