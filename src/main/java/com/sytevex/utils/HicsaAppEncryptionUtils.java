/*
 * Hashes a string with SHA-512 into lowercase hex, two characters per byte; any exception, such as
 * a null input, yields an empty string.
 */
package com.sytevex.utils;

import java.security.MessageDigest;

public class HicsaAppEncryptionUtils {

	public static String convertByteToHex(byte[] byteData)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < byteData.length; i++)
		{
			// Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: byte 0x0a
			// gives 266, "10a", then "0a".
			sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
		}
		return sb.toString();
	}
	
    public static String encryptUsingSHA512(String strdata)
    {
        String retString = "";
        try
        {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            md.update(strdata.getBytes());
            retString = convertByteToHex(md.digest());
        }
        catch (Exception ex) { }

        return retString;
    }	
}
