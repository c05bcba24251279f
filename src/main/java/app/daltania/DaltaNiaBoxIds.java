/*
 * Fixed list of the six box image view ids, box 1 to box 6 in order, so an id's position in the
 * list is its zero-based box index.
 */
package app.daltania;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.idioms.DaltaNiaLuckyBoxDialog;

import java.util.ArrayList;

public class DaltaNiaBoxIds extends ArrayList<Integer> {

  public final DaltaNiaLuckyBoxDialog dialog;

  public DaltaNiaBoxIds(DaltaNiaLuckyBoxDialog dialog) {
    super();
    this.dialog = dialog;
    this.add(R.id.box_1_iv);
    this.add(R.id.box_2_iv);
    this.add(R.id.box_3_iv);
    this.add(R.id.box_4_iv);
    this.add(R.id.box_5_iv);
    this.add(R.id.box_6_iv);
  }
}
