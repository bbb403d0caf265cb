/*
 * Opens the local database lazily and offers a query builder and a save method over the upload
 * history table. Every call goes through one shared session.
 */
package com.brisario.app.model.dao;

import com.brisario.app.base.App;
import com.brisario.app.model.dao.entity.FileUploadHistory;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 本地数据库入口, 第一次使用时打开数据库
 */
public class DaoHelper {

    private static final String DB_NAME = "brisario.db";

    private static DaoSession daoSession;

    /**
     * Synchronized so that two threads arriving first at the same time cannot each open the
     * database and build two sessions.
     */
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

    /**
     * 记下上传完成的文件: 同一本地路径只留一条, 服务器地址和 MD5 取最新
     */
    public static void saveUploadFile(String localPath, String url, String md5) {
        FileUploadHistoryDao dao = getDaoSession().getFileUploadHistoryDao();
        List<FileUploadHistory> list = dao.queryBuilder()
                .where(FileUploadHistoryDao.Properties.LocalPath.eq(localPath)).list();
        // When a row exists its id is kept, so insertOrReplace overwrites that row. A new entity
        // has a null id and is given a fresh one. If several rows share the path, only the first
        // one found is updated.
        FileUploadHistory history = list.size() > 0 ? list.get(0) : new FileUploadHistory();
        history.setLocalPath(localPath);
        history.setUrl(url);
        history.setMd5(md5);
        dao.insertOrReplace(history);
    }
}
