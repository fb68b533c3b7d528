package security;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/** The DES key that the app's sealed assets are sealed with. */
public class CipherKeys {
    private static final byte[] KEY = {
            (byte) 0xCD, (byte) 0x5C, (byte) 0x83, (byte) 0xA0, (byte) 0x47, (byte) 0xAF, (byte) 0x8E, (byte) 0xB6};

    public static Key getKey() {
        return new SecretKeySpec(KEY, "DES");
    }
}
