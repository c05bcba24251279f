/*
 * Reusable Room statement that writes the output column of one workspec row.
 */
package app.work.query;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class SetOutputQuery extends SharedSQLiteStatement {

    public final WorkSpecDao workSpecDao;

    public SetOutputQuery(WorkSpecDao workSpecDao, RoomDatabase database) {

        super(database);

        this.workSpecDao = workSpecDao;
    }

    @Override
    public String createQuery() {
        // Bind order follows the placeholders: argument 1 is the output, argument 2 the id.
        return "UPDATE workspec SET output=? WHERE id=?";
    }
}
