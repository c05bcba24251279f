/*
 * Reusable Room statement that records when scheduling was requested for one workspec row.
 */
package app.work.query;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class SetScheduleRequestedAtQuery extends SharedSQLiteStatement {

    public final WorkSpecDao workSpecDao;

    public SetScheduleRequestedAtQuery(WorkSpecDao workSpecDao, RoomDatabase database) {

        super(database);

        this.workSpecDao = workSpecDao;
    }

    @Override
    public String createQuery() {
        // Argument 1 is the schedule request time and argument 2 the id, matching placeholder
        // order.
        return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
    }
}
