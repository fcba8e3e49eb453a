package app.checkout.codes;

import com.cyvitec.farm_shop.R;

/**
 * The pay types. The code is the payType number the server sends and takes (stubs/shopserver/PATHS.md);
 * getType() is the same number. The name is shown on the order detail, the select message in the pay list.
 */
public enum PayType {
    /** Any code not listed below, e.g. an order settled without an online payment: nothing is launched. */
    PAY_NONE(0, "", 0, ""),
    PAY_AL(1, "支付宝", 0, "支付宝支付"),
    PAY_WX(2, "微信支付", R.drawable.icon_wechat2, "微信支付"),
    PAY_YSF(3, "云闪付", 0, "云闪付支付"),
    PAY_YSF_AL(4, "云闪付-支付宝", 0, "云闪付支付宝支付"),
    PAY_YSF_WX(5, "云闪付-微信", R.drawable.icon_wechat2, "云闪付微信支付"),
    PAY_YSF_JH(6, "云闪付聚合支付", 0, "云闪付聚合支付"),
    PAY_WX_APP_MINI(7, "微信小程序支付", R.drawable.icon_wechat2, "微信小程序支付"),
    PAY_QM_CARD(8, "储值卡", R.drawable.icon_card, "储值卡余额支付");

    private final int code;
    private final String name;
    private final int iconRes;
    private final String selectMsg;

    PayType(int code, String name, int iconRes, String selectMsg) {
        this.code = code;
        this.name = name;
        this.iconRes = iconRes;
        this.selectMsg = selectMsg;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** Drawable of the pay list row; 0 (no picture) where the app has none. */
    public int getIconRes() {
        return iconRes;
    }

    public String getSelectMsg() {
        return selectMsg;
    }

    /** The type with that code; PAY_NONE when none has it, so a switch on the result never sees null. */
    public static PayType fromCode(int code) {
        for (PayType type : values()) {
            if (type.code == code) return type;
        }
        return PAY_NONE;
    }

    public static PayType fromType(int type) {
        return fromCode(type);
    }
}
