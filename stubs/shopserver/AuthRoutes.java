// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Locale;

/**
 * SMS codes, login, password reset, logout, deregistration and the user's own profile.
 * No SMS goes out: a sent code is kept per phone and printed on the server's console.
 */
final class AuthRoutes {
    static final String LOGIN_CODE = "FARM_APP_LOGIN_CODE";
    static final String PASSWORD_CODE = "FARM_APP_PASSWORD_CODE";
    static final String DEREGISTER_CODE = "FARM_APP_DEREGISTER_CODE";

    private AuthRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        // {telephone, codeType} -> PhoneCodeEntity{phone}
        r.post("/gateXdApi/common/verificationCode/sendCodeV3", q -> {
            String phone = phone(q.need("telephone"));
            String type = q.str("codeType", LOGIN_CODE);
            if (DEREGISTER_CODE.equals(type)) {
                Store.UserRec u = st.needUser(q);
                if (!u.phone.equals(phone)) throw new ShopServer.ApiError("W0012", "手机号与当前账号不一致");
            }
            int len = st.setting("smsCodeLength", 6);
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < len; i++) code.append(st.random.nextInt(10));
            st.smsCodes.put(phone, new Store.SmsCode(phone, code.toString(), type, System.currentTimeMillis()));
            System.out.println("[shopserver sms] " + phone + " " + type + " code " + code);
            JsonObject o = new JsonObject();
            o.addProperty("phone", phone);
            return o;
        });

        // LoginEntity{loginId, loginType, password, telephone, userName, verificationCode, hasPwEncrypt} -> User
        r.post("/gateXdApi/xsUser/v2/login", q -> {
            String type = q.str("loginType", "SMS").toUpperCase(Locale.ROOT);
            Store.UserRec u;
            switch (type) {
                case "OPEN_ID":
                case "APPLE_ID": {
                    String openid = q.need("loginId");
                    u = null;
                    for (Store.UserRec x : st.users.values()) if (openid.equals(x.openid)) u = x;
                    if (u == null) throw new ShopServer.ApiError("W0016", "账号未绑定手机号");
                    break;
                }
                case "PASSWORD": {
                    String phone = loginPhone(q);
                    String secret = q.need("password");
                    u = st.users.get(phone);
                    if (u != null && u.password != null && u.password.equals(secret)) break;
                    // A valid login code for this phone is accepted in place of the password.
                    if (codeMatches(st, phone, secret, LOGIN_CODE)) {
                        st.smsCodes.remove(phone);
                        if (u == null) u = st.newUser(phone);
                        break;
                    }
                    if (u == null) throw new ShopServer.ApiError("W0014", "账号不存在，请使用验证码登录");
                    throw new ShopServer.ApiError("W0013", "账号或密码错误");
                }
                default: { // SMS, BINDING
                    String phone = loginPhone(q);
                    String code = q.opt("verificationCode") != null ? q.opt("verificationCode") : q.need("password");
                    checkCode(st, phone, code, LOGIN_CODE);
                    u = st.users.get(phone);
                    if (u == null) u = st.newUser(phone);
                }
            }
            q.session.phone = u.phone;
            return st.userJson(u);
        });

        // LoginEntity with verificationCode and the new password: resets the password.
        // Without a verificationCode it only answers whether an account exists for the phone.
        r.post("/gateXdApi/xsUser/v2/findPwd", q -> {
            String phone = loginPhone(q);
            String code = q.opt("verificationCode");
            if (code == null) return st.users.containsKey(phone);
            String pwd = q.need("password");
            if (pwd.length() < 6) throw new ShopServer.ApiError("W0020", "密码长度至少6位");
            checkCode(st, phone, code, PASSWORD_CODE);
            Store.UserRec u = st.users.get(phone);
            if (u == null) u = st.newUser(phone);
            u.password = pwd;
            return true;
        });

        r.get("/gateXdApi/xsUser/v2/logout", q -> {
            q.session.phone = null;
            return "ok";
        });

        // {telephone, code}: the SMS code sent with FARM_APP_DEREGISTER_CODE
        r.post("/gateXdApi/xsUser/v2/deregister", q -> {
            Store.UserRec u = st.needUser(q);
            String phone = phone(q.need("telephone"));
            if (!u.phone.equals(phone)) throw new ShopServer.ApiError("W0012", "手机号与当前账号不一致");
            checkCode(st, phone, q.need("code"), DEREGISTER_CODE);
            st.users.remove(u.phone);
            for (Store.Session s : st.sessions.values()) if (u.phone.equals(s.phone)) s.phone = null;
            st.carts.keySet().removeIf(k -> k.startsWith("u:" + u.phone + "|"));
            st.trade.orders.values().removeIf(o -> o.phone.equals(u.phone));
            st.trade.returns.values().removeIf(x -> x.phone.equals(u.phone));
            st.trade.pointsLedger.remove(u.phone);
            return true;
        });

        // {shopType, sourceType} -> User
        r.get("/gateXdApi/xsUser/v2/userCenter", q -> st.userJson(st.needUser(q)));

        // avatars to choose from
        r.get("/gateXdApi/xdCms/xdBackSetting/getUserPic", q -> {
            JsonArray a = new JsonArray();
            for (String s : Store.strs(st.seed, "avatars")) a.add(s);
            return a;
        });

        // one of {headUrl}, {birthday}, {sex: 1|2}, {province, city, district}, {nickname}
        r.post("/gateXdApi/xsUser/v2/editMyInfo", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject p = u.profile;
            boolean changed = false;
            if (q.opt("headUrl") != null) {
                p.addProperty("headUrl", q.opt("headUrl"));
                changed = true;
            }
            if (q.opt("nickname") != null) {
                p.addProperty("nickname", q.opt("nickname"));
                changed = true;
            }
            if (q.opt("birthday") != null) {
                String bd = q.opt("birthday");
                try {
                    if (LocalDate.parse(bd).isAfter(LocalDate.now(Store.ZONE))) throw new ShopServer.ApiError("W0020", "生日不能晚于今天");
                } catch (DateTimeParseException e) {
                    throw new ShopServer.ApiError("W0020", "生日格式应为yyyy-MM-dd");
                }
                p.addProperty("birthday", bd);
                changed = true;
            }
            if (q.opt("sex") != null) {
                String sex = q.opt("sex").replace(".0", "");
                if (!sex.equals("1") && !sex.equals("2")) throw new ShopServer.ApiError("W0020", "性别取值应为1或2");
                p.addProperty("sex", sex.equals("1") ? "男" : "女"); // the profile screen shows it as text
                changed = true;
            }
            if (q.opt("province") != null || q.opt("city") != null || q.opt("district") != null) {
                p.addProperty("province", q.str("province", ""));
                p.addProperty("city", q.str("city", ""));
                p.addProperty("district", q.str("district", ""));
                changed = true;
            }
            if (!changed) throw new ShopServer.ApiError("W0020", "没有要修改的资料");
            return "修改成功";
        });
    }

    static String phone(String s) {
        String p = s.replaceAll("[\\s-]", "");
        if (!p.matches("^1\\d{10}$")) throw new ShopServer.ApiError("W0012", "请输入正确的手机号");
        return p;
    }

    static String loginPhone(Req q) {
        for (String k : new String[]{"telephone", "loginId", "userName"}) {
            String v = q.opt(k);
            if (v != null && v.replaceAll("[\\s-]", "").matches("^1\\d{10}$")) return phone(v);
        }
        throw new ShopServer.ApiError("W0012", "请输入正确的手机号");
    }

    static boolean codeMatches(Store st, String phone, String code, String type) {
        Store.SmsCode c = st.smsCodes.get(phone);
        if (c == null || code == null || !c.code.equals(code.trim()) || !c.type.equals(type)) return false;
        return System.currentTimeMillis() - c.sentAt <= st.setting("smsCodeTtlSeconds", 300) * 1000L;
    }

    /** Checks and uses up the SMS code last sent to the phone for this purpose. */
    static void checkCode(Store st, String phone, String code, String type) {
        Store.SmsCode c = st.smsCodes.get(phone);
        if (c == null || !c.type.equals(type)) throw new ShopServer.ApiError("W0011", "请先获取验证码");
        if (System.currentTimeMillis() - c.sentAt > st.setting("smsCodeTtlSeconds", 300) * 1000L) {
            throw new ShopServer.ApiError("W0011", "验证码已过期，请重新获取");
        }
        if (!c.code.equals(code.trim())) throw new ShopServer.ApiError("W0011", "验证码错误");
        st.smsCodes.remove(phone);
    }
}
