/*
 * Fixed endpoint addresses for the backend, one static getter per operation. Each returns a string
 * literal, so every call yields the same interned String. All addresses share one host and follow
 * a service/api/v1/action layout, with services for missions, withdrawals, activity prizes, login
 * and profile data, challenges and invitations.
 */
package ads.nativeview;

public class ApiUrls {
    /**
     * Mission endpoints for submit, query and multiply share the mission prefix; no shared base
     * constant exists, so changing the host means editing every getter.
     */
    public static String getSubmitUrl() {
        return "https://backend.example/mission/api/v1/submit";
    }

    public static String getQueryUrl() {
        return "https://backend.example/mission/api/v1/query";
    }

    public static String getMultiplyUrl() {
        return "https://backend.example/mission/api/v1/multiply";
    }

    public static String getWithdrawInfoUrl() {
        return "https://backend.example/withdraw/api/v1/get_info";
    }

    public static String getRequestWithdrawUrl() {
        return "https://backend.example/withdraw/api/v1/request_withdraw";
    }

    public static String getReportClaimPrizeUrl() {
        return "https://backend.example/activity/api/v1/report_claim_prize";
    }

    /**
     * Login service endpoints cover registering, binding and its check, and storing and retrieving
     * data; getUserInfoUrl at the end belongs to the same service.
     */
    public static String getRegisterUrl() {
        return "https://backend.example/app_login/api/v1/register";
    }

    public static String getBindUrl() {
        return "https://backend.example/app_login/api/v1/bind";
    }

    public static String getBindCheckUrl() {
        return "https://backend.example/app_login/api/v1/bind_check";
    }

    public static String getRetrieveDataUrl() {
        return "https://backend.example/app_login/api/v1/retrieve_data";
    }

    /**
     * Challenge endpoints: applying and reporting qualification here, status further down.
     */
    public static String getRequestApplyUrl() {
        return "https://backend.example/challenge/api/v1/request_apply";
    }

    public static String getReportQualifiedUrl() {
        return "https://backend.example/challenge/api/v1/report_qualified";
    }

    public static String getReportCollectPrizeUrl() {
        return "https://backend.example/activity/api/v1/report_collect_prize";
    }

    public static String getStoreDataUrl() {
        return "https://backend.example/app_login/api/v1/store_data";
    }

    public static String getChallengeStatusUrl() {
        return "https://backend.example/challenge/api/v1/get_status";
    }

    public static String getInvitationRecordsUrl() {
        return "https://backend.example/invitation/api/v1/get_invitation_records";
    }

    public static String getPrizeStatusUrl() {
        return "https://backend.example/activity/api/v1/get_prize_status";
    }

    public static String getBindInvitationCodeUrl() {
        return "https://backend.example/invitation/api/v1/bind_invitation_code";
    }

    public static String getUserInfoUrl() {
        return "https://backend.example/app_login/api/v1/user_info";
    }
}
