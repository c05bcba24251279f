package app.work.query;

public interface WorkSpecDao {
}
