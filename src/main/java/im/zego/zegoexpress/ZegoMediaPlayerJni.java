/*
 * Connects Java-side media player objects to a native player engine, which refers to each player
 * by an integer index. createMediaPlayer stores each new player in a static map, together with the
 * index the native side returned and the handlers registered later. The control methods look the
 * player up and pass its index to the matching native method. Native code calls the static
 * on...Callback methods with an index; these find the owning entry by scanning the map under the
 * class lock and post the user callback to the Android main thread. Seek results are routed by the
 * sequence number that seekToJni returns. The destroy methods clear the handlers, free the native
 * player and drop the entry, all under that same lock.
 */
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so every player in the process shares one map, one main-thread Handler
 * and one class-level lock.
 */
public final class ZegoMediaPlayerJni {
    // 保存播放器在 native 层的索引以及注册的各类回调
    static class IdxAndHandler {
        /**
         * Index returned by createMediaPlayerJni. It is never negative, because createMediaPlayer
         * only keeps results >= 0. Every native callback identifies its player by this value.
         */
        int kMediaPlayerIdx;
        IZegoMediaPlayerEventHandler eventHandler;
        IZegoMediaPlayerVideoHandler videoHandler;
        IZegoMediaPlayerAudioHandler audioHandler;
        IZegoMediaPlayerLoadResourceCallback loadResourceCallback;
        /**
         * Maps a seek sequence number to the callback waiting for that seek. createMediaPlayer
         * creates it, and destroy sets it to null, so code that runs after a destroy must check it
         * for null.
         */
        HashMap<Integer, IZegoMediaPlayerSeekToCallback> seekToTimeCallbackHashMap;

        IdxAndHandler(int mediaPlayeridx) {
            kMediaPlayerIdx = mediaPlayeridx;
        }
    }

    /**
     * Bound to the main looper, so every user callback posted by this class runs on the main
     * thread, in the order it was posted.
     */
    private static Handler mUIHandler = new Handler(Looper.getMainLooper());

    // ZegoMediaPlayer 对象与其 native 索引及回调的映射
    // Players are added and looked up on the caller's thread while native threads scan the map.
    private static ConcurrentHashMap<ZegoMediaPlayer, IdxAndHandler> mediaplayerToIdxAndEventhandler = new ConcurrentHashMap<>();

    /**
     * This is a plain field write with no lock. A player that is not in the map, because it was
     * never created here or is already destroyed, is silently ignored. Passing null also silences
     * runnables that are already posted, because they read the field only when they run.
     */
    static void setEventHandler(ZegoMediaPlayer mediaplayer, IZegoMediaPlayerEventHandler EventHandler) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            result.eventHandler = EventHandler;
        }
    }

    // native 层的播放状态回调，参数为状态值、错误码和播放器索引
    static void onMediaPlayerStateUpdateCallback(int stateInt, int errorCode, int kMediaPlayerIdx) {
        // The native value is used as the enum's ordinal, so an out-of-range value throws
        // ArrayIndexOutOfBoundsException here, before the lock is taken.
        ZegoMediaPlayerState stateEnum = ZegoMediaPlayerState.values()[stateInt];
        // 找到索引对应的播放器，在主线程回调其 eventHandler；未设置 eventHandler 则直接返回
        synchronized (ZegoMediaPlayerJni.class) {
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == kMediaPlayerIdx) {
                    // The return leaves the whole method, not just this entry, so entries later in
                    // the scan are never checked.
                    if (item.getValue().eventHandler == null)
                        return;

                    // The runnable captures the map entry rather than the handler, so the handler
                    // is read when the runnable runs. If the handler is replaced in between, the
                    // new handler receives the event.
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A destroy since the post has cleared the handler.
                            IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                            if (eventHandler != null) {
                                eventHandler.onMediaPlayerStateUpdate(item.getKey(), stateEnum, errorCode);
                            }
                        }
                    });
                }
            }
        }
    }

    // native 层的网络事件回调，参数为事件值和播放器索引
    static void onMediaPlayerNetWorkEventCallback(int networkEventInt, int kMediaPlayerIdx) {
        // This is also an ordinal lookup, with the same out-of-range behaviour as the state
        // callback.
        ZegoMediaPlayerNetworkEvent networkEventEnum = ZegoMediaPlayerNetworkEvent.values()[networkEventInt];
        // 找到索引对应的播放器，在主线程回调其 eventHandler；未设置 eventHandler 则直接返回
        synchronized (ZegoMediaPlayerJni.class) {
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == kMediaPlayerIdx) {
                    if (item.getValue().eventHandler == null)
                        return;

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A destroy since the post has cleared the handler.
                            IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                            if (eventHandler != null) {
                                eventHandler.onMediaPlayerNetworkEvent(item.getKey(), networkEventEnum);
                            }
                        }
                    });
                }
            }
        }
    }

    // native 层的播放进度回调，参数为播放器索引和当前进度（毫秒）
    static void onMediaPlayerPlayingProgressCallback(int mediaPlayerIdx, long millisecond) {

        // 找到索引对应的播放器，在主线程回调其 eventHandler；未设置 eventHandler 则直接返回
        synchronized (ZegoMediaPlayerJni.class) {
            // The scan matches on mediaPlayerIdx and posts one runnable for each matching entry.
            // The progress value is passed through unchanged, in milliseconds.
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {
                    if (item.getValue().eventHandler == null)
                        return;

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A destroy since the post has cleared the handler.
                            IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                            if (eventHandler != null) {
                                eventHandler.onMediaPlayerPlayingProgress(item.getKey(), millisecond);
                            }
                        }
                    });
                }
            }
        }
    }

    // 设置视频数据回调，并通知 native 层开启或关闭视频数据抛出
    static void setVideoHandler(ZegoMediaPlayer mediaplayer, ZegoVideoFrameFormat type, IZegoMediaPlayerVideoHandler videoHandler) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            result.videoHandler = videoHandler;
            if (videoHandler == null) {
                // type.value() is evaluated even when disabling, so type must not be null when the
                // handler is cleared.
                enableVideoDataJni(type.value(),false, result.kMediaPlayerIdx);
            } else {
                enableVideoDataJni(type.value(),true, result.kMediaPlayerIdx);
            }
        }
    }

    // native 层的视频帧回调
    static void onMediaPlayerVideoHandlerCallback(int mediaPlayerIdx, ByteBuffer[] buffer, int[] datalength, int[] strides, int format, int width, int height) {

        // A fresh param is built for each frame, before the lock is taken, and the posted runnable
        // holds its only reference.
        ZegoVideoFrameParam param = new ZegoVideoFrameParam();
        param.height = height;
        // Each plane's stride is copied by position. param.strides must be at least as long as the
        // native array, or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < strides.length; i++)
            param.strides[i] = strides[i];
        param.width = width;
        // The native format number is used as the ordinal of ZegoVideoFrameFormat.
        param.format = ZegoVideoFrameFormat.values()[format];

        // 找到索引对应的播放器，在主线程回调其 videoHandler；未设置 videoHandler 则直接返回
        synchronized (ZegoMediaPlayerJni.class) {
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {
                    if (item.getValue().videoHandler == null)
                        return;

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The buffer arrays and param built above are handed over as they are,
                            // and are read later on the main thread.
                            // A destroy since the post has cleared the handler.
                            IZegoMediaPlayerVideoHandler videoHandler = item.getValue().videoHandler;
                            if (videoHandler != null) {
                                videoHandler.onVideoFrame(item.getKey(), buffer, datalength, param);
                            }
                        }
                    });

                }
            }
        }
    }

    // 设置音频数据回调，并通知 native 层开启或关闭音频数据抛出
    static void setAudioHandler(ZegoMediaPlayer mediaplayer, IZegoMediaPlayerAudioHandler audioHandler) {
        // This mirrors setVideoHandler without a format argument. A null handler turns native
        // audio delivery off, and any other handler turns it on, for this player's index only.
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            result.audioHandler = audioHandler;
            if (audioHandler == null) {
                enableAudioDataJni(false, result.kMediaPlayerIdx);
            } else {
                enableAudioDataJni(true, result.kMediaPlayerIdx);
            }
        }
    }

    // native 层的音频帧回调
    static void onMediaPlayerAudioHandlerCallback(int mediaPlayerIdx, ByteBuffer data, int datalength, int channel, int sampleRate) {
        ZegoAudioFrameParam param = new ZegoAudioFrameParam();
        // The native channel number is used as the ordinal of ZegoAudioChannel. param carries only
        // the channel and the sample rate, and the length is passed separately.
        param.channel = ZegoAudioChannel.values()[channel];
        param.sampleRate = sampleRate;


        // 找到索引对应的播放器，在主线程回调其 audioHandler；未设置 audioHandler 则直接返回
        synchronized (ZegoMediaPlayerJni.class) {
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {
                    if (item.getValue().audioHandler == null)
                        return;

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A destroy since the post has cleared the handler.
                            IZegoMediaPlayerAudioHandler audioHandler = item.getValue().audioHandler;
                            if (audioHandler != null) {
                                audioHandler.onAudioFrame(item.getKey(), data, datalength, param);
                            }
                        }
                    });

                }
            }
        }
    }

    //Load a resource  
    static void loadResource(ZegoMediaPlayer mediaplayer, String resourcePath, IZegoMediaPlayerLoadResourceCallback LoadResourceCallback) {
        // A player that is unknown or destroyed gets no native load and no callback.
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {

            // The new callback replaces any previous one, so only the latest load request is
            // answered. It is set before the load starts, so a quick result finds it.
            result.loadResourceCallback = LoadResourceCallback;

            // The native result code is not passed back to the caller; the outcome reaches the
            // caller only through onLoadResourceCallback.
            loadResourceJni(result.kMediaPlayerIdx, resourcePath);
        }
    }

    // native 层的资源加载结果回调，参数为播放器索引和错误码
    static void onLoadResourceCallback(int kMediaPlayerIdx, final int errorCode) {

        // 找到索引对应的播放器，在主线程回调其 loadResourceCallback；未设置则直接返回
        synchronized (ZegoMediaPlayerJni.class) {
            // The callback is left in place after it fires, so a later load result for the same
            // index invokes it again, unless loadResource has replaced it.
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == kMediaPlayerIdx) {
                    if (item.getValue().loadResourceCallback == null)
                        return;

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A destroy since the post has cleared the handler.
                            IZegoMediaPlayerLoadResourceCallback loadResourceCallback = item.getValue().loadResourceCallback;
                            if (loadResourceCallback != null) {
                                loadResourceCallback.onLoadResourceCallback(errorCode);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * start, stop, pause and resume share one shape: a lookup without the lock, then one native
     * call. They do nothing for a player that is not in the map.
     */
    static void start(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            startJni(result.kMediaPlayerIdx);
        }
    }

    static void stop(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {

            stopJni(result.kMediaPlayerIdx);
        }
    }

    static void pause(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {

            pauseJni(result.kMediaPlayerIdx);
        }
    }

    static void resume(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {

            resumeJni(result.kMediaPlayerIdx);
        }
    }

    // 把 seekToJni 返回的 seq 和 callback 绑定，回调时按 seq 找到对应的 callback
    static void seekTo(ZegoMediaPlayer mediaplayer, long millisecond, IZegoMediaPlayerSeekToCallback seekToTimeCallback) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            // The native layer returns a sequence number for this seek. onSeekToTimeCallback later
            // uses it to pick the matching callback, and waits on the lock until it is stored.
            synchronized (ZegoMediaPlayerJni.class) {
                // If the native side returned a sequence number that is still pending, put
                // replaces the earlier callback. For example, if seq 7 is stored and
                // onSeekToTimeCallback(7, idx, 0) arrives, the callback fires with 0 and entry 7
                // is removed afterwards on the main thread.
                int seekToSEQ = seekToJni(result.kMediaPlayerIdx, millisecond);
                result.seekToTimeCallbackHashMap.put(seekToSEQ, seekToTimeCallback);
            }
        }
    }

    // native 层的 seek 结果回调，参数为 seq、播放器索引和错误码
    static void onSeekToTimeCallback(int seq, int kMediaPlayerIdx, final int errorCode) {


        synchronized (ZegoMediaPlayerJni.class) {
            for (final Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {

                if (item.getValue().kMediaPlayerIdx == kMediaPlayerIdx) {

                    // The callback is only read here; removal is left to the posted runnable.
                    final IZegoMediaPlayerSeekToCallback callback = item.getValue().seekToTimeCallbackHashMap.get(seq);

                    // 没有 seq 对应的 callback 则不回调；回调后从 hashmap 中移除该 callback
                    if (callback == null) {
                        // A missing sequence number ends the whole scan, just as a missing handler
                        // does in the other callbacks.
                        return;
                    }

                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the other callbacks, this one captured the callback object
                            // itself, so it runs even if the player is destroyed after the post.
                            callback.onSeekToTimeCallback(errorCode);

                            // The entry is removed only after the callback has run on the main
                            // thread, so each sequence number fires at most once. A destroyed
                            // player's map is gone, and seekTo fills it under the same lock.
                            synchronized (ZegoMediaPlayerJni.class) {
                                // This is needed because destroyMediaPlayer sets the map to null;
                                // without the check, a seek result still in the queue would throw
                                // NullPointerException.
                                if (item.getValue().seekToTimeCallbackHashMap != null) {
                                    item.getValue().seekToTimeCallbackHashMap.remove(seq);
                                }
                            }

                        }
                    });

                }

            }
        }
    }

    //enableRepeat 
    static void enableRepeat(ZegoMediaPlayer mediaplayer, boolean enable) {
        // Passes the flag straight to native code for this player's index; an unknown player is a
        // no-op.
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            enableRepeatJni(result.kMediaPlayerIdx, enable);
        }
    }

    //enableAux 
    public static void enableAux(ZegoMediaPlayer mediaplayer, boolean enable) {
        // Public, unlike most wrappers here, but with the same lookup-then-call shape.
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            enableAuxJni(result.kMediaPlayerIdx, enable);
        }
    }

    //muteLocal 
    public static void muteLocal(ZegoMediaPlayer mediaplayer, boolean mute) {
        // The mute flag goes to native code unchanged; an unknown player is a no-op.
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            muteLocalJni(result.kMediaPlayerIdx, mute);
        }
    }

    //setPlayerCanvas 
    static void setPlayerCanvas(ZegoMediaPlayer mediaplayer, ZegoCanvas canvas) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);

        if (result != null) {
            if (canvas != null) {

                // The view is passed as a plain Object together with the numeric view mode, so
                // canvas.viewMode must not be null.
                setPlayerCanvasJni(result.kMediaPlayerIdx, canvas.view, canvas.viewMode.value(), canvas.backgroundColor);
            } else {
                // A null canvas is sent to native code as a null view with mode 0 and colour 0.
                setPlayerCanvasJni(result.kMediaPlayerIdx, null, 0, 0);
            }
        }
    }

    //setVolume 
    static void setVolume(ZegoMediaPlayer mediaplayer, int volume) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {

            // The volume is passed unchanged; this code applies no range check.
            setVolumeJni(result.kMediaPlayerIdx, volume);
        }
    }

    //getVolume 
    static int getVolume(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            return getVolumeJni(result.kMediaPlayerIdx);
        }
        // -1 marks a player that is unknown or destroyed. Any other value comes straight from
        // native code.
        return -1;
    }

    //setProgressInterval 
    static void setProgressInterval(ZegoMediaPlayer mediaplayer, long millisecond) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {

            // The interval is forwarded in milliseconds, without validation.
            setProgressIntervalJni(result.kMediaPlayerIdx, millisecond);
        }
    }

    //getTotalDuration 
    static long getTotalDuration(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            return getTotalDurationJni(result.kMediaPlayerIdx);
        }
        // -1 is the same sentinel for a missing player, as in getVolume.
        return -1;
    }

    //getCurrentProgress 
    static long getCurrentProgress(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);
        if (result != null) {
            return getCurrentProgressJni(result.kMediaPlayerIdx);
        }
        // -1 again for a missing player; otherwise this is the native progress value.
        return -1;
    }

    // 可以创建多个播放器，native 层返回每个播放器的索引，通过索引找到对应的播放器
    public static ZegoMediaPlayer createMediaPlayer() {

        // A negative index means the native side could not create a player, and the caller then
        // gets null.
        int result = createMediaPlayerJni();

        if (result >= 0) {
            ZegoMediaPlayer mediaplayer = new ZegoMediaPlayer();
            IdxAndHandler idxandhandler = new IdxAndHandler(result);
            // The seek map is created eagerly, because seekTo and the destroy methods use it
            // without checking for null while the player is registered.
            idxandhandler.seekToTimeCallbackHashMap = new HashMap<>();
            // The entry is added without the class lock; a scan that is already running may or may
            // not see it.
            mediaplayerToIdxAndEventhandler.put(mediaplayer, idxandhandler);
            return mediaplayer;

        } else {
            return null;
        }
    }

    // 清空播放器的回调并销毁 native 层对应的播放器
    static void destroyMediaPlayer(ZegoMediaPlayer mediaplayer) {

        // Holding the class lock means no native callback scan, and no seekTo store, can run in
        // the middle of the teardown.
        synchronized (ZegoMediaPlayerJni.class) {
            Iterator<Map.Entry<ZegoMediaPlayer, IdxAndHandler>> iterator = mediaplayerToIdxAndEventhandler.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<ZegoMediaPlayer, IdxAndHandler> entry = iterator.next();
                // Matching is by reference, so only the exact object returned by createMediaPlayer
                // is destroyed.
                if (entry.getKey() == mediaplayer) {

                    // Handlers are cleared before the native player is destroyed. Posted runnables
                    // that run afterwards then find null fields and call nothing.
                    entry.getValue().videoHandler = null;
                    entry.getValue().audioHandler = null;
                    entry.getValue().eventHandler = null;
                    entry.getValue().loadResourceCallback = null;

                    // Each pending seek callback is removed, and then the map itself is dropped,
                    // so any seek results still to come are not delivered.
                    Iterator<Map.Entry<Integer, IZegoMediaPlayerSeekToCallback>> iterator1 = entry.getValue().seekToTimeCallbackHashMap.entrySet().iterator();
                    while (iterator1.hasNext()) {
                        iterator1.remove();
                    }
                    entry.getValue().seekToTimeCallbackHashMap = null;

                    // The native player is freed while the entry is still in the map, but with all
                    // of its handlers already cleared.
                    destroyMediaPlayerJni(entry.getValue().kMediaPlayerIdx);
                    iterator.remove();
                }
            }
        }

    }

    // 销毁所有播放器
    public static void destroyAllMediaPlayer() {

        // This runs the same teardown as destroyMediaPlayer on every entry, so the map is empty
        // afterwards, apart from players added by a createMediaPlayer call running at the same
        // time.
        synchronized (ZegoMediaPlayerJni.class) {
            Iterator<Map.Entry<ZegoMediaPlayer, IdxAndHandler>> iterator = mediaplayerToIdxAndEventhandler.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<ZegoMediaPlayer, IdxAndHandler> entry = iterator.next();
                entry.getValue().videoHandler = null;
                entry.getValue().audioHandler = null;
                entry.getValue().eventHandler = null;
                entry.getValue().loadResourceCallback = null;

                Iterator<Map.Entry<Integer, IZegoMediaPlayerSeekToCallback>> iterator1 = entry.getValue().seekToTimeCallbackHashMap.entrySet().iterator();
                while (iterator1.hasNext()) {
                    iterator1.remove();
                }
                entry.getValue().seekToTimeCallbackHashMap = null;

                destroyMediaPlayerJni(entry.getValue().kMediaPlayerIdx);

                // Removing through the iterator is supported by ConcurrentHashMap and does not
                // disturb the ongoing iteration.
                iterator.remove();
            }
        }

    }

    //Get the current MediaPlayer status  
    static ZegoMediaPlayerState getCurrentState(ZegoMediaPlayer mediaplayer) {
        IdxAndHandler result = mediaplayerToIdxAndEventhandler.get(mediaplayer);

        if (result != null) {

            // The native value is compared with each constant's value() rather than used as an
            // ordinal. For example, a value equal to PAUSING.value() returns PAUSING.
            int stateInt = getCurrentStateJni(result.kMediaPlayerIdx);

            if (stateInt == ZegoMediaPlayerState.NO_PLAY.value()) {
                return ZegoMediaPlayerState.NO_PLAY;
            } else if (stateInt == ZegoMediaPlayerState.PLAYING.value()) {
                return ZegoMediaPlayerState.PLAYING;
            } else if (stateInt == ZegoMediaPlayerState.PAUSING.value()) {
                return ZegoMediaPlayerState.PAUSING;
            } else if (stateInt == ZegoMediaPlayerState.PLAY_ENDED.value()) {
                return ZegoMediaPlayerState.PLAY_ENDED;
            } else {
                // Any value that matches none of the four constants falls back to NO_PLAY, as does
                // an unknown player, so the caller cannot tell these cases apart.
                return ZegoMediaPlayerState.NO_PLAY;
            }
        } else
            return ZegoMediaPlayerState.NO_PLAY;

    }


    /**
     * Implemented in native code. It returns the new player's index, or a negative value when
     * creation fails.
     */
    static native int createMediaPlayerJni();

    static native int loadResourceJni(int kMediaPlayerIdx, String resourcePath);

    static native int destroyMediaPlayerJni(int kMediaPlayerIdx);

    static native int enableAudioDataJni(boolean enable, int kMediaPlayerIdx);

    static native int enableVideoDataJni(int type, boolean enable, int kMediaPlayerIdx);

    static native int startJni(int kMediaPlayerIdx);

    static native int stopJni(int kMediaPlayerIdx);

    static native int pauseJni(int kMediaPlayerIdx);

    static native int resumeJni(int kMediaPlayerIdx);

    /**
     * Returns the sequence number that seekTo stores as the key for the seek callback.
     */
    static native int seekToJni(int kMediaPlayerIdx, long millisecond);

    static native int enableRepeatJni(int kMediaPlayerIdx, boolean enable);

    static native int enableAuxJni(int kMediaPlayerIdx, boolean enable);

    static native int muteLocalJni(int kMediaPlayerIdx, boolean mute);

    /**
     * The view is typed as Object, so native code decides what view types it accepts.
     */
    static native int setPlayerCanvasJni(int kMediaPlayerIdx, Object view, int viewMode, int backgroundColor);

    static native int setVolumeJni(int kMediaPlayerIdx, int volume);

    static native int getVolumeJni(int kMediaPlayerIdx);

    static native int setProgressIntervalJni(int kMediaPlayerIdx, long millisecond);

    static native long getTotalDurationJni(int kMediaPlayerIdx);

    static native long getCurrentProgressJni(int kMediaPlayerIdx);

    /**
     * Returns the raw state number, which getCurrentState maps back to the enum.
     */
    static native int getCurrentStateJni(int kMediaPlayerIdx);

}
