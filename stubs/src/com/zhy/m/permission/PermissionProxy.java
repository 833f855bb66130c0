// Stand-in for the MPermissions library, which no registry serves: asks Android for runtime
// permissions and hands the answer to the caller's committed <Caller>$$PermissionProxy class.
package com.zhy.m.permission;

/** Implemented by each caller's <Caller>$$PermissionProxy class. */
public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    boolean needShowRationale(int requestCode);

    void rationale(T source, int requestCode);
}
