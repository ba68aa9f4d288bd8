package com.ibm.rcp.aaf.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * File utilities.
 */

public class FileUtil
{

	/**
	 * Reads a file and returns contents of that file.
	 * 
	 * @param file The file to read from
	 * @return File contents as string
	 */
	public static String readFile(File file) throws IOException
	{
		StringBuffer sb = new StringBuffer(1000);
		
		// Decodes as UTF-8 regardless of the platform default charset.
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(file),"UTF-8")); //$NON-NLS-1$
		char[] buffer = new char[1024];
		int howMany = 0;
		try {
		while((howMany = reader.read(buffer)) != -1){
			sb.append(String.valueOf(buffer,0,howMany)); 
			buffer = new char[1024];
		}	
		
		} finally {
			reader.close();
		}
		return sb.toString();
	}

	/**
	 * Writes a file with the received content.
	 * 
	 * @param content Content to write to the file
	 * @param file The file to write to
	 */
	public static void writeFile(String content, File file) throws IOException
	{
			// An existing file is truncated and overwritten.
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(file),"UTF-8")); //$NON-NLS-1$
			try {

			writer.write(content);
			
			} finally {
			writer.close();
			}
	}
	/**
	 * Writes a properties file with the received content.
	 * 
	 * @param content Content to write to the file
	 * @param file The file to write to
	 */
	public static void writePropertiesFile(String content, File file) throws IOException
	{
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(file),"ISO-8859-1")); //$NON-NLS-1$
			try {

			writer.write(content);
			
			} finally {
			writer.close();
			}
	}

}
