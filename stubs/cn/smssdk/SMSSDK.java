// Stand-in for MobTech SMSSDK (cn.smssdk): "sending" a code makes a random 4-digit code for that phone and
// puts it in the inbox map (where a real SMS would arrive); submitting checks the code against it.
// Results go to the registered handlers: event 2 (code sent) / 3 (code checked), result -1 on success, 0 on error.
package cn.smssdk;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    public static final Map<String, String> inbox = new HashMap<>();
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        boolean ok = phone != null && phone.matches("\\d{5,15}");
        if (ok) {
            inbox.put(country + phone, String.format("%04d", random.nextInt(10000)));
        }
        dispatch(EVENT_GET_VERIFICATION_CODE, ok, ok ? Boolean.TRUE : new Throwable("invalid phone"));
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String sent = inbox.get(country + phone);
        boolean ok = sent != null && sent.equals(code);
        if (ok) {
            inbox.remove(country + phone);
        }
        dispatch(EVENT_SUBMIT_VERIFICATION_CODE, ok, ok ? phone : new Throwable("wrong code"));
    }

    private static void dispatch(int event, boolean ok, Object data) {
        for (EventHandler h : handlers) {
            h.afterEvent(event, ok ? RESULT_COMPLETE : RESULT_ERROR, data);
        }
    }
}
