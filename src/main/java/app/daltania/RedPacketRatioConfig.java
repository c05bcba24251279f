/*
 * Gson-mapped holder for three integer settings read from JSON keys of the same names; any key
 * absent from the JSON leaves its field at zero.
 */
package app.daltania;

import com.google.gson.annotations.SerializedName;

public class RedPacketRatioConfig {

  @SerializedName(value = "redPacketRatio")
  public int redPacketRatio;

  @SerializedName(value = "boxRatio")
  public int boxRatio;

  @SerializedName(value = "sixRedPacketCoinCardCount")
  public int sixRedPacketCoinCardCount;
}
