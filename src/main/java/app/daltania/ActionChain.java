/*
 * Singly linked chain of steps started from a head; each step computes arguments and calls its
 * successor.
 */
package app.daltania;

public abstract class ActionChain {

    public ActionChain next;
    public ActionChain last;

    public static ActionChain create() {
        return new ChainEnd();
    }

    public void trigger() {
        invoke(1);
    }

    /**
     * On the head, last keeps the first appended link and next the newest one, whose own next is
     * set to the link appended after it.
     */
    public ActionChain append(ActionChain next) {
        if (this.next == null) {
            this.next = next;
            this.last = next;
        } else {
            this.next.next = next;
            this.next = next;
        }
        return this;
    }

    public abstract void invoke(Object... args);
}
