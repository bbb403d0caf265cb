/*
 * Builds the upload history DAO for one session from the master's shared config and registers it
 * by entity class. That registration lets the session's generic calls reach the DAO.
 */
package com.brisario.app.model.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.brisario.app.model.dao.entity.FileUploadHistory;

import com.brisario.app.model.dao.FileUploadHistoryDao;

// Written in the form greenDAO 3's generator gives (the generator does not run in this build).

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fileUploadHistoryDaoConfig;

    private final FileUploadHistoryDao fileUploadHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set next belongs to this session alone
        // and does not touch the master's config or other sessions.
        fileUploadHistoryDaoConfig = daoConfigMap.get(FileUploadHistoryDao.class).clone();
        fileUploadHistoryDaoConfig.initIdentityScope(type);

        fileUploadHistoryDao = new FileUploadHistoryDao(fileUploadHistoryDaoConfig, this);

        registerDao(FileUploadHistory.class, fileUploadHistoryDao);
    }
    
    public void clear() {
        // Empties the session's entity cache, so later loads read rows from the database again.
        fileUploadHistoryDaoConfig.clearIdentityScope();
    }

    public FileUploadHistoryDao getFileUploadHistoryDao() {
        return fileUploadHistoryDao;
    }

}
