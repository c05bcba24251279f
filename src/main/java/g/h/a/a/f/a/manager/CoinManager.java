/*
 * Keeps a ledger of coin changes in the COIN_ENTITY table through a lazily created singleton that
 * takes its DAO from the shared AppDatabase session. addCoin inserts one row per change and
 * reports it to analytics. The read methods total the AMOUNT column with raw SQL or list recent
 * rows with a greenDAO query.
 */
package g.h.a.a.f.a.manager;

import android.database.Cursor;

import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.controler.db.greendao.CoinEntityDao;

import app.analytics.AnalyticsManager;
import app.analytics.EmbedReporter;
import app.punch.db.AppDatabase;
import app.punch.model.PunchItem;
import app.util.DateUtil;
import app.util.DateUtils;
import g.h.a.a.f.a.db.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoinManager {

    public static volatile CoinManager instance;
    public DaoSession daoSession;
    public CoinEntityDao coinDao;

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock ensure
     * that only one instance is built, even when threads race on the first call.
     */
    public static CoinManager getInstance() {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager();
                }
            }
        }
        return instance;
    }

    public CoinManager() {
        daoSession = AppDatabase.getInstance().getSession();
        coinDao = daoSession.getCoinEntityDao();
    }

    public int getTotalCoin() {
        String sql = "select sum(AMOUNT) as allCoin from COIN_ENTITY";
        Cursor c = null;
        int coin = 0;
        try {
            // SUM returns a single row even when the table is empty. Any query error is printed,
            // and the method then returns 0.
            c = coinDao.getDatabase().rawQuery(sql, new String[]{});
            if (c != null && c.moveToFirst()) {
                coin = c.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return coin;
    }


    /**
     * Positive coin is income and negative coin is spending. The row stores coin in status, the
     * current time in description, title in title and desc in time.
     */
    public void addCoin(int coin, String title, String desc) {
        PunchItem record = new PunchItem();
        record.status = coin;
        record.description = DateUtils.getNow();
        record.title = title;
        record.time = desc;
        coinDao.insert(record);

        HashMap<String, String> data = new HashMap<>();
        data.put("fromTask", title);
        data.put("desc", desc);
        // Zero counts as spending here. Spending is reported as a positive amount, so a coin of
        // -50 is reported as "50".
        if (coin > 0) {
            EmbedReporter.reportCoinAcquired(App.getAppInstance(), title, coin + "", title);
        } else {
            EmbedReporter.reportCoinUsed(App.getAppInstance(), title, (coin * -1) + "", title);
        }

        AnalyticsManager.trackUmengEventWithType(App.getAppInstance(), "get_total_coin", data, coin);
    }

    /**
     * 查询最近的金币记录
     */
    public List<PunchItem> getRecentRecords(int days) {
        // One day is 1000 * 60 * 60 * 24 = 86,400,000 ms. With days set to 7, the cutoff is offset
        // seven days back, and rows with a CreateTime at or after it are returned newest first.
        String date = DateUtil.formatOffsetDate(-1 * days, 1000 * 60 * 60 * 24);
        QueryBuilder<PunchItem> qb = coinDao.queryBuilder();
        qb.orderDesc(CoinEntityDao.Properties.CreateTime);
        qb.where(CoinEntityDao.Properties.CreateTime.ge(date));
        List<PunchItem> records = qb.list();
        // A null result becomes an empty list, so callers can iterate without a check.
        if (records == null) {
            return new ArrayList<>();
        }
        return records;
    }

    // 获取指定日期的金币收入（income 为 false 时为全部变动）合计
    public int getSumByDate(String date, boolean income) {
        // 转义单引号，防止拼接进 SQL 语句
        String safeDate = date == null ? null : date.replace("'", "''");
        // CREATE_TIME is matched by prefix, so a date string matches every row whose time begins
        // with it. Doubling quotes turns O'X into O''X, which keeps the value inside the SQL
        // literal.
        String sql = "select sum(AMOUNT) as allCoin from COIN_ENTITY where CREATE_TIME like '" + safeDate + "%'";
        if (income) {
            sql += " AND AMOUNT > 0";
        } else {
            // Rows with a zero AMOUNT add nothing to a sum, so this total equals the net of all
            // rows for the date.
            sql += " AND AMOUNT <> 0";
        }
        return querySum(sql);
    }

    /**
     * Returns the first column of the first row as an int, or 0 when there is no row or the query
     * throws. The cursor is closed in every case.
     */
    public final int querySum(String sql) {
        Cursor c = null;
        int coin = 0;
        try {
            c = coinDao.getDatabase().rawQuery(sql, new String[]{});
            if (c != null && c.moveToFirst()) {
                coin = c.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return coin;
    }
}
