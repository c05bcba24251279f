/*
 * Reusable Room statement that adds one to a workspec row's run attempt count.
 */
package app.work.query;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class IncrementRunAttemptCountQuery extends SharedSQLiteStatement {

    public final WorkSpecDao workSpecDao;

    public IncrementRunAttemptCountQuery(WorkSpecDao workSpecDao, RoomDatabase database) {

        super(database);

        this.workSpecDao = workSpecDao;
    }

    @Override
    public String createQuery() {
        // The increment runs inside SQLite, so no earlier read is needed; argument 1 is the id.
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }
}
