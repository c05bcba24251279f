/*
 * Mutable string holder like StringHolder, except that its value is set through the constructor.
 */
package app.holder;

public class ValueHolder {
    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }
}
