/*
 * Reusable Room statement, compiled once and shared, that removes one workspec row by id.
 */
package app.work.query;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class DeleteWorkSpecQuery extends SharedSQLiteStatement {

    public final WorkSpecDao workSpecDao;

    public DeleteWorkSpecQuery(WorkSpecDao workSpecDao, RoomDatabase database) {

        super(database);

        this.workSpecDao = workSpecDao;
    }

    @Override
    public String createQuery() {
        // Argument 1 takes the row id; an id that matches no row deletes nothing.
        return "DELETE FROM workspec WHERE id=?";
    }
}
