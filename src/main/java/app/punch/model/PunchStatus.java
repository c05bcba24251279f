/*
 * Punch states keyed by integer code from 1 to 5; PunchHelper stores and compares these codes, not
 * the enum values.
 */
package app.punch.model;

public enum  PunchStatus {
     completed("",1),
     Pending("",2),
     makeUpCard("",3),
     canPunch("",4),
     canMakeUpCard("",5);

    public String label;
    public int code;

    PunchStatus(String label,int code){
        this.label = label;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
