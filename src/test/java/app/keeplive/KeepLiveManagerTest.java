package app.keeplive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fanjun.keeplive.service.JobHandlerService;
import com.fanjun.keeplive.service.LocalService;
import com.quateto.money.billionaire.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeepLiveManagerTest {

    @Test
    public void appStartsKeepAliveWhoseNotificationOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(JobHandlerService.class.getName(), job.getComponent().getClassName());
        Robolectric.buildService(JobHandlerService.class, job).create().startCommand(0, 1);
        Intent local = shadowOf(app).getNextStartedService();
        Robolectric.buildService(LocalService.class, local).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(LocalService.NOTIFICATION_ID);
        assertEquals(app.getString(com.quateto.money.billionaire.R.string.app_name), shadowOf(n).getContentTitle().toString());
        Robolectric.buildService(LocalService.class, shadowOf(n.contentIntent).getSavedIntent()).create().startCommand(0, 2);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
