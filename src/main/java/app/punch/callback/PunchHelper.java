/*
 * Builds the day's per-slot punch status list and checks punch requests against the clock.
 * createDefaultPunchList gives each slot a status from the current time alone. loadPunchList
 * starts from that list and overrides entries from the records PunchManager holds. punch checks
 * one slot's time window and PunchManager's status, then asks PunchManager to record a punch or a
 * make-up. The result comes back through PunchResultCallback or MakeUpResultCallback, which
 * rebuild the list with loadPunchList.
 */
package app.punch.callback;

import android.util.Log;

import app.punch.PunchInfo;
import ads.nativeview.ApiRequests;
import g.h.a.a.f.a.manager.PunchManager;
import app.punch.model.PunchRecord;
import app.punch.model.PunchSlot;
import app.punch.model.PunchStatus;
import app.util.DateUtil;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PunchHelper {
    /**
     * True for codes 2, 4 and 5; any other code, such as completed (1) or makeUpCard (3), makes
     * punch report a repeat.
     */
    public static boolean isPunchable(int status){
        return (status == PunchStatus.Pending.getCode())
                || (status == PunchStatus.canPunch.getCode())
                || (status == PunchStatus.canMakeUpCard.getCode());
    }

    public static List<PunchInfo> createDefaultPunchList(){
        // The clock and the slot bounds are both parsed as floats, so "07.30" becomes 7.3 and the
        // ordering is numeric.
        String timestamp = DateUtils.formatNow(DateUtil.TIME_PATTERN);
        float curr = Float.valueOf(timestamp);
        List<PunchInfo> punchList = new ArrayList<>();
        // List position equals slot index because PunchSlot indexes run from 0 to count()-1 with
        // no gaps; loadPunchList relies on this when it calls get(index).
        for (int i = 0; i < PunchSlot.count() ; i++) {
            PunchSlot slot = PunchSlot.get(i);
            float startNum = Float.valueOf(slot.getStartTime());
            float endNum = Float.valueOf(slot.getEndTime());
            // Example: at 7.15, WASHING (7.0 to 7.3) is canPunch; at 6.5 it is Pending; at 7.3 or
            // later it is canMakeUpCard, because the end bound is exclusive.
            int status = (curr>=startNum && curr<endNum) ? PunchStatus.canPunch.getCode() : (curr<startNum)? PunchStatus.Pending.getCode() : ( (curr>=endNum )?PunchStatus.canMakeUpCard.getCode():2);
            PunchInfo punchInfo = new PunchInfo(slot.getIndex(), status,
                    PunchSlot.getSlotLimit(slot.getIndex()),
                    PunchSlot.getSlotWindow(slot.getIndex()),
                    slot.getLabel(), slot.getStartTime(), slot.getEndTime());
            punchList.add(punchInfo);
        }

        return punchList;
    }

    public static List<PunchInfo> loadPunchList(ApiRequests.ProgressListener request){
        List<PunchRecord> records = PunchManager.getInstance().getPunchRecords();
        List<PunchInfo> punchList = createDefaultPunchList();
        String timestamp = DateUtils.formatNow(DateUtil.TIME_PATTERN);
        float curr = Float.valueOf(timestamp);
        // A null or empty record list leaves the purely time-based list unchanged.
        if(null != records){
            if(records.size()>0){
                for (PunchRecord record : records){
                    // The record's status field is used as the list position, so a value outside
                    // 0..19 makes punchList.get throw IndexOutOfBoundsException.
                    int index = record.getStatus();
                    PunchInfo punchInfo = punchList.get(index);
                    PunchSlot slot = PunchSlot.get(index);
                    int makeUpCount = record.getMakeUpCount();
                    // A makeUpCount of 2, the Pending code, re-derives the status from the clock
                    // the same way createDefaultPunchList does; any other value is copied in as
                    // the status code.
                    if(makeUpCount == 2){
                        float startNum = Float.valueOf(slot.getStartTime());
                        float endNum = Float.valueOf(slot.getEndTime());
                        if(curr>=startNum && curr<endNum){
                            punchInfo.status = PunchStatus.canPunch.getCode();
                        }else if(curr<startNum){
                            punchInfo.status = PunchStatus.Pending.getCode();
                        }else if(curr>=endNum){
                            punchInfo.status = PunchStatus.canMakeUpCard.getCode();
                        }
                    }else{
                        punchInfo.status = makeUpCount;
                    }
                }
            }
        }
        return punchList;
    }

    /**
     * 打卡前校验是否可以打卡
     * @param request ProgressListener 请求信息
     * @param slot PunchSlot 动作模型
     * @see PunchSlot
     * @param callback 回调
     * @see OnResultCallback
     *
     */
    public static void punch(ApiRequests.ProgressListener request, PunchSlot slot,
                             OnResultCallback<List<PunchInfo>> callback){
        String timestamp = DateUtils.formatNow(DateUtil.TIME_PATTERN);
        // Parsing happens inside the try block, so a malformed time string ends up in the catch
        // block below and not with the caller.
        try {
            float startNum = Float.valueOf(slot.getStartTime());
            float endNum = Float.valueOf(slot.getEndTime());
            float currentNum = Float.valueOf(timestamp);
            // Example: for LUNCH (11.0 to 12.0), a time of 11.40 takes this branch, while 12.15
            // takes the make-up branch below.
            if(currentNum>=startNum && currentNum<endNum){
                Log.d("OnResultCallback", "PunchInfo: 打卡时间校验合法");
                // The slot's stored status, not the time-based one, decides whether a repeat is
                // rejected.
                boolean isPunchable = isPunchable(PunchManager.getInstance().getPunchStatus(slot.getIndex()));
                if(isPunchable){
                    PunchManager.getInstance().punch(request, slot.getIndex(), PunchStatus.canPunch.getCode(),
                            new PunchResultCallback(callback,request));
                }else{
                    if(null != callback){
                        callback.onResult(OnResultCallback.FAILURE_CODE,"已经打过卡了!不能重复打卡~",null,null);
                    }
                }
            }else if(currentNum>=endNum){
                Log.d("OnResultCallback", "PunchInfo:补卡时间校验合法");
                boolean isPunchable = isPunchable(PunchManager.getInstance().getPunchStatus(slot.getIndex()));
                if(isPunchable){
                    // A make-up sends code canMakeUpCard (5) instead of canPunch (4), and its
                    // result goes through MakeUpResultCallback.
                    PunchManager.getInstance().punch(request, slot.getIndex(), PunchStatus.canMakeUpCard.getCode(),
                          new MakeUpResultCallback(callback,request));
                }else{
                    if(null != callback){
                        callback.onResult(OnResultCallback.FAILURE_CODE,"已经补过卡了!不能重复补卡~",null,null);
                    }
                }
            }else if(currentNum<startNum){
                if(null != callback){
                    callback.onResult(OnResultCallback.FAILURE_CODE,"打卡时间还没到",null,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(null != callback){
                callback.onResult(OnResultCallback.FAILURE_CODE,e.getMessage(),loadPunchList(request),null);
            }
        }
    }
}
