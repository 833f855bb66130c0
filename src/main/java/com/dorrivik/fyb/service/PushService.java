package com.dorrivik.fyb.service;

import cn.jpush.android.service.JCommonService;

//Push服务用来接收用于来自Jpush Server的通知，自定义消息，通知点击行为等等。
public class PushService extends JCommonService {
}
