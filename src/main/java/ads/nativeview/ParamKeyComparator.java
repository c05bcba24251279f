/*
 * Orders keys by String.compareTo, which compares UTF-16 code units; this fixes the concatenation
 * order in signParams.
 */
package ads.nativeview;

import java.util.Comparator;

public class ParamKeyComparator implements Comparator<String> {
    public final ApiClient client;

    public ParamKeyComparator(ApiClient client){
        this.client = client;
    }

    @Override
    public int compare(String o1, String o2) {
        return o1.compareTo(o2);
    }
}
