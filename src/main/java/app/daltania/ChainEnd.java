/*
 * Chain head that forwards its whole argument array to the first appended step, if any.
 */
package app.daltania;

public final class ChainEnd extends ActionChain {

    @Override
    public void invoke(Object... args) {
        if (last != null) {
            last.invoke(args);
        }
    }
}
