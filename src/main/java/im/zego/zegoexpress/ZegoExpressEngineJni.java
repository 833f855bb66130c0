/*
 * Bridges Java callers and the native Express engine. Public static wrappers turn enums, canvases
 * and config objects into plain ints and objects, call a native method, and usually log the
 * returned code through printDebugInfo. Native code calls back into the static on* methods. These
 * copy arrays into lists and post work to a main-looper Handler, where the registered
 * IZegoEventHandler or a per-request callback is called while the class lock is held. Asynchronous
 * requests such as CDN URL updates, stream extra info, mixer tasks and IM sends return a sequence
 * number, which keys a callback map until the matching result arrives. createEngine must run
 * first, since it creates that Handler; destroyEngine clears the shared state, and completion is
 * reported later through onAvEngineStateUpdate.
 */
package im.zego.zegoexpress;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoDebugLayer;
import im.zego.zegoexpress.constants.ZegoDebugLevel;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;
import im.zego.zegoexpress.utils.ZegoLogUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal JNI bridge of the Zego Express Engine.
 */
final class ZegoExpressEngineJni {

    /**
     * Whether the engine was created against the test environment. It starts true, is set by
     * createEngine and is reset to true by release. showToastMsg shows toasts only while it is
     * true.
     */
    private static boolean mIsTestEnv = true;
    /**
     * Application passed to createEngine. showToastMsg uses it as the Toast context and skips
     * every toast while it is null, that is before creation and after release.
     */
    private static Application context;
    /**
     * Configuration read by createEngine. When it is still null at creation time, a default
     * ZegoEngineConfig is built and kept here, and an empty log path in it is filled in there.
     */
    private static ZegoEngineConfig engineConfig;
    /**
     * Receiver of raw video frames. The render callbacks read it directly on whatever thread
     * native code calls them from, without posting to the main thread.
     */
    private static IZegoCustomVideoRenderHandler mCustomVideoRenderHandler;
    /**
     * Receiver of custom capture start and stop notices. setCustomVideoCaptureHandler assigns it
     * through a post to the main thread, and the posted capture runnables read it there.
     */
    private static IZegoCustomVideoCaptureHandler mCustomVideoCaptureHandler;
    /**
     * Set after onStart is delivered and cleared after onStop, so a stop notice reaches the
     * capture handler only if a start notice came before it.
     */
    private static boolean isCustomVideoCapturing;
    /**
     * Handler on the main looper, created by createEngine and cleared by release. Every native
     * callback returns early while it is null, so events that arrive before creation or after
     * destroyEngine are dropped.
     */
    private static Handler mUIHandler;
    /**
     * Selects English or Chinese text for the exceptions thrown in createEngine and for the
     * messages built in onDebugError. It is set by setDebugVerbose and reset to ENGLISH by
     * release.
     */
    private static ZegoLanguage language = ZegoLanguage.ENGLISH;
    /**
     * Completion callback stored by destroyEngine. onAvEngineStateUpdate calls it once the native
     * engine reports the uninitialized state.
     */
    private static IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback;
    /**
     * Listener for engine events. setEventHandler writes it under the class lock, and each posted
     * runnable reads it under the same lock.
     */
    private static IZegoEventHandler eventHandler = null;
    /**
     * Callbacks for CDN URL add and remove requests, keyed by the sequence number the native call
     * returned. Both kinds of request share this map. An entry is removed only after its result
     * has reached a non-null callback.
     */
    private static HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback> sPublisherUpdateCDNURLHandler = new HashMap<>();
    /**
     * Callbacks for stream extra info requests, keyed by sequence number. Like the CDN map, an
     * entry is removed only after a non-null callback has received its result.
     */
    private static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    /**
     * Barrage send callbacks keyed by sequence number. The result handler removes the entry
     * whether or not a callback was stored under it.
     */
    private static HashMap<Integer, IZegoIMSendBarrageMessageCallback> sIMSendBarragetMssageHandler = new HashMap<>();
    /**
     * Mixer start callbacks keyed by the sequence number from startMixerJni. Each is used once by
     * onMixerStartResult.
     */
    private static HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<>();
    /**
     * Mixer stop callbacks keyed by the sequence number from stopMixerJni. Each is used once by
     * onMixerStopResult.
     */
    private static HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<>();
    /**
     * Broadcast message callbacks keyed by sequence number. Each is used once by
     * onIMSendBroadcastMessageResult.
     */
    private static HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBoradcastMssageHandler = new HashMap<>();
    /**
     * Custom command callbacks keyed by sequence number. Each is used once by
     * onIMSendCustomCommandResult.
     */
    private static HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();

    /**
     * When true, successful calls also reach onDebugError. Otherwise printDebugInfo stops at error
     * code 0. It is set by enableNoErrorCallback and reset to false by release.
     */
    private static boolean isNoErrorCallback = false;

    /**
     * Singleton engine. It is volatile so that the unlocked null check at the top of createEngine
     * sees the value published inside the locked block.
     */
    private static volatile ZegoExpressEngine engine;

    private static final int ERRCODE_OFFSET = 1000;
    private static final int RESERVE_SEGMENT = 1000000;//保留分段 //reserved Segment

    //通用模块的错误码 //The error code of the module
    private static final int ZEGO_ERRCODE_SUCCESS = 0;//没有错误 //no error
    /**
     * Returned by setEventHandler when no engine exists yet.
     */
    private static final int ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED = 1000001;

    //引擎模块的错误码 //The error code of the engine module
    private static final int ZEGO_ERRCODE_ENGINE_APPID_ZERO = 1001000;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH = 1001001;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER = 1001002;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_NULL = 1001003;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL = 1001027;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED = 1001028;

    /**
     * Stores the configuration for the next createEngine call. It has no effect on an engine that
     * already exists, because createEngine then returns before reading the configuration.
     */
    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    /**
     * Reports whether the native library is loaded, and tries to load it only if the static
     * initializer did not succeed. A non-empty libName is tried first through
     * ZegoLibraryLoadUtil.loadSpecialLibrary. If that returns false, libZegoExpressSDK.so is tried
     * through loadSoFile. An error thrown by the first attempt is logged and returns false at
     * once, without falling through to the second file.
     */
    static boolean ensureSoLoaded(Context context, String libName) {
        // Set by the static block once System.loadLibrary succeeds, or by an earlier successful
        // call, so later calls return immediately.
        if(hasSoLoaded){
            return true;
        }
        if (!TextUtils.isEmpty(libName)) {
            try{
                boolean loadSpecialLibrary = ZegoLibraryLoadUtil.loadSpecialLibrary(libName, context);
                if(loadSpecialLibrary == true){
                    hasSoLoaded = true;
                }
            } catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", String.format("Load library %s failed", libName), e);
                return false;
            }catch (Exception e){
                Log.e("ZEGO", String.format("Load library %s failed", libName), e);
                return false;
            }
        }

        // Reached when libName was empty or loadSpecialLibrary returned false. The result of
        // loadSoFile updates the flag and is also the return value. Only UnsatisfiedLinkError is
        // caught here, so other exceptions from loadSoFile reach the caller.
        if(!hasSoLoaded)
        {
            try {
                boolean loadSoFile = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressSDK.so", context);
                return hasSoLoaded = loadSoFile;
            } catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", "Load library libZegoExpressSDK.so failed", e);
                return false;
            }
        }

        return true;
    }

    /**
     * Creates the singleton engine, or returns the existing one unchanged; in that case every
     * argument, including the event handler, is ignored. Otherwise it pushes the configuration to
     * native code, initializes the native engine and throws RuntimeException on any failure. Only
     * after success does it create the main-thread Handler and the engine object, so no callback
     * can be posted before initialization has succeeded.
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario zegoScenario, final Application application, IZegoEventHandler zegoEventHandler){
        if(engine != null){
            return engine;
        }

        // A null application throws RuntimeException with a message in the current language. The
        // switch has cases for ENGLISH and CHINESE.
        if(null == application){
            String err;
            switch (language) {
                case ENGLISH:
                    err = "Input application parameter abnormal";
                    throw new RuntimeException(err);
                case CHINESE:
                    err = "输入application参数异常";
                    throw new RuntimeException(err);
            }
        }

        // Without a configuration from setEngineConfig, defaults are used. The default object is
        // stored in the field, so the log path filled in below stays for later calls.
        if(null == engineConfig){
            engineConfig = new ZegoEngineConfig();
        }

        //将配置层String 数组，封装成 String, 用于下层解析
        String configStr = "";
        // Flattens advancedConfig into key=value pairs, each ended by a semicolon, in the map's
        // key iteration order. For example, keys a and b with values 1 and 2 give a=1;b=2; while a
        // null map leaves the string empty.
        if (null != engineConfig.advancedConfig) {
            for (String k: engineConfig.advancedConfig.keySet()) {
               configStr = configStr + k + "=" + engineConfig.advancedConfig.get(k) + ";";
            }
        }
        //将配置层自定义视频渲染参数传给底层
        int customVideoFrameFormatSeries = -1;
        // The values -1 and false mean no custom render was configured. They are replaced by the
        // config's frame format series, engine render flag and buffer type when
        // customVideoRenderConfig is present.
        boolean customVideoEnableTextureRender = false;
        int customVideoFrameFormat = -1;
        boolean enableCustomVideoRender = false;

        if (null != engineConfig.customVideoRenderConfig) {
            customVideoFrameFormatSeries = engineConfig.customVideoRenderConfig.frameFormatSeries.value();
            customVideoEnableTextureRender = engineConfig.customVideoRenderConfig.enableEngineRender;
            customVideoFrameFormat = engineConfig.customVideoRenderConfig.bufferType.value();
            enableCustomVideoRender = true;
        }

        //将配置层自定义视频采集主路参数传给底层
        int mainCapVideoFramFormat = -1;
        // Custom capture settings for the main channel: the buffer type value and an enable flag.
        // They stay -1 and false without customVideoCaptureMainConfig.
        boolean enableCustomMainCapture = false;
        if (null != engineConfig.customVideoCaptureMainConfig) {
            mainCapVideoFramFormat = engineConfig.customVideoCaptureMainConfig.bufferType.value();
            enableCustomMainCapture = true;
        }

        //将配置层自定义视频采集辅路参数传给底层
        int viceCapVideoFramFormat = -1;
        // Same pattern for the auxiliary channel, read from customVideoCaptureAuxConfig.
        boolean enableCustomVICECapture = false;
        if (null != engineConfig.customVideoCaptureAuxConfig) {
            viceCapVideoFramFormat = engineConfig.customVideoCaptureAuxConfig.bufferType.value();
            enableCustomVICECapture = true;
        }

        // An empty log path is replaced by ZegoLogUtil.getLogPath for the application. Any
        // exception here, including one raised while reading logConfig, becomes the same parameter
        // RuntimeException as a null application.
        try {
            if (engineConfig.logConfig.logPath.equals("")){
                engineConfig.logConfig.logPath = ZegoLogUtil.getLogPath(application);
            }
        } catch (Exception e) {
            String err;
            switch (language) {
                case ENGLISH:
                    err = "Input application parameter abnormal";
                    throw new RuntimeException(err);
                case CHINESE:
                    err = "输入application参数异常";
                    throw new RuntimeException(err);
            }
        }

        // Passes every derived render and capture value, the log path and size, and the flattened
        // advanced string to native code before engineInitJni runs.
        setEngineInitConfigToJni(engineConfig, enableCustomVideoRender, customVideoFrameFormatSeries, customVideoEnableTextureRender,
                customVideoFrameFormat, enableCustomMainCapture, mainCapVideoFramFormat,
                enableCustomVICECapture, viceCapVideoFramFormat, engineConfig.logConfig.logPath, engineConfig.logConfig.logSize, configStr);

        // Native initialization returns 0 on success and an error code otherwise. The result is
        // logged at INFO or ERROR before it is checked.
        int ret = engineInitJni(appID, appSign, isTestEnv, zegoScenario.value(), application);
        printDebugInfo(ret==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 0, "createEngine", ret);
        // A failed init throws. For example, ret 1001000 with English selected gives Create engine
        // failed, errorCode = 1001000. The Handler, context and engine fields have not been set
        // yet, so engine stays null and a later call tries again.
        if (ret != ZEGO_ERRCODE_SUCCESS) {
            String err;
            switch (language) {
                case CHINESE:
                    err = "创建引擎失败, errorCode = " + ret;
                    throw new RuntimeException(err);
                default:
                    err = "Create engine failed, errorCode = " + ret;
                    throw new RuntimeException(err);
            }
        }

        // Sets the Handler, context, environment flag and engine under the class lock that
        // callbacks also take. A callback that checks mUIHandler under this lock therefore never
        // sees the Handler without the other fields.
        synchronized (ZegoExpressEngineJni.class) {
            mUIHandler = new Handler(Looper.getMainLooper());

            ZegoExpressEngineJni.context = application;
            ZegoExpressEngineJni.mIsTestEnv = isTestEnv;
            ZegoExpressEngineJni.engine = new ZegoExpressEngine();
            // A null event handler is skipped, so no listener is registered until one is set
            // later.
            if(zegoEventHandler != null){
                ZegoExpressEngineJni.engine.setEventHandler(zegoEventHandler);
            }
            return engine;
        }
    }

    /**
     * Returns the shared state to its values before creation. It clears every sequence-keyed
     * callback map, drops the listener and the custom video handlers, resets language, flags and
     * context, and nulls the Handler so later native callbacks return early. destroyEngine calls
     * it while holding the class lock.
     */
    private static void release() {
        eventHandler = null;

        if (sPublisherUpdateCDNURLHandler != null) {
            sPublisherUpdateCDNURLHandler.clear();
        }

        if (null != sPublisherUpdateStreamExtraInfoHandler) {
            sPublisherUpdateStreamExtraInfoHandler.clear();
        }

        if (null != sMixerStartResultHandler) {
            sMixerStartResultHandler.clear();
        }

        if (null != sMixerStopResultHandler) {
            sMixerStopResultHandler.clear();
        }

        if (null != sIMSendBoradcastMssageHandler) {
            sIMSendBoradcastMssageHandler.clear();
        }

        if (null != sIMSendCustomCommandHandler) {
            sIMSendCustomCommandHandler.clear();
        }

        if (null != sIMSendBarragetMssageHandler) {
            sIMSendBarragetMssageHandler.clear();
        }

        mCustomVideoRenderHandler = null;
        mCustomVideoCaptureHandler = null;
        ZegoExpressEngine.setEngineConfig(null);
        context = null;
        // With engine null, createEngine builds a new engine on its next call, and setEventHandler
        // returns the not-created code.
        engine = null;
        mIsTestEnv = true;
        mUIHandler = null;
        language = ZegoLanguage.ENGLISH;
        isNoErrorCallback = false;

        ZegoMediaPlayerJni.destroyAllMediaPlayer();
        setCustomVideoCaptureHandler(null);
        setCustomVideoRenderHandler(null);
    }

    /**
     * Returns null before createEngine and after destroyEngine.
     */
    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    /**
     * Stores the completion callback, resets state and starts asynchronous native teardown, all
     * under the class lock, so no callback runnable can read half-reset fields. Runnables already
     * posted find eventHandler null and return. The method returns before teardown ends;
     * completion arrives later through onAvEngineStateUpdate.
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback zegoDestroyCompletionCallback) {
        synchronized (ZegoExpressEngineJni.class) {
            iZegoDestroyCompletionCallback = zegoDestroyCompletionCallback;
            release();
            engineUninitAsyncJni();
        }
    }

    /**
     * Stores the listener and returns 0 only while an engine exists; otherwise it returns 1000001
     * and keeps the old value. Passing null is accepted and stops event delivery. The outcome goes
     * to printDebugInfo, and a JNI-layer INFO line is also written for module 1.
     */
    public static int setEventHandler(IZegoEventHandler mEventHandler) {
        int code = ZEGO_ERRCODE_SUCCESS;
        synchronized (ZegoExpressEngineJni.class) {
            if (engine == null) {
                code = ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED;
            }else{
                eventHandler = mEventHandler;
            }
        }

        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 0, "setEventHandler", code);
        logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(),
                ZegoLogUtil.getLineNumber(), ZegoDebugLevel.INFO, ZegoDebugLayer.DEBUG_LAYER_JNI, 1,
                "setEventHandler");
        return code;
    }

    public static String getVersion() {
        return getVersionJni();
    }

    /**
     * Also stores the language, which later decides the text of exceptions in createEngine and of
     * the messages built in onDebugError.
     */
    public static void setDebugVerbose(boolean enable, ZegoLanguage language) {
        ZegoExpressEngineJni.language = language;
        setDebugVerboseJni(enable, language.value());
        printDebugInfo(ZegoDebugLevel.INFO, 1, "setDebugVerbose", 0);
    }

    public static void uploadLog() {
        uploadLogJni();
        printDebugInfo(ZegoDebugLevel.INFO, 1, "uploadLog", 0);
    }

    /**
     * The user and room config fields are read only to build the log line. The native call
     * receives the original objects, which may be null. A null roomID becomes an empty string
     * first. Because logInfo drops the whole line when any argument is null, a user whose userID
     * or userName is null produces no log line here.
     */
    public static int loginRoom(String roomID, ZegoUser user, ZegoRoomConfig zegoRoomConfig) {
        int isUserStatusNotify = 0;
        int maxMemberCount = 0;
        if(zegoRoomConfig != null){
            maxMemberCount = zegoRoomConfig.maxMemberCount;
            isUserStatusNotify = zegoRoomConfig.isUserStatusNotify ? 1 : 0;
        }

        String userID = "";
        String userName = "";
        if(user != null){
            userID = user.userID;
            userName = user.userName;
        }

        if (roomID == null){roomID = "";}
        logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(),
                ZegoLogUtil.getLineNumber(), ZegoDebugLevel.INFO, ZegoDebugLayer.DEBUG_LAYER_JNI, 2,
                "%s, %s, %s, %d, %d", roomID, userID, userName, maxMemberCount, isUserStatusNotify);
        int code = loginRoomJni(user, roomID, zegoRoomConfig);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 2, "loginRoom", code);
        return code;
    }

    /**
     * Token variant. It passes every argument unchanged, without the null handling or the extra
     * log line of the overload above, and returns the native code.
     */
    public static int loginRoom(String roomID, ZegoUser user, ZegoRoomConfig zegoRoomConfig, String token) {
        int errorCode = loginRoomJni(user, roomID, zegoRoomConfig, token);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 2, "loginRoom", errorCode);
        return errorCode;
    }

    /**
     * The native result is only logged; the caller gets no return value.
     */
    public static void logoutRoom(String roomID){
        int errorCode = logoutRoomJni(roomID);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 2, "logoutRoom", errorCode);
    }

    /**
     * A null mode falls back to ONLY_PREVIEW_MIRROR. The channel must not be null, because both
     * branches read its value.
     */
    public static void setVideoMirrorMode(ZegoVideoMirrorMode mode, ZegoPublishChannel channel) {
        int code;
        if(mode == null){
            code = ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value(), channel.value());
        }else{
            code = ZegoVideoMirrorModeJni(mode.value(), channel.value());
        }

        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "setVideoMirrorMode", code);
    }

    /**
     * A null orientation falls back to ORIENTATION_0. The channel must not be null.
     */
    public static void setAppOrientation(ZegoOrientation zegoOrientation, ZegoPublishChannel channel) {
        int code;
        if(zegoOrientation == null){
            code = setAppOrientationJni(ZegoOrientation.ORIENTATION_0.value(), channel.value());
        }else{
            code = setAppOrientationJni(zegoOrientation.value(), channel.value());
        }

        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "setAppOrientation", code);
    }

    /**
     * Covers three cases. No canvas sends a null view with ASPECT_FILL and background 0. A canvas
     * without a viewMode keeps its view and colour and uses ASPECT_FILL. Otherwise every canvas
     * field is passed as it is.
     */
    public static void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
        int code;
        if (canvas == null) {
            code = startPreviewJni(null, ZegoViewMode.ASPECT_FILL.value(), 0, channel.value());
        } else if(canvas.viewMode == null){
            code = startPreviewJni(canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor, channel.value());
        } else {
            code = startPreviewJni(canvas.view, canvas.viewMode.value(), canvas.backgroundColor, channel.value());
        }
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "startPreview", code);
        return;
    }

    public static void stopPreview(ZegoPublishChannel channel) {
        int errorCode = stopPreviewJni(channel.value());
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "stopPreview", errorCode);
    }

    /**
     * The config object is handed to native code as it is, so a null config reaches the native
     * side unchanged.
     */
    public static void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel){
        int errorCode;
        errorCode = setVideoConfigJni(config, channel.value());
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "setVideoConfig", errorCode);
    }

    /**
     * Unlike most wrappers here, it returns the native code, so the caller can act on a failure as
     * well as see it logged.
     */
    public static int startPublishingStream(String streamID, ZegoPublishChannel channel){
        int errorCode = startPublishingStreamJni(streamID, channel.value());
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "startPublish", errorCode);
        return errorCode;
    }

    public static void stopPublishingStream(ZegoPublishChannel channel){
        int errorCode = stopPublishingStreamJni(channel.value());
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "stopPublishJni", errorCode);
    }

    public static void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel){
        int errorCode = mutePublishStreamAudioJni(mute, channel.value());
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "mutePublishStreamAudio", errorCode);
    }

    public static void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel){
        int errorCode = mutePublishStreamVideoJni(mute, channel.value());
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "mutePublishStreamVideo", errorCode);
    }

    /**
     * The native call returns a sequence number, not an error code. The callback is stored under
     * it and fired once by onPublisherUpdateStreamExtraInfoResult. No debug line is printed for
     * this call.
     */
    public static void setStreamExtraInfo(String info, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback onPublisherSetStreamExtraInfoCallback){
        int seq = setStreamExtraInfoJni(info, channel.value());

        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateStreamExtraInfoHandler.put(new Integer(seq),onPublisherSetStreamExtraInfoCallback);
        }
    }

    public static void setCaptureVolume(int volume) {
        int errorCode = setCaptureVolumeJni(volume);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "setCaptureVolume", errorCode);
    }

    /**
     * A null config sends -1 for bitrate, channel and codec. A non-null config needs non-null
     * channel and codecID, because value() is called on both.
     */
    public static void setAudioConfig(ZegoAudioConfig audioConfig){
        int errorCode = 0;
        if(audioConfig != null){
            errorCode = setAudioConfigJni(audioConfig.bitrate, audioConfig.channel.value(), audioConfig.codecID.value());
        }else{
            errorCode = setAudioConfigJni(-1, -1, -1);
        }

        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "setAudioConfig", errorCode);
    }

    /**
     * The property argument is forwarded unchanged as an int, and the result is logged under the
     * publisher module.
     */
    public static void enableTrafficControl(boolean enable, int property){
        int errorCode = enableTrafficControlJni(enable, property);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableTrafficControl", errorCode);
    }

    /**
     * Returns nothing and logs nothing; the native result is dropped.
     */
    public static void enablePublishDirectToCDN(boolean isCdnProxyEnable, ZegoCDNConfig cdnConfig, ZegoPublishChannel channel){
        enablePublishDirectToCDNJni(isCdnProxyEnable, cdnConfig, channel.value());
    }

    /**
     * Add and remove requests share sPublisherUpdateCDNURLHandler. Each call stores its callback
     * under its own returned sequence number, and onPublisherUpdateCdnUrlResult later delivers the
     * outcome to it.
     */
    public static void addPublishCdnUrl(String streamID, String targetUrl, IZegoPublisherUpdateCdnUrlCallback onPublisherUpdateCdnUrlCallback) {
        int seq = addPublishCdnUrlJni(streamID, targetUrl);

        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateCDNURLHandler.put(new Integer(seq),onPublisherUpdateCdnUrlCallback);
        }
    }

    /**
     * Same bookkeeping as addPublishCdnUrl, using the sequence number of the removal request.
     */
    public static void removePublishCdnUrl(String streamID, String targetUrl, IZegoPublisherUpdateCdnUrlCallback onPublisherUpdateCdnUrlCallback) {
        int seq = removePublishCdnUrlJni(streamID, targetUrl);

        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateCDNURLHandler.put(new Integer(seq),onPublisherUpdateCdnUrlCallback);
        }
    }

    /**
     * mode must be non-null; its value is passed without a fallback.
     */
    public static void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        int errorCode = setCapturePipelineScaleModeJni(mode.value());
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "setCapturePipelineScaleMode", errorCode);
    }

    public static void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel){
        int errorCode = setPublishWatermarkJni(watermark, isPreviewVisible, channel.value());
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "setPublishWatermark", errorCode);
    }

    public static void enableHardwareEncoder(boolean enable){
        int errorCode = enableHardwareEncoderJni(enable);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableHardwareEncoder", errorCode);
    }

    public static void enableDTX(boolean enable){
        int errorCode = enableDTXJni(enable);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableDTX", errorCode);
    }

    public static void enableVAD(boolean enable){
        int errorCode = enableVADJni(enable);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableVAD", errorCode);
    }

    /**
     * Applies defaults: video layer AUTO unless the config names one, and no CDN config unless one
     * is given. A canvas without a viewMode gets ASPECT_FIT, while preview defaults to
     * ASPECT_FILL. Without a canvas, the view is null and both mode and background are 0. The
     * native code is logged under module 4 and returned.
     */
    public static int startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        int code;
        int videoLayer = ZegoPlayerVideoLayer.AUTO.value();
        if(config != null && config.videoLayer != null){
            videoLayer = config.videoLayer.value();
        }

        ZegoCDNConfig cdnConfig = null;
        if(config != null && config.cdnConfig != null){
            cdnConfig = config.cdnConfig;
        }

        if (canvas == null) {
            code = startPlayingStreamJni(streamID, null, 0, 0, cdnConfig, videoLayer);
        }else{
            ZegoViewMode viewMode = canvas.viewMode == null ? ZegoViewMode.ASPECT_FIT : canvas.viewMode;
            code = startPlayingStreamJni(streamID, canvas.view, viewMode.value(), canvas.backgroundColor, cdnConfig, videoLayer);
        }

        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 4, "startPlayingStream", code);
        return code;
    }

    public static void stopPlayingStream(String streamID){
        int errorCode = stopPlayingStreamJni(streamID);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 4, "stopPlayingStream", errorCode);
    }

    public static void setPlayVolume(String streamID, int volume) {
        int errorCode = setPlayVolumeJni(streamID, volume);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 4, "setPlayVolume", errorCode);
    }

    public static void mutePlayStreamAudio(String streamID, boolean mute){
        int errorCode = mutePlayStreamAudioJni(streamID, mute);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 4, "mutePlayStreamAudio", errorCode);
    }

    public static void mutePlayStreamVideo(String streamID, boolean mute){
        int errorCode = mutePlayStreamVideoJni(streamID, mute);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 4, "mutePlayStreamVideo", errorCode);
    }

    /**
     * Like enablePublishDirectToCDN, the native result is neither logged nor returned, and mode
     * must be non-null.
     */
    public static void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode){
        setMinVideoBitrateForTrafficControlJni(bitrate, mode.value());
    }

    public static void enableHardwareDecoder(boolean enable){
        int errorCode = enableHardwareDecoderJni(enable);
        printDebugInfo(errorCode==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 4, "enableHardwareDecoder", errorCode);
    }

    /**
     * Stores the callback under the sequence number from startMixerJni. It always logs code 0,
     * since only a sequence number, not an error code, is available at this point.
     */
    public static void startMixerTask(ZegoMixerTask mixerTask, IZegoMixerStartCallback onMixerStartCallback) {
        int seq = startMixerJni(mixerTask);

        synchronized (ZegoExpressEngineJni.class) {
            sMixerStartResultHandler.put(new Integer(seq),onMixerStartCallback);
        }

        printDebugInfo(ZegoDebugLevel.INFO, 5, "startMixerTask", 0);
    }

    /**
     * Counterpart of startMixerTask for stopping; its result is delivered through
     * onMixerStopResult.
     */
    public static void stopMixerTask(ZegoMixerTask mixerTask, IZegoMixerStopCallback onMixerStopCallback) {
        int seq = stopMixerJni(mixerTask);

        synchronized (ZegoExpressEngineJni.class) {
            sMixerStopResultHandler.put(new Integer(seq),onMixerStopCallback);
        }

        printDebugInfo(ZegoDebugLevel.INFO, 5, "stopMixerTask", 0);
    }

    public static void muteMicrophone(boolean enable){
        int code = muteMicrophoneJni(enable);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "muteMicrophone", code);
    }

    public static void muteAudioOutput(boolean enable){
        int code = muteAudioOutputJni(enable);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "muteAudioOutput", code);
    }

    public static void muteSpeaker(boolean mute) {
        int code = muteSpeakerJni(mute);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "muteSpeaker", code);
    }

    public static void enableCamera(boolean enable, ZegoPublishChannel channel) {
        int code = enableCameraJni(enable, channel.value());
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableCamera", code);
    }

    public static void useFrontCamera(boolean enable, ZegoPublishChannel channel) {
        int code = useFrontCameraJni(enable, channel.value());
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "useFrontCamera", code);
    }

    public static void startSoundLevelMonitor() {
        int code = startSoundLevelMonitorJni();
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "startSoundLevelMonitor", code);
    }

    public static void stopSoundLevelMonitor() {
        int code = stopSoundLevelMonitorJni();
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "stopSoundLevelMonitor", code);
    }

    /**
     * The debug line carries the native function name startFrequencySpectrumMonitor instead of
     * this method's name, and the stop method below does the same.
     */
    public static void startAudioSpectrumMonitor() {
        int code = startFrequencySpectrumMonitorJni();
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "startFrequencySpectrumMonitor", code);
    }

    public static void stopAudioSpectrumMonitor() {
        int code = stopFrequencySpectrumMonitorJni();
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "stopFrequencySpectrumMonitor", code);
    }

    /**
     * The result is logged under the label enableCaptureDevice.
     */
    public static void enableAudioCaptureDevice(boolean enable) {
        int code = enableCaptureDeviceJni(enable);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableCaptureDevice", code);
    }

    public static void enableAEC(boolean enable){
        int code = enableAECJni(enable);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableAEC", code);
    }

    /**
     * mode must be non-null, because value() is called on it without a fallback.
     */
    public static void setAECMode(ZegoAECMode mode){
        int code = setAECModeJni(mode.value());
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "setAECMode", code);
    }

    public static void enableCheckPoc(boolean enable){
        int code = enableCheckPocJni(enable);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableCheckPoc", code);
    }

    public static void enableAGC(boolean enable){
        int code = enableAGCJni(enable);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableAGC", code);
    }

    public static void enableANS(boolean enable){
        int code = enableANSJni(enable);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableANS", code);
    }

    /**
     * featureBitmask is passed unchanged as an int together with the channel value, so any
     * combination of feature bits reaches native code as it is.
     */
    public static void enableBeautify(int featureBitmask, ZegoPublishChannel channel){
        int code = enableBeautifyJni(featureBitmask, channel.value());
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "enableBeautify", code);
    }

    public static void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel){
        int code = setBeautifyOptionJni(option, channel.value());
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "setBeautifyOption", code);
    }

    /**
     * The SEI byte array is handed to native code unchanged for the given channel, and the code is
     * logged under module 3.
     */
    public static void sendSEI(byte[] data, ZegoPublishChannel channel){
        int code = sendSEIJni(data, channel.value());
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 3, "sendSEI", code);
    }

    /**
     * Follows the sequence pattern: the native call returns the key under which the callback waits
     * for onIMSendBarrageMessageResult. No debug line is printed.
     */
    public static void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback onSendBarrageMessageCallback) {
        int seq = sendBarrageMessageJni(roomID, message);

        synchronized (ZegoExpressEngineJni.class) {
            sIMSendBarragetMssageHandler.put(seq, onSendBarrageMessageCallback);
        }
    }

    public static ZegoMediaPlayer createMediaplayer(){
        return ZegoMediaPlayerJni.createMediaPlayer();
    }

    /**
     * Assigned directly on the calling thread. The render callbacks read the field on the native
     * thread that delivers each frame.
     */
    public static void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler customVideoRenderHandler) {
        mCustomVideoRenderHandler = customVideoRenderHandler;
    }

    /**
     * Posts the assignment to the main thread, where onCustomVideoCaptureWillStart and
     * onCustomVideoCaptureWillStop read the field. Writes and reads therefore happen on one
     * thread, in posting order. Before createEngine or after release there is no Handler, and the
     * call does nothing.
     */
    public static void setCustomVideoCaptureHandler(final IZegoCustomVideoCaptureHandler customVideoCaptureHandler) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {return;}
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                mCustomVideoCaptureHandler = customVideoCaptureHandler;
            }
        });
    }

    /**
     * Called by native code; it posts the onStart notice to the main thread. The int channel
     * indexes ZegoPublishChannel.values() by declaration order, so 0 maps to the first constant. A
     * value past the last constant throws ArrayIndexOutOfBoundsException inside the runnable.
     */
    static void onCustomVideoCaptureWillStart(final int channel) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {return;}

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCustomVideoCaptureHandler != null) {
                    mCustomVideoCaptureHandler.onStart(ZegoPublishChannel.values()[channel]);
                    isCustomVideoCapturing = true;
                }
            }
        });

    }

    /**
     * Delivers onStop only when a handler exists and a start was delivered before, then clears the
     * flag. Two stops in a row therefore produce a single onStop.
     */
    public static void onCustomVideoCaptureWillStop(final int channel) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {return;}

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCustomVideoCaptureHandler != null && isCustomVideoCapturing) {
                    mCustomVideoCaptureHandler.onStop(ZegoPublishChannel.values()[channel]);
                    isCustomVideoCapturing = false;
                }
            }
        });
    }

    /**
     * Stores the callback for onIMSendBroadcastMessageResult under the returned sequence number
     * and logs code 0 under module 9, the IM module.
     */
    public static void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback onSendBroadcastMessageCallback){
        int seq = sendBroadcastMessageJni(roomID, message);

        synchronized (ZegoExpressEngineJni.class) {
            sIMSendBoradcastMssageHandler.put(seq,onSendBroadcastMessageCallback);
        }

        printDebugInfo(ZegoDebugLevel.INFO, 9, "sendBroadcastMessage", 0);
    }

    /**
     * Copies the recipient list into an array for native code. A null list throws
     * NullPointerException, and an empty list sends an empty array. The returned sequence number
     * keys the callback until onIMSendCustomCommandResult arrives.
     */
    public static void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback onIMSendCustomCommandCallback) {
        ZegoUser[] pArray = new ZegoUser[toUserList.size()];
        pArray = (ZegoUser[]) toUserList.toArray(pArray);
        int seq = sendCustomerMessageJni(command, pArray, roomID);

        synchronized (ZegoExpressEngineJni.class) {
            sIMSendCustomCommandHandler.put(seq,onIMSendCustomCommandCallback);
        }

        printDebugInfo(ZegoDebugLevel.INFO, 9, "sendCustomCommand", 0);
    }

    /**
     * Unpacks the frame parameters into separate arguments: the format as its int value, the
     * strides array, and width and height. videoFrameParam and its format must be non-null, and
     * the channel must be non-null.
     */
    public static void sendCustomVideoCaptureRawData(ByteBuffer buffer, int length, ZegoVideoFrameParam videoFrameParam, long referenceTime, ZegoPublishChannel channel) {
        int code = sendCustomVideoCaptureRawDataJni(buffer, length, videoFrameParam.format.value(), videoFrameParam.strides, videoFrameParam.width, videoFrameParam.height, referenceTime, channel.value() );
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 11, "sendCustomVideoCaptureRawData", code);
    }


    /**
     * The fill mode is forwarded as a plain int and the result is logged under the custom video
     * module, 11.
     */
    public static void setCustomVideoCaptureFillMode(int fillMode) {
        int code = setCustomVideoCaptureFillModeJni(fillMode);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 11, "setCustomVideoCaptureFillMode", code);
    }

    /**
     * referenceTime is a double here, while the raw-data variant takes a long.
     */
    public static void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTime, ZegoPublishChannel channel) {
        int code = sendCustomVideoCaptureTextureDataJni(textureID, width, height, referenceTime, channel.value());
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 11, "sendCustomVideoCaptureTextureData", code);
    }

    public static SurfaceTexture getCustomVideoCaptureSurfaceTexture(){
        SurfaceTexture surfaceTexture = getCustomVideoCaptureSurfaceTextureJni();
        printDebugInfo(surfaceTexture == null ? ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 11, "getCustomVideoCaptureSurfaceTexture", -1);
        return surfaceTexture;
    }

    public static void setBuiltInSpeakerOn(boolean enable) {
        int code = setBuiltInSpeakerOnJni(enable);
        printDebugInfo(code==ZEGO_ERRCODE_SUCCESS?ZegoDebugLevel.INFO:ZegoDebugLevel.ERROR, 6, "setBuiltInSpeakerOn", code);
    }

    /**
     * Central logging. Native code formats a message from the level, module, function name, code
     * and extra parameters; an empty result ends the call with nothing else done. A non-empty
     * message goes to logcat and to showToastMsg. Code 0 stops there unless
     * enableNoErrorCallback(true) was called. Otherwise onDebugError posts the message to the
     * listener, provided a Handler exists.
     */
    public static void printDebugInfo(ZegoDebugLevel level, int module, String funcName, int errorCode, Object... params) {
        String erroMessage = printDebugInfoJni(level.value(), module, funcName, errorCode, params);
        if(!erroMessage.equals("")){
            Log.i("[ZEGO][ERROR][COMMON]" + funcName, erroMessage);
            // showToastMsg itself ignores code 0 and any call made outside the test environment.
            showToastMsg(erroMessage, errorCode);
            if(errorCode == 0 && !isNoErrorCallback){
                return;
            }
            // Without a Handler, the message has been logged and maybe toasted but is not
            // forwarded, as is the case before createEngine.
            if (mUIHandler == null) {return;}
            onDebugError(errorCode, funcName, erroMessage);
        }
    }

    /**
     * Drops the whole log line if any argument is null. Otherwise it passes the caller position
     * from ZegoLogUtil, the level and layer values, the module, and the format with its arguments
     * to native code. An empty params array always logs.
     */
    public static void logInfo(String fileName, String methodName, int line, ZegoDebugLevel level, ZegoDebugLayer layer, int module, String format, Object... params) {
        for(int i=0; i<params.length; ++i){
            if(params[i] == null){
                return;
            }
        }
        logInfoJni(fileName, methodName, line, level.value(), layer.value(), module, format, params);
    }

    /**
     * Most native callbacks below follow one pattern. They optionally print a debug line and copy
     * any array into an ArrayList on the calling thread. Then, holding the class lock, they drop
     * the event if mUIHandler is null, or post a runnable. The runnable re-checks eventHandler
     * under the lock, because destroyEngine may clear it between posting and running, and calls
     * the listener on the main thread while still holding the lock.
     */
    public static void onRoomStreamUpdate(final String roomID, int updateType, ZegoStream[] streamList) {
        printDebugInfo(ZegoDebugLevel.INFO, 2, "onRoomStreamUpdate", 0);
        ArrayList<ZegoStream> mStreamList = new ArrayList<>();
        for (int i = 0; i < streamList.length; i++) {
            mStreamList.add(streamList[i]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            // updateType indexes ZegoUpdateType.values() by declaration order, so
                            // native values must follow that order.
                            eventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], mStreamList);
                        }
                    }
                }
            });
        }
    }

    /**
     * The int state indexes ZegoRoomState.values(), errmsg is passed on as the error code, and
     * strRoomInfo is parsed by getJsonObject, so text that is not JSON becomes an empty object. No
     * debug line is printed.
     */
    public static void onRoomStateUpdate(final String roomID, int state, int errmsg, String strRoomInfo) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onRoomStateUpdate(roomID, ZegoRoomState.values()[state], errmsg, getJsonObject(strRoomInfo));
                        }
                    }
                }
            });
        }
    }

    public static void onStreamExtraInfoUpdate(ZegoStream[] streamList, int errorCode, String roomID) {
        printDebugInfo(ZegoDebugLevel.INFO, 2, "onStreamExtraInfoUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                    }
                }
            });
        }
    }

    /**
     * Users arrive as an array and are copied into a new list before posting, so the runnable
     * holds its own list; its elements are the same objects native code passed.
     */
    public static void onRoomUserUpdate(final String roomID, int updateType, ZegoUser[] users) {
        printDebugInfo(ZegoDebugLevel.INFO, 2, "onRoomUserUpdate", 0);
        final ArrayList<ZegoUser> userArrayList = new ArrayList<>();
        for (int i = 0; i < users.length; i++) {
            userArrayList.add(users[i]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], userArrayList);
                        }
                    }
                }
            });
        }
    }

    /**
     * state indexes ZegoPublisherState.values(), and extendedData goes through getJsonObject
     * before it reaches the listener.
     */
    public static void onPublisherStateUpdate(final String streamID, int state, int errorCode, String extendedData) {
        printDebugInfo(ZegoDebugLevel.INFO, 3, "onPublisherStateUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.values()[state], errorCode, getJsonObject(extendedData));
                        }
                    }
                }
            });
        }
    }

    /**
     * Parses a JSON string into an object. On JSONException it prints the stack trace and returns
     * an empty JSONObject, so malformed text such as abc reaches the listener as an empty object
     * instead of an exception.
     */
    private static JSONObject getJsonObject(String data) {
        JSONObject obj;

        try {
            obj = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
            obj = new JSONObject();
        }

        return obj;
    }

    /**
     * Native result for a CDN URL add or remove request. The posted runnable looks up the callback
     * by seq, calls it with the error code and then removes the entry. If the stored value is
     * null, the entry stays in the map.
     */
    public static void onPublisherUpdateCdnUrlResult(final String streamID, int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoPublisherUpdateCdnUrlCallback callback = sPublisherUpdateCDNURLHandler.get(seq);
                        if (callback != null) {
                            callback.onPublisherUpdateCdnUrlResult(errorCode);
                            sPublisherUpdateCDNURLHandler.remove(seq);
                        }
                    }
                }
            });
        }
    }

    /**
     * dataLen is not forwarded; the listener receives the byte array as native code supplied it.
     */
    public static void onPlayerRecvSEI(final String streamID, final byte[] data, final int dataLen) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPlayerRecvSEI(streamID, data);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same lookup, call and remove steps as onPublisherUpdateCdnUrlResult, applied to the extra
     * info map.
     */
    public static void onPublisherUpdateStreamExtraInfoResult(int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoPublisherSetStreamExtraInfoCallback callback = sPublisherUpdateStreamExtraInfoHandler.get(seq);
                        if (callback != null) {
                            callback.onPublisherSetStreamExtraInfoResult(errorCode);
                            sPublisherUpdateStreamExtraInfoHandler.remove(seq);
                        }
                    }
                }
            });
        }
    }

    /**
     * The quality object is handed to the listener unchanged, and no debug line is printed, so
     * frequent quality reports add nothing to the debug log.
     */
    public static void onPublisherQualityUpdate(final String streamID, final ZegoPublishStreamQuality quality) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPublisherQualityUpdate(streamID, quality);
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherMediaEvent(final int eventCode, int stream_index, String streamID) {
        printDebugInfo(ZegoDebugLevel.INFO, 3, "onPublisherMediaEvent", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Native notice for the first captured audio frame, forwarded to
     * onPublisherCapturedAudioFirstFrame with no arguments.
     */
    public static void onPublisherRecvAudioFirstFrame() {
        printDebugInfo(ZegoDebugLevel.INFO, 3, "onPublisherCapturedAudioFirstFrame", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPublisherCapturedAudioFirstFrame();
                        }
                    }
                }
            });
        }
    }

    /**
     * channel indexes ZegoPublishChannel.values() by declaration order before it reaches
     * onPublisherCapturedVideoFirstFrame.
     */
    public static void onPublisherRecvVideoFirstFrame(final int channel) {
        printDebugInfo(ZegoDebugLevel.INFO, 3, "onPublisherCapturedAudioFirstFrame", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPublisherCapturedVideoFirstFrame(ZegoPublishChannel.values()[channel]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes the channel to printDebugInfo as an extra parameter, and maps it to a
     * ZegoPublishChannel by declaration index when dispatching.
     */
    public static void onPublisherVideoSizeChanged(final int width, final int height, final int channel) {
        printDebugInfo(ZegoDebugLevel.INFO, 3, "onPublisherVideoSizeChanged", 0, channel);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPublisherVideoSizeChanged(width, height, ZegoPublishChannel.values()[channel]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Relay states are copied into a final list before posting. No debug line is printed for this
     * event.
     */
    public static void onPublisherRelayCDNStateUpdate(final String streamID, final ZegoStreamRelayCDNInfo[] infos) {
        final ArrayList<ZegoStreamRelayCDNInfo> mInfos = new ArrayList<>();
        for (int i = 0; i < infos.length; i++) {
            mInfos.add(infos[i]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPublisherRelayCDNStateUpdate(streamID, mInfos);
                        }
                    }
                }
            });
        }
    }

    /**
     * Counterpart of onPublisherStateUpdate for playback: state indexes ZegoPlayerState.values(),
     * and extendedData becomes a JSONObject through getJsonObject.
     */
    public static void onPlayerStateUpdate(final String streamID, int state, int errorCode, String extendedData) {
        printDebugInfo(ZegoDebugLevel.INFO, 4, "onPlayerStateUpdate", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.values()[state], errorCode, getJsonObject(extendedData));
                        }
                    }
                }
            });
        }
    }

    /**
     * The play quality object is passed through unchanged, and no debug line is printed.
     */
    public static void onPlayerQualityUpdate(final String streamID, final ZegoPlayStreamQuality quality) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPlayerQualityUpdate(streamID, quality);
                        }
                    }
                }
            });
        }
    }

    /**
     * eventCode indexes ZegoPlayerMediaEvent.values() directly, so native codes must follow the
     * enum's declaration order.
     */
    public static void onPlayerMediaEvent(final String streamID, final int eventCode) {
        printDebugInfo(ZegoDebugLevel.INFO, 4, "onPlayerMediaEvent", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }

                            eventHandler.onPlayerMediaEvent(streamID, ZegoPlayerMediaEvent.values()[eventCode]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Forwards only the stream ID; the first-frame notices for audio, video and rendering differ
     * only in which listener method they call.
     */
    public static void onPlayerRecvAudioFirstFrame(final String streamID) {
        printDebugInfo(ZegoDebugLevel.INFO, 4, "onPlayerRecvAudioFirstFrame", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPlayerRecvAudioFirstFrame(streamID);
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerRecvVideoFirstFrame(final String streamID) {
        printDebugInfo(ZegoDebugLevel.INFO, 4, "onPlayerRecvVideoFirstFrame", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPlayerRecvVideoFirstFrame(streamID);
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerRenderVideoFirstFrame(final String streamID) {
        printDebugInfo(ZegoDebugLevel.INFO, 4, "onPlayerRenderVideoFirstFrame", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPlayerRenderVideoFirstFrame(streamID);
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerVideoSizeChanged(final String streamID, final int width, final int height) {
        printDebugInfo(ZegoDebugLevel.INFO, 4, "onPlayerVideoSizeChanged", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onPlayerVideoSizeChanged(streamID, width, height);
                        }
                    }
                }
            });
        }
    }

    /**
     * Copies the stream list and posts it as onRoomStreamUpdate does, but without an update type.
     */
    public static void onRoomStreamExtraInfoUpdate(final String roomID, ZegoStream[] streamList) {
        printDebugInfo(ZegoDebugLevel.INFO, 2, "onRoomStreamExtraInfoUpdate", 0);
        ArrayList<ZegoStream> mStreamList = new ArrayList<>();
        for (int i = 0; i < streamList.length; i++) {
            mStreamList.add(streamList[i]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onRoomStreamExtraInfoUpdate(roomID, mStreamList);
                        }
                    }
                }
            });
        }
    }

    /**
     * Messages are copied into a new list, and that same list object is handed to the listener.
     */
    public static void onIMRecvBroadcastMessage(final String roomID, ZegoBroadcastMessageInfo[] messageList) {
        printDebugInfo(ZegoDebugLevel.INFO, 9, "onIMRecvBroadcastMessage", 0);
        ArrayList<ZegoBroadcastMessageInfo> mInfos = new ArrayList<>();
        for (int i = 0; i < messageList.length; i++) {
            mInfos.add(messageList[i]);
        }

        final ArrayList<ZegoBroadcastMessageInfo> infos = mInfos;
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }

                            eventHandler.onIMRecvBroadcastMessage(roomID, infos);
                        }
                    }
                }
            });
        }
    }

    /**
     * The sender user and command text are captured as final values and passed to the listener
     * unchanged.
     */
    public static void onIMRecvCustomCommand(final String roomID, final ZegoUser fromUser, final String command) {
        printDebugInfo(ZegoDebugLevel.INFO, 9, "onIMRecvCustomCommand", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
                        }
                    }
                }
            });
        }
    }

    /**
     * Looks up the broadcast callback by seq and passes the error code and message ID. The entry
     * is removed even when no callback was stored, so each seq is used once.
     */
    public static void onIMSendBroadcastMessageResult(final String roomID, final int errorCode, final int seq, final long messageID) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoIMSendBroadcastMessageCallback callback = sIMSendBoradcastMssageHandler.get(seq);
                        if (callback != null) {
                            callback.onIMSendBroadcastMessageResult(errorCode, messageID);
                        }
                        sIMSendBoradcastMssageHandler.remove(seq);
                    }
                }
            });
        }
    }

    /**
     * Arrays.asList wraps messageList and addAll copies its elements into a separate list, so the
     * listener gets a modifiable ArrayList.
     */
    public static void onIMRecvBarrageMessage(final String roomID, ZegoBarrageMessageInfo[] messageList) {
        printDebugInfo(ZegoDebugLevel.INFO, 9, "onIMRecvBarrageMessage", 0);
        final ArrayList<ZegoBarrageMessageInfo> messageInfos = new ArrayList<>();
        messageInfos.addAll(Arrays.asList(messageList));

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onIMRecvBarrageMessage(roomID, messageInfos);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same one-shot lookup as onIMSendBroadcastMessageResult, except that the message ID here is a
     * String.
     */
    public static void onIMSendBarrageMessageResult(final int seq, int errorCode, final String messageID) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoIMSendBarrageMessageCallback callback = sIMSendBarragetMssageHandler.get(seq);
                        if (callback != null) {
                            callback.onIMSendBarrageMessageResult(errorCode, messageID);
                        }
                        sIMSendBarragetMssageHandler.remove(seq);
                    }
                }
            });
        }
    }

    /**
     * The callback gets only the error code, and the entry is removed whether or not a callback
     * was found.
     */
    public static void onIMSendCustomCommandResult(final String roomID, final int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoIMSendCustomCommandCallback callback = sIMSendCustomCommandHandler.get(seq);
                        if (callback != null) {
                            callback.onIMSendCustomCommandResult(errorCode);
                        }
                        sIMSendCustomCommandHandler.remove(seq);
                    }

                }
            });
        }
    }

    /**
     * state indexes ZegoRemoteDeviceState.values(), and no debug line is printed.
     */
    public static void onRemoteCameraStateUpdate(final String streamID, int state) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onRemoteCameraStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the same ZegoRemoteDeviceState mapping as the camera variant, but calls
     * onRemoteMicStateUpdate.
     */
    public static void onRemoteMICStateUpdate(final String streamID, int state) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onRemoteMicStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Not posted. After destroyEngine, mUIHandler is null, so the completion callback is called
     * directly on the native thread while the class lock is held. Every state other than
     * uninitialized is ignored.
     */
    public static void onAvEngineStateUpdate(int state) {
        synchronized (ZegoExpressEngineJni.class) {
            if (state == ZegoEngineState.ZEGO_ENGINE_STATE_UNINITIALIZED.value()) {
                if (iZegoDestroyCompletionCallback != null)
                    iZegoDestroyCompletionCallback.onDestroyCompletion();
            }
        }
    }

    /**
     * The device error code and device name go to the listener, while the debug line itself logs
     * code 0.
     */
    public static void onDeviceError(final int errorCode, final String deviceName) {
        printDebugInfo(ZegoDebugLevel.INFO, 6, "onDeviceError", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onDeviceError(errorCode, deviceName);
                        }
                    }
                }
            });
        }
    }

    /**
     * The sound level map is passed to onRemoteSoundLevelUpdate as the same object, without
     * copying.
     */
    public static void onPlayerSoundLevelUpdate(final HashMap<String, Double> soundLevelHashMap) {
        printDebugInfo(ZegoDebugLevel.INFO, 6, "onPlayerSoundLevelUpdate", 0);
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onRemoteSoundLevelUpdate(soundLevelHashMap);
                        }
                    }
                }
            });
        }
    }

    /**
     * The captured level is a plain double captured by the runnable, so no copy is needed.
     */
    public static void onCapturedSoundLevelUpdate(final double soundLevel) {
        printDebugInfo(ZegoDebugLevel.INFO, 6, "onCapturedSoundLevelUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onCapturedSoundLevelUpdate(soundLevel);
                        }
                    }
                }
            });
        }
    }

    /**
     * The spectrum array is passed unchanged to onCapturedAudioSpectrumUpdate.
     */
    public static void onCapturedFrequencySpectrumUpdate(final float[] spectrum) {
        printDebugInfo(ZegoDebugLevel.INFO, 6, "onCapturedFrequencySpectrumUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onCapturedAudioSpectrumUpdate(spectrum);
                        }
                    }
                }
            });
        }
    }

    /**
     * The per-stream spectrum map is passed unchanged to onRemoteAudioSpectrumUpdate.
     */
    public static void onPlayerFrequencySpectrumUpdate(final HashMap<String, float[]> spectums) {
        printDebugInfo(ZegoDebugLevel.INFO, 6, "onPlayerFrequencySpectrumUpdate", 0);

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onRemoteAudioSpectrumUpdate(spectums);
                        }
                    }
                }
            });
        }
    }


    /**
     * Mixer start result. The data string goes through getJsonObject, and the entry for seq is
     * removed after the callback, or even when none was stored.
     */
    public static void onMixerStartResult(final int seq, final int errorCode, final String data) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoMixerStartCallback callback = sMixerStartResultHandler.get(seq);
                        if (callback != null) {
                            callback.onMixerStartResult(errorCode, getJsonObject(data) );
                        }
                        sMixerStartResultHandler.remove(seq);
                    }
                }
            });
        }
    }

    /**
     * Mixer stop result: the error code goes to the stored callback, and the entry is removed
     * unconditionally.
     */
    public static void onMixerStopResult(final int seq, final int errorCode) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoMixerStopCallback callback = sMixerStopResultHandler.get(seq);
                        if (callback != null) {
                            callback.onMixerStopResult(errorCode);
                        }
                        sMixerStopResultHandler.remove(seq);
                    }
                }
            });
        }

    }

    /**
     * Builds the relay info list before posting. The listener receives the task ID first and the
     * list second.
     */
    public static void onMixerRelayCDNStateUpdate(final ZegoStreamRelayCDNInfo[] infos, final String taskID) {
        final ArrayList<ZegoStreamRelayCDNInfo> mInfos = new ArrayList<>();
        for (int i = 0; i < infos.length; i++) {
            mInfos.add(infos[i]);
        }

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler == null) {
                                return;
                            }
                            eventHandler.onMixerRelayCDNStateUpdate(taskID, mInfos);
                        }
                    }
                }
            });
        }
    }

    /**
     * Called by native code for each captured frame and run on that thread without posting. It
     * builds a ZegoVideoFrameParam by copying each stride into the param's own strides array,
     * which must be at least as long as the incoming one. It maps format, orientation and channel
     * by enum declaration index, orientation onto ZegoVideoFlipMode, and passes buffers and
     * lengths through unchanged.
     */
    public static void onCustomVideoRenderCapturedFrameData(ByteBuffer[] data, int[] dataLength, int[] strides, int width, int height, int format, int orientation, int channel) {
        if (mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam videoFrameParam = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; i++) {
                videoFrameParam.strides[i] = strides[i];
            }
            videoFrameParam.format = ZegoVideoFrameFormat.values()[format];
            videoFrameParam.width = width;
            videoFrameParam.height = height;

            mCustomVideoRenderHandler.onCapturedVideoFrameRawData(data, dataLength, videoFrameParam, ZegoVideoFlipMode.values()[orientation], ZegoPublishChannel.values()[channel]);
        }
    }

    /**
     * Remote-frame variant with the same stride and format handling, keyed by streamID instead of
     * a flip mode and channel.
     */
    public static void onCustomVideoRenderRemoteFrameData(ByteBuffer[] data, int[] dataLength, int[] strides, int width, int height, int format, String streamID) {
        if (mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam videoFrameParam = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; i++) {
                videoFrameParam.strides[i] = strides[i];
            }
            videoFrameParam.format = ZegoVideoFrameFormat.values()[format];
            videoFrameParam.width = width;
            videoFrameParam.height = height;

            mCustomVideoRenderHandler.onRemoteVideoFrameRawData(data, dataLength, videoFrameParam, streamID);
        }
    }

    /**
     * Shows a long Toast only for non-zero codes, only while mIsTestEnv is true, and only when an
     * Application is known. Any exception from Toast is swallowed, such as the RuntimeException
     * raised on a thread without a Looper, so printDebugInfo can reach this from any thread.
     */
    public static void showToastMsg(String msg, int errorCode){
        if(errorCode == ZEGO_ERRCODE_SUCCESS || !mIsTestEnv) {
            return;
        }

        if(context != null){
            try{
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }catch (Exception ignored){

            }
        }
    }


    /**
     * Posts a runnable that builds a message in the current language and forwards the error to the
     * listener's onDebugError on the main thread. For a non-zero code, the text joins the function
     * name, the code and the native message, for example Failed to call function: loginRoom with
     * Error Code:1000001 in English.
     */
    public static void onDebugError(final int errorCode, final String funcName, final String erroMessage) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {return;}
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        // Success reports go on only when enableNoErrorCallback(true) was called.
                        if (errorCode == 0) {
                            if(!isNoErrorCallback){
                                return;
                            }
                            showToastMsg("调用" + funcName + "接口成功", errorCode);
                        }
                        else {
                            String msg = "";
                            switch (language) {
                                case CHINESE:
                                    msg = " 温馨提醒：调用" + funcName + "接口失败。\n\r错误码:" + errorCode + "\n\r错误信息：" + erroMessage + "\n\r\n\r可以在调试信息控制台中查看更多信息。";
                                    break;
                                default:
                                    msg = " Kind reminder：Failed to call function: " + funcName + "\n\rError Code:" + errorCode + "\n\rError Info：" + erroMessage + "\n\r\n\rYou can see in the debug console for more details.";
                                    break;
                            }
                            showToastMsg(msg, errorCode);
                        }

                        // The listener check comes after any toast, so messages are still shown
                        // when no listener is set.
                        if (eventHandler == null) {
                            return;
                        }

                        eventHandler.onDebugError(errorCode, funcName, erroMessage);
                    }
                }
            });
        }
    }

    /**
     * Takes effect on the next printDebugInfo call; release turns it back off.
     */
    public static void enableNoErrorCallback(boolean enable) {
        isNoErrorCallback = enable;
    }

    //Native方法 //Native method
    private static native int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, Context context);
    /**
     * Called by destroyEngine after release. The wait for completion ends in
     * onAvEngineStateUpdate.
     */
    private static native int engineUninitAsyncJni();
    private static native String getVersionJni();
    public static native int setTestCase(int module, int testCase, String params, boolean enable);

    public static native int enableBeautifyJni(int featureBitmask, int channelIndex);
    public static native int setBeautifyOptionJni(ZegoBeautifyOption option, int channelIndex);

    public static native int setCapturePipelineScaleModeJni(int scaleMode);

    public static native int setCaptureVolumeJni(int volume);

    public static native int setAECModeJni(int aecMode);

    public static native int enableANSJni(boolean enable);

    public static native int enableAECJni(boolean enable);

    public static native int enableAGCJni(boolean enable);

    public static native int enableCheckPocJni(boolean enablePoc);

    public static native int setPreviewWatermarkPositionJni(int left, int top, int right, int bottom);

    public static native int setPublishWatermarkJni(ZegoWatermark watermark, boolean isPreviewVisible, int channelIndex);

    public static native int setPublishWatermarkPositionJni(int left, int top, int right, int bottom);

    public static native int setWatermarkImagePathJni(String watermarkImagePath);

    private static native void setDebugVerboseJni(boolean enable, int language);

    private static native void uploadLogJni();

    public static native int enableVirtualStereoJni(boolean enable, int angle);

    public static native int setReverbParamsJni(ZegoReverbParam param);

    public static native int enableReverbJni(boolean enable, int mode);

    public static native int enableTrafficControlJni(boolean enable, int property);

    public static native int setMinVideoBitrateForTrafficControlJni(int bitrate, int mode);

    public static native int setVideoConfigJni(ZegoVideoConfig config, int channelIndex);

    public static native int setAppOrientationJni(int mode, int channelIndex);

    public static native int startSoundLevelMonitorJni();

    public static native int stopSoundLevelMonitorJni();

    /**
     * The canvas is typed Object; startPreview passes canvas.view or null.
     */
    public static native int startPreviewJni(final Object canvas, int viewMode, int backgroundColor, int channelIndex);

    public static native int stopPreviewJni(int channelIndex);

    public static native int startPublishingStreamJni(String streamID, int channelIndex);

    public static native int stopPublishingStreamJni(int channelIndex);

    public static native int mutePublishStreamAudioJni(boolean mute, int channelIndex);

    public static native int mutePublishStreamVideoJni(boolean mute, int channelIndex);

    public static native int muteMicrophoneJni(boolean enable);

    public static native int setAudioConfigJni(int bitrate, int channel, int codecID);

    public static native int enableVADJni(boolean enable);

    public static native int enableDTXJni(boolean enable);

    public static native int muteAudioOutputJni(boolean enable);

    public static native int useFrontCameraJni(boolean enable, int channel);

    public static native int enableCameraJni(boolean enable, int channel);

    public static native int enableCaptureDeviceJni(boolean enable);

    public static native int ZegoVideoMirrorModeJni(int mode, int channel);

    public static native int setPlayVolumeJni(String streamID, int volume);

    public static native int mutePlayStreamAudioJni(String streamID, boolean mute);

    public static native int mutePlayStreamVideoJni(String streamID, boolean mute);

    public static native int startFrequencySpectrumMonitorJni();

    public static native int stopFrequencySpectrumMonitorJni();

    /**
     * Called with a null canvas and zeros for mode and colour when no ZegoCanvas is given.
     */
    public static native int startPlayingStreamJni(String streamID, Object canvas, int viewMode, int backgroundColor, ZegoCDNConfig config, int videoLayer);

    public static native int stopPlayingStreamJni(String streamID);

    /**
     * Returns the formatted debug message; printDebugInfo treats an empty string as nothing to
     * report.
     */
    public static native String printDebugInfoJni(int level, int module, String funcName, int errorCode, Object... params);

    public static native void logInfoJni(String fileName, String methodName, int lineNumber, int level, int layer, int module, String format, Object... params);

    public static native int muteSpeakerJni(boolean enable);

    static native int sendSEIJni(byte[] data, int channelIndex);

    public static native int addPublishCdnUrlJni(String streamID, String url);

    public static native int removePublishCdnUrlJni(String streamID, String url);

    public static native int setStreamExtraInfoJni(String streamExtraInfo, int channelIndex);

    /**
     * The token overload serves the four-argument loginRoom, and the three-argument form below
     * serves the other overload.
     */
    private static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token);
    private static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config);
    public static native int logoutRoomJni(String roomID);
    public static native int startMixerJni(ZegoMixerTask task);
    public static native int stopMixerJni(ZegoMixerTask task);

    public static native int enableHardwareEncoderJni(boolean enable);

    public static native int enablePublishDirectToCDNJni(boolean enable, ZegoCDNConfig config, int channel);

    public static native int enableHardwareDecoderJni(boolean enable);

    public static native int triggerCallback();

    public static native int sendBroadcastMessageJni(String roomID, String message);

    /**
     * Takes the command first and the room last, the reverse of sendCustomCommand's order.
     */
    public static native int sendCustomerMessageJni(String command, ZegoUser[] toUserArray, String roomID);

    private static native int sendBarrageMessageJni(String roomID, String message);

    private static native int setCustomVideoCaptureFillModeJni(int fillMode);

    private static native int setBuiltInSpeakerOnJni(boolean enable);

    /**
     * Receives everything createEngine derives from ZegoEngineConfig. The -1 formats and false
     * flags mark custom render or capture as not configured.
     */
    private static native void setEngineInitConfigToJni(ZegoEngineConfig config, boolean useCustomVideoRender, int videoFormatSeries, boolean useInnerTextureRendeer, int renderFormat, boolean useCustomVideoCaptureMain, int captureBufferFormatMain, boolean useCustomVideoCaptureVice, int captureBufferFormatVice, String logPath, long logSize , String advancedConfig);

    private static native int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides, int width, int height, long referenceTime, int zegoPublishChannel);

    private static native int sendCustomVideoCaptureTextureDataJni(int textureID, int width, int height, double referenceTime, int zegoPublishChannel);

    private static native SurfaceTexture getCustomVideoCaptureSurfaceTextureJni();

    private static final int MAX_EVENT_HANDLE_COUNT = 16;
    /**
     * Module numbers. The module argument of printDebugInfo uses these values as literals, for
     * example 3 for publisher calls, 4 for player calls and 9 for IM calls.
     */
    public static final class ZegoInnerModule {
        public static final int COMMON                  = 0;
        public static final int ENGINE                  = 1;
        public static final int ROOM                    = 2;
        public static final int PUBLISHER               = 3;
        public static final int PLAYER                  = 4;
        public static final int MIXER                   = 5;
        public static final int DEVICE                  = 6;
        public static final int PREPROCESS              = 7;
        public static final int MEDIAPLAYER             = 8;
        public static final int IM                      = 9;
        public static final int RECODER                 = 10;
        public static final int CUSTOM_VIDEO_IO         = 11;
    }
    private static final int ZEGO_EXPRESS_MODULE_JNI = 12;//JNI接口
    /**
     * Volatile, so ensureSoLoaded on any thread sees the result of the static initializer or of an
     * earlier load.
     */
    private static volatile boolean hasSoLoaded = false;

    static {
        // Runs once when the class is initialized. A failure only clears the flag, which leaves
        // ensureSoLoaded to try the other library files.
        try{
            System.loadLibrary("ZegoExpressEngine");
            hasSoLoaded = true;
        }catch (UnsatisfiedLinkError e){
            hasSoLoaded = false;
        }
    }
}
