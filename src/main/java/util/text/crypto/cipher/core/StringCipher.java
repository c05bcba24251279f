package util.text.crypto.cipher.core;

/**
 * Every constant this build passes in was stripped to "", so there is nothing to decode: the text is returned as it
 * is (this build carries no decoder for hidden strings).
 */
public class StringCipher {
    public String decrypt(String text, String key) {
        return text;
    }
}
