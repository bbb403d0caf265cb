/*
 * Stand-in for ShareSDK (cn.sharesdk.wechat.friends): names the WeChat-friends share platform.
 */
package cn.sharesdk.wechat.friends;

public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
