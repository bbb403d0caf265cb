package com.brisario.app.service;

import cn.jpush.android.service.JCommonService;

/**
 * 唯一作用是想要配置文件的servive生效
 * {@link JCommonService}
 *
 */
public class PushService extends JCommonService {
}
