// Stand-in for the app's HTTP server (stubs/, not the real server). It answers every endpoint of
// BaseSIRequest at GET /v1/<path>?<params>&sig=<sig> (the app's ServerAddress setting, system
// property baby.server, points every API host here), checks the request signature with the app's
// own SnsSigCheck and the user_id/token pair, keeps all state in memory (Store), and serves the
// files the OSS stand-in stored plus the invite QR images. Bound to 127.0.0.1 only.
// Start by hand: mvn -B -q test-compile exec:java  (port: args[0], -Dstub.server.port, else 8080).
package stubserver;

import com.aldanor.baby.network.sig.SnsSigCheck;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class StubServer {

    private static final String SECRET = "YOUR_APP_SECRET&";

    /** The endpoints that need no user_id/token: login, registration, SMS and password reset. */
    private static final Set<String> OPEN_PATHS = new HashSet<String>(Arrays.asList(
            "account/sendRegSMS", "account/verifyPhone", "account/regPhone",
            "account/sendPasswordSMS", "account/verifyPasswordCode", "account/updatePassword",
            "user/loginByPhone", "user/initByCode"));

    /** Fields that the SI classes URL-encode after signing (so URLDecoder, '+' included, undoes them). */
    private static final Map<String, Set<String>> APP_ENCODED = new HashMap<String, Set<String>>();

    static {
        APP_ENCODED.put("tag/add", Collections.singleton("tag_name"));
        APP_ENCODED.put("album/addPics", Collections.singleton("pic_list"));
        APP_ENCODED.put("topic/Publish", new HashSet<String>(Arrays.asList("pic_list", "remind_uid")));
        APP_ENCODED.put("picture/setTags", Collections.singleton("pic_info"));
        APP_ENCODED.put("search/picByTag", Collections.singleton("tag_list"));
    }

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final String mAddress;
    private final Store mStore = new Store();
    private final Map<String, Call.Endpoint> mEndpoints = new HashMap<String, Call.Endpoint>();
    private final AtomicInteger mApiRequests = new AtomicInteger();

    private StubServer(int pPort) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), pPort), 0);
        mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger();

            @Override
            public Thread newThread(Runnable pRunnable) {
                Thread thread = new Thread(pRunnable, "stub-server-" + mCount.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mAddress = "http://127.0.0.1:" + mServer.getAddress().getPort();
        new AccountApi(mStore).register(mEndpoints);
        new BabyApi(mStore, mAddress).register(mEndpoints);
        new AlbumApi(mStore).register(mEndpoints);
    }

    /** Starts a stand-in on the port (0: a free one), on the loopback address only. */
    public static StubServer start(int pPort) {
        try {
            StubServer server = new StubServer(pPort);
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server stand-in on port " + pPort, e);
        }
    }

    /** e.g. "http://127.0.0.1:43210": the value for the app's baby.server setting. */
    public String address() {
        return mAddress;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** The code of the last SMS "sent" to the phone, whatever its purpose; null if none. */
    public String lastSmsCode(String pPhone) {
        synchronized (mStore) {
            return mStore.lastSms.get(pPhone);
        }
    }

    /** The avatar path stored for the user; null for an unknown user or no avatar. */
    public String userAvatar(String pUserId) {
        synchronized (mStore) {
            Store.Account account = mStore.accounts.get(pUserId);
            return account == null || account.avatar.isEmpty() ? null : account.avatar;
        }
    }

    /** The baby's current invite code, as its relatives see it on the invite page; null if none. */
    public String inviteCode(String pBabyId) {
        synchronized (mStore) {
            Store.Baby baby = mStore.babies.get(pBabyId);
            return baby == null ? null : baby.inviteCode;
        }
    }

    /** How many topics were published to the baby's circle. */
    public int topicCount(String pBabyId) {
        synchronized (mStore) {
            int count = 0;
            for (Store.Topic topic : mStore.topics.values()) {
                if (topic.babyId.equals(pBabyId)) {
                    count++;
                }
            }
            return count;
        }
    }

    /** How many photos the baby's album holds. */
    public int photoCount(String pBabyId) {
        synchronized (mStore) {
            int count = 0;
            for (Store.Pic pic : mStore.pics.values()) {
                if (pic.babyId.equals(pBabyId)) {
                    count++;
                }
            }
            return count;
        }
    }

    /** How many API requests (GET /v1/...) arrived so far, refused ones included. */
    public int requestCount() {
        return mApiRequests.get();
    }

    public static void main(String[] pArgs) throws InterruptedException {
        int port = pArgs.length > 0 ? Integer.parseInt(pArgs[0]) : Integer.getInteger("stub.server.port", 8080);
        StubServer server = start(port);
        System.out.println("[stub-server] listening on " + server.address());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ---- HTTP front

    private void handle(HttpExchange pExchange) {
        try {
            String method = pExchange.getRequestMethod();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(pExchange, 405, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            String rawPath = pExchange.getRequestURI().getRawPath();
            if (rawPath.startsWith("/v1/")) {
                api(pExchange, rawPath.substring("/v1/".length()), pExchange.getRequestURI().getRawQuery());
            } else {
                file(pExchange, percentDecode(rawPath));
            }
        } catch (Throwable t) {
            System.err.println("[stub-server] " + pExchange.getRequestURI() + " failed:");
            t.printStackTrace();
            try {
                send(pExchange, 500, "application/json; charset=utf-8",
                        Json.reply(Call.SERVER_BUSY, null).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            pExchange.close();
        }
    }

    private void api(HttpExchange pExchange, String pPath, String pRawQuery) throws IOException {
        mApiRequests.incrementAndGet();
        Call.Endpoint endpoint = mEndpoints.get(pPath);
        if (endpoint == null) {
            send(pExchange, 404, "application/json; charset=utf-8",
                    Json.reply(Call.MISSING_PARAM, null).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = parseQuery(pPath, pRawQuery);
        String sig = params.remove("sig");
        String reply;
        synchronized (mStore) {
            reply = answer(pPath, endpoint, params, sig);
        }
        send(pExchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private String answer(String pPath, Call.Endpoint pEndpoint, Map<String, String> pParams, String pSig) {
        if (pSig == null || !pSig.equals(signature(pPath, pParams))) {
            return Json.reply(Call.BAD_SIGNATURE, null);
        }
        Call call = new Call(pPath, pParams);
        try {
            if (!OPEN_PATHS.contains(pPath)) {
                Store.Account account = mStore.accounts.get(call.opt("user_id"));
                if (account == null || !account.tokens.contains(call.opt("token"))) {
                    return Json.reply(Call.LOGIN_INVALID, null);
                }
                call.user = account;
            }
            return Json.reply(0, pEndpoint.answer(call));
        } catch (Call.Refusal refusal) {
            return Json.reply(refusal.retCode, refusal.data);
        }
    }

    /** The signature the app computes: SIBase signs "/v1/" + path over the parameters without sig. */
    private static String signature(String pPath, Map<String, String> pParams) {
        try {
            return SnsSigCheck.makeSig("GET", "/v1/" + pPath, new HashMap<String, String>(pParams), SECRET);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Splits the raw query on '&' and decodes each value once: URLDecoder for the fields the app
     * encoded itself (and sig, which Retrofit encodes), plain percent-decoding that keeps '+' for
     * the rest (they go out raw, OkHttp only escaping what is not URL-safe).
     */
    static Map<String, String> parseQuery(String pPath, String pRawQuery) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (pRawQuery == null || pRawQuery.isEmpty()) {
            return params;
        }
        Set<String> appEncoded = APP_ENCODED.containsKey(pPath) ? APP_ENCODED.get(pPath) : Collections.<String>emptySet();
        for (String piece : pRawQuery.split("&")) {
            if (piece.isEmpty()) {
                continue;
            }
            int equals = piece.indexOf('=');
            String name = percentDecode(equals < 0 ? piece : piece.substring(0, equals));
            String raw = equals < 0 ? "" : piece.substring(equals + 1);
            String value;
            if (appEncoded.contains(name) || "sig".equals(name)) {
                try {
                    value = URLDecoder.decode(raw, "UTF-8");
                } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                    value = percentDecode(raw);
                }
            } else {
                value = percentDecode(raw);
            }
            params.put(name, value);
        }
        return params;
    }

    /** %XX escapes to UTF-8 text; '+' and malformed escapes stay as they are. */
    static String percentDecode(String pText) {
        if (pText.indexOf('%') < 0) {
            return pText;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < pText.length(); ) {
            char c = pText.charAt(i);
            if (c == '%' && i + 2 < pText.length()
                    && Character.digit(pText.charAt(i + 1), 16) >= 0 && Character.digit(pText.charAt(i + 2), 16) >= 0) {
                bytes.write(Character.digit(pText.charAt(i + 1), 16) * 16 + Character.digit(pText.charAt(i + 2), 16));
                i += 3;
            } else {
                int end = Character.isHighSurrogate(c) && i + 1 < pText.length() ? i + 2 : i + 1;
                byte[] encoded = pText.substring(i, end).getBytes(StandardCharsets.UTF_8);
                bytes.write(encoded, 0, encoded.length);
                i = end;
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- files: the OSS stand-in's uploads and the invite QR images

    private void file(HttpExchange pExchange, String pPath) throws IOException {
        String path = pPath.startsWith("/") ? pPath.substring(1) : pPath;
        // Aliyun image processing: "<key>@194w_300w_100Q" asks for a resized copy; serve the original.
        int at = path.indexOf('@', path.lastIndexOf('/') + 1);
        if (at >= 0) {
            path = path.substring(0, at);
        }
        if (path.startsWith("qrcode/")) {
            byte[] png = qrImage(path.substring("qrcode/".length()));
            if (png != null) {
                send(pExchange, 200, "image/png", png);
            } else {
                send(pExchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        File stored = storedFile(path);
        if (stored == null) {
            send(pExchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(pExchange, 200, contentType(stored.getName()), Files.readAllBytes(stored.toPath()));
    }

    /** <root>/<any bucket>/<path>, root as the OSS stand-in picks it; null when missing. */
    private static File storedFile(String pPath) throws IOException {
        if (pPath.isEmpty()) {
            return null;
        }
        String root = System.getProperty("baby.oss.root");
        File rootFolder = root != null ? new File(root) : new File(System.getProperty("java.io.tmpdir"), "baby-oss");
        File[] buckets = rootFolder.listFiles();
        if (buckets == null) {
            return null;
        }
        Arrays.sort(buckets);
        for (File bucket : buckets) {
            File candidate = new File(bucket, pPath);
            if (bucket.isDirectory() && candidate.isFile()
                    && candidate.getCanonicalPath().startsWith(bucket.getCanonicalPath() + File.separator)) {
                return candidate;
            }
        }
        return null;
    }

    private static String contentType(String pName) {
        String name = pName.toLowerCase();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".gif")) {
            return "image/gif";
        } else if (name.endsWith(".webp")) {
            return "image/webp";
        } else if (name.endsWith(".bmp")) {
            return "image/bmp";
        }
        return "application/octet-stream";
    }

    /** "<code>.png" of a live invite code: a QR image of the invite URL; null otherwise. */
    private byte[] qrImage(String pName) throws IOException {
        if (!pName.matches("\\d+\\.png")) {
            return null;
        }
        String code = pName.substring(0, pName.length() - ".png".length());
        synchronized (mStore) {
            if (!mStore.babiesByCode.containsKey(code)) {
                return null;
            }
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix matrix = new QRCodeWriter().encode(Store.INVITE_URL + code, BarcodeFormat.QR_CODE, 300, 300, hints);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange pExchange, int pStatus, String pContentType, byte[] pBody) throws IOException {
        pExchange.getResponseHeaders().set("Content-Type", pContentType);
        boolean head = "HEAD".equals(pExchange.getRequestMethod());
        if (head || pBody.length == 0) {
            pExchange.sendResponseHeaders(pStatus, -1);
            return;
        }
        pExchange.sendResponseHeaders(pStatus, pBody.length);
        OutputStream out = pExchange.getResponseBody();
        out.write(pBody);
        out.close();
    }
}
