/*
 * Exposes a test hook: setTestCase registers a test case and triggerCallback fires callbacks on
 * demand, both forwarding to ZegoExpressInnerAgent and returning its int result unchanged. Case
 * IDs put a group number in the top byte and a per-group case number in the low 24 bits, so id >>>
 * 24 recovers the group of each ID defined here.
 */
package im.zego.zegoexpress.utils;

import im.zego.zegoexpress.ZegoExpressInnerAgent;

public final class ZegoUnitTest {

    //测试用例配置
    public static int setTestCase(ZegoTestCase ztc)
    {
        // Passes ztc straight through; any check on it happens in ZegoExpressInnerAgent.
        return ZegoExpressInnerAgent.setTestCase(ztc);
    }

    //手动触发用例回调
    public static int triggerCallback()
    {
        return ZegoExpressInnerAgent.triggerCallback();
    }

    //测试用例组
    public static final class ZegoUnitTestGroup{
        /**
         * Group numbers are shifted left by 24 to form case IDs, so they must stay within 0..127
         * to keep IDs positive. These fields are not final, and changing one after
         * ZegoUnitTestCaseID has initialized leaves the IDs already computed unchanged.
         */
        public static int TEST_CASE_GROUP_INITSDK = 0;
        public static int TEST_CASE_GROUP_ROOM = 1;
        public static int TEST_CASE_GROUP_PUBLISHER = 2;
        public static int TEST_CASE_GROUP_PLAYER = 3;
        public static int TEST_CASE_GROUP_IM = 4;
        public static int TEST_CASE_GROUP_DEVICE = 5;
    }

    //测试用例ID
    public static final class ZegoUnitTestCaseID{
        /**
         * INITSDK is group 0, so this ID is (0 << 24) + 3 = 3 and the next is 4. A case number
         * above 16777215 would spill into the group byte.
         */
        public static int TEST_CASE_ID_INITSDK_GET_VERSION_CASE1 =  ((ZegoUnitTestGroup.TEST_CASE_GROUP_INITSDK << 24) + 3 );
        public static int TEST_CASE_ID_INITSDK_SET_DEBUG_VERBOSE_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_INITSDK << 24) + 4 );

        /**
         * ROOM is group 1, so these IDs run from (1 << 24) + 1 = 16777217 to 16777222.
         */
        public static int TEST_CASE_ID_ROOM_STREAM_UPDATE_OK =  ((ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 1 );
        public static int TEST_CASE_ID_ROOM_LOGIN_ROOM_OK=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 2 );
        public static int TEST_CASE_ID_ROOM_LOGIN_ROOM_FAIL=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 3 );
        public static int TEST_CASE_ID_ROOM_STATE_UPDATE_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 4 );
        public static int TEST_CASE_ID_ROOM_USER_UPDATE_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 5 );
        public static int TEST_CASE_ID_ROOM_GET_STREAM_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_ROOM << 24) + 6 );

        /**
         * PUBLISHER is group 2: (2 << 24) + 1 = 33554433, up to case 7, 33554439.
         */
        public static int TEST_CASE_ID_PUBLISHER_VIDEO_CONFIG_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 1 );
        public static int TEST_CASE_ID_PUBLISHER_STATE_UPDATE_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 2 );
        public static int TEST_CASE_ID_PUBLISHER_QUALITY_UPDATE_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 3 );
        public static int TEST_CASE_ID_PUBLISHER_MEDIA_EVENT_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 4 );
        public static int TEST_CASE_ID_PUBLISHER_RECV_AUDIO_FIRST_FRAME_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 5 );
        public static int TEST_CASE_ID_PUBLISHER_RECV_VIDEO_FIRST_FRAME_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 6 );
        public static int TEST_CASE_ID_PUBLISHER_VIDEO_SIZE_CHANGED_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PUBLISHER << 24) + 7 );

        /**
         * PLAYER is group 3 and starts at case 2: (3 << 24) + 2 = 50331650; no case 1 is defined
         * in this group.
         */
        public static int TEST_CASE_ID_PLAYER_STATE_UPDATE_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24 ) + 2);
        public static int TEST_CASE_ID_PLAYER_QUALITY_UPDATE_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24 ) + 3);
        public static int TEST_CASE_ID_PLAYER_MEDIA_EVENT_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24 ) + 4);
        public static int TEST_CASE_ID_PLAYER_RECV_AUDIO_FIRST_FRAME_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24 ) + 5);
        public static int TEST_CASE_ID_PLAYER_RECV_VIDEO_FIRST_FRAME_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24 ) + 6);
        public static int TEST_CASE_ID_PLAYER_RENDER_VIDEO_FIRST_FRAME_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24 ) + 7);
        public static int TEST_CASE_ID_PLAYER_VIDEO_SIZE_CHANGED_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_PLAYER << 24 ) + 8);

        /**
         * IM is group 4, giving 67108865 and 67108866.
         */
        public static int TEST_CASE_ID_IM_SEND_ROOM_MESSAGE_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_IM << 24 ) + 1);
        public static int TEST_CASE_ID_IM_RECV_ROOM_MESSAGE_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_IM << 24 ) + 2);

        /**
         * DEVICE is group 5: (5 << 24) + 1 = 83886081 through 83886083.
         */
        public static int TEST_CASE_ID_DEVICE_ON_ERROR_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_DEVICE << 24 ) + 1);
        public static int TEST_CASE_ID_DEVICE_ON_SOUNDLEVEL_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_DEVICE << 24 ) + 2);
        public static int TEST_CASE_ID_DEVICE_ON_CAPTURE_SOUNDLEVEL_CASE1=  ((ZegoUnitTestGroup.TEST_CASE_GROUP_DEVICE << 24 ) + 3);
    }


}
