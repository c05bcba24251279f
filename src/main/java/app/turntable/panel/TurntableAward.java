package app.turntable.panel;

public class TurntableAward {
    public String title;
    public String icon;
    public String iconBg;

    public TurntableAward(String title, String icon, String iconBg) {
        this.title = title;
        this.icon = icon;
        this.iconBg = iconBg;
    }
}
