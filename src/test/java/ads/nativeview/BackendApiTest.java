package ads.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.quateto.money.billionaire.Wait;

import app.api.model.CollectQuota;
import app.api.model.UserProfile;
import app.api.response.BaseResponse;
import app.api.response.CoinCashResponse;
import app.api.response.CoinRewardResponse;
import app.api.response.EmptyResponse;
import app.api.response.InviteSummaryResponse;
import app.api.response.QuizListResponse;
import app.api.response.RewardApplyResponse;
import app.api.response.RewardClaimResponse;
import app.api.response.WithdrawListResponse;

import java.util.HashMap;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    static final class Result<T> extends ApiCallback<T> {
        T value;
        Integer code;
        String msg;

        @Override
        public void onSuccess(T result) {
            value = result;
            code = 0;
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    static <T> Result<T> call(Consumer<Result<T>> request) throws InterruptedException {
        Result<T> r = new Result<>();
        request.accept(r);
        Wait.until("the backend's answer", () -> r.code != null);
        return r;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static UserProfile login(String deviceId, int coin) throws InterruptedException {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        Result<UserProfile> r = call(cb -> ApiRequests.login(null, coin, System.currentTimeMillis(), false, cb));
        return r.value;
    }

    @Test
    public void visitorLoginKeepsOneUserPerDeviceWithItsData() throws Exception {
        String device = "dev-" + System.nanoTime();
        UserProfile first = login(device, 500);
        assertEquals(500, first.coin);
        assertEquals(first.userId, ApiClient.getInstance().userId);
        call(cb -> ApiClient.getInstance().saveUserData(context(), "user_level", "7", cb));
        Result<Object> saved = call(cb -> ApiClient.getInstance().saveUserData(context(), "user_level", "8", cb));
        assertEquals(0, (int) saved.code);
        Result<String> read = call(cb -> ApiClient.getInstance().queryUserData(context(), "user_level", cb));
        assertEquals("8", read.value);
        assertEquals(first.userId, login(device, 0).userId);
        Result<UserProfile> info = call(cb -> ApiRequests.updateUserInfo(null, false, cb));
        assertEquals(500, info.value.coin);
    }

    @Test
    public void missionCoinsAreAddedAndMultipliedOnce() throws Exception {
        login("dev-" + System.nanoTime(), 100);
        Result<RewardClaimResponse> claim = call(cb -> ApiRequests.submitTask(null, "daily_ling_coin", 88, 0, "每日奖励", cb));
        RewardClaimResponse.RewardClaim data = claim.value.data;
        assertEquals(88, data.coinDelta);
        assertEquals(188, data.currentCoin);
        Result<CoinRewardResponse> twice = call(cb -> ApiRequests.multiplyReward(null, "daily_ling_coin", data.record.recordId, 2, "", cb));
        assertEquals(276, twice.value.data.currentCoin);
        Result<CoinRewardResponse> again = call(cb -> ApiRequests.multiplyReward(null, "daily_ling_coin", data.record.recordId, 2, "", cb));
        assertEquals(-7, (int) again.code);
        BackendApiTest.<RewardClaimResponse>call(cb -> ApiRequests.submitTask(null, "new_user_welfare_task", 10, 0, "", cb));
        Result<RewardClaimResponse> once = call(cb -> ApiRequests.submitTask(null, "new_user_welfare_task", 10, 0, "", cb));
        assertEquals("您已完成此任务, 请不要重复提交~", once.msg);
    }

    @Test
    public void withdrawNeedsWechatThenDeductsCoinsAndIsListed() throws Exception {
        login("dev-" + System.nanoTime(), 1500000);
        Result<CoinCashResponse> refused = call(cb -> ApiClient.getInstance().submitRealName(context(), "no_limit_100", "张三", "110101199001011234", "13800000000", "无门槛红包提现", cb));
        assertEquals("请先绑定微信", refused.msg);
        BackendApiTest.<UserProfile>call(cb -> ApiClient.getInstance().bindWechat(context(), "wx-app", "code-" + System.nanoTime(), cb));
        Result<CoinCashResponse> done = call(cb -> ApiClient.getInstance().submitRealName(context(), "no_limit_100", "张三", "110101199001011234", "13800000000", "无门槛红包提现", cb));
        assertEquals(500000, done.value.data.currentCoin);
        Result<WithdrawListResponse> list = call(cb -> ApiRequests.getWithdrawInfo(null, false, cb));
        assertEquals("等待审核", list.value.data.records.get(0).getStatusText());
    }

    @Test
    public void invitationCodeBindsOnceAndShowsInInviterRecords() throws Exception {
        String inviterDevice = "dev-" + System.nanoTime();
        String code = login(inviterDevice, 0).invitationCode;
        login("dev-" + System.nanoTime(), 0);
        Result<EmptyResponse> bound = call(cb -> ApiRequests.getInvitationRecords(null, false, code, cb));
        assertEquals(0, (int) bound.code);
        Result<EmptyResponse> again = call(cb -> ApiRequests.getInvitationRecords(null, false, code, cb));
        assertEquals(-30, (int) again.code);
        Result<EmptyResponse> unknown = call(cb -> ApiRequests.getInvitationRecords(null, false, "NO-SUCH", cb));
        assertEquals("邀请码不存在，请检查后重新输入", unknown.msg);
        login(inviterDevice, 0);
        Result<InviteSummaryResponse> records = call(cb -> ApiRequests.getPrizeStatus(null, false, true, null, cb));
        assertEquals(1, records.value.data.total);
        assertTrue(records.value.data.records.get(0).boundAward > 0);
    }

    @Test
    public void challengeAppliesForTomorrowAndRefusesCheckInWithoutApplying() throws Exception {
        login("dev-" + System.nanoTime(), 0);
        Result<RewardApplyResponse> apply = call(cb -> ApiRequests.applyChallenge(null, false, null, cb));
        assertTrue(apply.value.data.isApplied);
        Result<RewardApplyResponse> tomorrow = call(cb -> ApiRequests.loadWokeGame(null, false, cb));
        assertEquals(apply.value.data.status.rewardPool, tomorrow.value.data.status.rewardPool);
        assertTrue(tomorrow.value.data.isApplied);
        Result<RewardApplyResponse> checkIn = call(cb -> ApiRequests.reportQualified(null, false, null, cb));
        assertTrue(checkIn.code < 0);
    }

    @Test
    public void collectingAPrizeLowersItsStock() throws Exception {
        login("dev-" + System.nanoTime(), 0);
        String prize = "prize-" + System.nanoTime();
        Result<CollectQuota> before = call(cb -> ApiClient.getInstance().fetchPrizeInfo(context(), prize, cb));
        call(cb -> ApiClient.getInstance().claimPrize(context(), prize, cb));
        Result<CollectQuota> after = call(cb -> ApiClient.getInstance().fetchPrizeInfo(context(), prize, cb));
        assertEquals(before.value.restCollectNumber - 1, after.value.restCollectNumber);
    }

    @Test
    public void quizListGivesTheAskedNumberOfQuestionsWithTheirAnswer() throws Exception {
        Result<QuizListResponse> quiz = call(cb -> ApiClient.getInstance().fetchQuizList(2, 5, cb));
        assertEquals(5, quiz.value.data.size());
        QuizListResponse.QuizQuestion q = quiz.value.data.get(4);
        assertEquals(2, q.level);
        String[] sum = q.question.split(" ");
        int right = q.answer.charAt(0) - 'A';
        assertEquals(Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]), Integer.parseInt(q.options.get(right).value));
    }

    @Test
    public void wrongSignatureIsRefused() throws Exception {
        login("dev-" + System.nanoTime(), 0);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", ApiClient.getInstance().userId);
        HashMap<String, String> signed = ApiClient.getInstance().addCommonParams(context(), params);
        signed.put("timestamp", "1");
        Result<BaseResponse> r = call(cb -> ApiClient2.getInstance().request(ApiUrls.getUserInfoUrl(), signed, new MetadataCallback(ApiClient.getInstance(), cb)));
        assertEquals("系统设置错误", r.msg);
    }
}
