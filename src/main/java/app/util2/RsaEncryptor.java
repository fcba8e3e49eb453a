/*
 * Encrypts a string with an RSA public key given as Base64 X.509 data and returns the ciphertext
 * as single-line Base64. Input longer than one block is split into chunks that are encrypted one
 * by one and concatenated.
 */
package app.util2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    /**
     * RSA公钥加密
     *
     * @param str           待加密的原始字符串
     * @param base64PubKey1 公钥
     */
    public static String encryptByPublicKey(String str, String base64PubKey1) throws Exception {

        byte[] data = str.getBytes();
        byte[] base64PubKey = Base64.decode(base64PubKey1, Base64.DEFAULT);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(base64PubKey);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey keyPublic = kf.generatePublic(x509EncodedKeySpec);

        // 对数据加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPublic);

        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;//对数据分段加密

        // PKCS#1 v1.5 padding takes 11 bytes of each block, so 117 bytes fit a 1024-bit (128-byte)
        // key. Example: 300 bytes are encrypted as 117, 117 and 66, giving three blocks.
        int MAX_ENCRYPT_BLOCK = 117;
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // Computing the offset from the block count keeps it on 117-byte boundaries.
            offSet = i * MAX_ENCRYPT_BLOCK;
        }

        byte[] encryptedData = out.toByteArray();
        out.close();

        return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }
}
