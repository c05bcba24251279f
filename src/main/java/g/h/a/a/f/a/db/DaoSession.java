package g.h.a.a.f.a.db;

import com.quateto.money.billionaire.controler.db.greendao.CoinEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PunchEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PushInfoEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.TurntableAwardRecordDao;

import app.punch.model.PunchItem;
import app.punch.model.PunchRecord;
import app.punch.model.PunchTask;
import app.game.core.main.acts.turntable.record.AwardRecord;

import j.a.b.b.d_2;
import j.a.b.c_2;

import java.util.Map;

public class DaoSession extends c_2 {
    public final TurntableAwardRecordDao turntableAwardRecordDao;
    public final CoinEntityDao coinEntityDao;
    public final PunchEntityDao punchEntityDao;
    public final PushInfoEntityDao pushInfoEntityDao;

    public final j.a.b.c.a_2 turntableConfig;
    public final j.a.b.c.a_2 coinConfig;
    public final j.a.b.c.a_2 punchConfig;
    public final j.a.b.c.a_2 pushInfoConfig;

    public DaoSession(j.a.b.a.a_2 db, d_2 identityScopeType,
                      Map<Class<? extends j.a.b.a_2<?, ?>>, j.a.b.c.a_2> daoConfigMap) {
        super(db);

        turntableConfig = daoConfigMap.get(TurntableAwardRecordDao.class).clone();
        turntableConfig.a(identityScopeType);

        coinConfig = daoConfigMap.get(CoinEntityDao.class).clone();
        coinConfig.a(identityScopeType);

        punchConfig = daoConfigMap.get(PunchEntityDao.class).clone();
        punchConfig.a(identityScopeType);

        pushInfoConfig = daoConfigMap.get(PushInfoEntityDao.class).clone();
        pushInfoConfig.a(identityScopeType);

        turntableAwardRecordDao = new TurntableAwardRecordDao(turntableConfig, this);
        coinEntityDao = new CoinEntityDao(coinConfig, this);
        punchEntityDao = new PunchEntityDao(punchConfig, this);
        pushInfoEntityDao = new PushInfoEntityDao(pushInfoConfig, this);

        a(AwardRecord.class, turntableAwardRecordDao);
        a(PunchItem.class, coinEntityDao);
        a(PunchRecord.class, punchEntityDao);
        a(PunchTask.class, pushInfoEntityDao);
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
