/*
 * Pairs an ad action, either load or show, with the slot string it targets.
 */
package app.dati.money.ads;

public class AdRequest {
    public AdAction type;
    public String slot;

    public AdRequest(AdAction type, String slot) {
        this.type = type;
        this.slot = slot;
    }

    public enum AdAction {
        LOAD_AD,
        SHOW_AD
    }
}
