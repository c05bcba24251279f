/*
 * Plain mutable holder for one stored punch record. PunchHelper.loadPunchList reads two of its
 * fields in an unusual way, as noted below.
 */
package app.punch.model;

public class PunchRecord {
    public Long taskId;
    /**
     * loadPunchList uses this value as the slot index into the day's list, so it must stay within
     * 0..19.
     */
    public int status;
    public long timestamp;
    /**
     * loadPunchList copies this value in as the slot's status code, except 2, which re-derives the
     * status from the clock.
     */
    public int makeUpCount;
    public int maxCount;

    public PunchRecord(){
    }

    public PunchRecord(Long taskId, int status, long timestamp, int makeUpCount, int maxCount) {
        this.taskId = taskId;
        this.status = status;
        this.timestamp = timestamp;
        this.makeUpCount = makeUpCount;
        this.maxCount = maxCount;
    }

    public void setMakeUpCount(int makeUpCount) {
        this.makeUpCount = makeUpCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getTaskId() {
        return taskId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMakeUpCount() {
        return makeUpCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

}
