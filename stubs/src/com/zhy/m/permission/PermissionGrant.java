// Stand-in for the MPermissions library, which no registry serves: asks Android for runtime
// permissions and hands the answer to the caller's committed <Caller>$$PermissionProxy class.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that the proxy calls when the request with this code is granted. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionGrant {
    int value();
}
