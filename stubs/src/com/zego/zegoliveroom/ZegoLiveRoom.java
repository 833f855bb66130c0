// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: a streaming service and a camera/
// player device, replaced by a plain in-process room registry. Each instance is one user; login,
// publish and play answer through their callbacks on the main Looper (error code 0); room
// messages, joins and leaves reach the other users logged in to the same room in this process, and
// when a publisher stops, they get the stream-deleted update (2002). Its server side (a room's users,
// kick-out) answers the backend stand-in. No audio or video is handled.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ZegoLiveRoom {
    /** onStreamUpdated types. */
    public static final int STREAM_ADDED = 2001;
    public static final int STREAM_DELETED = 2002;
    /** ZegoUserState.updateFlag values; onUserUpdate lists only the users that changed. */
    public static final int USER_ADDED = 1;
    public static final int USER_DELETED = 2;
    public static final int UPDATE_INCREASE = 2;

    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static final AtomicLong MESSAGE_IDS = new AtomicLong();

    private static class Room {
        final List<ZegoLiveRoom> users = new ArrayList<>();
        final Map<String, ZegoStreamInfo> streams = new LinkedHashMap<>();
    }

    private boolean inited;
    private String userID;
    private String userName;
    private String roomID;
    private int roomRole;
    private String publishStreamID;
    /** Streams this user asked to play, with the views they would be drawn on. */
    private final Map<String, View> playViews = new HashMap<>();

    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoRoomCallback roomCallback;
    private IZegoIMCallback imCallback;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * The appID and appSign are not checked, so init never fails, where the SDK reports a nonzero
     * error code for a wrong sign.
     */
    public boolean initSDK(long appID, byte[] appSign, final IZegoInitSDKCompletionCallback callback) {
        inited = true;
        if (callback != null) {
            post(() -> callback.onInitSDK(0));
        }
        return true;
    }

    public boolean unInitSDK() {
        logoutRoom();
        inited = false;
        publisherCallback = null;
        playerCallback = null;
        roomCallback = null;
        imCallback = null;
        return true;
    }

    /**
     * An instance method here, one user per instance; in the SDK it is static, set once for the
     * process before initSDK.
     */
    public boolean setUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
        return true;
    }

    public boolean loginRoom(final String roomID, int role, final IZegoLoginCompletionCallback callback) {
        if (!inited || userID == null || roomID == null || this.roomID != null) {
            return false;
        }
        List<ZegoLiveRoom> others;
        final ZegoStreamInfo[] streams;
        int count;
        synchronized (ROOMS) {
            Room room = ROOMS.get(roomID);
            if (room == null) {
                room = new Room();
                ROOMS.put(roomID, room);
            }
            others = new ArrayList<>(room.users);
            room.users.add(this);
            count = room.users.size();
            streams = room.streams.values().toArray(new ZegoStreamInfo[0]);
        }
        this.roomID = roomID;
        this.roomRole = role;
        if (callback != null) {
            post(() -> callback.onLoginCompletion(0, streams));
        }
        // Sent to every other user whenever they have an IM callback, where the SDK sends user
        // updates only when user-state updates were turned on in its room config.
        tellUserChange(others, USER_ADDED, count);
        return true;
    }

    public boolean logoutRoom() {
        if (roomID == null) {
            return false;
        }
        stopPublishing();
        playViews.clear();
        List<ZegoLiveRoom> others;
        int count;
        synchronized (ROOMS) {
            Room room = ROOMS.get(roomID);
            room.users.remove(this);
            others = new ArrayList<>(room.users);
            count = room.users.size();
            if (room.users.isEmpty()) {
                ROOMS.remove(roomID);
            }
        }
        tellUserChange(others, USER_DELETED, count);
        roomID = null;
        return true;
    }

    private void tellUserChange(List<ZegoLiveRoom> others, int flag, final int count) {
        final String rid = roomID;
        for (final ZegoLiveRoom other : others) {
            final ZegoUserState state = new ZegoUserState();
            state.userID = userID;
            state.userName = userName;
            state.updateFlag = flag;
            state.roomRole = roomRole;
            post(() -> {
                if (other.imCallback != null) {
                    other.imCallback.onUserUpdate(new ZegoUserState[]{state}, UPDATE_INCREASE);
                    other.imCallback.onUpdateOnlineCount(rid, count);
                }
            });
        }
    }

    // The service's server side, which the app's backend calls.

    /** The ids of the users logged in to a room. */
    public static List<String> roomUserIDs(String roomID) {
        List<String> ids = new ArrayList<>();
        synchronized (ROOMS) {
            Room room = ROOMS.get(roomID);
            if (room != null) {
                for (ZegoLiveRoom user : room.users) {
                    ids.add(user.userID);
                }
            }
        }
        return ids;
    }

    /** Logs a user out of a room; that user gets onKickOut. False if the user is not in it. */
    public static boolean kickOut(final String roomID, String userID) {
        ZegoLiveRoom found = null;
        synchronized (ROOMS) {
            Room room = ROOMS.get(roomID);
            for (ZegoLiveRoom user : room == null ? new ArrayList<ZegoLiveRoom>() : room.users) {
                if (user.userID.equals(userID)) {
                    found = user;
                }
            }
        }
        final ZegoLiveRoom user = found;
        if (user != null) {
            post(() -> {
                user.logoutRoom();
                if (user.roomCallback != null) {
                    user.roomCallback.onKickOut(0, roomID, "");
                }
            });
        }
        return user != null;
    }

    /** The other users of this user's room; the caller holds ROOMS. */
    private List<ZegoLiveRoom> othersInRoom() {
        List<ZegoLiveRoom> others = new ArrayList<>(ROOMS.get(roomID).users);
        others.remove(this);
        return others;
    }

    /**
     * The title and flag are ignored, where the SDK uses the flag to pick the publish mode, such
     * as joint or single-anchor publishing.
     */
    public boolean startPublishing(final String streamID, String title, int flag) {
        if (roomID == null || publishStreamID != null || streamID == null) {
            return false;
        }
        final ZegoStreamInfo info = new ZegoStreamInfo();
        info.userID = userID;
        info.userName = userName;
        info.streamID = streamID;
        List<ZegoLiveRoom> others;
        synchronized (ROOMS) {
            Room room = ROOMS.get(roomID);
            if (room.streams.containsKey(streamID)) {
                return false;
            }
            room.streams.put(streamID, info);
            others = othersInRoom();
        }
        publishStreamID = streamID;
        final String rid = roomID;
        post(() -> {
            if (publisherCallback != null) {
                // The info map is always empty, where the SDK puts the stream's play URL lists in
                // it.
                publisherCallback.onPublishStateUpdate(0, streamID, new HashMap<String, Object>());
            }
        });
        for (final ZegoLiveRoom other : others) {
            post(() -> {
                if (other.roomCallback != null) {
                    other.roomCallback.onStreamUpdated(STREAM_ADDED, new ZegoStreamInfo[]{info}, rid);
                }
                if (other.playViews.containsKey(streamID)) {
                    other.answerPlay(streamID);
                }
            });
        }
        return true;
    }

    public boolean stopPublishing() {
        if (publishStreamID == null) {
            return false;
        }
        final ZegoStreamInfo info;
        List<ZegoLiveRoom> others;
        synchronized (ROOMS) {
            info = ROOMS.get(roomID).streams.remove(publishStreamID);
            others = othersInRoom();
        }
        publishStreamID = null;
        final String rid = roomID;
        for (final ZegoLiveRoom other : others) {
            post(() -> {
                if (other.roomCallback != null) {
                    other.roomCallback.onStreamUpdated(STREAM_DELETED, new ZegoStreamInfo[]{info}, rid);
                }
            });
        }
        return true;
    }

    /**
     * Answers 0 at once when the stream is published in this user's room, otherwise as soon as its
     * publisher starts.
     */
    public boolean startPlayingStream(final String streamID, View view) {
        if (roomID == null || streamID == null) {
            return false;
        }
        playViews.put(streamID, view);
        boolean published;
        synchronized (ROOMS) {
            published = ROOMS.get(roomID).streams.containsKey(streamID);
        }
        if (published) {
            post(() -> answerPlay(streamID));
        }
        return true;
    }

    private void answerPlay(String streamID) {
        if (playerCallback != null && playViews.containsKey(streamID)) {
            playerCallback.onPlayStateUpdate(0, streamID);
        }
    }

    public boolean stopPlayingStream(String streamID) {
        return playViews.remove(streamID) != null;
    }

    /** Reaches every other user logged in to this user's room. */
    public boolean sendRoomMessage(int type, int category, String content, final IZegoRoomMessageCallback callback) {
        if (roomID == null) {
            return false;
        }
        final long messageID = MESSAGE_IDS.incrementAndGet();
        final String rid = roomID;
        List<ZegoLiveRoom> others;
        synchronized (ROOMS) {
            others = othersInRoom();
        }
        for (final ZegoLiveRoom other : others) {
            final ZegoRoomMessage message = new ZegoRoomMessage();
            message.fromUserID = userID;
            message.fromUserName = userName;
            message.messageID = messageID;
            message.content = content;
            message.messageType = type;
            message.messageCategory = category;
            post(() -> {
                if (other.imCallback != null) {
                    other.imCallback.onRecvRoomMessage(rid, new ZegoRoomMessage[]{message});
                }
            });
        }
        if (callback != null) {
            post(() -> callback.onSendRoomMessage(0, rid, messageID));
        }
        return true;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoIMCallback(IZegoIMCallback callback) {
        imCallback = callback;
    }

    // The device side: there is no camera, microphone, beauty filter or renderer here.

    public boolean setPreviewView(View view) {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean setViewMode(int mode, String streamID) {
        return true;
    }

    public boolean enableBeautifying(int feature) {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }
}
