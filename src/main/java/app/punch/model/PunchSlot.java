/*
 * Defines the twenty daily punch slots in order, each with a label, an index from 0 to 19 that
 * matches declaration order, and start and end times. The time strings are parsed as floats by
 * PunchHelper. Each slot's end equals the next slot's start, so together they cover 06.30 to 23.00
 * without gaps. Static helpers look slots up by index, map an index to a task key, and read
 * per-slot limits from AdConfigHelper.
 */
package app.punch.model;

import ads.nativeview.AdConfigHelper;

public enum PunchSlot {
    //起床
    GET_UP_EARLY("",0,"06.30","07.00"),
    //洗漱
    WASHING("",1,"07.00","07.30"),
    //早餐
    BREAKFAST("",2,"07.30","08.00"),
    //新闻
    WATCH_THE_NEWS("",3,"08.00","09.00"),
    //眼保健操
    EYE_PROTECTION("",4,"09.00","10.00"),
    //饮水
    DRINK("",5,"10.00","11.00"),
    //午餐
    LUNCH("",6,"11.00","12.00"),
    //午休
    NOON_BREAK("",7,"12.00","13.00"),
    //伸展
    STRETCH("",8,"13.00","14.00"),
    NOON_DRINK("",9,"14.00","15.00"),
    //阅读
    READING("",10,"15.00","16.00"),
    //下午茶
    NOON_TEA("",11,"16.00","16.30"),
    INTERNET("",12,"16.30","17.00"),
    THINK("",13,"17.00","18.00"),
    //晚餐
    DINNER("",14,"18.00","19.00"),
    //散步
    WALKING("",15,"19.00","20.00"),
    //看电视
    WATCH_TV("",16,"20.00","21.00"),
    //睡前放松
    NIGHT_STRETCH("",17,"21.00","21.30"),
    NIGHT_WASHING("",18,"21.30","22.00"),
    //睡觉
    SLEEPING("",19,"22.00","23.00");

    public String label;
    public int index;
    /**
     * Start is inclusive and end exclusive in PunchHelper; both are parsed with Float.valueOf, so
     * "16.30" compares as 16.3.
     */
    public String startTime;
    public String endTime;

    PunchSlot(String label, int index, String startTime,String endTime){
        this.label = label;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getLabel() {
        return label;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Linear scan by index field; returns null for any index outside 0..19, which PunchHelper
     * would then dereference.
     */
    public static PunchSlot get(int index){
        for (PunchSlot action:values()) {
            if(action.getIndex() == index){
                return action;
            }
        }
        return null;
    }

    /**
     * PunchHelper loops over 0..count()-1 and relies on the indexes being contiguous from 0.
     */
    public static int count(){
        return values().length;
    }

    /**
     * Returns "" when no slot has this index.
     */
    public static String getLabelByIndex(int index){
        for (PunchSlot action:values()) {
            if(action.getIndex() == index){
                return action.getLabel()+"";
            }
        }
        return "";
    }

    /**
     * Index 20 has a key but no matching slot; any other index outside 0..20 returns null.
     */
    public static String getTaskKey(int index){
        switch(index){
            case 0:
                return "get_up_early_punch_task";
            case 1:
                return "morning_wash_punch_task";
            case 2:
                return "eat_breakfast_punch_task";
            case 3:
                return "read_news_punch_task";
            case 4:
                return "eye_rest_punch_task";
            case 5:
                return "noon_drink_punch_task";
            case 6:
                return "eat_lunch_punch_task";
            case 7:
                return "afternoon_nap_punch_task";
            case 8:
                return "noon_stretch_punch_task";
            case 9:
                return "afternoon_drink_punch_task";
            case 10:
                return "read_book_punch_task";
            case 11:
                return "afternoon_tea_punch_task";
            case 12:
                return "internet_punch_task";
            case 13:
                return "deep_think_punch_task";
            case 14:
                return "eat_dinner_punch_task";
            case 15:
                return "take_walk_punch_task";
            case 16:
                return "watch_tv_punch_task";
            case 17:
                return "night_stretch_punch_task";
            case 18:
                return "night_wash_punch_task";
            case 19:
                return "night_sleep_punch_task";
            case 20:
                return "dati_upgrade_task_new";
            default:
                return null;
        }
    }

    /**
     * The index is ignored, so every slot gets the same configured value.
     */
    public static int getSlotLimit(int index){
        return AdConfigHelper.getPunchGroupRangeOrDefault();
    }

    /**
     * As with getSlotLimit, the index is ignored and every slot shares one configured value.
     */
    public static int getSlotWindow(int index){
        return AdConfigHelper.getPunchAdCountRangeOrDefault();
    }
}
