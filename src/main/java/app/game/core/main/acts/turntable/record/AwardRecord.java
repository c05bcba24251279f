/*
 * Plain data holder for one award won in a turntable activity; its public fields are written
 * directly by AwardRecordManager and read back through the getters.
 */
package app.game.core.main.acts.turntable.record;

public class AwardRecord {

    public String actId; // 活动id

    public String name;

    /**
     * Epoch milliseconds, filled by AwardRecordManager.insertRecord from System.currentTimeMillis
     * when the record is stored.
     */
    public long time;



    public int type;

    public int count;

    public int value;


    /**
     * Boxed so it can stay null; insertRecord builds records with the no-argument constructor and
     * never sets it, and setId is the only setter.
     */
    public Long id;


    public AwardRecord(Long id,long time, int type, int count, String name, int value,String actId) {

        this.id = id;

        this.time = time;

        this.type = type;

        this.count = count;

        this.name = name;

        this.value = value;

        this.actId = actId;

    }

    public AwardRecord() {

    }

    public String getActId() {

        return this.actId;

    }

    public String getName() {

        return this.name;

    }

    public long getTime() {

        return this.time;

    }

    public int getType() {

        return this.type;

    }


    public Long getId() {

        return this.id;

    }

    public void setId(Long id) {

        this.id = id;

    }

    public int getCount() {

        return this.count;

    }

    public int getValue() {

        return this.value;

    }
}
