package com.yy.security.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encoding of the stored private-space password: Base64 of its UTF-8 bytes; decode(encode(p)) is p.
 */
public class PasswordCodec {

    public static String encode(String password) {
        return Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String encoded) {
        return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
