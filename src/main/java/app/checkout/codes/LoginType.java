package app.checkout.codes;

/**
 * The login screen's modes. The code travels in the intent extra "code" that opens LoginActivity;
 * the msg is the loginType the server is sent.
 */
public enum LoginType {
    LOGIN_SMS(0, "SMS"),
    LOGIN_PASSWORD(1, "PASSWORD"),
    PASSWORD_FORGOT(2, "PASSWORD_FORGOT"),
    BINDING(3, "BINDING");

    private final int code;
    private final String msg;

    LoginType(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The mode with that code, or null when none has it. */
    public static LoginType fromCode(int code) {
        for (LoginType type : values()) {
            if (type.code == code) return type;
        }
        return null;
    }
}
