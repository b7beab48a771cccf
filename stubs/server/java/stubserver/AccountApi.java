// Stand-in for the app's server (stubs/, not the real server): accounts. SMS codes per phone and
// purpose (registration, password reset), reg_token / ps_token, phone registration and login,
// third-party login (user/initByCode), the profile, the baby list and logout.
package stubserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Serves the account endpoints that register() puts into the shared endpoint map, all working on
 * one Store. SMS codes are kept per purpose and phone, and a correct code is traded for a one-use
 * reg_token or ps_token, which regPhone or updatePassword then redeems. Every successful login, by
 * phone or by a third party, adds a new random token to the account and answers with
 * Store.loginData. Failures are thrown as Call.Refusal with a code, and the SMS endpoints attach
 * time_interval even to refusals.
 */
final class AccountApi {

    /**
     * matches() needs the whole string to be exactly 11 digits, so a leading plus sign, a space or
     * a 10-digit number fails.
     */
    private static final Pattern PHONE = Pattern.compile("\\d{11}");
    /**
     * Purposes prefix the smsCodes key ("reg:" or "reset:" before the phone), so a registration
     * code and a reset code for one phone are timed and checked apart.
     */
    private static final String REG = "reg";
    private static final String RESET = "reset";

    /**
     * App-facing refusal codes; 204 also covers an expired reg_token or ps_token in redeem.
     */
    private static final int PHONE_REGISTERED = 200;
    private static final int PHONE_NOT_REGISTERED = 201;
    private static final int WRONG_PASSWORD = 202;
    private static final int WRONG_CODE = 203;
    private static final int CODE_EXPIRED = 204;
    private static final int SMS_TOO_FREQUENT = 205;
    private static final int THIRD_PARTY_FAILED = 206;

    private final Store mStore;

    AccountApi(Store pStore) {
        mStore = pStore;
    }

    /**
     * Each key is a request path and each handler returns the answer's data or throws a
     * Call.Refusal; putting a path already in the map replaces its handler.
     */
    void register(Map<String, Call.Endpoint> pEndpoints) {
        pEndpoints.put("account/sendRegSMS", this::sendRegSms);
        pEndpoints.put("account/verifyPhone", this::verifyPhone);
        pEndpoints.put("account/regPhone", this::regPhone);
        pEndpoints.put("account/sendPasswordSMS", this::sendPasswordSms);
        pEndpoints.put("account/verifyPasswordCode", this::verifyPasswordCode);
        pEndpoints.put("account/updatePassword", this::updatePassword);
        pEndpoints.put("user/loginByPhone", this::loginByPhone);
        pEndpoints.put("user/initByCode", this::initByCode);
        pEndpoints.put("user/updateUserInfo", this::updateUserInfo);
        pEndpoints.put("user/babylist", this::babyList);
        pEndpoints.put("user/logout", this::logout);
    }

    // ---- SMS codes

    /** The app reads data.time_interval of every SMS answer, refusals included. */
    private static Object interval(long pSeconds) {
        return Json.obj("time_interval", pSeconds);
    }

    private String smsPhone(Call pCall) {
        // An empty phone is refused as missing and any other non-11-digit one as malformed; both
        // refusals carry time_interval 0.
        String phone = pCall.opt("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new Call.Refusal(phone.isEmpty() ? Call.MISSING_PARAM : Call.BAD_PARAM, interval(0));
        }
        return phone;
    }

    /** "Sends" a new code (at most one a minute per phone and purpose); it lives five minutes. */
    private Object sendSms(String pPhone, String pPurpose) {
        long now = System.currentTimeMillis();
        Store.SmsCode last = mStore.smsCodes.get(pPurpose + ":" + pPhone);
        if (last != null && now - last.sentAt < Store.SMS_INTERVAL_MS) {
            // The wait left is rounded up to whole seconds: with an SMS_INTERVAL_MS of 60000 and
            // 12500 ms since the last code, (47500 + 999) / 1000 gives 48.
            throw new Call.Refusal(SMS_TOO_FREQUENT, interval((Store.SMS_INTERVAL_MS - (now - last.sentAt) + 999) / 1000));
        }
        // A new code replaces the old one for this purpose, so only the latest code sent can pass
        // checkSms.
        Store.SmsCode sms = new Store.SmsCode();
        sms.code = mStore.newSmsCode();
        sms.sentAt = now;
        mStore.smsCodes.put(pPurpose + ":" + pPhone, sms);
        // lastSms holds the latest code per phone whatever its purpose, so a reset code sent after
        // a registration code overwrites it.
        mStore.lastSms.put(pPhone, sms.code);
        // The code is printed to standard output and flushed at once; nothing else carries it to
        // the user.
        System.out.println("[stub-sms] " + pPhone + " " + sms.code);
        System.out.flush();
        // A successful send answers with the full interval before another code may be asked for.
        return interval(Store.SMS_INTERVAL_MS / 1000);
    }

    /** A right code is used up; a wrong one is 203, an old one 204. */
    private void checkSms(String pPhone, String pPurpose, String pCode) {
        Store.SmsCode sms = mStore.smsCodes.get(pPurpose + ":" + pPhone);
        // The wrong-code test runs first, so a wrong code is 203 even after expiry, and it leaves
        // the stored code in place for a retry.
        if (sms == null || !sms.code.equals(pCode)) {
            throw new Call.Refusal(WRONG_CODE);
        }
        if (System.currentTimeMillis() - sms.sentAt > Store.SMS_LIFETIME_MS) {
            mStore.smsCodes.remove(pPurpose + ":" + pPhone);
            throw new Call.Refusal(CODE_EXPIRED);
        }
        // Removing the code makes it single-use: a second check with the same code gets 203.
        mStore.smsCodes.remove(pPurpose + ":" + pPhone);
    }

    private String issue(java.util.Map<String, Store.PendingToken> pTokens, String pPhone) {
        String token = mStore.randomHex(16);
        // Each token maps to the phone it was issued for and an absolute expiry; earlier tokens of
        // the phone are not removed, so several can be live at once.
        pTokens.put(token, new Store.PendingToken(pPhone, System.currentTimeMillis() + Store.TOKEN_LIFETIME_MS));
        return token;
    }

    /** Uses up a reg_token / ps_token issued for the phone. */
    private void redeem(java.util.Map<String, Store.PendingToken> pTokens, String pToken, String pPhone) {
        Store.PendingToken pending = pTokens.get(pToken);
        // A token that is unknown or was issued for another phone is refused as a bad parameter
        // and stays in the map.
        if (pending == null || !pending.phone.equals(pPhone)) {
            throw new Call.Refusal(Call.BAD_PARAM);
        }
        // The token is removed before the expiry test, so an expired token is used up too: the
        // first try gets 204 and a repeat gets BAD_PARAM.
        pTokens.remove(pToken);
        if (System.currentTimeMillis() > pending.expires) {
            throw new Call.Refusal(CODE_EXPIRED);
        }
    }

    private static void checkPassword(String pPassword) {
        // Lengths 6 through 30 inclusive pass: "abcde" (5) is refused, "abcdef" (6) is accepted.
        if (pPassword.length() < 6 || pPassword.length() > 30) {
            throw new Call.Refusal(Call.BAD_PARAM);
        }
    }

    // ---- registration

    private Object sendRegSms(Call pCall) {
        String phone = smsPhone(pCall);
        // An already registered phone gets 200 before any code is made, so no send time is
        // recorded.
        if (mStore.accountsByPhone.containsKey(phone)) {
            throw new Call.Refusal(PHONE_REGISTERED, interval(0));
        }
        return sendSms(phone, REG);
    }

    private Object verifyPhone(Call pCall) {
        String phone = pCall.req("phone");
        // The code is checked and used up before the registered test, so if the phone was
        // registered in between, the code is gone anyway.
        checkSms(phone, REG, pCall.req("code"));
        if (mStore.accountsByPhone.containsKey(phone)) {
            throw new Call.Refusal(PHONE_REGISTERED);
        }
        // regPhone needs this reg_token; the SMS code alone cannot register.
        return Json.obj("reg_token", issue(mStore.regTokens, phone));
    }

    private Object regPhone(Call pCall) {
        String phone = pCall.req("phone");
        String password = pCall.req("password");
        String nickname = pCall.req("nickname");
        String regToken = pCall.req("reg_token");
        // Every check that can fail comes before redeem, so a refused password or sex leaves the
        // reg_token usable for a corrected retry.
        if (mStore.accountsByPhone.containsKey(phone)) {
            throw new Call.Refusal(PHONE_REGISTERED);
        }
        checkPassword(password);
        String sex = pCall.opt("sex");
        // sex may be left out (then stored as "1") or be "1" or "2"; anything else is refused.
        if (!sex.isEmpty() && !sex.equals("1") && !sex.equals("2")) {
            throw new Call.Refusal(Call.BAD_PARAM);
        }
        redeem(mStore.regTokens, regToken, phone);
        Store.Account account = new Store.Account();
        account.id = mStore.newUserId();
        account.phone = phone;
        account.password = password;
        account.nickname = nickname;
        account.sex = sex.isEmpty() ? "1" : sex;
        account.avatar = storedPath(pCall.opt("avatar"));
        account.createTime = System.currentTimeMillis();
        // The same Account goes into both indexes: by id, and by phone for the registration and
        // login checks.
        mStore.accounts.put(account.id, account);
        mStore.accountsByPhone.put(phone, account);
        // Registration signs the user in at once, with the same answer as a phone login.
        return login(account);
    }

    /**
     * An avatar must be a stored path (an OSS key or a URL); RegisterInfoInteractorImpl sends the
     * local file path at registration, which is no image anyone can fetch, so it is not kept.
     */
    private static String storedPath(String pAvatar) {
        return pAvatar.startsWith("/") || pAvatar.startsWith("file:") || pAvatar.startsWith("content:") ? "" : pAvatar;
    }

    private Object login(Store.Account pAccount) {
        String token = mStore.randomHex(16);
        // Each login adds a token and earlier ones stay valid, so several devices can be signed
        // in; only logout removes one.
        pAccount.tokens.add(token);
        pAccount.lastLogin = System.currentTimeMillis();
        return mStore.loginData(pAccount, token);
    }

    // ---- login

    private Object loginByPhone(Call pCall) {
        String phone = pCall.req("phone");
        String password = pCall.req("password");
        Store.Account account = mStore.accountsByPhone.get(phone);
        // An unknown phone (201) and a wrong password (202) get different codes.
        if (account == null) {
            throw new Call.Refusal(PHONE_NOT_REGISTERED);
        }
        if (!account.password.equals(password)) {
            throw new Call.Refusal(WRONG_PASSWORD);
        }
        return login(account);
    }

    /** platform 1 WeChat, 2 Weibo, 3 QQ; a known platform id finds its account again. */
    private Object initByCode(Call pCall) {
        // reqNumber makes platform required and numeric; only "1", "2" and "3" then pass, which
        // also keeps the names index below in range.
        String platform = pCall.reqNumber("platform");
        if (!platform.equals("1") && !platform.equals("2") && !platform.equals("3")) {
            throw new Call.Refusal(Call.BAD_PARAM);
        }
        String code = pCall.opt("code");
        if (code.isEmpty()) {
            throw new Call.Refusal(THIRD_PARTY_FAILED);
        }
        // WeChat sends only the code, which this stand-in trades for the openid it carries
        // ("<openid>.<nonce>", made by the WeChat stand-in) as WeChat's server would.
        String pid = pCall.has("pid") ? pCall.opt("pid") : code.split("\\.")[0];
        // Identities are keyed "platform:pid", so the same pid on two platforms belongs to two
        // accounts.
        Store.ThirdIdentity identity = mStore.thirdIdentities.get(platform + ":" + pid);
        if (identity == null) {
            // A first third-party login creates an account with no phone or password, so it is
            // absent from accountsByPhone and cannot log in by phone.
            Store.Account account = new Store.Account();
            account.id = mStore.newUserId();
            String[] names = {"", "微信用户", "微博用户", "QQ用户"};
            // names[0] is never picked, as platform is 1 to 3; the nickname is the platform's
            // label followed by the new id.
            account.nickname = names[Integer.parseInt(platform)] + account.id;
            account.createTime = System.currentTimeMillis();
            mStore.accounts.put(account.id, account);
            identity = new Store.ThirdIdentity();
            identity.pkId = mStore.newThirdId();
            identity.userId = account.id;
            identity.platform = platform;
            identity.pid = pid;
            identity.createTime = account.createTime;
            account.identities.add(identity);
            mStore.thirdIdentities.put(platform + ":" + pid, identity);
        }
        // On every login, new or returning, the identity's accessToken becomes the latest code.
        identity.accessToken = code;
        return login(mStore.accounts.get(identity.userId));
    }

    // ---- password reset

    private Object sendPasswordSms(Call pCall) {
        String phone = smsPhone(pCall);
        // Reset codes go only to registered phones; an unknown phone gets 201 with time_interval 0
        // and no code is made.
        if (!mStore.accountsByPhone.containsKey(phone)) {
            throw new Call.Refusal(PHONE_NOT_REGISTERED, interval(0));
        }
        return sendSms(phone, RESET);
    }

    private Object verifyPasswordCode(Call pCall) {
        // The phone is checked first; only then is the code used up and traded for a ps_token.
        String phone = pCall.req("phone");
        if (!mStore.accountsByPhone.containsKey(phone)) {
            throw new Call.Refusal(PHONE_NOT_REGISTERED);
        }
        checkSms(phone, RESET, pCall.req("code"));
        return Json.obj("ps_token", issue(mStore.psTokens, phone));
    }

    private Object updatePassword(Call pCall) {
        String phone = pCall.req("phone");
        String psToken = pCall.req("ps_token");
        String password = pCall.req("new_password");
        Store.Account account = mStore.accountsByPhone.get(phone);
        if (account == null) {
            throw new Call.Refusal(PHONE_NOT_REGISTERED);
        }
        // As in regPhone, the password is validated before redeem, so a refused password keeps the
        // ps_token; login tokens already issued are left as they are.
        checkPassword(password);
        redeem(mStore.psTokens, psToken, phone);
        account.password = password;
        return null;
    }

    // ---- signed in

    /** Sets each field sent non-empty. */
    private Object updateUserInfo(Call pCall) {
        // The account is the caller's own, taken from the Call, so no user id is read from the
        // parameters.
        Store.Account account = pCall.user;
        String sex = pCall.opt("sex");
        // sex, and a sent birthday through reqNumber, are checked before any field is written, so
        // a refusal leaves the profile unchanged.
        if (!sex.isEmpty() && !sex.equals("1") && !sex.equals("2")) {
            throw new Call.Refusal(Call.BAD_PARAM);
        }
        String birthday = pCall.has("birthday") ? pCall.reqNumber("birthday") : "";
        // nickname, province and city are set whenever sent, even to an empty string, while sex,
        // birthday and avatar change only when non-empty.
        if (pCall.has("nickname")) {
            account.nickname = pCall.opt("nickname");
        }
        if (!sex.isEmpty()) {
            account.sex = sex;
        }
        if (!birthday.isEmpty()) {
            account.birthday = birthday;
        }
        if (pCall.has("province")) {
            account.province = pCall.opt("province");
        }
        if (pCall.has("city")) {
            account.city = pCall.opt("city");
        }
        // A local path becomes empty through storedPath, so it keeps the current avatar instead of
        // clearing it.
        String avatar = storedPath(pCall.opt("avatar"));
        if (!avatar.isEmpty()) {
            account.avatar = avatar;
        }
        return null;
    }

    /** The babies the user created or follows, oldest relation first, each with the user's relation. */
    private Object babyList(Call pCall) {
        List<Object> list = new ArrayList<Object>();
        // Which babies appear and in what order comes from Store.babiesOf; mStore.baby adds the
        // caller's relation to each.
        for (Store.Baby baby : mStore.babiesOf(pCall.userId())) {
            list.add(mStore.baby(baby, pCall.userId()));
        }
        return list;
    }

    /** The token sent stops working. */
    private Object logout(Call pCall) {
        // Only the value of the token parameter is removed, every copy of it, and the account's
        // other tokens keep working; the iterator's own remove avoids a
        // ConcurrentModificationException while walking the collection.
        for (Iterator<String> it = pCall.user.tokens.iterator(); it.hasNext(); ) {
            if (it.next().equals(pCall.opt("token"))) {
                it.remove();
            }
        }
        return null;
    }
}
