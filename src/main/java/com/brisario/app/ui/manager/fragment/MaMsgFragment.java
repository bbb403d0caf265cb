/*
 * Reuses MsgCenterFragment unchanged and sets its "data" argument to "2" in the constructor, so
 * the argument is present before the fragment starts.
 */
package com.brisario.app.ui.manager.fragment;

import android.os.Bundle;

import com.brisario.app.ui.client.fragment.MsgCenterFragment;

/**
 * 管理端消息页：消息中心按管理员用户类型 "2" 查询
 */
public class MaMsgFragment extends MsgCenterFragment {

    public MaMsgFragment() {
        Bundle b = new Bundle();
        b.putString("data", "2");
        setArguments(b);
    }
}
