/*
 * Loads an idiom quiz configuration from a raw JSON resource, caches it in a shared singleton and
 * draws random answer keys and idioms from it. Every lookup goes through getConfig, so the first
 * call reads and parses the file. The answer-choice methods collect distinct distractors that
 * differ from the correct key, then insert that key at a random position. The idiom method picks
 * two neighbouring entries that contain a given key.
 */
package app.daltania;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util.JsonUtils;
import app.util.rand.RandomUtils;
import com.quateto.money.billionaire.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DaltaNiaHelper {

  public static final DaltaNiaHelper INSTANCE = new DaltaNiaHelper();

  /**
   * Stays null until a read yields non-empty text and parsing returns an object; until then each
   * getConfig call reads the resource again.
   */
  public IdiomData cachedConfig;

  public static DaltaNiaHelper getInstance() {
    return INSTANCE;
  }

  /**
   * Returns null when the config cannot be loaded; otherwise one key drawn by RandomUtils from the
   * answers list.
   */
  public String getRandomAnswerKey(Context context) {
    IdiomData jsonObject = getConfig(context);
    if (jsonObject == null) {
      Log.d("=devlog=", "(DaltaNiaHelper.getRandomAnwserKey): error= jsonObject == null");
      return null;
    }
    String correctAnwserKey = RandomUtils.randomFromList(jsonObject.answers);
    Log.d("=devlog=", "(DaltaNiaHelper.getRandomAnwserKey): correct key= "+correctAnwserKey);
    return correctAnwserKey;
  }

  public final IdiomData getConfig(Context context) {
    if (cachedConfig == null) {
      String jsonString = readRawResource(R.raw.guessidioms, context);
      if (TextUtils.isEmpty(jsonString)) {
        Log.d("=devlog=", "(DaltaNiaHelper.getJsonObject): error= TextUtils.isEmpty(jsonString)");
        return null;
      }
      // If fromJson yields null the field stays null, and the next call reads and parses the
      // resource again.
      cachedConfig = JsonUtils.fromJson(jsonString, IdiomData.class);
    }
    return cachedConfig;
  }

  public List<String> getRandom8AnswerKeys(String correctAnwserKey, Context context) {
    IdiomData jsonObject = getConfig(context);
    // At least eight answers are needed: the correct key plus seven others.
    if (jsonObject == null || jsonObject.answers == null || jsonObject.answers.size() < 8) {
      Log.d("=devlog=", "(DaltaNiaHelper.getRandom8AnwserKeys): error= jsonObject == null");
      return null;
    }
    if (TextUtils.isEmpty(correctAnwserKey)) {
      Log.d("=devlog=", "(DaltaNiaHelper.getRandom8AnwserKeys): error= TextUtils.isEmpty(correctAnwserKey)");
      return null;
    }
    List<String> anwsers = new ArrayList<>();
    // Keeps drawing and skips the correct key and any key already taken, until seven distinct
    // distractors are collected.
    while (true) {
      String randomAnwserKey = RandomUtils.randomFromList(jsonObject.answers);
      if (randomAnwserKey.equals(correctAnwserKey) || anwsers.contains(randomAnwserKey)) {
        continue;
      }
      anwsers.add(randomAnwserKey);
      if (anwsers.size() >= 7) {
        break;
      }
    }
    // Inserts the correct key at an index from randomInt(0, 7), so the result has eight entries.
    anwsers.add(RandomUtils.randomInt(0, 7), correctAnwserKey);
    Log.d("=devlog=", "(DaltaNiaHelper.getRandom8AnwserKeys): anwsers= " + anwsers);
    return anwsers;
  }

  /**
   * Joins the lines with no separators between them. Any exception, including a missing resource,
   * is printed, and whatever was read up to that point is returned, possibly an empty string.
   */
  public static String readRawResource(int resId, Context context) {
    StringBuilder sb = new StringBuilder();
    try (InputStream inputStream = context.getResources().openRawResource(resId);
         BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
      String line;
      while ((line = reader.readLine()) != null) {
        sb.append(line);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sb.toString();
  }

  /**
   * Same scheme as the eight-choice method with three distractors; the key goes in at an index
   * from randomInt(0, 3), giving four entries, and at least four answers are required.
   */
  public List<String> getRandom4AnswerKeys(String correctAnwserKey, Context context) {
    IdiomData jsonObject = getConfig(context);
    if (jsonObject == null || jsonObject.answers == null || jsonObject.answers.size() < 4) {
      Log.d("=devlog=", "(DaltaNiaHelper.getRandom8AnwserKeys): error= jsonObject == null");
      return null;
    }
    if (TextUtils.isEmpty(correctAnwserKey)) {
      Log.d("=devlog=", "(DaltaNiaHelper.getRandom8AnwserKeys): error= TextUtils.isEmpty(correctAnwserKey)");
      return null;
    }
    List<String> anwsers = new ArrayList<>();
    while (true) {
      String randomAnwserKey = RandomUtils.randomFromList(jsonObject.answers);
      if (randomAnwserKey.equals(correctAnwserKey) || anwsers.contains(randomAnwserKey)) {
        continue;
      }
      anwsers.add(randomAnwserKey);
      if (anwsers.size() >= 3) {
        break;
      }
    }
    anwsers.add(RandomUtils.randomInt(0, 3), correctAnwserKey);
    Log.d("=devlog=", "(DaltaNiaHelper.getRandom8AnwserKeys): anwsers= " + anwsers);
    return anwsers;
  }

  /**
   * Keeps every word that contains the key as a substring and returns two that sit next to each
   * other in that filtered order, wrapping at the end. Returns null when the key is empty, the
   * config or words are missing, or fewer than two words match.
   */
  public List<String> getRandom2Idioms(Context context, String anwserKey) {
    IdiomData jsonObject = getConfig(context);
    if (TextUtils.isEmpty(anwserKey) || jsonObject == null || jsonObject.words == null || jsonObject.words.size() < 2) {
      Log.d("=devlog=", "(DaltaNiaHelper.getRandom2Idioms): error= TextUtils.isEmpty(anwserKey)");
      return null;
    }
    List<String> idioms = new ArrayList<>();
    for (String str : jsonObject.words) {
      if (str.contains(anwserKey)) {
        idioms.add(str);
      }
    }
    if (idioms.size() < 2) {
      Log.d("=devlog=", "(DaltaNiaHelper.getRandom2Idioms): error= idioms.size() < 2");
      return null;
    }
    int index = RandomUtils.randomInt(0, idioms.size() - 1);
    List<String> result = new ArrayList<>();
    result.add(idioms.get(index));
    // Example: with three matches and index 2, the second pick is (2 + 1) % 3 = 0, which is the
    // first match.
    result.add(idioms.get((index + 1) % idioms.size()));
    Log.d("=devlog=", "(DaltaNiaHelper.getRandom2Idioms): result=" + result);
    return result;
  }
}
