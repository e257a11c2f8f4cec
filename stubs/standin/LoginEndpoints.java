// Part of the stand-in business server (see BusinessServer): the key and login endpoints of the
// app's start. The login form carries desCode, DES-encrypted with the key from getkey, of
// "<prefix>-<phone>-<password>-<suffix>" (LoginActivity, Password_LoginActivity).
package standin;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class LoginEndpoints {

    /** The DES key this server hands out and decrypts with. */
    static final String KEY = newKey();

    private LoginEndpoints() {
    }

    static void register() {
        BusinessServer.route("appsysnrblogin/getkey", request -> KEY);
        BusinessServer.route("appsysnrblogin/login", LoginEndpoints::login);
    }

    private static Object login(BusinessServer.Request request) throws Exception {
        String desCode = request.param("desCode");
        if (desCode == null || desCode.isEmpty()) {
            return BusinessServer.fail("登录信息有误");
        }
        String[] parts = fields(decrypt(desCode));
        if (parts.length != 4) {
            return BusinessServer.fail("登录信息有误");
        }
        Users.User user = Users.byPhone(parts[1]);
        if (user == null) {
            return BusinessServer.fail("该手机号未注册");
        }
        if (!user.password.equals(parts[2])) {
            return BusinessServer.fail("密码错误");
        }
        String token = Users.newToken(user);
        // data is a string holding a JSON array, as LoginActivity reads it.
        return BusinessServer.ok(BusinessServer.GSON.toJson(
                Collections.singletonList(Collections.singletonMap("token", token))));
    }

    /** The four fields of "<prefix>-<phone>-<password>-<suffix>"; the password may hold '-'. */
    static String[] fields(String plain) {
        Matcher m = Pattern.compile("([^-]*)-([^-]*)-(.*)-([^-]*)", Pattern.DOTALL).matcher(plain);
        return m.matches() ? new String[]{m.group(1), m.group(2), m.group(3), m.group(4)} : new String[0];
    }

    static String decrypt(String desCode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes())),
                new IvParameterSpec("01020304".getBytes()));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(desCode)), StandardCharsets.UTF_8);
    }

    private static String newKey() {
        String letters = "abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(letters.charAt(random.nextInt(letters.length())));
        }
        return key.toString();
    }
}
