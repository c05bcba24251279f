/*
 * Mutable holder for one string that starts as null and can be filled in later.
 */
package app.holder;

public class StringHolder {
    public String value;
}
