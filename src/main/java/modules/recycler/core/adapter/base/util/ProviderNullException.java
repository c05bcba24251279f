/*
 * Unchecked error raised when a null provider is registered, usable wherever a
 * NullPointerException is caught.
 */
package modules.recycler.core.adapter.base.util;

public class ProviderNullException extends NullPointerException {

    public ProviderNullException(String s) {
        super(s);
    }

}
