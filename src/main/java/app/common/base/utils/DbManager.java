package app.common.base.utils;

import app.data.db.dao.DaoMaster;
import app.data.db.dao.DaoSession;

import com.yy.base.BaseApplication;

/**
 * Hands out the one DaoSession of the app's database, opened (and its tables created) on first
 * use.
 */
public class DbManager {
    private static DbManager instance;
    private DaoSession daoSession;

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(BaseApplication.getInstance(), "private_space.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
