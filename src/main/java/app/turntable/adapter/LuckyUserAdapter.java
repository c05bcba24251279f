/*
 * Fills rows, each pairing a phone-number string with a prize line. The constructor shuffles the
 * given list in place and builds a pool of "获得 <name> 碎片" texts from the activity's chip awards.
 * Each bind picks a random entry from that pool, so a row's prize text can change whenever it is
 * rebound.
 */
package app.turntable.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.turntable.config.CloudAward;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.TurntableCloudConfig;
import app.util.rand.RandomUtils;

import com.quateto.money.billionaire.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LuckyUserAdapter extends RecyclerView.Adapter<LuckyUserAdapter.LuckyUserViewHolder> {

    public List<String> phoneNumbers;
    public ArrayList<String> prizeTexts = new ArrayList<>();

    public LuckyUserAdapter(List<String> numbers, String activityId) {
        // Shuffles the caller's own list, not a copy.
        Collections.shuffle(numbers);
        this.phoneNumbers = numbers;
        LinkedList<String> temp = new LinkedList<>();
        TurntableCloudConfig config = null;
        try {
            config = CloudConfigHelper.getInstance().getConfigObject(activityId, TurntableCloudConfig.class);
            for (int i = 0; i < config.cloudAwards.size(); i++) {
                CloudAward item = config.cloudAwards.get(i);
                if (item.isHaveChip) {
                    // Each chip award adds as many copies as RandomUtils.randomInt(0, 25) returns;
                    // awards with more copies are picked more often on bind, and a count of zero
                    // leaves that award out.
                    int random = RandomUtils.randomInt(0, 25);
                    for (int j = 0; j < random; j++) {
                        temp.add("获得 " + item.awardName + " 碎片");
                    }
                }
            }
            prizeTexts.addAll(temp);
        } catch (Exception e) {
            prizeTexts.addAll(temp);
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LuckyUserViewHolder holder, int position) {
        holder.phoneView.setText(phoneNumbers.get(position));
        // An empty pool leaves the prize view with whatever text it already had.
        if (prizeTexts != null && prizeTexts.size() > 0) {
            holder.prizeView.setText(prizeTexts.get(new Random().nextInt(prizeTexts.size())));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the phone numbers only.
        return phoneNumbers != null ? phoneNumbers.size() : 0;
    }

    @NonNull
    @Override
    public LuckyUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.turntable_item_lucky_user, parent, false);
        return new LuckyUserViewHolder(root);
    }

    class LuckyUserViewHolder extends RecyclerView.ViewHolder {

        public final TextView phoneView;
        public final TextView prizeView;

        public LuckyUserViewHolder(@NonNull View itemView) {
            super(itemView);
            phoneView = (TextView) itemView.findViewById(R.id.item_phone_num);
            prizeView = (TextView) itemView.findViewById(R.id.item_phone_prize);
        }
    }
}
