package com.brisario.app.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上传任务状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Upload {
    /**
     * 准备压缩
     */
    int COMPRESS_START = 1;
    /**
     * 正在压缩
     */
    int COMPRESS_PROGRESS = 2;
    /**
     * 压缩成功
     */
    int COMPRESS_SUCCESS = 3;
    /**
     * 压缩失败
     */
    int COMPRESS_FAIL = 4;
    /**
     * 开始上传
     */
    int UPLOAD_START = 5;
    /**
     * 正在上传
     */
    int UPLOAD_LOADING = 6;
    /**
     * 上传完成
     */
    int UPLOAD_COMPLETED = 7;
    /**
     * 上传失败
     */
    int UPLOAD_FAIL = 8;
}
