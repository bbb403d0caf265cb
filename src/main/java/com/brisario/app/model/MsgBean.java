package com.brisario.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 消息 (center/queryOSMessage). messagetype "1" 订单, "2" 审核, "3" 通知 also picks the row layout.
 */
public class MsgBean implements MultiItemEntity {
    private String title;
    private String content;
    private String pushtime;
    private String messagetype;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    /**
     * Layout type for MsgAdapter: 1 or 2 by messagetype, and 3 for 通知 and any other value.
     */
    @Override
    public int getItemType() {
        if ("1".equals(messagetype)) {
            return 1;
        } else if ("2".equals(messagetype)) {
            return 2;
        }
        return 3;
    }
}
