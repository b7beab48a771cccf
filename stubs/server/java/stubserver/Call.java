// Stand-in for the app's server (stubs/, not the real server): one API request as the handlers
// see it (its decoded parameters and the signed-in account), and the refusal a handler throws to
// answer with a non-zero retCode.
package stubserver;

import java.util.Map;
import java.util.regex.Pattern;

final class Call {

    /** Answers the request with retCode (and data, when the app reads data even on failure). */
    static final class Refusal extends RuntimeException {
        final int retCode;
        final Object data;

        Refusal(int pRetCode) {
            this(pRetCode, null);
        }

        Refusal(int pRetCode, Object pData) {
            super("retCode " + pRetCode, null, false, false);
            retCode = pRetCode;
            data = pData;
        }
    }

    interface Endpoint {
        /** Returns the "data" of a successful answer (null for none), or throws a Refusal. */
        Object answer(Call pCall);
    }

    static final int MISSING_PARAM = 101;
    static final int BAD_PARAM = 102;
    static final int BAD_SIGNATURE = 103;
    static final int LOGIN_INVALID = 105;
    static final int SERVER_BUSY = 108;
    static final int NO_PERMISSION = 5100;

    private static final Pattern NUMBER = Pattern.compile("-?\\d{1,19}");

    final String path;
    final Map<String, String> params;
    /** The signed-in account; null on the endpoints that need no login. */
    Store.Account user;

    Call(String pPath, Map<String, String> pParams) {
        path = pPath;
        params = pParams;
    }

    /** The value, or "" when absent. */
    String opt(String pName) {
        String value = params.get(pName);
        return value == null ? "" : value;
    }

    boolean has(String pName) {
        return !opt(pName).isEmpty();
    }

    /** A required, non-empty value (101 when missing). */
    String req(String pName) {
        String value = opt(pName);
        if (value.isEmpty()) {
            throw new Refusal(MISSING_PARAM);
        }
        return value;
    }

    /** A required whole number, returned as its decimal text (102 when it is not one). */
    String reqNumber(String pName) {
        Long number = number(req(pName));
        if (number == null) {
            throw new Refusal(BAD_PARAM);
        }
        return String.valueOf(number);
    }

    long optLong(String pName, long pDefault) {
        Long number = number(opt(pName));
        return number == null ? pDefault : number;
    }

    /** The whole number a text holds (a long), else null. */
    static Long number(String pText) {
        if (pText == null || !NUMBER.matcher(pText).matches()) {
            return null;
        }
        try {
            return Long.parseLong(pText);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String userId() {
        return user.id;
    }
}
