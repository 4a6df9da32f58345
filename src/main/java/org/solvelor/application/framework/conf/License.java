/*
 * Derives a license key from an address string, by default the local host's IP, which
 * SystemGlobals compares with the configured license.
 */
package org.solvelor.application.framework.conf;

import java.net.InetAddress;
import java.util.Base64;
import java.net.UnknownHostException;
import java.util.Locale;

import org.solvelor.component.code.Md5;

class License {
	private License() {}

	private static String getLocalEnvironment() {
		String address = "";
		try {
			InetAddress i = InetAddress.getLocalHost();
			address = i.getHostAddress();
		} catch (UnknownHostException ex) {
			// On lookup failure the address stays empty.
			ex.printStackTrace();
		}
		return address.trim();
	}

	public static String getLicense() {
		return getLicense(getLocalEnvironment());
	}

	public static String getLicense(String address) {
		Md5 m = new Md5();
		// The Md5 string is Base64-encoded, a 20-character slice ending at the length of a second
		// hash is uppercased, then split into four five-character groups after a fixed prefix.
		String pw = Base64.getEncoder().encodeToString(m.getMD5ofStr(address).getBytes());
		pw = pw.substring(m.getMD5ofStr(pw).length() - 20, m.getMD5ofStr(pw).length()).toUpperCase(
				Locale.getDefault());
		return "JF310-" + pw.substring(0, 5) + "-" + pw.substring(5, 10) + "-" + pw.substring(10, 15) + "-"
				+ pw.subSequence(15, 20);
	}
}
