/*
 * Keeps one ZegoLiveRoom per live activity through activity lifecycle callbacks: initZegoSDK
 * creates a room and parks it in pending, the next onActivityPostCreated files it under that
 * activity, and the resume and destroy callbacks move current between owners. The pass-through
 * methods act on current and return false when it is null. initZegoSDK must therefore be called
 * from an activity's onCreate for that activity to own the room.
 */
package com.dorrivik.fyb.zg;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivik.fyb.App;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Owns the ZegoLiveRoom of the live screens. initZegoSDK creates one for the activity being created
 * and that activity keeps it: the helpers act on the instance of the activity in front (resumed, or
 * being destroyed), so two live screens never share or tear down each other's room.
 */
public class ZGBaseHelper implements Application.ActivityLifecycleCallbacks {

    private static ZGBaseHelper instance;

    private final Application app;
    private final Map<Activity, ZegoLiveRoom> owners = new LinkedHashMap<>();
    /** Created by initZegoSDK and not yet claimed by the activity that is being created. */
    private ZegoLiveRoom pending;
    private ZegoLiveRoom current;

    private ZGBaseHelper(Application app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public static synchronized ZGBaseHelper sharedInstance() {
        // A new helper is built whenever App.getInstance() returns a different Application, and
        // each new helper registers its own callbacks.
        if (instance == null || instance.app != App.getInstance()) {
            instance = new ZGBaseHelper(App.getInstance());
        }
        return instance;
    }

    /** The instance of the activity in front; null before any init. */
    public ZegoLiveRoom getZegoLiveRoom() {
        return current;
    }

    public boolean initZegoSDK(long appID, byte[] appSign, boolean isTestEnv, IZegoInitSDKCompletionCallback callback) {
        // The room becomes current at once, so setUser and loginRoom can follow straight away in
        // the same onCreate.
        current = new ZegoLiveRoom();
        pending = current;
        return current.initSDK(appID, appSign, callback);
    }

    public boolean setUser(String userID, String userName) {
        return current != null && current.setUser(userID, userName);
    }

    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        return current != null && current.loginRoom(roomID, role, callback);
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        if (current != null) {
            current.setZegoRoomCallback(callback);
        }
    }

    public boolean loginOutRoom() {
        return current != null && current.logoutRoom();
    }

    public boolean unInitZegoSDK() {
        return current != null && current.unInitSDK();
    }

    @Override
    public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only the activity being created while pending is set claims it; this callback, like the
        // pre- and post-destroy ones, is delivered only from API 29 on.
        if (pending != null) {
            owners.put(activity, pending);
            pending = null;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Activities without a room leave current unchanged, so a plain screen opened over a live
        // one keeps the live room current.
        if (owners.containsKey(activity)) {
            current = owners.get(activity);
        }
    }

    @Override
    public void onActivityPreDestroyed(@NonNull Activity activity) {
        // Pointing current at the dying activity's room lets unInitZegoSDK or loginOutRoom called
        // from its onDestroy act on its own room, even when another live screen is in front.
        if (owners.containsKey(activity)) {
            current = owners.get(activity);
        }
    }

    @Override
    public void onActivityPostDestroyed(@NonNull Activity activity) {
        // If the removed room was current, current falls to the last remaining owner in insertion
        // order, the most recently created, or null if none is left. With A owning a and B owning
        // b, destroying B makes a current.
        if (owners.remove(activity) == current) {
            current = null;
            for (ZegoLiveRoom room : owners.values()) {
                current = room;
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
