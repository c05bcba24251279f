/*
 * Parsed form of one turntable activity's nested config JSON, produced through
 * CloudConfigHelper.getConfigObject. Besides Gson-mapped award, schedule and UI asset fields, it
 * derives dates from strings. lotteryDays maps day-number strings to date-time strings in
 * CloudActivity.dateFormat, and its smallest and largest numeric keys give the lottery start and
 * end dates. findLotteryDay picks the entry dated on a given calendar day and accepts it only if
 * validLotteryDays lists that day. The date getters log parse failures and return null.
 */
package app.turntable.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import app.util.DateUtils;
import app.util.JsonUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 转盘云端配置文件
 */
public class TurntableCloudConfig
{
    @SerializedName("cloudAwards")
    public List<CloudAward> cloudAwards;

    /**
     * Keys are day numbers as strings, such as "1" or "2", and values are date-time strings; keys
     * that are not integers are skipped when finding the min and max day.
     */
    @SerializedName("lotteryDays")
    public Map<String, String> lotteryDays;

    /**
     * Entries are matched as strings built with "" + day, so an entry "01" would not match day 1.
     */
    @SerializedName("validLotteryDays")
    public List<String> validLotteryDays;  // 与lotteryDays配合，得到合法的开启天数，不合法的天数直接滤除

    /**
     * Three nested levels keyed by Integer end in lists of LotteryAwardConfig; Gson converts the
     * JSON object keys into Integer.
     */
    @SerializedName("lotteryConfigs")
    public Map<Integer, Map<Integer, Map<Integer, List<LotteryAwardConfig>>>> lotteryConfigs;

    @SerializedName("lotteryRule")
    public String lotteryRule;

    @SerializedName("turntableAwardBg")
    public String turntableAwardBg;

    @SerializedName("patchBg")
    public String patchBg;

    @SerializedName("mainPageBg")
    public String mainPageBg;

    @SerializedName("dialogRedpackUrl1")
    public String dialogRedpackUrl1;

    @SerializedName("dialogRedpackUrl2")
    public String dialogRedpackUrl2;

    @SerializedName("dialogRedpackUrl3")
    public String dialogRedpackUrl3;

    @SerializedName("dialogRedpackUrl4")
    public String dialogRedpackUrl4;

    @SerializedName("dialogRedpackUrl5")
    public String dialogRedpackUrl5;

    @SerializedName("dialogRedpackUrl6")
    public String dialogRedpackUrl6;

    @SerializedName("exBgUrl")
    public String exBgUrl;

    @SerializedName("exTitleUrl")
    public String exTitleUrl;

    @SerializedName("exHintUrl")
    public String exHintUrl;

    @SerializedName("chipCollectBgStartColor")
    public String chipCollectBgStartColor;

    @SerializedName("chipCollectBgEndColor")
    public String chipCollectBgEndColor;

    @SerializedName("dialogTopIcon")
    public String dialogTopIcon;

    @SerializedName("dialogNotStartBgUrl")
    public String dialogNotStartBgUrl;

    @SerializedName("dialogNotStartBtnUrl")
    public String dialogNotStartBtnUrl;

    @SerializedName("mainPageTurntableBg")
    public String mainPageTurntableBg;

    @SerializedName("mainpageCollectTitleIcon")
    public String mainpageCollectTitleIcon;

    @SerializedName("mainpageTitleHint")
    public String mainpageTitleHint;

    @SerializedName("luckyUserScrollBg")
    public String luckyUserScrollBg;

    @SerializedName("lotteryCoolingTime")  // 转盘抽过奖之后，要过多久才能再进行第二次抽奖
    public int lotteryCoolingTime;

    @SerializedName("isNeedNotLookVideoAndConsumeCoin")
    public boolean isNeedNotLookVideoAndConsumeCoin;

    @SerializedName("defaultAwardId")
    public String defaultAwardId;

    @SerializedName("exchangeStart")
    public String exchangeStart;

    @SerializedName("exchangeEnd")
    public String exchangeEnd;

    /**
     * Returns null when exchangeStart is empty or does not fit yyyy-MM-dd HH:mm:ss; the
     * ParseException is only logged.
     */
    public Date getExchangeStartDate()
    {
        if (!TextUtils.isEmpty(exchangeStart))
        {
            try
            {
                return CloudActivity.dateFormat.parse(exchangeStart);
            } catch (ParseException ex)
            {
                Log.d("=actconfig=", "(TurntableCloudConfig.getExchangeStartDate): 失败=" + ex.getLocalizedMessage());
            }
        }
        return null;
    }

    /**
     * Same rules as getExchangeStartDate, applied to exchangeEnd.
     */
    public Date getExchangeEndDate()
    {
        if (!TextUtils.isEmpty(exchangeEnd))
        {
            try
            {
                return CloudActivity.dateFormat.parse(exchangeEnd);
            } catch (ParseException ex)
            {
                Log.d("=actconfig=", "(TurntableCloudConfig.getExchangeEndDate): 失败=" + ex.getLocalizedMessage());
            }
        }
        return null;
    }

    /**
     * The result is cast to float, not int, so the fraction stays: 3 dp at density 1.3 gives 3.9 +
     * 0.5 = 4.4.
     */
    public final float dpToPx(Resources resources, float dp)
    {
        return (float)(dp*resources.getDisplayMetrics().density+0.5f);
    }

    public boolean isNeedNotLookVideoAndConsumeCoin()
    {
        return isNeedNotLookVideoAndConsumeCoin;
    }

    /**
     * Uses the date of the largest day key. If no key parses, day is -1 and there is no "-1"
     * entry; the broad catch also covers a missing or malformed value, so null is returned instead
     * of throwing.
     */
    public Date getLotteryEndDate()
    {
        int day = getMaxLotteryDay();
        if (null != lotteryDays && lotteryDays.size() > 0)
        {
            try
            {
                String dayString = lotteryDays.get("" + day);
                return CloudActivity.dateFormat.parse(dayString);
            } catch (Exception e)
            {
                Log.d("=actconfig=", "(TurntableCloudConfig.getLotteryEndDate): 失败=" + e.getLocalizedMessage());
            }
        }
        return null;
    }

    /**
     * Mirrors getLotteryEndDate with the smallest day key.
     */
    public Date getLotteryStartDate()
    {
        int day = getMinLotteryDay();
        if (null != lotteryDays && lotteryDays.size() > 0)
        {
            try
            {
                String dayString = lotteryDays.get("" + day);
                return CloudActivity.dateFormat.parse(dayString);
            } catch (Exception e)
            {
                Log.d("=actconfig=", "(TurntableCloudConfig.getLotteryStartDate): 失败=" + e.getLocalizedMessage());
            }
        }
        return null;
    }

    /**
     * -1 serves both as "nothing found yet" and as the result when lotteryDays is null, empty or
     * has no integer key; keys "3", "x", "1" give 3.
     */
    public final int getMaxLotteryDay()
    {
        int maxDay = -1;
        if (null != lotteryDays && lotteryDays.size() > 0)
        {
            Set<String> keys = lotteryDays.keySet();
            for (String key : keys)
            {
                try
                {
                    int v = Integer.parseInt(key);
                    // maxDay - v < 0 means v is larger, so the map's iteration order does not
                    // change the result.
                    if (maxDay == -1 || (maxDay - v) < 0)
                    {
                        maxDay = v;
                    }
                }
                catch (NumberFormatException ex)
                {
                }
            }
        }
        return maxDay;
    }

    /**
     * Same scan as getMaxLotteryDay with the comparison reversed; keys "3", "1", "5" give 1.
     */
    public final int getMinLotteryDay()
    {
        int minDay = -1;
        if (null != lotteryDays && lotteryDays.size() > 0)
        {
            Set<String> keys = lotteryDays.keySet();
            for (String key : keys)
            {
                try
                {
                    int v = Integer.parseInt(key);
                    if (minDay == -1 || (minDay - v) > 0)
                    {
                        minDay = v;
                    }
                }
                catch (NumberFormatException ex)
                {
                }
            }
        }
        return minDay;
    }

    @NonNull
    @Override
    public String toString()
    {
        return JsonUtils.toJson(this);
    }

    /**
     * Scans entries in map iteration order and returns the first day whose date is on the same
     * calendar day as now and is listed as valid; unparsable entries are printed and skipped, and
     * -1 means none. With days "1" and "2" and now on day 2's date, validLotteryDays ["2"] gives 2
     * but ["1"] gives -1.
     */
    public int findLotteryDay(Date now)
    {
        if (null != lotteryDays && lotteryDays.size() > 0)
        {
            Set<String> keys = lotteryDays.keySet();
            for (String key : keys)
            {
                String timeStrings = TurntableCloudConfig.this.lotteryDays.get(key);
                try
                {
                    Date date = CloudActivity.dateFormat.parse(timeStrings);
                    if (DateUtils.isSameDay(date, now))
                    {
                        int day = Integer.parseInt(key);
                        // A same-day entry that is not valid does not end the loop; the scan goes
                        // on to the remaining keys.
                        if (isValidLotteryDay(day)) return day;
                    }
                }
                catch (ParseException | NumberFormatException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * A null or empty validLotteryDays makes every day invalid, so findLotteryDay then always
     * returns -1.
     */
    public final boolean isValidLotteryDay(int day)
    {
        if (null != validLotteryDays && !validLotteryDays.isEmpty())
        {
            return validLotteryDays.contains("" + day);
        }
        return false;
    }

    public int getLotteryCoolingTime()
    {
        return lotteryCoolingTime;
    }

    /**
     * luckyUserScrollBg must be a color string Color.parseColor accepts, such as "#FF8800", or
     * parseColor throws IllegalArgumentException; vpRadius is in dp and converted through dpToPx
     * for the corner radius.
     */
    public Drawable createLuckyUserDrawable(Context context, int vpRadius)
    {
        int color = Color.parseColor(luckyUserScrollBg);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(dpToPx(context.getResources(), vpRadius));
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
}
