/*
 * Gson TypeToken subclass whose getType() yields List<CloudActivity>, used by CloudConfigHelper to
 * parse the activity array.
 */
package app.turntable.config;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CloudActivityListType extends TypeToken<List<CloudActivity>>
{
    public final CloudConfigHelper configHelper;

    public CloudActivityListType(CloudConfigHelper thiz)
    {
        super();
        configHelper = thiz;
    }
}
