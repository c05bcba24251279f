// Stand-in for GDT's rewarded-video ad activity (com.qq.e.ads): shows the ad's title in a TextView with an id.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PortraitADActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setId(1);
        title.setText("Acme Games");
        setContentView(title);
    }
}
