package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.quateto.money.billionaire.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class WeChatShare {
    // Shares a plain card showing the invitation code.
    public static void shareInviteCard(Activity activity, String code) {
        Bitmap card = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.parseColor("#E53935"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("邀请码 " + code, 300, 165, paint);
        shareImage("invite_card", card);
    }

    public static void shareImage(String transaction, Bitmap bitmap) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = new WXMediaMessage(new WXImageObject(bitmap));
        req.scene = SendMessageToWX.Req.WXSceneSession;
        App.getWxApi().sendReq(req);
    }
}
