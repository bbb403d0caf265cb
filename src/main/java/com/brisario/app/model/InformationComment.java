/*
 * Models a comment and, through children, a tree of replies of the same type, so a reply carries
 * every field a top-level comment has. Like data is kept as text: fabulousNum is the count as a
 * string, and status marks whether the current user liked the comment. Changing a like therefore
 * means updating both strings.
 */
package com.brisario.app.model;

import java.util.List;

/**
 * 资讯评论 with its replies nested in children. replayName is filled in on the client: the name of
 * the comment a reply answers.
 */
public class InformationComment {
    private int id; // 评论id, the target of a reply
    private String name;
    private String url; // 头像
    private String seeTime;
    private String seeDesc; // 评论内容
    /**
     * This is a string, so parse it before changing it; for example, a new like turns "4" into
     * "5".
     */
    private String fabulousNum; // 点赞数
    private String status; // "1" = liked by me
    /**
     * This is null unless it is set, and each child can hold its own children, so walk it
     * recursively and check for null at every level.
     */
    private List<InformationComment> children;
    private String replayName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public String getSeeDesc() {
        return seeDesc;
    }

    public void setSeeDesc(String seeDesc) {
        this.seeDesc = seeDesc;
    }

    public String getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(String fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<InformationComment> getChildren() {
        return children;
    }

    public void setChildren(List<InformationComment> children) {
        this.children = children;
    }

    public String getReplayName() {
        return replayName;
    }

    public void setReplayName(String replayName) {
        this.replayName = replayName;
    }
}
