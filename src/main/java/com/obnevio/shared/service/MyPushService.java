/*
 * Subclasses the push SDK's common service with no added behavior.
 */
package com.obnevio.shared.service;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {
}
