/*
 * greenDAO session that builds and owns one DAO for each of five entities: LockedProduct,
 * ProductFile, DbUser, DownloadResult and Subtitle. The constructor clones each DaoConfig from the
 * shared map and gives the clone an identity scope of the requested type. It then creates a DAO
 * over that config and registers it by entity class. The getters hand out these single instances,
 * and clear empties every identity scope.
 */
package com.tallenex.digitoon.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig lockedProductDaoConfig;
    private final DaoConfig productFileDaoConfig;
    private final DaoConfig dbUserDaoConfig;
    private final DaoConfig downloadResultDaoConfig;
    private final DaoConfig subtitleDaoConfig;

    private final LockedProductDao lockedProductDao;
    private final ProductFileDao productFileDao;
    private final DbUserDao dbUserDao;
    private final DownloadResultDao downloadResultDao;
    private final SubtitleDao subtitleDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the template config in the map
        // and from other sessions built from the same map. A missing map entry for any DAO class
        // makes get return null and the constructor throw NullPointerException.
        lockedProductDaoConfig = daoConfigMap.get(LockedProductDao.class).clone();
        lockedProductDaoConfig.initIdentityScope(type);

        productFileDaoConfig = daoConfigMap.get(ProductFileDao.class).clone();
        productFileDaoConfig.initIdentityScope(type);

        dbUserDaoConfig = daoConfigMap.get(DbUserDao.class).clone();
        dbUserDaoConfig.initIdentityScope(type);

        downloadResultDaoConfig = daoConfigMap.get(DownloadResultDao.class).clone();
        downloadResultDaoConfig.initIdentityScope(type);

        subtitleDaoConfig = daoConfigMap.get(SubtitleDao.class).clone();
        subtitleDaoConfig.initIdentityScope(type);

        lockedProductDao = new LockedProductDao(lockedProductDaoConfig, this);
        productFileDao = new ProductFileDao(productFileDaoConfig, this);
        dbUserDao = new DbUserDao(dbUserDaoConfig, this);
        downloadResultDao = new DownloadResultDao(downloadResultDaoConfig, this);
        subtitleDao = new SubtitleDao(subtitleDaoConfig, this);

        // Registration maps each entity class to its DAO, so generic AbstractDaoSession operations
        // such as insert or load can route an entity object to the right DAO.
        registerDao(LockedProduct.class, lockedProductDao);
        registerDao(ProductFile.class, productFileDao);
        registerDao(DbUser.class, dbUserDao);
        registerDao(DownloadResult.class, downloadResultDao);
        registerDao(Subtitle.class, subtitleDao);
    }

    /**
     * Drops cached entity objects so later loads read fresh rows; no rows are deleted from the
     * database.
     */
    public void clear() {
        lockedProductDaoConfig.clearIdentityScope();
        productFileDaoConfig.clearIdentityScope();
        dbUserDaoConfig.clearIdentityScope();
        downloadResultDaoConfig.clearIdentityScope();
        subtitleDaoConfig.clearIdentityScope();
    }

    public LockedProductDao getLockedProductDao() {
        return lockedProductDao;
    }

    public ProductFileDao getProductFileDao() {
        return productFileDao;
    }

    public DbUserDao getDbUserDao() {
        return dbUserDao;
    }

    public DownloadResultDao getDownloadResultDao() {
        return downloadResultDao;
    }

    public SubtitleDao getSubtitleDao() {
        return subtitleDao;
    }

}
