package com.ibm.security.modeling.extract.config;

import com.ibm.itim.systemConfig.ITIMVersionInfo;
import com.ibm.security.modeling.extract.Console;
import com.ibm.security.modeling.extract.LogFile;

import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.jar.JarFile;

import org.apache.log4j.Logger;

public class RunConfig {

	private static final String ITIM_VERSION_INFO_CLASS = "com/ibm/itim/systemConfig/ITIMVersionInfo.class";

	private static Logger logger = LogFile.getInstance();
	private static Logger consoleLogger = Console.getInstance();
	
	/**
	 * flag set to true if URI is enabled, false otherwise
	 */
	private boolean uriFlag = false;
	
	public RunConfig(boolean useURI) {
		if (useURI == true)
			enableURIFlag();
	}
	
	private boolean enableURIFlag(){
		throw new Error("Unresolved compilation problem: \n\tROLE_URI_NOT_SUPPORTED_USE_DN cannot be resolved or is not a field\n");
	}
	
	/**
	 * Determines if the Role Parent identification should be PARENT ROLE URI instead of PARENT ROLE DN.
	 * Implemented to check the version of ISIM the extractor is running on.
	 * For ISIM version before 6.0 we don't support URI.
	 * @return true if the ISIM major version is greater than 5
	 */
	private boolean doesISIMSupportURI() {
		 int version = 0;
		 JarFile itimJar = null;
		ITIMVersionInfo v = null;

		try {
			itimJar = getJarFile(ITIM_VERSION_INFO_CLASS);

			v = ITIMVersionInfo.createFromJarFile(itimJar);

			String itimVersion = v.getVersion();

			logger
					.debug(new StringBuilder()
							.append("[ThreadID :").append(Thread.currentThread().getId())
							.append("] version: ")
							.append(itimVersion)
							.toString());

			// Only the first character is read as the major version: "6.0" gives 6. A non-digit
			// start throws NumberFormatException, which the catch below does not handle.
			version = Integer.parseInt(itimVersion.substring(0, 1));

		} catch (IOException e) {
			// On IOException the version stays 0, so the method returns false.
			logger.error(new StringBuilder().append("[ThreadID :").append(Thread.currentThread().getId()).append("] Input/Output error while reading JAR file of ITIMVersionInfo class ").append(e.getMessage()).toString());
		} finally {
			itimJar = null;
			v=null;
		}

		// Only a major version above 5, that is 6 or later, counts as URI support.
		if(version > 5)
			return true;
		else{
			return false;
		}
	}


	/**
	 * For a resource URL like jar:file:/opt/a%20b/itim.jar!/com/..., getFile() gives
	 * file:/opt/a%20b/itim.jar!/com/..., decoding turns %20 into a space, and the cuts leave
	 * /opt/a b/itim.jar.
	 */
	private JarFile getJarFile(String classFile) throws IOException {
		URL url = Thread.currentThread().getContextClassLoader().getResource(classFile);
		
		String file = url.getFile();
		file = URLDecoder.decode(file, "UTF-8");
		file = file.substring("file:".length());
		file = file.substring(0,file.lastIndexOf(".jar")+".jar".length());
		return new JarFile(file);
	}
	
	public boolean isURIEnabled(){
		return uriFlag;
	}

}
