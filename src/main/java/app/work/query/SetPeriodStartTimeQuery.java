/*
 * Reusable Room statement that stores a new period start time on one workspec row.
 */
package app.work.query;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class SetPeriodStartTimeQuery extends SharedSQLiteStatement {

    public final WorkSpecDao workSpecDao;

    public SetPeriodStartTimeQuery(WorkSpecDao workSpecDao, RoomDatabase database) {

        super(database);

        this.workSpecDao = workSpecDao;
    }

    @Override
    public String createQuery() {
        // Argument 1 is the start time and argument 2 the id, in placeholder order.
        return "UPDATE workspec SET period_start_time=? WHERE id=?";
    }
}
