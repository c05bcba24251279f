/*
 * Reusable Room statement that sets a workspec row's run attempt count back to zero.
 */
package app.work.query;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class ResetRunAttemptCountQuery extends SharedSQLiteStatement {

    public final WorkSpecDao workSpecDao;

    public ResetRunAttemptCountQuery(WorkSpecDao workSpecDao, RoomDatabase database) {

        super(database);

        this.workSpecDao = workSpecDao;
    }

    @Override
    public String createQuery() {
        // Only argument 1, the id, is bound; the zero is fixed in the SQL.
        return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
    }
}
