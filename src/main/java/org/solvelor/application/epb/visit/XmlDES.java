package org.solvelor.application.epb.visit;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.solvelor.application.framework.conf.SystemGlobals;

/**
 * DES encryption of the audit log backup files (the XML written by Visit.dataToXml and read back
 * by Visit.xmlToData and HisVisit.xmlToData). The key is the setting web.AuditLogKey (at least
 * 8 characters); without it both calls refuse.
 */
public class XmlDES {

    private static final String KEY_PROPERTY = "web.AuditLogKey";

    /**
     * Encrypts the file srcFile into destFile.
     */
    public static void encrypt(String srcFile, String destFile) throws Exception {
        crypt(Cipher.ENCRYPT_MODE, srcFile, destFile);
    }

    /**
     * Decrypts the file srcFile into destFile.
     */
    public static void decrypt(String srcFile, String destFile) throws Exception {
        crypt(Cipher.DECRYPT_MODE, srcFile, destFile);
    }

    private static void crypt(int mode, String srcFile, String destFile) throws Exception {
        String key = SystemGlobals.getProperty(KEY_PROPERTY);
        if (key == null || key.getBytes("UTF-8").length < 8) {
            throw new Exception("No DES key of at least 8 characters in setting " + KEY_PROPERTY);
        }
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, factory.generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        InputStream in = new FileInputStream(srcFile);
        try {
            OutputStream out = new CipherOutputStream(new FileOutputStream(destFile), cipher);
            try {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
