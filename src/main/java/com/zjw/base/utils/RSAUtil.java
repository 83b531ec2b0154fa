package com.zjw.base.utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding with a Base64 X.509 public key. Data longer than one block is handled
 * block by block (key bytes - 11 of plain text, key bytes of cipher text) and concatenated.
 */
public class RSAUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static RSAPublicKey publicKey(String base64Key) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64Utils.decode(base64Key));
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    public static byte[] encryptByPublicKey(byte[] data, String base64Key) throws Exception {
        RSAPublicKey key = publicKey(base64Key);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return doBlocks(cipher, data, (key.getModulus().bitLength() + 7) / 8 - 11);
    }

    /**
     * Decrypts Base64 data that was encrypted with the private key. An empty array when it fails.
     */
    public static byte[] decryptByPublicKey(String base64Data, String base64Key) {
        try {
            RSAPublicKey key = publicKey(base64Key);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return doBlocks(cipher, Base64Utils.decode(base64Data), (key.getModulus().bitLength() + 7) / 8);
        } catch (Exception e) {
            LogUtil.e("RSAUtil", "decryptByPublicKey: " + e);
            return new byte[0];
        }
    }

    private static byte[] doBlocks(Cipher cipher, byte[] data, int blockSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
