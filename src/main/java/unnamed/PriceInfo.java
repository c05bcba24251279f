package unnamed;

public class PriceInfo {
    public static class ShopData {
        public double amount;
        public double count;
    }
}
