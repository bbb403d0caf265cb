/*
 * A greenDAO entity with one row per uploaded file. It is read and written through the DAO that
 * greenDAO generates, and has only constructors, getters and setters, with no logic of its own.
 */
package com.brisario.app.model.dao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 文件上传历史: 本地文件路径、上传后服务器地址、文件 MD5
 * 再次上传同一文件时, 路径和 MD5 一致则直接使用服务器地址
 */
@Entity
public class FileUploadHistory {
    /**
     * The id is a boxed Long so a new record can leave it null. With autoincrement, greenDAO then
     * assigns the next key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * 本地文件路径
     */
    private String localPath;
    /**
     * 服务器地址
     */
    private String url;
    /**
     * 本地文件 MD5
     */
    private String md5;

    /**
     * Full constructor. Pass a null id for a record not yet stored, so its key is assigned when it
     * is inserted.
     */
    public FileUploadHistory(Long id, String localPath, String url, String md5) {
        this.id = id;
        this.localPath = localPath;
        this.url = url;
        this.md5 = md5;
    }

    /**
     * No-argument constructor, for building a record field by field through the setters.
     */
    public FileUploadHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
