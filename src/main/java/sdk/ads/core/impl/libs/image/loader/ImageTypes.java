package sdk.ads.core.impl.libs.image.loader;

public class ImageTypes {
    public enum ScaleType { NONE, EXACTLY }
}
