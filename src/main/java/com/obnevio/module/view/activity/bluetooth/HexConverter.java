/*
 * Converts between hex text and bytes, and turns a twelve-character hardware address into
 * colon-separated form.
 */
package com.obnevio.module.view.activity.bluetooth;

public class HexConverter {

	/**
	 * hex字符串转byte数组
	 */
	public static byte[] hexStringToBytes(String hexString) {
		// Each byte takes two characters, so an odd trailing character is ignored; "0aff" gives
		// the bytes 0x0A and 0xFF (-1 as a signed byte).
		int len = (hexString.length() / 2);
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
		return result;
	}
	
	/**
	 * byte数组转hex字符串
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder("");
		if(bytes == null || bytes.length <=0)
			return null;
		for (int i = 0; i < bytes.length; i++) {   
		    // Masking keeps negative bytes positive, so -1 becomes 255 and prints as "ff" rather
		    // than a sign-extended value.
		    int v = bytes[i] & 0xFF;   
		    String hex = Integer.toHexString(v);   
		    if (hex.length() < 2) {   
		    	sb.append(0);   
		    }   
		    sb.append(hex);   
		}   
		return sb.toString();
	}
	
	/**
	 * mac地址格式化
	 */
	public static String formatAddress(String oldMacAddr){
		// Only the first twelve characters are used; "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF".
		if(oldMacAddr == null || oldMacAddr.length() < 12)
			return null;
		String octet1 = oldMacAddr.substring(0, 2);
		String octet2 = oldMacAddr.substring(2, 4);
		String octet3 = oldMacAddr.substring(4, 6);
		String octet4 = oldMacAddr.substring(6, 8);
		String octet5 = oldMacAddr.substring(8, 10);
		String octet6 = oldMacAddr.substring(10, 12);
		return octet1 + ":" + octet2 + ":" + octet3 + ":" + 
				octet4 + ":" + octet5 + ":" + octet6;
	}
	
}
