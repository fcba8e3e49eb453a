package app.token;

import java.util.UUID;

/**
 * Makes the id of a new analytics session (TokenCache): the app key followed by a random UUID.
 */
public final class TokenGenerator {
    private TokenGenerator() {
    }

    public static String generate(String appKey, String secret) {
        return appKey + "-" + UUID.randomUUID();
    }
}
