/*
 * Reads the remote activity list once, when the static instance is created, by fetching a JSON
 * string under a fixed key from CloudPolicyManager and parsing it into CloudActivity objects.
 * Every lookup then scans that list linearly by activity id. getConfigObject parses the matched
 * activity's nested configJsonString into a caller-chosen class, getActName returns its name, and
 * getAward builds on getConfigObject to get a TurntableCloudConfig and search its awards. The list
 * is not reloaded later, and if parsing fails it stays null, so all lookups return null.
 */
package app.turntable.config;

import android.text.TextUtils;
import android.util.Log;

import ads.nativeview.CloudPolicyManager;
import app.util.JsonUtils;

import java.util.List;

public class CloudConfigHelper
{
    private static final String cloudActKey = "acts_cloud_config_key";

    public List<CloudActivity> cloudActivities;

    public CloudConfigHelper()
    {
        String rcJson = CloudPolicyManager.getInstance().getCloudConfigValue2(cloudActKey);
        try
        {
            // Only the parse is guarded; a failure is logged and leaves cloudActivities null
            // rather than failing construction.
            cloudActivities = (List<CloudActivity>) JsonUtils.fromJson(rcJson, new CloudActivityListType(this).getType());
        }
        catch (Exception e)
        {
            Log.d("=actconfig=", "(ActCloudConfigHelper.ActCloudConfigHelper): error=" + e.getLocalizedMessage());
        }
        Log.d("=actconfig=", "(ActCloudConfigHelper.ActCloudConfigHelper): 远程所有活动配置=" + rcJson);
    }

    /**
     * Created eagerly at class initialization, so the remote read in the constructor happens on
     * first use of CloudConfigHelper.
     */
    public static final CloudConfigHelper instance = new CloudConfigHelper();

    public static CloudConfigHelper getInstance()
    {
        return instance;
    }

    public List<CloudActivity> getCloudActivities()
    {
        return cloudActivities;
    }

    /**
     * 从云端取得对应活动的配置文件,返回具体的json对象
     */
    public <T> T getConfigObject(String actId, Class<T> clazz)
    {
        if (TextUtils.isEmpty(actId)) return null;

        if (null == cloudActivities || cloudActivities.isEmpty()) return null;

        for (CloudActivity ca : cloudActivities)
        {
            if (ca.actId.equals(actId))
            {
                // Only the first entry with this id is used; a later entry with the same id is
                // never reached.
                return JsonUtils.fromJson(ca.configJsonString, clazz);
            }
        }
        return null;
    }

    /**
     * 从云端取得对应活动名称
     */
    public String getActName(String actId)
    {
        if (TextUtils.isEmpty(actId)) return null;

        if (null == cloudActivities || cloudActivities.isEmpty()) return null;

        for (CloudActivity ca : cloudActivities)
        {
            if (ca.actId.equals(actId))
            {
                Log.d("=actconfig=", "(ActCloudConfigHelper.getTheActName): 活动id=" + actId +
                        " 名称=" + ca.actName);
                return ca.actName;
            }
        }
        return null;
    }

    public CloudAward getAward(String awardId, String summerCardsId)
    {
        if (TextUtils.isEmpty(awardId) || TextUtils.isEmpty(summerCardsId)) return null;
        // summerCardsId is the id of the activity whose parsed TurntableCloudConfig holds the
        // award list.
        TurntableCloudConfig cloudConfig = getConfigObject(summerCardsId, TurntableCloudConfig.class);
        if (null != cloudConfig)
        {
            if (null != cloudConfig.cloudAwards && !cloudConfig.cloudAwards.isEmpty())
            {
                for (CloudAward ca : cloudConfig.cloudAwards)
                {
                    // Calling equals on awardId, which is checked non-empty above, keeps a null
                    // ca.awardId from throwing.
                    if (awardId.equals(ca.awardId)) return ca;
                }
            }
        }
        return null;
    }
}
