package com.brisario.app.model.dao;

import com.brisario.app.base.App;
import com.brisario.app.model.dao.entity.FileUploadHistory;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 本地数据库入口, 第一次使用时打开数据库
 */
public class DaoHelper {

    private static final String DB_NAME = "brisario.db";

    private static DaoSession daoSession;

    private static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * 文件上传历史的查询
     */
    public static QueryBuilder<FileUploadHistory> getUploadFileQuery() {
        return getDaoSession().getFileUploadHistoryDao().queryBuilder();
    }
}
