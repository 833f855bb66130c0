package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Event Callback
 */
public abstract class IZegoEventHandler {


    // MARK: - Error/Debug Callbacks

    /**
     * Debug info callback
     *
     * @param errorCode Error code, please refer to the error codes documentation.
     * @param funcName  The name of the function to get an error.
     * @param info      State details.
     *
     * Description: Debug info callback.
     */
    public void onDebugError(int errorCode, String funcName, String info) {

    }

    /**
     * Device error callback
     *
     * @param errorCode Error code, please refer to the error codes documentation.
     * @param deviceName Device name, including camera device name, microphone device name, etc.
     *
     * Description: This callback is triggered when device error occurs.
     */
    public void onDeviceError(int errorCode, String deviceName) {

    }

    // MARK: - Room Callbacks

    /**
     * Room status update callback
     *
     * @param roomID Room ID
     * @param state  Room state, please refer to the {@link im.zego.zegoexpress.constants.ZegoRoomState}
     * @param errorCode Error code, please refer to the error codes documentation.
     * @param extendedData Extended information with status changes.
     *
     * Description: Room connection status callback.
     * Trigger timing: This callback will be triggered when the room connection status changes.
     *
     */
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode,
            JSONObject extendedData) {

    }

    /**
     * Room user update callback
     *
     * @param roomID Room ID
     * @param updateType Update type, added or deleted, please refer to the {@link im.zego.zegoexpress.constants.ZegoUpdateType}
     * @param userList User list
     *
     * Description: Listen for users add/delete events in the room.
     *
     */
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType,
            ArrayList<ZegoUser> userList) {

    }

    /**
     * Stream update notification of the current room
     *
     * @param roomID Room ID
     * @param updateType Update type, added or deleted
     * @param streamList Update stream information array
     *
     * Description: The callback triggered when the stream list in the room changes, and the SDK informs the developer of the added or deleted streams.
     *
     */
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType,
            ArrayList<ZegoStream> streamList) {

    }

    /**
     * Additional information notification for streams in the current room
     *
     * @param roomID Room ID
     * @param streamList List of streams whose information has been updated
     *
     * Description: The callback will be triggered when there is an additional information update in the room stream list.
     *
     */
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {

    }

    // MARK: - Publisher Callbacks


    /**
     * Publishing stream status update callback
     *
     * @param streamID Stream ID
     * @param state Publishing status, please refer to the {@link im.zego.zegoexpress.constants.ZegoPublisherState}
     * @param errorCode Error code, please refer to the error codes documentation.
     * @param extendedData Extended information with status changes.
     *
     * Description: Publishing status callback for the current stream.
     * Trigger: This callback will be triggered when the status of publishing the current stream changes.
     *
     */
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode,
            JSONObject extendedData) {

    }

    /**
     * Callback for updating the quality of streams being published
     *
     * @param streamID Stream ID
     * @param quality Publish stream quality, see {@link ZegoPublishStreamQuality}
     *
     * Description: Publishing stream quality callback, used for reporting audio and video publish stream data, and for monitoring publish stream quality.
     *
     */
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {

    }

    /**
     * Capture the video first frame event callback
     *
     * @param channel Publish channel, the main channel or the auxiliary channel, please refer to the {@link im.zego.zegoexpress.constants.ZegoPublishChannel}
     *
     * Description: Capture the video first frame event callback.
     * Trigger: When the SDK has captured the first video frame.
     *
     */
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {

    }

    /**
     * Capture the audio first frame event callback
     *
     * Description: Capture the audio first frame event callback.
     * Trigger: When the SDK has captured the first audio frame.
     *
     */
    public void onPublisherCapturedAudioFirstFrame() {

    }

    /**
     * Published video size changed callback
     *
     * @param width Video width
     * @param height Video height
     * @param channel Publish channel
     *
     * Description: The callback triggered when the size of the published video changes.
     *
     */
    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {

    }

    /**
     * Relay CDN status update callback when publishing stream.
     *
     * @param streamID Stream ID
     * @param infoList relay CDN status information list, see {@link ZegoStreamRelayCDNInfo}
     *
     * Description: The relay status notification of each CDN URL during streaming to the CDN.
     *
     */
    public void onPublisherRelayCDNStateUpdate(String streamID,
            ArrayList<ZegoStreamRelayCDNInfo> infoList) {

    }
    // MARK: - Player Callbacks
    /**
     * Playing stream status update callback
     *
     * @param streamID Stream ID
     * @param state Playing status, please refer to the {@link im.zego.zegoexpress.constants.ZegoPlayerState}
     * @param errorCode Error code, please refer to the error codes documentation.
     * @param extendedData Extended information with status changes.
     *
     * Description: Callback when playing stream status changed.
     * Trigger timing: This callback will be triggered when the status of playing stream changed.
     *
     */
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode,
            JSONObject extendedData) {

    }

    /**
     * Remote SEI data callback
     *
     * @param streamID Stream ID
     * @param data SEI data
     *
     * Description: Listen for SEI data sent via the audio and video streams.
     * Trigger: This callback will be triggered when the played stream includes SEI data.
     *
     */
    public void onPlayerRecvSEI(String streamID, byte[] data) {

    }

    /**
     * Video first frame rendered callback
     *
     * @param streamID Stream ID
     *
     * Description: The callback triggered when the first video frame of a played stream is rendered.
     *
     */
    public void onPlayerRenderVideoFirstFrame(String streamID) {

    }

    /**
     * The audio first frame event callback
     *
     * @param streamID Stream ID
     *
     * Description: The audio first frame event callback.
     * Trigger: The SDK has received the audio first frame.
     *
     */
    public void onPlayerRecvAudioFirstFrame(String streamID) {

    }

    /**
     * The video first frame event callback
     *
     * @param streamID Stream ID
     *
     * Description: The video first frame event callback.
     * Trigger: The SDK has received the video first frame.
     *
     */
    public void onPlayerRecvVideoFirstFrame(String streamID) {

    }

    /**
     * Remote camera status update callback
     *
     * @param streamID Stream ID
     * @param state Remote camera status, please refer to the {@link im.zego.zegoexpress.constants.ZegoRemoteDeviceState}
     *
     * Description: Listen for the remote camera status.
     * Trigger: This callback will be triggered when the remote camera is turned on or off.
     *
     */
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {

    }

    /**
     * Remote mic status update callback
     *
     * @param streamID Stream ID
     * @param state Remote microphone status, please refer to the {@link im.zego.zegoexpress.constants.ZegoRemoteDeviceState}
     *
     * Description: Listen for the remote mic status.
     * Trigger: This callback will be triggered when the remote mic is turned on or off.
     *
     */
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {

    }

    /**
     * Play stream quality callback
     *
     * @param streamID Stream ID
     * @param quality Play stream quality, see {@link ZegoPlayStreamQuality}
     *
     * Description: Playing stream quality callback, used to update playing stream quality data.
     *
     */
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {

    }

    /**
     * Local play stream Media Event callback
     *
     * @param streamID Stream ID
     * @param event Media event, see {@link ZegoPlayerMediaEvent}
     *
     * Description: Playing stream audio and video event callbacks (such as audio and video interruption).
     * Trigger: The SDK will call it when an audio or video event occurs.
     *
     */
    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) {

    }

    /**
     * Remote playing stream Video SizeChanged callback
     *
     * @param streamID Stream ID
     * @param width Video stream width
     * @param height Video stream height
     *
     * Description: Video stream size change event callback.
     * Trigger: The SDK will call it when a video stream size change event occurs.
     *
     */
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {

    }

    // MARK: - Mixer Callbacks

    /**
     * Mixing stream relayed CDN status update callback
     *
     * @param taskID Mixing stream task ID
     * @param infoList relay CDN status information list, see {@link ZegoStreamRelayCDNInfo}
     *
     * Description: Mixing stream to receive the relayed CDN status change callback.
     *
     */
    public void onMixerRelayCDNStateUpdate(String taskID,
            ArrayList<ZegoStreamRelayCDNInfo> infoList) {

    }

    /**
     * Sound level update callback
     *
     * @param soundLevelMap Key: stream ID, Value: sound level
     *
     * Description: The stream sound level callback, which reports the real-time sound level information of streams.
     *
     */
    public void onRemoteSoundLevelUpdate(HashMap<String, Double> soundLevelMap) {

    }

    /**
     * Localized audio spectrum callback
     *
     * @param audioSpectrum The array of audio spectrum value
     *
     * Description: Localized audio spectrum callbacks.
     * Trigger: This callback will be triggered when the local audio spectrum is updated.
     *
     */
    public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {

    }

    /**
     * Remote audio spectrum callback
     *
     * @param audioSpectrumMap Key: stream ID, Value: The array of audio spectrum value
     *
     * Description: Remote audio spectrum callbacks.
     * Trigger: This callback will be triggered when the remote audio spectrum is updated.
     *
     */
    public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrumMap) {

    }

    /**
     * Local captured sound level update callback
     *
     * @param soundLevel Sound level
     *
     * Description: The local captured sound level callback, which reports the real-time local captured sound level.
     *
     */
    public void onCapturedSoundLevelUpdate(double soundLevel) {

    }

    /**
     * Each mixer stream sound level update callback
     *
     * @param soundLevelMap Key: mixer input, Value: sound level
     *
     * Description: Reports the real-time sound level of each input of a mixed streaming task.
     *
     */
    public void onMixerSoundLevelUpdate(HashMap<Integer, Double> soundLevelMap) {

    }

    // MARK: - IM Callbacks

    /**
     * Custom command callback
     *
     * @param roomID Room ID
     * @param fromUser The user information that sent the command request
     * @param command Content of the command request
     *
     * Description: Custom command callback.
     * Trigger: This callback will be triggered when a user sends a custom command.
     *
     */
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {

    }

    /**
     * Broadcast message callback
     *
     * @param roomID Room ID
     * @param messageList The list of messages received
     *
     * Description: Broadcast message callback.
     * Trigger: The callback will be triggered when another user in the room sends a broadcast message.
     *
     */
    public void onIMRecvBroadcastMessage(String roomID,
            ArrayList<ZegoBroadcastMessageInfo> messageList) {

    }

    /**
     * Barrage message callback
     *
     * @param roomID Room ID
     * @param messageList The list of messages received
     *
     * Description: The callback of receiving barrage messages.
     * Trigger: This callback will be triggered when another user in the room sends a barrage message.
     *
     */
    public void onIMRecvBarrageMessage(String roomID,
            ArrayList<ZegoBarrageMessageInfo> messageList) {

    }
}
