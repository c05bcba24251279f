package app.punch;

public class PunchInfo {
    public int slotIndex;
    public int status;
    public int award;
    public int makeUpAward;
    public String title;
    public String startTime;
    public String endTime;

    public PunchInfo(int slotIndex, int status, int award, int makeUpAward, String title, String startTime, String endTime) {
        this.slotIndex = slotIndex;
        this.status = status;
        this.award = award;
        this.makeUpAward = makeUpAward;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
