// Stand-in for the JPush SDK's service, which no registry serves: an outside push service, replaced
// by a plain Service that receives nothing (the app's PushService extends it).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
