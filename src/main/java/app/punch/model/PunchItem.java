/*
 * Plain mutable holder for a punch task's id, title, time, status and description, with no
 * behaviour beyond its accessors.
 */
package app.punch.model;

public class PunchItem {
    public Long taskId;
    public String description;
    public String title = "unknown";
    public String time = "unknown";
    public int status = 0;

    /**
     * The no-argument form leaves taskId and description null, title and time "unknown", and
     * status 0, which matches no PunchStatus code.
     */
    public PunchItem(){
    }

    public PunchItem(Long taskId, String title, String time, int status, String description) {
        this.taskId = taskId;
        this.description = description;
        this.title = title;
        this.time = time;
        this.status = status;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public Long getTaskId() {
        return taskId;
    }

    public int getStatus() {
        return status;
    }
}
