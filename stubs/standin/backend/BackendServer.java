// Stand-in for the servers the app calls and that can't be had here: the app backend (https://backend.example),
// the quiz host (http://api.example), the remote-config files (http://www.app-config.example), the ad-config
// server (http://sdkapi.ads.example) and the report/track hosts. One in-process HTTP server on 127.0.0.1; the
// app reaches it through the System property "backend.url" (app.net.http.BackendUrl). State is kept in memory
// and every answer is computed from it and from the request.
package standin.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final int INVITE_AWARD = 3000, INVITES_PER_DAY = 20, CHALLENGE_ENTRY = 1000, COINS_PER_YUAN = 10000;
    static final long MULTIPLY_WINDOW_MS = 30 * 60 * 1000L;
    static final String QA_HTML = "<html><body><h3>常见问题</h3><p>问：金币怎么得？<br>答：答题、做任务、看视频都能得金币。</p>"
            + "<p>问：怎么提现？<br>答：10000 金币折合 1 元，绑定微信后在提现页申请。</p>"
            + "<p><a href=\"javascript:android.closePage()\">关闭</a></p></body></html>";
    static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .disableHtmlEscaping().create();

    // The ad server's units (suffixes of the app's unit ids, as app.ad.unit.AdUnit hands them to each ad format) by
    // format (AdFormat ids: 1 banner, 2 interstitial, 4 rewarded video, 7 splash, 8 feed list) and the in-tree
    // adapter the ad SDK creates for each format; a unit not listed gets no line item.
    static final Map<String, Integer> AD_UNITS = new HashMap<>();
    static final Map<Integer, String> ADAPTERS = new HashMap<>();

    static {
        units(7, "A");
        units(2, "B", "J", "O", "S", "V", "LOWER_H", "LOWER_J", "LOWER_K", "LOWER_R", "LOWER_V");
        units(4, "C", "D", "E", "F", "G", "L", "N", "R", "T", "U", "LOWER_D", "LOWER_G", "LOWER_I", "LOWER_L", "LOWER_M",
                "LOWER_P", "LOWER_Q", "LOWER_S", "LOWER_T", "LOWER_W", "LOWER_X", "LOWER_Z");
        units(1, "K");
        // LOWER_O and LOWER_Y also serve as a dialog's close interstitial; their feeds are what the wheels need
        units(8, "H", "I", "M", "P", "Q", "W", "LOWER_B", "LOWER_C", "LOWER_E", "LOWER_F", "LOWER_N", "LOWER_O", "LOWER_U", "LOWER_Y");
        ADAPTERS.put(1, "com.tornerel.ads.mediation.banner.BaiduBanner");
        ADAPTERS.put(2, "com.tornerel.ads.mediation.interstitial.BaiduInterstitial");
        ADAPTERS.put(4, "com.tornerel.ads.mediation.rewardedvideo.TMSRewardedVideo");
        ADAPTERS.put(7, "com.tornerel.ads.mediation.splash.BaiduSplash");
        ADAPTERS.put(8, "com.tornerel.ads.mediation.feedlist.BaiduNormalFeedList");
    }

    static void units(int type, String... suffixes) {
        for (String suffix : suffixes) {
            AD_UNITS.put("COMMON_AD_UNIT_ID_" + suffix, type);
            AD_UNITS.put("DOUYIN_AD_UNIT_ID_" + suffix, type);
        }
    }

    static HttpServer server;
    static final Map<String, User> users = new LinkedHashMap<>();
    static final List<Record> records = new ArrayList<>();
    static final List<Withdraw> withdraws = new ArrayList<>();
    static final List<Invite> invites = new ArrayList<>();
    static final Map<String, Set<String>> applied = new HashMap<>(), qualified = new HashMap<>();
    static final Map<String, int[]> prizes = new HashMap<>();

    static final class User {
        String id, deviceId, name, avatar, wechatOpenid, invitationCode, inviterId, installedAt;
        int coin;
        float cash;
        transient Map<String, String> data = new HashMap<>();
    }

    static final class Record {
        String id;
        transient User user;
        transient String mission, day;
        transient int bonus;
        transient long time = System.currentTimeMillis();
        transient boolean multiplied;
    }

    static final class Withdraw {
        double amount;
        String statusComment = "等待审核", requestedDay = day(0);
        int status = 1;
        transient User user;
        transient String mission;
    }

    static final class Invite {
        String inviteeName, inviteeAvatar;
        int boundAward = INVITE_AWARD;
        transient User inviter, invitee;
        transient String day = day(0);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static synchronized int start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            if (!body.startsWith("{")) {
                p.putAll(form(body));
            }
            String answer;
            if (path.endsWith("/qa.html")) {
                answer = QA_HTML;
            } else if (path.equals("/v1/quiz_list")) {
                answer = GSON.toJson(ok(quiz(Integer.parseInt(p.get("level")), Integer.parseInt(p.get("limit")))));
            } else if (path.startsWith("/v2/ska/")) {
                answer = GSON.toJson(map("code", 200, "data", encrypt(GSON.toJson(path.contains("/medc/") ? adUnit(p.get("ad_id"))
                        : map("host_list", new String[]{"http://sdkapi.ads.example/"}, "track_list", new String[]{"http://sdktrack.ads.example/"},
                        "event_list", new String[]{"http://sdkevent.ads.example/"}, "refresh_interval", 900)), p.get("app_id"))));
            } else if (path.equals("/cloudmatch/config")) {
                answer = GSON.toJson(cloudConfig(p.get("alias")));
            } else if (path.contains("/api/v1/")) {
                answer = GSON.toJson(backend(path.substring(path.indexOf("/api/v1/") + 8), p));
            } else {
                answer = "{\"code\":200}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> backend(String endpoint, Map<String, String> p) {
        if (!sign(p).equals(p.remove("sign"))) {
            return error(-3, "签名错误");
        }
        try {
            User u = users.get(p.get("user_id"));
            if (u == null && !endpoint.equals("register") && !endpoint.equals("get_prize_status")) {
                throw new Fail(-2, "用户不存在");
            }
            return ok(answer(endpoint, p, u));
        } catch (Fail f) {
            return error(f.code, f.getMessage());
        }
    }

    static Object answer(String endpoint, Map<String, String> p, User u) {
        switch (endpoint) {
            case "register":
                return register(p);
            case "user_info":
                return u;
            case "bind":
            case "bind_check":
                return bind(u, "wx" + md5(p.get("bind_code")).substring(0, 16), endpoint.equals("bind"));
            case "retrieve_data":
                return map("value", u.data.get(p.get("key")));
            case "store_data":
                u.data.put(p.get("key"), p.get("value"));
                return null;
            case "submit":
                return submit(u, p.get("mission_id"), num(p.get("bonus")), num(p.get("cost")));
            case "multiply":
                return multiply(u, p.get("record_id"), num(p.get("multiple")));
            case "query": {
                String from = day(1 - num(p.get("days")));
                return map("records", records.stream().filter(r -> r.user == u && r.mission.equals(p.get("mission_id"))
                        && r.day.compareTo(from) >= 0).collect(Collectors.toList()));
            }
            case "request_withdraw":
                return withdraw(u, p.get("mission_id"));
            case "get_info":
                return map("records", withdraws.stream().filter(w -> w.user == u).collect(Collectors.toList()));
            case "bind_invitation_code":
                bindInvitation(u, p.get("code"));
                return null;
            case "get_invitation_records": {
                List<Invite> mine = invites.stream().filter(i -> i.inviter == u && (p.get("day") == null || i.day.equals(p.get("day"))))
                        .collect(Collectors.toList());
                long valid = mine.stream().filter(i -> records.stream().anyMatch(r -> r.user == i.invitee)).count();
                return map("total", mine.size(), "valid", valid, "records", "1".equals(p.get("with_detail")) ? mine : null);
            }
            case "get_status":
            case "request_apply":
            case "report_qualified":
                return challenge(endpoint, u, p.get("challenge_id") + "_" + p.get("day"));
            case "get_prize_status":
            case "report_collect_prize":
            case "report_claim_prize": {
                int[] stock = prizes.computeIfAbsent(p.get("prize_id"), k -> new int[]{100, 10});
                int i = endpoint.equals("report_collect_prize") ? 0 : endpoint.equals("report_claim_prize") ? 1 : -1;
                if (i >= 0 && stock[i] <= 0) {
                    throw new Fail(-6, "奖品已领完");
                }
                if (i >= 0) {
                    stock[i]--;
                }
                return map("rest_collect_number", stock[0], "rest_claim_number", stock[1]);
            }
            default:
                throw new Fail(-404, "未知接口 " + endpoint);
        }
    }

    static User register(Map<String, String> p) {
        for (User u : users.values()) {
            if (u.deviceId.equals(p.get("device_id"))) {
                return u;
            }
        }
        User u = new User();
        u.id = String.valueOf(10001 + users.size());
        u.deviceId = p.get("device_id");
        u.name = "游客" + u.id;
        u.coin = num(p.get("initial_coin"));
        u.invitationCode = Integer.toString(Integer.parseInt(u.id) * 37, 36).toUpperCase();
        u.installedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(p.get("installed_ts"))));
        users.put(u.id, u);
        return u;
    }

    static User bind(User u, String openid, boolean bindOnly) {
        for (User other : users.values()) {
            if (other != u && openid.equals(other.wechatOpenid)) {
                throw new Fail(-19, "该微信已绑定其他账号");
            }
        }
        if (bindOnly && openid.equals(u.wechatOpenid)) {
            throw new Fail(-18, "已绑定该微信");
        }
        u.wechatOpenid = openid;
        u.name = "微信用户" + u.id;
        return u;
    }

    static Map<String, Object> submit(User u, String mission, int bonus, int cost) {
        boolean once = mission.startsWith("new_user_");
        int limit = once ? 1 : mission.equals("guess_idiom_consume_times") ? 30 : Integer.MAX_VALUE;
        long done = records.stream().filter(r -> r.user == u && r.mission.equals(mission) && (once || r.day.equals(day(0)))).count();
        if (done >= limit) {
            throw new Fail(once ? -7 : -8, "您已完成此任务");
        }
        if (Math.max(cost, 0) > u.coin) {
            throw new Fail(-5, "金币不足");
        }
        Record r = new Record();
        r.id = "r" + (records.size() + 1);
        r.user = u;
        r.mission = mission;
        r.day = day(0);
        r.bonus = Math.max(bonus, 0);
        records.add(r);
        int delta = r.bonus - Math.max(cost, 0);
        u.coin += delta;
        return map("current_coin", u.coin, "current_cash", u.cash, "rest_count", limit - done - 1, "coin_delta", delta, "record", r);
    }

    static Map<String, Object> multiply(User u, String recordId, int multiple) {
        Record r = records.stream().filter(x -> x.id.equals(recordId) && x.user == u).findFirst().orElseThrow(() -> new Fail(-9, "记录不存在"));
        if (r.multiplied) {
            throw new Fail(-7, "已翻倍");
        }
        if (System.currentTimeMillis() - r.time > MULTIPLY_WINDOW_MS) {
            throw new Fail(-14, "翻倍时间已超出");
        }
        r.multiplied = true;
        int delta = r.bonus * (multiple - 1);
        u.coin += delta;
        return map("coin_delta", delta, "current_coin", u.coin, "current_cash", u.cash);
    }

    static Map<String, Object> withdraw(User u, String mission) {
        if (u.wechatOpenid == null) {
            throw new Fail(-32, "请先绑定微信");
        }
        if (withdraws.stream().anyMatch(w -> w.user == u && w.mission.equals(mission))) {
            throw new Fail(-7, "已提现");
        }
        int yuan = Integer.parseInt(mission.replaceAll("\\D", ""));
        if (yuan * COINS_PER_YUAN > u.coin) {
            throw new Fail(-5, "金币余额不足");
        }
        u.coin -= yuan * COINS_PER_YUAN;
        Withdraw w = new Withdraw();
        w.user = u;
        w.mission = mission;
        w.amount = yuan;
        withdraws.add(w);
        return map("current_cash", u.cash, "current_coin", u.coin);
    }

    static void bindInvitation(User u, String code) {
        User inviter = users.values().stream().filter(x -> x.invitationCode.equalsIgnoreCase(code)).findFirst()
                .orElseThrow(() -> new Fail(-34, "邀请码不存在"));
        if (inviter == u) {
            throw new Fail(-31, "不能填写自己的邀请码");
        }
        if (u.inviterId != null) {
            throw new Fail(-30, "已填写过邀请码");
        }
        if (invites.stream().filter(i -> i.inviter == inviter && i.day.equals(day(0))).count() >= INVITES_PER_DAY) {
            throw new Fail(-36, "邀请人数已满");
        }
        u.inviterId = inviter.id;
        inviter.coin += INVITE_AWARD;
        Invite i = new Invite();
        i.inviter = inviter;
        i.invitee = u;
        i.inviteeName = u.name;
        i.inviteeAvatar = u.avatar;
        invites.add(i);
    }

    static Map<String, Object> challenge(String endpoint, User u, String key) {
        Set<String> a = applied.computeIfAbsent(key, k -> new HashSet<>()), q = qualified.computeIfAbsent(key, k -> new HashSet<>());
        if (endpoint.equals("request_apply") && !a.add(u.id)) {
            throw new Fail(-7, "已报名");
        }
        if (endpoint.equals("report_qualified") && !a.contains(u.id)) {
            throw new Fail(-10, "未报名");
        }
        if (endpoint.equals("report_qualified") && !q.add(u.id)) {
            throw new Fail(-7, "已打卡");
        }
        int pool = a.size() * CHALLENGE_ENTRY;
        return map("status", map("sequence_no", key, "applied_count", a.size(), "qualified_count", q.size(),
                "qualified_reward", q.isEmpty() ? 0 : pool / q.size(), "reward_pool", pool),
                "is_qualified", q.contains(u.id), "is_applied", a.contains(u.id));
    }

    // The remote config of an alias (CloudMatch stand-in): key -> string value. "acts_cloud_config_key" lists one
    // prize-wheel event (CloudActivity JSON, its TurntableCloudConfig in configJsonString) running from yesterday for
    // six days: five lottery days from today, draws 1-3 always give a chip (one of a3-a5 by user), later buckets by
    // chance, eight prizes of ten chips each (a2 pays 300 coins, a8 the fallback), exchange on the third day.
    static Map<String, String> cloudConfig(String alias) {
        List<Object> awards = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            awards.add(map("id", "a" + i, "name", i == 8 ? "谢谢参与" : "奖品" + i + "碎片", "rmbValue", i * 10 + "元", "count", 10,
                    "consume", 100, "reward", i == 2 ? 300 : 0, "isCanShowInExchange", i < 8, "isHaveChip", i < 8));
        }
        Map<String, Object> days = new LinkedHashMap<>(), buckets = map(
                "3", Arrays.asList(slot("a3", 100), slot("a4", 100), slot("a5", 100)),
                "6", Arrays.asList(slot("a2", 50), slot("a6", 50)), "9", Arrays.asList(slot("a7", 30)), "12", Arrays.asList(slot("a1", 10)));
        Map<String, Object> perDay = new LinkedHashMap<>();
        for (int d = 1; d <= 5; d++) {
            days.put("" + d, day(d - 1) + " 00:00:01");
            perDay.put("" + d, buckets);
        }
        Map<String, Object> config = map("cloudAwards", awards, "lotteryDays", days, "validLotteryDays", new ArrayList<>(days.keySet()),
                "lotteryConfigs", map("0", perDay), "luckyUserScrollBg", "#FFEEEE", "chipCollectBgStartColor", "#FFFFFF",
                "chipCollectBgEndColor", "#EEEEEE", "lotteryCoolingTime", 600000, "defaultAwardId", "a8",
                "exchangeStart", day(2) + " 10:00:00", "exchangeEnd", day(3) + " 23:00:00", "lotteryRule", "每天12次抽奖，集齐10个碎片兑换奖品");
        Map<String, Object> act = map("id", alias + "_turntable_" + day(-1), "type", "1", "name", "幸运大转盘", "status", "1",
                "configJsonString", GSON.toJson(config), "startDate", day(-1) + " 00:00:00", "endDate", day(5) + " 00:00:00");
        Map<String, String> values = new LinkedHashMap<>();
        values.put("acts_cloud_config_key", GSON.toJson(Arrays.asList(act)));
        return values;
    }

    static Map<String, Object> slot(String awardId, int percent) {
        return map("awardsId", awardId, "defaultAwardsId", "a8", "percent", percent, "percentHasPreWin", percent);
    }

    // Its own made-up questions: sums whose size grows with the level; the right option moves through A-D.
    static List<Map<String, Object>> quiz(int level, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < limit; i++) {
            int a = level * 10 + i, b = i + 3, right = (level + i) % 4;
            List<Map<String, Object>> options = new ArrayList<>();
            for (int k = 0; k < 4; k++) {
                options.add(map("value", String.valueOf(a + b + k - right)));
            }
            list.add(map("quiz_id", level + "-" + i, "level", level, "question", a + " + " + b + " = ?",
                    "options", options, "answer", String.valueOf((char) ('A' + right))));
        }
        return list;
    }

    // The ad-unit config the ad SDK parses (AdUnitConfig/LineItem.fromJson): one line item (TMS for rewarded video,
    // else Baidu) whose slot is the unit's numeric place id.
    static Map<String, Object> adUnit(String id) {
        Integer type = AD_UNITS.get(id);
        List<Object> items = new ArrayList<>();
        if (type != null) {
            items.add(map("med_id", id + "-1", "name", type == 4 ? "TMS" : "Baidu", "ad_type", type, "ecpm", "1.0", "priority", 1, "ratio", 100,
                    "network", map("id", type == 4 ? 6 : 8, "class", ADAPTERS.get(type),
                            "param", map("app_id", "standin", "unit_id", String.valueOf(1000 + id.hashCode() % 1000)))));
        }
        return map("ad_config", new Object[]{map("ad_property", map("ad_name", id, "ad_id", id, "ad_type", type == null ? 0 : type,
                "mediation", map("parallel_count", 1), "ad_reward_num", 1, "ad_reward_item", "coin", "ad_reward_apply_all_networks", 1),
                "line_items", items)});
    }

    // Same as the app's CryptoUtil.decrypt reversed: AES/CBC without padding over zero-filled blocks, key and iv the
    // two halves of the hex MD5 of the app id, Base64.
    static String encrypt(String text, String appId) throws Exception {
        String k = md5(appId);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(k.substring(16).getBytes(StandardCharsets.UTF_8)));
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(cipher.doFinal(Arrays.copyOf(plain, (plain.length + 15) / 16 * 16)));
    }

    static String sign(Map<String, String> p) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign") && e.getValue() != null && !e.getValue().isEmpty()) {
                s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return md5(SIGN_KEY + s);
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = map("code", 0, "msg", "ok");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> error(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static int num(String s) {
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static Map<String, String> form(String text) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                m.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return m;
    }
}
