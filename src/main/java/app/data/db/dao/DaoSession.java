package app.data.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.yy.measuretool.dbentity.PhotoListItemEntity;
import com.yy.measuretool.dbentity.PrivateSpaceEntity;

import com.yy.measuretool.greendaodb.PhotoListItemEntityDao;
import com.yy.measuretool.greendaodb.PrivateSpaceEntityDao;

import java.util.Map;

/**
 * The private space's DAOs over one database. Entities are cached per session, so a row read
 * twice is the same object.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig privateSpaceEntityDaoConfig;
    private final DaoConfig photoListItemEntityDaoConfig;

    private final PrivateSpaceEntityDao privateSpaceEntityDao;
    private final PhotoListItemEntityDao photoListItemEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        privateSpaceEntityDaoConfig = daoConfigMap.get(PrivateSpaceEntityDao.class).clone();
        privateSpaceEntityDaoConfig.initIdentityScope(type);

        photoListItemEntityDaoConfig = daoConfigMap.get(PhotoListItemEntityDao.class).clone();
        photoListItemEntityDaoConfig.initIdentityScope(type);

        privateSpaceEntityDao = new PrivateSpaceEntityDao(privateSpaceEntityDaoConfig, this);
        photoListItemEntityDao = new PhotoListItemEntityDao(photoListItemEntityDaoConfig);

        registerDao(PrivateSpaceEntity.class, privateSpaceEntityDao);
        registerDao(PhotoListItemEntity.class, photoListItemEntityDao);
    }

    public PrivateSpaceEntityDao getPrivateSpaceEntityDao() {
        return privateSpaceEntityDao;
    }

    public PhotoListItemEntityDao getPhotoListItemEntityDao() {
        return photoListItemEntityDao;
    }

}
