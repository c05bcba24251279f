// Stand-in for the TMS (Tencent mobile manager) SDK's coin task: coins granted once the task is submitted.
package vendor.tms.sdk.coin;

public class TmsCoinTask {
    final int coin;
    boolean submitted;

    TmsCoinTask(int coin) {
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }
}
