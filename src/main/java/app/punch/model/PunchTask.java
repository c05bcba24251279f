/*
 * Plain mutable holder for a punch task: id, title, description, time, remark and a done flag. It
 * has getters and setters only and no validation.
 */
package app.punch.model;

public class PunchTask {
    public Long taskId;
    public String title;
    public String description;
    public String time;
    public String remark;
    public boolean done;

    /**
     * The no-argument form leaves every reference field null and done false.
     */
    public PunchTask(){
    }

    /**
     * The parameter order differs from PunchItem: description comes third here but last in
     * PunchItem, so check the order when converting between the two.
     */
    public PunchTask(Long taskId, String title, String description, String time, String remark, boolean done) {
        this.taskId = taskId;
        this.title = title;
        this.description = description;
        this.time = time;
        this.remark = remark;
        this.done = done;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getTime() {
        return time;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDone() {
        return done;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
