package com.brisario.app.http.PostApi.Ma;

import java.util.List;

/**
 * App notices (home/qryAppNotice), grouped by type: 3 marquee text, 5 declaration dialog, 6 adverts.
 */
public class SystemNoticeBean {
    private int noticeType;
    private List<Notice> notices;

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public List<Notice> getNotices() {
        return notices;
    }

    public void setNotices(List<Notice> notices) {
        this.notices = notices;
    }

    /**
     * One notice: its text, or the url of its page or picture(s), comma-separated for adverts.
     */
    public static class Notice {
        private String noticeContent;
        private String url;

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
