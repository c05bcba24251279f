package unnamed;

public class LevelItem {
    public int level;
    public double value;

    public LevelItem(int level, double value) {
        this.level = level;
        this.value = value;
    }
}
