package app.util;

import android.view.Gravity;
import android.widget.Toast;

import com.quateto.money.billionaire.App;

public class ToastUtil {
    public static void show(String text) {
        Scheduler.runOnUiThread(() -> Toast.makeText(App.getAppInstance(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showCentered(String text, int duration) {
        Scheduler.runOnUiThread(() -> {
            Toast toast = Toast.makeText(App.getAppInstance(), text, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
