package ad.tracker;

public final class StringDecryptor {

    public static final util.text.crypto.cipher.core.StringCipher decryptor = new util.text.crypto.cipher.core.StringCipher();

    // Decodes an obfuscated string constant with the fixed key.
    public static String decrypt(String value) {
        return decryptor.decrypt(value, "0e3984a6c5f127db");
    }
}
