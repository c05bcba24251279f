/*
 * Builds one greenDAO session over the shared database. For each of the four DAOs it copies the
 * config that DaoMaster registered, gives the copy its own identity scope, creates the DAO with it
 * and registers the DAO under an entity class. Managers reach the DAOs through the getters. Each
 * session keeps its own entity caches because the configs are cloned rather than shared.
 */
package g.h.a.a.f.a.db;

import com.quateto.money.billionaire.controler.db.greendao.CoinEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PunchEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PushInfoEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.TurntableAwardRecordDao;

import app.punch.model.PunchItem;
import app.punch.model.PunchRecord;
import app.punch.model.PunchTask;
import app.game.core.main.acts.turntable.record.AwardRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    public final TurntableAwardRecordDao turntableAwardRecordDao;
    public final CoinEntityDao coinEntityDao;
    public final PunchEntityDao punchEntityDao;
    public final PushInfoEntityDao pushInfoEntityDao;

    public final DaoConfig turntableConfig;
    public final DaoConfig coinConfig;
    public final DaoConfig punchConfig;
    public final DaoConfig pushInfoConfig;

    public DaoSession(Database db, IdentityScopeType identityScopeType,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set here private to this session and leaves the
        // master's map unchanged. get returns null for a DAO class that DaoMaster did not
        // register, so all four must be registered there.
        turntableConfig = daoConfigMap.get(TurntableAwardRecordDao.class).clone();
        turntableConfig.initIdentityScope(identityScopeType);

        coinConfig = daoConfigMap.get(CoinEntityDao.class).clone();
        coinConfig.initIdentityScope(identityScopeType);

        punchConfig = daoConfigMap.get(PunchEntityDao.class).clone();
        punchConfig.initIdentityScope(identityScopeType);

        pushInfoConfig = daoConfigMap.get(PushInfoEntityDao.class).clone();
        pushInfoConfig.initIdentityScope(identityScopeType);

        turntableAwardRecordDao = new TurntableAwardRecordDao(turntableConfig, this);
        coinEntityDao = new CoinEntityDao(coinConfig, this);
        punchEntityDao = new PunchEntityDao(punchConfig, this);
        pushInfoEntityDao = new PushInfoEntityDao(pushInfoConfig, this);

        // These pairs let session-wide calls that take an entity or an entity class find its DAO:
        // AwardRecord goes to the turntable DAO, PunchItem to coinEntityDao, PunchRecord to
        // punchEntityDao and PunchTask to pushInfoEntityDao.
        registerDao(AwardRecord.class, turntableAwardRecordDao);
        registerDao(PunchItem.class, coinEntityDao);
        registerDao(PunchRecord.class, punchEntityDao);
        registerDao(PunchTask.class, pushInfoEntityDao);
    }

    public CoinEntityDao getCoinEntityDao() {
        return coinEntityDao;
    }

    public PunchEntityDao getPunchEntityDao() {
        return punchEntityDao;
    }

    public PushInfoEntityDao getPushInfoEntityDao() {
        return pushInfoEntityDao;
    }

    public TurntableAwardRecordDao getTurntableAwardRecordDao() {
        return turntableAwardRecordDao;
    }
}
