package com.dalretro.android.prospectshoppingcenter.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtil {

	/*
	 * To convert the InputStream to String we use the
	 * BufferedReader.readLine() method. We iterate until it
	 * returns null which means there's no more data to read. Each line is
	 * appended to a StringBuffer and returned as String.
	 */
	public static String convertStreamToString(InputStream inputStream)
			throws IOException {
		// Decoded as UTF-16, the encoding convertStringtoInputStream writes. Every
		// line gets "\n", so the result always ends with one when non-empty. Read errors are
		// thrown to the caller. The input stream is always closed.
		BufferedReader mDataJsonInputStream = new BufferedReader(new InputStreamReader(inputStream, "UTF-16"));
		StringBuffer bufer = new StringBuffer();
		try {

			String line = null;
			while ((line = mDataJsonInputStream.readLine()) != null) {
				bufer.append(line + "\n");
			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			try {
				inputStream.close();
			} catch (Exception exe) {
			}
		}
		return bufer.toString();
	}


	public static InputStream convertStringtoInputStream(String data) {
		InputStream mInputStream = null;
		try {
			// "UTF-16" writes a byte-order mark, so readers must decode as UTF-16. Returns null if
			// encoding fails.
			mInputStream = new ByteArrayInputStream(data.getBytes("UTF-16"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mInputStream;
	}

	public static String removeSpecialCharsFromString(String string){
		try {
			System.out.println("String "+string);
			// Order matters: the specific entities must be replaced before the bare "&" becomes
			// "and". Otherwise "&lt;" would become "andlt;". A null input is caught and null is
			// returned.
			string = string.replaceAll("&quot;", "\"");
			string = string.replaceAll("&#xa3;", "\u00A3");
			string = string.replaceAll("&#xA3;", "\u00A3");
			string  = string.replaceAll("&#163;", "\u00A3");
			string  = string.replaceAll("&lt;", "<");
			string  = string.replaceAll("&gt;", ">");
			string  = string.replaceAll("&#039;", "'");
			string  = string.replaceAll("&#8217;", "'");
			string  = string.replaceAll("&#8211;", "-");
			string  = string.replaceAll("&#8216;", "'");
			string  = string.replaceAll("&amp;", "&");
			string  = string.replaceAll("&", "and");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}

}
