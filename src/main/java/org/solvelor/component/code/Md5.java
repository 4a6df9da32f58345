// Written from its callers for this build.
package org.solvelor.component.code;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of text.
 */
public class Md5 {

	/** The MD5 of the UTF-8 bytes of s (null as ""), as 32 upper-case hex digits. */
	public String getMD5ofStr(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : d) {
				sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
				sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
