package app.work.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class SetScheduleRequestedAtQuery extends SharedSQLiteStatement {

    public final WorkSpecDao workSpecDao;

    public SetScheduleRequestedAtQuery(WorkSpecDao workSpecDao, RoomDatabase database) {

        super(database);

        this.workSpecDao = workSpecDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
    }
}
