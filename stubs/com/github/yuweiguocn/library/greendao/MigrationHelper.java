// Stands in for MigrationHelper of GreenDaoUpgradeHelper (com.github.yuweiguocn, JitPack only, not served):
// on a schema version bump it re-creates all tables and keeps the rows of the listed DAOs' tables
// by copying the columns that the old and the new table share.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> kept = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (columns(db, config.tablename).isEmpty()) {
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + config.tablename + "_TEMP\" AS SELECT * FROM \"" + config.tablename + "\"");
            kept.add(config);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : kept) {
            String temp = config.tablename + "_TEMP";
            List<String> shared = columns(db, temp);
            shared.retainAll(Arrays.asList(config.allColumns));
            if (!shared.isEmpty()) {
                String cols = "\"" + TextUtils.join("\",\"", shared) + "\"";
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + cols + ") SELECT " + cols + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndex("name")));
            }
        } finally {
            c.close();
        }
        return names;
    }
}
