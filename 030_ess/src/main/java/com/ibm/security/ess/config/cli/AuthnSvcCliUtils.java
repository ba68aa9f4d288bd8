package com.ibm.security.ess.config.cli;

import com.ibm.security.ess.config.ESSConfiguration;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Class contains utility methods which are used by classes (of the CLI) for
 * common functionality like ESS related operations, manage the liberty
 * profile, file copy, zip etc
 * 
 */
public class AuthnSvcCliUtils {

	/** Logger for the CLI Utility */
	private static Logger LOG = Logger.getLogger(AuthnSvcCliUtils.class
			.getName());

	/** The resource bundle which contains all the CLI messages */
	private static final ResourceBundle CLI_BUNDLE = ResourceBundle
			.getBundle("com.ibm.security.ess.config.cli.resources.authnsvcclimsg");

	/** ESS Configration instance */
	private static ESSConfiguration config = null;

	/**
	 * The lowercasing uses Locale.ENGLISH so the "windows" test for PLATFORM_EXT does not depend
	 * on the default locale's case rules.
	 */
	public static final String OS_NAME = System.getProperty("os.name")
			.toLowerCase(Locale.ENGLISH);

	/** The name of the application to be deployed on Liberty Profile */
	public static final String LP_APPLICATION_NAME = "TokenService";

	/** The TokenService application war file */
	public static final String LP_APPLICATION_WAR = LP_APPLICATION_NAME
			+ ".war";

	/**
	 * This file contains TokenService.war as well required property files and
	 * CLI classes
	 */
	public static final String LP_DEPLOYMENT_FILE = "IBMESSAuthnSvcLiberty.zip";

	/** Backup suffix to back up files before configuration */
	public static final String CONFIG_BACKUP_SUFFIX = "preconfig";

	/** Backup suffix to up files before unconfiguration */
	public static final String UNCONFIG_BACKUP_SUFFIX = "preunconfig";

	/** The platform specific extension of the wlp Liberty profile server script */
	public static final String PLATFORM_EXT = OS_NAME.indexOf("windows") > -1 ? ".bat"
			: ".sh";

	/** features required for Token Service application */
	public static String requiredFeatures[] = {
			"blueprint-1.0", "jsf-2.0", "security-1.0", "ssl-1.0",
			"appSecurity-1.0" };

	/*
	 * LTPA property keys
	 */
	public static final String LTPA_USEFIPS_PROP = "ltpa.self.usefips";
	/**
	 * These keys are read by setLTPAConfigProperties and checked by verifyPropertiesValues.
	 * showESSLTPAConfigurations uses the same strings as literals, so a change here must be made
	 * there too.
	 */
	public static final String LTPA_VERSION_PROP = "ltpa.self.version";
	public static final String LTPA_EXPIRATION_PROP = "ltpa.self.expiration";

	/**
	 * Configures ESS post deploying the Token Service on the Liberty profile
	 * server.
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void configureESS() throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "configureESS");
		}
		// configureESS(false) has to succeed before the LTPA keys are created under "AuthnSvc". If
		// either step throws, no keys are created by this call and the caller sees the same
		// FAILED_TO_CONFIGURE_ESS message with the cause attached.
		try {

			// reference to ESS configuration instance
			if (config == null) {
				// The first call caches the ESSConfiguration instance in the static field. Every
				// later method in this class reuses that one instance.
				config = ESSConfiguration.getConfiguration();
			}

			// Call ESS configuration to configure ESS
			config.configureESS(false);

			// Call ESS configuration to create LTPA keys
			config.createESSLTPAKeys("AuthnSvc");

			if (LOG.isLoggable(Level.FINE)) {
				LOG.fine("Successfully configured ESS");
			}

		} catch (Exception e) {
			if (LOG.isLoggable(Level.FINE)) {
				LOG.fine("Failed to configure ESS");
			}

			if (LOG.isLoggable(Level.FINER)) {
				LOG.throwing("AuthnSvcCliUtils", "configureESS", e);
			}

			String errMsg = CLI_BUNDLE.getString("FAILED_TO_CONFIGURE_ESS");

			throw new AuthnSvcCliException(errMsg, e);
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "configureESS");
		}
	}

	/**
	 * Un-configures ESS after undeploying the Token Service on the Liberty
	 * profile server
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void unconfigureESS() throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "unconfigureESS");
		}
		try {

			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}

			// Call ESS configuration to unconfigure ESS
			config.unconfigureESS();

			if (LOG.isLoggable(Level.FINE)) {
				LOG.fine("Successfully unconfigured ESS");
			}

		} catch (Exception e) {
			if (LOG.isLoggable(Level.FINE)) {
				LOG.fine("Failed to unconfigure ESS");
			}

			if (LOG.isLoggable(Level.FINER)) {
				LOG.throwing("AuthnSvcCliUtils", "unconfigureESS", e);
			}

			String errMsg = CLI_BUNDLE.getString("FAILED_TO_UNCONFIGURE_ESS");

			throw new AuthnSvcCliException(errMsg, e);
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "unconfigureESS");
		}
	}

	/**
	 * creates ESSSigner after configuring ESS. This should be done after
	 * configuring ESS
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void createESSSigner() throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "createESSSigner");
		}
		try {

			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}

			// Call ESS configuration to create ESSSigner
			config.createESSSigner();

			if (LOG.isLoggable(Level.FINE)) {
				LOG.fine("Successfully created ESSSigner");
			}

		} catch (Exception e) {
			if (LOG.isLoggable(Level.FINE)) {
				LOG.fine("Failed to create ESSSigner");
			}

			if (LOG.isLoggable(Level.FINER)) {
				LOG.throwing("AuthnSvcCliUtils", "createESSSigner", e);
			}

			String errMsg = CLI_BUNDLE.getString("FAILED_TO_CREATE_ESSSIGNER");

			throw new AuthnSvcCliException(errMsg, e);
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "createESSSigner");
		}
	}

	/**
	 * checks if ESS is already configured
	 * 
	 * @return true if already configured
	 * @throws AuthnSvcCliException
	 */
	public static boolean isESSConfigured() throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "isESSConfigured");
		}

		boolean essConfigured = false;

		try {

			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}

			essConfigured = config.isESSConfigured();

		} catch (Exception e) {

			String errMsg = CLI_BUNDLE
					.getString("FAILED_TO_DETERMINE_ESS_CONFIGURATION");

			throw new AuthnSvcCliException(errMsg, e);
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "isESSConfigured", essConfigured);
		}

		return essConfigured;
	}

	/**
	 * shows ESS LTPA configurations
	 * 
	 * @return list of LTPA configurations configured on this platform
	 * @throws AuthnSvcCliException
	 */
	public static String showESSLTPAConfigurations() throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "showESSLTPAConfigurations");
		}

		Properties ltpaInfo = null;
		// Output lines follow a fixed order: usefips, version, expiration. Each is written as "key
		// = value" with a trailing newline. Absent keys are left out, so the result is "" when
		// none are set.
		StringBuilder ltpaConfig = new StringBuilder();
		try {

			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}
			// get all LTPA configurations
			ltpaInfo = config.showESSLTPAConfiguration();

			// Creating ltpa properties for output

			if (ltpaInfo.containsKey("ltpa.self.usefips")) {
				String value;
				value = ltpaInfo.getProperty("ltpa.self.usefips");
				ltpaConfig.append("ltpa.self.usefips" + " = " + value
						+ "\n");
			}
			if (ltpaInfo.containsKey("ltpa.self.version")) {
				String value;
				value = ltpaInfo.getProperty("ltpa.self.version");
				ltpaConfig.append("ltpa.self.version" + " = " + value
						+ "\n");
			}
			if (ltpaInfo.containsKey("ltpa.self.expiration")) {
				String value;
				value = ltpaInfo.getProperty("ltpa.self.expiration");
				ltpaConfig.append("ltpa.self.expiration" + " = " + value
						+ "\n");
			}
		} catch (Exception e) {
			String errMsg = CLI_BUNDLE
					.getString("FAILED_TO_READ_LTPA_CONFIGURATION");
			throw new AuthnSvcCliException(errMsg, e);
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "showESSLTPAConfigurations");
		}

		return ltpaConfig.toString();
	}

	/**
	 * update the LTPA property values
	 * 
	 * @param properties
	 *            the properties file containing the values to be updated
	 * @throws AuthnSvcCliException
	 */
	public static void setLTPAConfigProperties(Properties properties) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "setLTPAConfigProperties");
		}
		try {

			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}

			// updating the LTPA config properties
			String keyVersion = properties.getProperty(LTPA_VERSION_PROP);
			String useFips = properties.getProperty(LTPA_USEFIPS_PROP);
			String expiration = properties.getProperty(LTPA_EXPIRATION_PROP);

			// The call takes version, expiration and useFips in that order, not the order they are
			// read above. A key missing from properties is passed as null.
			config.modifyESSLTPAConfiguration(keyVersion,expiration,useFips);

		} catch (Exception e) {
			String errMsg = CLI_BUNDLE
					.getString("FAILED_TO_UPDATE_LTPA_CONFIGURATION_PROPERTY");
			throw new AuthnSvcCliException(errMsg, e);
		}
		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "setLTPAConfigProperties");
		}

	}

	/**
	 * calls importESSSigner of ESS Configuration in order to import signer
	 * 
	 * @param source
	 *            - keystore
	 * @param sourcePassword
	 *            - keystore password
	 * @param sourceAlias
	 *            - key alias, also used as the alias in the current keystore
	 * @param sourceKeyPassword
	 *            - key password
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void importSigner(String source, String sourcePassword,
			String sourceAlias, String sourceKeyPassword) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "importSigner");
		}
		try {

			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}

			// sourceAlias is passed twice, so the imported entry keeps the same alias in the
			// target keystore.
			config.importESSSigner(source, sourcePassword, sourceAlias,
					sourceKeyPassword, sourceAlias);


		} catch (Exception e) {
			String errMsg = CLI_BUNDLE
					.getString("FAILED_TO_IMPORT_SIGNER");
			// In the message pattern, {0} is the keystore path and {1} is the cause's localized
			// text.
			errMsg = MessageFormat.format(errMsg, source,e.getLocalizedMessage());
			throw new AuthnSvcCliException(errMsg, e);
		}
		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "importSigner");
		}


	}

	/**
	 * calls exportESSSigner of ESS Configuration in order to export signer in a
	 * separate keystore
	 * 
	 * @param destination
	 *            - keystore
	 * @param alias
	 *            - key alias
	 * @param destinationPassword
	 *            - keystore password
	 * @param sourceKeyPassword
	 *            - key password
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void exportSigner(String destination, String alias,
			String destinationPassword, String sourceKeyPassword) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "exportSigner");
		}

		try {
			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}
			// destinationPassword is passed both as the keystore password and as the final
			// argument.
			config.exportESSSigner(destination, alias, destinationPassword,
					sourceKeyPassword, destinationPassword);
		} catch (Exception e) {
			String errMsg = CLI_BUNDLE
					.getString("FAILED_TO_EXPORT_SIGNER");
			errMsg = MessageFormat.format(errMsg, destination,e.getLocalizedMessage());
			throw new AuthnSvcCliException(errMsg, e);
		}
		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "exportSigner");
		}

	}

	/**
	 * calls exportESSSigner of ESS Configuration in order to export signer
	 * certificate
	 * 
	 * @param destination
	 *            - keystore
	 * @param alias
	 *            - key alias
	 * @param certName
	 *            - exported certificate
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void exportSignerCert(String destination, String alias,
			String certName) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "exportSignerCert");
		}

		try {

			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}

			// export only the certificate, without keystore or key password
			config.exportESSSigner(destination, alias, null, null, certName);
		} catch (Exception e) {
			String errMsg = CLI_BUNDLE.getString("FAILED_TO_EXPORT_SIGNER_CERT");
			errMsg = MessageFormat.format(errMsg, destination,e.getLocalizedMessage());
			throw new AuthnSvcCliException(errMsg, e);
		}
		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "exportSignerCert");
		}

	}

	/**
	 * Validate a keystore
	 * 
	 * @param keyStorePath
	 *            path of the keystore file.
	 * @param keyStorePassword
	 *            password for the keystore.
	 * @param certAlias
	 *            name of the certificate alias.
	 * @param existInKeyStore
	 *            Does the alias exist in the keystore or not?
	 * @param keyPassword
	 *            password for the certificate.
	 * 
	 * @exception AuthnSvcCliInvalidParamException
	 *                This exception is thrown if the key store can not be
	 *                loaded, cert alias is invalid and key password is wrong.
	 */
	public static void validateKeyStore(String keyStorePath,
			String keyStorePassword, String certAlias, boolean existInKeyStore,
			String keyPassword) throws AuthnSvcCliInvalidParamException {

		FileInputStream keyStoreInputStream = null;

		try {
			File fs = new File(keyStorePath);
			keyStoreInputStream = new FileInputStream(fs);

			KeyStore ks = KeyStore.getInstance("JKS");

			try {
				ks.load(keyStoreInputStream, keyStorePassword.toCharArray());
			} catch (IOException e) {
				// could get here if password is wrong
				if (e.getCause() instanceof java.security.UnrecoverableKeyException) {
					String errMsg = CLI_BUNDLE
							.getString("INVALID_KEYSTORE_PASSWORD");
					errMsg = MessageFormat.format(errMsg, keyStorePath);
					throw new AuthnSvcCliInvalidParamException(errMsg, e);
				}
			}

			// existInKeyStore selects the rule: true requires certAlias to be present, false
			// requires it to be absent.
			if (existInKeyStore) {
				// alias supposed to be there, check it.
				if (!ks.containsAlias(certAlias)) {
					String errMsg = CLI_BUNDLE
							.getString("ALIAS_NOT_FOUND_IN_KEYSTORE");
					errMsg = MessageFormat.format(errMsg, keyStorePath,
							certAlias);
					throw new AuthnSvcCliInvalidParamException(errMsg);
				}
			} else {
				// alias not supposed to be there, check it.
				if (ks.containsAlias(certAlias)) {
					String errMsg = CLI_BUNDLE
							.getString("ALIAS_FOUND_IN_KEYSTORE");
					errMsg = MessageFormat.format(errMsg, keyStorePath,
							certAlias);
					throw new AuthnSvcCliInvalidParamException(errMsg);
				}
			}

			// check key password
			if (keyPassword != null) {
				// The key returned is discarded; the call only surfaces a wrong key password as
				// UnrecoverableKeyException. A null keyPassword skips this check. If the alias
				// holds no key entry, getKey returns null without an error.
				ks.getKey(certAlias, keyPassword.toCharArray());
			}

		} catch (NoSuchAlgorithmException nsae) {
			String errMsg = CLI_BUNDLE.getString("FAILED_TO_READ_KEYSTORE");
			errMsg = MessageFormat.format(errMsg, keyStorePath,
					nsae.getLocalizedMessage());
			throw new AuthnSvcCliInvalidParamException(errMsg, nsae);
		} catch (CertificateException ce) {
			String errMsg = CLI_BUNDLE.getString("FAILED_TO_READ_KEYSTORE");
			errMsg = MessageFormat.format(errMsg, keyStorePath,
					ce.getLocalizedMessage());
			throw new AuthnSvcCliInvalidParamException(errMsg, ce);
		} catch (IOException ioe) {
			// Every IOException reaching this handler, including a missing file, is reported as
			// KEYSTORE_FILE_NOT_FOUND.
			String errMsg = CLI_BUNDLE.getString("KEYSTORE_FILE_NOT_FOUND");
			errMsg = MessageFormat.format(errMsg, keyStorePath);
			throw new AuthnSvcCliInvalidParamException(errMsg, ioe);
		} catch (KeyStoreException kse) {
			String errMsg = CLI_BUNDLE.getString("FAILED_TO_READ_KEYSTORE");
			errMsg = MessageFormat.format(errMsg, keyStorePath,
					kse.getLocalizedMessage());
			throw new AuthnSvcCliInvalidParamException(errMsg, kse);
		} catch (UnrecoverableKeyException ue) {
			String errMsg = CLI_BUNDLE.getString("INVALID_KEY_PASSWORD");
			errMsg = MessageFormat.format(errMsg, keyStorePath, certAlias);
			throw new AuthnSvcCliInvalidParamException(errMsg, ue);
		} finally {
			// close the opened streams.
			if (keyStoreInputStream != null) {
				try {
					keyStoreInputStream.close();
				} catch (IOException ioe) {
					if (LOG.isLoggable(Level.FINE)) {
						LOG.fine("Failed to close the keystore file");
					}
				}
			}

		}

	}

	/**
	 * Unzip the input file.
	 * 
	 * @param srcPath
	 *            Full path of the file to be unzipped.
	 * @param destDir
	 *            Target directory for the unzipped file.
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void unzipfile(String srcPath, String destDir)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "unzipfile");
		}

		// create a ZipFile object to read the zip file
		ZipFile zipFile = null;

		try {
			zipFile = new ZipFile(srcPath);

			// context for the zipped file
			String filePath = null;

			// get all the zipped entries
			Enumeration<? extends ZipEntry> entries = zipFile.entries();

			// go through each zip entry
			while (entries.hasMoreElements()) {

				// Get the next ZipEntry
				ZipEntry zipEntry = entries.nextElement();

				// construct the complete path from the target directory to the
				// extracted entry
				filePath = destDir + File.separator + zipEntry.getName();

				// Use a String file path to create a file
				File destEntry = new File(filePath);

				// Parent directories are also created for file entries, so archives that carry no
				// separate directory entries still extract. Each entry lands at destDir plus the
				// entry name.
				if (zipEntry.isDirectory()) {
					// Entry is a directory so create the directory.
					destEntry.mkdirs();

				} else {

					// Entry is a file, extract it.

					// Ensure parent directory exists before extracting
					destEntry.getParentFile().mkdirs();

					// create an output stream
					FileOutputStream output = new FileOutputStream(filePath);

					// Create buffered stream out of output stream object
					BufferedOutputStream bufferedOut = new BufferedOutputStream(
							output);

					// Call the copy method to copy the bytes into
					// the buffer of the file
					copy(zipFile.getInputStream(zipEntry), bufferedOut, true);
				}
			}
		} catch (IOException e) {

			// {0} is the archive path and {1} is the target directory.
			String errMsg = CLI_BUNDLE.getString("FAILED_TO_UNZIP_FILE");
			errMsg = MessageFormat.format(errMsg, srcPath, destDir);
			throw new AuthnSvcCliException(errMsg, e);
		} finally {

			// close the zip file
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException ioe) {
					if (LOG.isLoggable(Level.FINE)) {
						LOG.fine("Failed to close the zip file");
					}
				}
			}
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "unzipfile");
		}
	}

	/**
	 * @param destFilePath
	 *            target file path including the zip filename
	 * @param srcPath
	 *            File or directory contents to be zipped
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void createZipFromDirectoryOrFileContents(String destFilePath,
			String srcPath) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "createZipFromDirectoryContents");
		}

		ZipOutputStream zos = null;

		try {
			// Initialize outputstream
			zos = new ZipOutputStream(new FileOutputStream(destFilePath));

			// create File object from the source path
			File srcDir = new File(srcPath);

			// Only the immediate contents of a directory are added, each under its bare name. A
			// subdirectory cannot be opened as a file stream and fails the whole zip. A srcPath
			// that is neither a file nor a directory still produces a zip with no entries.
			if (srcDir.isDirectory()) {
				// Iterate over the directory contents
				File directoryFiles[] = srcDir.listFiles();

				// Put each file into the zip
				for (int i = 0; i < directoryFiles.length; i++) {
					putFileInZip(zos, directoryFiles[i]);
				}
			} else if (srcDir.isFile()) {
				putFileInZip(zos, srcDir);
			}
		} catch (IOException e) {
			String errMsg = CLI_BUNDLE.getString("ZIP_CREATION_FAILED");
			errMsg = MessageFormat.format(errMsg, e.getLocalizedMessage());

			throw new AuthnSvcCliException(errMsg, e);
		} finally {
			try {
				if (zos != null)
					zos.close();
			} catch (IOException ioe) {
				if (LOG.isLoggable(Level.FINE)) {
					LOG.fine("Failed to close the zip out stream file");
				}
			}
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "createZipFromDirectoryContents");
		}
	}

	/**
	 * create a zip entry and write file into the zip
	 * 
	 * @param zos
	 *            Zip outputstream
	 * @param file
	 *            File to be zipped
	 * @throws AuthnSvcCliException
	 */
	private static void putFileInZip(ZipOutputStream zos, File file)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "putFileInZip");
		}

		// Create a file input stream to read the file
		FileInputStream fis = null;

		// putNextEntry closes the previous entry, and closing zos in the caller finishes the last
		// one, so no closeEntry call is needed.
		try {
			// Open the file to be added
			fis = new FileInputStream(file);

			// Add an entry for this file
			zos.putNextEntry(new ZipEntry(file.getName()));

			// Add the contents of the file to the zip
			byte[] bytes = new byte[1024];
			int length;

			while ((length = fis.read(bytes)) > 0) {
				zos.write(bytes, 0, length);
			}
		} catch (FileNotFoundException fe) {
			String errMsg = CLI_BUNDLE.getString("ZIP_CREATION_FAILED");
			errMsg = MessageFormat.format(errMsg, fe.getLocalizedMessage());

			throw new AuthnSvcCliException(errMsg, fe);
		} catch (IOException e) {
			String errMsg = CLI_BUNDLE.getString("ZIP_CREATION_FAILED");
			errMsg = MessageFormat.format(errMsg, e.getLocalizedMessage());

			throw new AuthnSvcCliException(errMsg, e);
		} finally {
			try {
				if (fis != null)
					fis.close();
			} catch (IOException ioe) {
				if (LOG.isLoggable(Level.FINE)) {
					LOG.fine("Failed to close the zip out stream file");
				}
			}
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "putFileInZip");
		}
	}

	/**
	 * Utility method to copy one input stream into another
	 * 
	 * @param in
	 *            InputStream to read from.
	 * @param out
	 *            OutputStream to write to
	 * @param closeOutput
	 *            true to close the output stream after copying
	 * @throws IOException
	 */
	public static final void copy(InputStream in, OutputStream out,
			boolean closeOutput) throws IOException {

		if (LOG.isLoggable(Level.FINE)) {
			LOG.entering("AuthnSvcCliUtils", "copy");
		}

		if (in == null || out == null) {
			if (LOG.isLoggable(Level.FINE)) {
				LOG.fine("The InputStream/OutputStream parameter is null");
			}
			throw new IOException(
					"The InputStream/OutputStream parameter is null");
		}

		byte[] buffer = new byte[32000];

		try {
			int read;
			// A return of -1 ends the copy. A read of 0 bytes only writes nothing and continues.
			while ((read = in.read(buffer)) >= 0) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			if (LOG.isLoggable(Level.FINE)) {
				LOG.fine("Failed to copy from Inputstream to OutputStream");
			}
			throw e;
		} finally {
			// Close the input/output stream
			try {
				// The input is always closed, and the output only when closeOutput is true.
				// unzipfile relies on this to close each extracted file. Close failures are
				// logged, not thrown.
				in.close();
				if (closeOutput) {
					out.close();
				}
			} catch (IOException e) {
				if (LOG.isLoggable(Level.FINE)) {
					LOG.fine("Failed to close the input/output stream in the copy method, in finally block");
				}
			}
		}

		if (LOG.isLoggable(Level.FINE)) {
			LOG.exiting("AuthnSvcCliUtils", "copy");
		}
	}

	/**
	 * deletes a non-empty directory along with all sub-directories and files
	 * 
	 * @param dirPath
	 *            complete path of the directory to be deleted
	 * @throws AuthnSvcCliException
	 */
	public static void deleteDirectory(String dirPath)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "deleteDirectory");
		}

		File file = new File(dirPath);

		// confirm if directory exists
		if (file.exists() && file.isDirectory()) {
			for (File f : file.listFiles()) {
				// The recursive call empties the subdirectory and deletes it, so the delete below
				// just returns false for it. Delete results are never checked, and an entry that
				// cannot be removed leaves the tree partly deleted without an error.
				if (f.isDirectory()) {
					// call recursive method to delete sub-directories
					deleteDirectory(f.getAbsolutePath());
				}
				f.delete();
			}
			// delete the empty directory
			file.delete();
		} else {
			String errMsg = CLI_BUNDLE.getString("NOT_A_VALID_DIRECTORY");
			errMsg = MessageFormat.format(errMsg, dirPath);

			LOG.logp(Level.FINE, "AuthnSvcCliUtils", "deleteDirecrory", errMsg);

			throw new AuthnSvcCliException(errMsg);
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "deleteDirectory");
		}
	}

	/**
	 * deletes a file
	 * 
	 * @param filePath
	 *            complete path of the file to be deleted
	 * @throws AuthnSvcCliException
	 */
	public static void deleteFile(String filePath) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "deleteFile");
		}

		File file = new File(filePath);

		// confirm if file exists
		if (file.exists() && !(file.isDirectory())) {
			// delete the file
			file.deleteOnExit();
		} else {
			String errMsg = CLI_BUNDLE.getString("NOT_A_VALID_FILE");
			// The File is formatted through its toString, which is the path as given, not the
			// absolute path.
			errMsg = MessageFormat.format(errMsg, file);

			LOG.logp(Level.FINE, "AuthnSvcCliUtils", "deleteFile", errMsg);

			throw new AuthnSvcCliException(errMsg);
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "deleteFile");
		}
	}

	/**
	 * Ensure that the server.xml contains the features which are present in
	 * AuthnSvcCliUtils.requiredFeatures[]
	 * 
	 * @param installPath
	 *            The path of the installed server in the liberty profile
	 *            deployment
	 * @throws AuthnSvcCliException
	 */
	public static void verifyServerFeatures(String installPath)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "verifyServerFeatures");
		}

		InputStream serverXmlStream = null;

		// Documentbulder factory object for parsing server.xml
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();

		Document doc = null;

		// a set of enabled feature(s) in the server.xml
		HashSet<String> actualFeatures = new HashSet<String>();

		// complete path of server.xml
		String serverXmlPath = installPath + File.separatorChar + "server.xml";

		try {
			// do not resolve external entities while parsing
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// load the server.xml file
			serverXmlStream = new FileInputStream(serverXmlPath);

			// parse server.xml
			doc = docBuilderFactory.newDocumentBuilder().parse(serverXmlStream);

			// get the list of all "feature" elements in the server.xml
			NodeList featuresElement = doc.getElementsByTagName("feature");

			// for each feature, add it to the actualFeatures Set
			for (int i = 0; i < featuresElement.getLength(); i++) {
				Node node = featuresElement.item(i);
				// A feature counts only when its text content matches exactly, case and
				// surrounding whitespace included. Every feature element anywhere in server.xml is
				// collected. Features declared in files pulled in by include elements are not
				// read.
				actualFeatures.add(node.getTextContent());
			}
		} catch (IOException e) {

			// Any IOException, including a missing server.xml, is reported as FAILED_TO_OPEN_FILE.
			// Parser setup and parse errors map to FAILED_TO_PARSE_FILE.
			String errMsg = CLI_BUNDLE.getString("FAILED_TO_OPEN_FILE");
			errMsg = MessageFormat.format(errMsg, serverXmlPath);

			throw new AuthnSvcCliException(errMsg, e);
		} catch (ParserConfigurationException e) {

			String errMsg = CLI_BUNDLE.getString("FAILED_TO_PARSE_FILE");
			errMsg = MessageFormat.format(errMsg, serverXmlPath);

			throw new AuthnSvcCliException(errMsg, e);
		} catch (SAXException e) {

			String errMsg = CLI_BUNDLE.getString("FAILED_TO_PARSE_FILE");
			errMsg = MessageFormat.format(errMsg, serverXmlPath);

			throw new AuthnSvcCliException(errMsg, e);
		} finally {
			// close the stream to server.xml
			if (serverXmlStream != null)
				try {
					serverXmlStream.close();
				} catch (IOException ioe) {
					if (LOG.isLoggable(Level.FINE)) {
						LOG.fine("Failed to close the inputStream of server.xml file");
					}
				}
		}

		// confirm that all required features are present
		for (String missingFeature : requiredFeatures) {
			// The first required feature that is missing stops the check, so the message names
			// only that one even when several are absent.
			if (!actualFeatures.contains(missingFeature)) {
				String errMsg = CLI_BUNDLE
						.getString("REQUIRED_SERVER_FEATURE_MISSING");
				errMsg = MessageFormat.format(errMsg, missingFeature);

				throw new AuthnSvcCliException(errMsg);
			}
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "verifyServerFeatures");
		}
	}

	/**
	 * check the server.xml file to determine if the application exists or not
	 * 
	 * @param installPath
	 *            The server specific path on Liberty Profile
	 * 
	 * @return true if application exists, false otherwise
	 * @throws AuthnSvcCliException
	 */
	public static boolean applicationExists(String installPath)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "applicationExists");
		}

		// complete path of server.xml
		String serverXmlPath = installPath + File.separatorChar + "server.xml";

		// Documentbulder factory object for parsing server.xml
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();

		Document doc = null;

		InputStream serverXmlStream = null;

		try {
			// do not resolve external entities while parsing
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// load the server.xml file
			serverXmlStream = new FileInputStream(serverXmlPath);

			// parse server.xml
			doc = docBuilderFactory.newDocumentBuilder().parse(serverXmlStream);

		} catch (Exception e) {
			// Log the exception trace
			LOG.logp(Level.SEVERE, "ConfigCliCommand", "run",
					e.getLocalizedMessage(), e.getCause());

			// catch any exception and throw an Authentication Service CLI
			// exception
			throw new AuthnSvcCliException(e.getLocalizedMessage(), e);
		} finally {
			if (serverXmlStream != null) {
				try {
					serverXmlStream.close();
				} catch (IOException e) {
					// Log the exception trace
					LOG.logp(Level.SEVERE, "ConfigCliCommand", "run",
							e.getLocalizedMessage(), e.getCause());

					// catch any exception and throw an Authentication Service
					// CLI exception
					throw new AuthnSvcCliException(e.getLocalizedMessage(), e);
				}
			}
		}

		if (doc == null) {
			// no document to check
			LOG.fine("Document object missing, could not verify if application exists");
			return false;
		}

		// get the list of all "include" elements in the server.xml
		NodeList includeElements = doc.getElementsByTagName("include");

		// for each include, check if the correct application is included in the
		// application or not
		for (int i = 0; i < includeElements.getLength(); i++) {
			Node node = includeElements.item(i);
			// Include elements without a location attribute are skipped.
			Node includeNode = node.getAttributes().getNamedItem("location");
			if (includeNode != null) {
				String includeXmlString = includeNode.getTextContent();
				if (includeXmlString != null) {
					// This is a substring test on each include's location attribute anywhere in
					// the document. Any path containing SecurityServiceApp.xml counts as the
					// application being present.
					if (includeXmlString.contains("SecurityServiceApp.xml")) {
						if (LOG.isLoggable(Level.FINE)) {
							LOG.fine("Application already exists.");
						}
						return true;
					}
				}
			}
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "applicationExists");
		}

		return false;
	}

	/**
	 * creates the xml file, to be included in server.xml, that declares the
	 * required features and the token service application
	 * 
	 * @param tempDirPath
	 *            not used
	 * @param installPath
	 *            The server specific path on Liberty Profile
	 * @param fileLocation
	 *            location of the xml file to be created
	 * @throws AuthnSvcCliException
	 */
	public static void createSecurityServicesXmlToIncludeInServerXml(
			String tempDirPath, String installPath, String fileLocation)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils",
					"createSecurityServicesXmlToIncludeInServerXml");
		}

		// The file written to fileLocation has this shape: a server root holding featureManager
		// with one feature per required feature, then an application element. That element holds
		// application-bnd, security-role "TrustClientRole" and special-subject
		// ALL_AUTHENTICATED_USERS. Any existing file at fileLocation is overwritten.
		Element rootElement = null, rootFeatureManagerElement = null, tokenServiceApplicationNode = null;

		// create a location to store the configuration file to be included
		// inside the server.xml file
		File destFilePath = new File(fileLocation);

		// document builder factory
		DocumentBuilderFactory dBuilderFactory = DocumentBuilderFactory
				.newInstance();

		// creating the document object
		DocumentBuilder dBuilder = null;

		Document doc = null;

		TransformerFactory transformerFactory = TransformerFactory
				.newInstance();
		
		Transformer transformer = null;
		
		// create a source for transformer
		DOMSource source = null;
		
		// create a location for creation of the dom model
		StreamResult result = new StreamResult(destFilePath);

		try {
			// creating a new instance of a DOM document builder to create a DOM
			// object
			dBuilder = dBuilderFactory.newDocumentBuilder();

			// creating the DOM model
			doc = dBuilder.newDocument();

			// creating the server element in the model
			rootElement = doc.createElement("server");

			// adding "server" element to the DOM model
			doc.appendChild(rootElement);
			// adding "featureManager" element inside "server"
			rootFeatureManagerElement = doc.createElement("featureManager");

			// adding "application" element private to this application inside
			// "server"
			tokenServiceApplicationNode = doc.createElement("application");

			Element feature = null;

			// adding the features required by the current CLI inside
			// "fetureManager"
			for (int i = 0; i < requiredFeatures.length; i++) {
				String reqFeat = requiredFeatures[i];

				feature = doc.createElement("feature");

				feature.appendChild(doc.createTextNode(reqFeat));

				rootFeatureManagerElement.appendChild(feature);
			}

			// path of "TokenService.war"
			String appLocation = installPath + File.separatorChar + "apps"
					+ File.separatorChar + LP_APPLICATION_WAR;

			// "location" attribute of "application"
			Attr appLocationAttr = doc.createAttribute("location");
			// For installPath "/opt/wlp/usr/servers/s1" on a non-Windows platform, location
			// becomes "/opt/wlp/usr/servers/s1/apps/TokenService.war".
			appLocationAttr.setValue(appLocation);
			tokenServiceApplicationNode.setAttributeNode(appLocationAttr);

			// "name" attribute of "application"
			Attr appNameAttr = doc.createAttribute("name");
			appNameAttr.setValue(LP_APPLICATION_NAME);
			tokenServiceApplicationNode.setAttributeNode(appNameAttr);

			// "application-bnd" element of "application"
			Element securityRole = doc.createElement("application-bnd");
			tokenServiceApplicationNode.appendChild(securityRole);

			// adding "securityRole" attribute
			Element securityRoleRef = doc.createElement("security-role");
			Attr securityRoleRefAttr = doc.createAttribute("name");
			securityRoleRefAttr.setValue("TrustClientRole");
			securityRoleRef.setAttributeNode(securityRoleRefAttr);

			securityRole.appendChild(securityRoleRef);

			// adding "special-subject" inside securityRole
			Element specialSubject = doc.createElement("special-subject");

			// "type" attribute of special-subject
			Attr specialSubjectAttr = doc.createAttribute("type");
			specialSubjectAttr.setValue("ALL_AUTHENTICATED_USERS");
			specialSubject.setAttributeNode(specialSubjectAttr);

			securityRoleRef.appendChild(specialSubject);

			// adding "featureManager" to "server"
			rootElement.appendChild(rootFeatureManagerElement);

			// adding "application" to server element
			rootElement.appendChild(tokenServiceApplicationNode);

			// creating a transformer for the DOM model
			transformer = transformerFactory
					.newTransformer();
			
			// create a source for transformer
			source = new DOMSource(doc);
			
			// transform the model to the required output form
			transformer.transform(source, result);

		} catch (Exception e) {

			String errorMsg = CLI_BUNDLE
					.getString("COULDNOT_CREATE_XML_FILE_FOR_SERVER_XML");

			// catch any exception and throw an Authentication Service CLI
			// exception
			throw new AuthnSvcCliException(errorMsg);
		}

	}

	/**
	 * adds an "include" clause for the given xml file inside server.xml
	 * 
	 * @param applicationName
	 *            name of the application, used in error messages
	 * @param newApplicationXmlFileLocation
	 *            not used
	 * @param server_dir_path
	 *            directory containing server.xml
	 * @param tempDirFromBPL
	 *            directory for the temporary server.xml
	 * @param includeXmlPath
	 *            location of the xml file to include
	 * @throws AuthnSvcCliException
	 */
	public static void addApplicationToLibertyProfile(String applicationName,
			String newApplicationXmlFileLocation, String server_dir_path,
			String tempDirFromBPL, String includeXmlPath)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "addApplicationToLibertyProfile");
		}

		// InputStream to read server,xml
		InputStream serverXmlStream = null;

		// FileOutputStream to write the final temporary server.xml file
		FileOutputStream serverXmlOutputStream = null;

		// document builder factory
		DocumentBuilderFactory dBuilderFactory = DocumentBuilderFactory
				.newInstance();

		// creating the document object
		DocumentBuilder dBuilder = null;

		Document doc = null;

		// transformer factory
		TransformerFactory transformerFactory = TransformerFactory
				.newInstance();

		// create a transformer for the dom model
		Transformer transformer = null;


		// store the location of the temporary file created in the temp directory
		File tempPathServerXml = null;

		// store the location of the server.xml file
		String serverXmlFileLocation = server_dir_path + File.separatorChar
				+ "server.xml";

		// server.xml is changed in four steps: parse it, append the include, serialize to a temp
		// file in tempDirFromBPL, then copy that file over the original. A failure before the copy
		// leaves server.xml as it was. The temp file is only marked for deletion at JVM exit, so
		// it stays on disk for the rest of the run.
		try {
			// do not resolve external entities while parsing
			dBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Open a stream to the server.xml file
			serverXmlStream = new FileInputStream(serverXmlFileLocation);

			// parse server.xml
			dBuilder = dBuilderFactory.newDocumentBuilder();

			// Only the first server element is used. If there is none, item(0) is null and
			// includeXmlFileInServerXml throws. Nothing here checks for an existing include, so a
			// second call appends a second one.
			doc = dBuilder.parse(serverXmlStream);

			// "server" element from server.xml
			Node serverNode = doc.getElementsByTagName("server").item(0);

			// add inclusion clause inside the server node
			includeXmlFileInServerXml(doc, serverNode, includeXmlPath);

			// create a transformer for the DOM model
			transformer = transformerFactory.newTransformer();

			// create the source for transformer
			DOMSource source = new DOMSource(doc);

			// get a file object for the temporary server.xml file
			tempPathServerXml = File.createTempFile("temp-", "server.xml",
					new File(tempDirFromBPL));

			// create an output stream for the temporary server.xml file
			serverXmlOutputStream = new FileOutputStream(tempPathServerXml);

			// StreamResult for creation of the new server.xml
			StreamResult result = new StreamResult(serverXmlOutputStream);

			// create the new server.xml
			transformer.transform(source, result);

			// copy the temporary server.xml to the required directory and
			// replace the original server.xml
			copyFile(tempPathServerXml.getAbsolutePath(), server_dir_path
					+ File.separatorChar + "server.xml");

		} catch (AuthnSvcCliException e) {
			// Exceptions already in CLI form, from includeXmlFileInServerXml or copyFile, reach
			// the caller unchanged with their own message. They are not rewrapped as
			// FAILED_TO_ADD_APP_TO_SERVERXML.
			throw e;
		} catch (Exception e) {
			String errMsg = CLI_BUNDLE
					.getString("FAILED_TO_ADD_APP_TO_SERVERXML");

			// add application name and server.xml file location to the error
			// message
			errMsg = MessageFormat.format(errMsg, applicationName,
					serverXmlFileLocation);

			throw new AuthnSvcCliException(errMsg, e);

		} finally {

			// close the in stream to server.xml file location
			if (serverXmlStream != null) {
				try {
					serverXmlStream.close();
				} catch (IOException ioe) {
					if (LOG.isLoggable(Level.FINE)) {
						LOG.fine("Failed to close the inputStream of server.xml file");
					}
				}
			}

			// close the outstream to temporary server.xml
			if (serverXmlOutputStream != null) {
				try {
					serverXmlOutputStream.close();
				} catch (IOException ioe) {
					if (LOG.isLoggable(Level.FINE)) {
						LOG.fine("Failed to close the inputStream of server.xml file");
					}
				}
			}

			// if the temporary server.xml was created, delete it
			if (tempPathServerXml != null)
				tempPathServerXml.deleteOnExit();

		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "addApplicationToLibertyProfile");
		}

	}

	/**
	 * removes the "include" clause of the token service inside server.xml
	 * 
	 * @param applicationName
	 *            name of the application, used in error messages
	 * @param server_dir_path
	 *            directory containing server.xml
	 * @param tempDirFromBPL
	 *            directory for the temporary server.xml
	 * @throws AuthnSvcCliException
	 */
	public static void removeApplicationfromLibertyProfile(
			String applicationName, String server_dir_path, String tempDirFromBPL)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG
					.entering("AuthnSvcCliUtils",
							"removeApplicationfromLibertyProfile");
		}

		// reference to server.xml file
		InputStream serverXmlStream = null;

		// FileOutputStream to write the final temporary server.xml file
		FileOutputStream serverXmlOutputStream = null;

		// document builder factory
		DocumentBuilderFactory dBuilderFactory = DocumentBuilderFactory
				.newInstance();

		// creating the document object
		DocumentBuilder dBuilder = null;

		// the document object storing the server.xml contents in DOM model
		Document doc = null;

		// transformer factory
		TransformerFactory transformerFactory = TransformerFactory
				.newInstance();
		
		// create a transformer for the dom model
		Transformer transformer = null;
		
		// store the location of the temporary file created in the temp directory
		File tempPathServerXml = null;

		// store the location of the server.xml file
		String serverXmlFileLocation = server_dir_path + File.separatorChar
				+ "server.xml";

		try {
			// do not resolve external entities while parsing
			dBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Open a stream to server.xml
			serverXmlStream = new FileInputStream(serverXmlFileLocation);

			// parse server.xml
			dBuilder = dBuilderFactory.newDocumentBuilder();

			// As in addApplicationToLibertyProfile, only the first server element is used. A
			// missing one makes item(0) null, and removeApplication then throws its own CLI
			// exception, which passes through unwrapped.
			doc = dBuilder.parse(serverXmlStream);

			// the "server" clause from server.xml
			Node serverNode = doc.getElementsByTagName("server").item(0);

			// remove inclusion clause inside the server node
			removeApplication(serverNode);

			// create transformer
			transformer = transformerFactory.newTransformer();

			// DOMSource on the server.xml doc object
			DOMSource source = new DOMSource(doc);

			// temporary file for the new server.xml
			tempPathServerXml = File.createTempFile("temp-", "server.xml",
					new File(tempDirFromBPL));

			// create a FileOutputStream to write the new server.xml to
			// temporary location
			serverXmlOutputStream = new FileOutputStream(tempPathServerXml);

			// stream result on the stream to temporary server.xml
			StreamResult result = new StreamResult(serverXmlOutputStream);

			// creation of modified server.xml
			transformer.transform(source, result);

			// copy the temporary server.xml to the required server.xml location
			copyFile(tempPathServerXml.getAbsolutePath(), server_dir_path
					+ File.separatorChar + "server.xml");
			serverXmlOutputStream.close();
		} catch (AuthnSvcCliException e) {
			// The CLI exception from removeApplication or copyFile keeps its own message rather
			// than FAILED_TO_REMOVE_APP_TO_SERVERXML.
			throw e;
		} catch (Exception e) {
			String errMsg = CLI_BUNDLE
					.getString("FAILED_TO_REMOVE_APP_TO_SERVERXML");

			// add application name and server.xml file location to the error
			// message
			errMsg = MessageFormat.format(errMsg, applicationName,
					serverXmlFileLocation);

			throw new AuthnSvcCliException(errMsg, e);

		} finally {

			// close the in stream to server.xml
			if (serverXmlStream != null) {
				try {
					serverXmlStream.close();
				} catch (IOException ioe) {
					if (LOG.isLoggable(Level.FINE)) {
						LOG.fine("Failed to close the inputStream of server.xml file");
					}
				}
			}

			// close the out stream to the temporary server.xml
			if (serverXmlOutputStream != null) {
				try {
					serverXmlOutputStream.close();
				} catch (IOException ioe) {
					if (LOG.isLoggable(Level.FINE)) {
						LOG.fine("Failed to close the outputStream of server.xml file");
					}
				}
			}

			// if server.xml file was created in temp directory, delete it
			if (tempPathServerXml != null)
				tempPathServerXml.deleteOnExit();
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils",
					"removeApplicationToLibertyProfile");
		}
	}

	/**
	 * Appending application definition in the server.xml
	 * 
	 * @param doc
	 *            Document object on the server.xml configurations
	 * 
	 * @param serverNode
	 *            "server" clause node of server.xml
	 * 
	 * @param appName
	 *            name of the application
	 * 
	 * @param appLocation
	 *            location of the application
	 * 
	 * @throws AuthnSvcCliException
	 */
	private static void appendApplication(Document doc, Node serverNode,
			String appName, String appLocation) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "appendApplication");
		}

		if (doc == null || serverNode == null || appName == null || appLocation == null) {
			throw new AuthnSvcCliException(
					"Document object or server node or application name or appication path missing, could not append application");
		}

		// element "application"
		Element tokenServiceAplicationNode = doc.createElement("application");

		// name attribute for "application" element
		tokenServiceAplicationNode.setAttribute("name", appName);

		// location attribute for "application" element
		tokenServiceAplicationNode.setAttribute("location", appLocation);

		// appending "application-bnd" attribute inside "application"
		Element securityRole = doc.createElement("application-bnd");
		tokenServiceAplicationNode.appendChild(securityRole);

		// appending "security-role" child element inside "application-bnd"
		Element securityRoleRef = doc.createElement("security-role");
		securityRoleRef.setAttribute("name", "TrustClientRole");
		securityRole.appendChild(securityRoleRef);

		// appending "special-subject" inside securityRole
		Element specialSubject = doc.createElement("special-subject");
		specialSubject.setAttribute("type", "ALL_AUTHENTICATED_USERS");
		securityRoleRef.appendChild(specialSubject);

		// adding complete "application" definition as child element of
		// "serverNode"
		serverNode.appendChild(tokenServiceAplicationNode);

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "appendApplication");
		}
	}

	/**
	 * Appending xml file inclusion into the server.xml
	 * 
	 * @param doc
	 *            Document object on the server.xml configurations
	 * 
	 * @param serverNode
	 *            "server" clause node of server.xml
	 * 
	 * @param fileName
	 *            location of the xml file to include
	 * 
	 * @throws AuthnSvcCliException
	 */
	private static void includeXmlFileInServerXml(Document doc,
			Node serverNode, String fileName) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "includeXmlFileInServerXml");
		}

		if (doc == null || serverNode == null || fileName == null) {
			throw new AuthnSvcCliException(
					"Document object or server node or application name or File path missing, could not append application");
		}

		// creating "include" clause to include the "TokenService" application
		Element tokenServiceAplicationPathNode = doc
				.createElement("include");

		// adding attribute "location" to "include"
		tokenServiceAplicationPathNode.setAttribute("location", fileName);

		// adding complete "include" definition as child element of "serverNode"
		serverNode.appendChild(tokenServiceAplicationPathNode);

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "includeXmlFileInServerXml");
		}
	}

	/**
	 * Remove the "include" clause of SecurityServiceApp.xml from the server
	 * node
	 * 
	 * @param serverNode
	 *            "server" clause node of server.xml
	 * 
	 * @throws AuthnSvcCliException
	 */
	private static void removeApplication(Node serverNode)
			throws AuthnSvcCliException {
		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "removeApplication");
		}

		if (serverNode == null) {
			throw new AuthnSvcCliException(
					"server node or application name missing, could not remove application");
		}

		// Get the child nodes of the server node
		NodeList cfgNodeList = serverNode.getChildNodes();

		// iterate over all child nodes, to find the include of the application
		for (int i = 0; i < cfgNodeList.getLength(); i++) {

			// A particular node in the node list
			Node node = cfgNodeList.item(i);

			String nodeName = node.getNodeName();

			// Only direct children of the server element are examined. Any include whose location
			// merely contains SecurityServiceApp.xml matches, for example
			// "conf/SecurityServiceApp.xml". With no match nothing is removed, but the caller
			// still rewrites server.xml from the DOM.
			if (nodeName.equals("include")) {
				Node includeNode = node.getAttributes()
						.getNamedItem("location");
				if (includeNode != null) {
					String includeXmlString = includeNode.getTextContent();
					if (LOG.isLoggable(Level.FINER)) {
						LOG
								.fine("application specific XML not found in server.xml : "
										+ includeXmlString);
					}

					if (includeXmlString.contains("SecurityServiceApp.xml")) {
						// the node corresponding to the application

						// remove the application from the server node
						serverNode.removeChild(node);

						if (LOG.isLoggable(Level.FINER)) {
							LOG
									.fine("application entry removed from server.xml");
						}
						// The loop has to stop right after removeChild. The NodeList is live, so
						// the next sibling shifts into index i and i++ would skip it. Only the
						// first matching include is removed; any further one stays in server.xml.
						break;
					}
				}
			}
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "removeApplication");
		}
	}

	/**
	 * copies a file physically
	 * 
	 * @param srcFilePath
	 *            src file path
	 * 
	 * @param destFilepath
	 *            dest file path
	 * @throws AuthnSvcCliException
	 */
	public static void copyFile(String srcFilePath, String destFilepath)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "copyFile(string,String)");
		}

		// input stream to read the source file
		InputStream sourceFile = null;

		// output stream to write to the destination file
		OutputStream destFile = null;

		try {
			// The source is opened before the destination. A missing source therefore fails before
			// FileOutputStream truncates the destination, which would otherwise leave server.xml
			// empty.
			try {
				// opening the input stream to read the source file
				sourceFile = new FileInputStream(srcFilePath);
			} catch (FileNotFoundException e) {
				String errMsg = CLI_BUNDLE.getString("FAILED_TO_OPEN_FILE");
				errMsg = MessageFormat.format(errMsg, srcFilePath);

				throw new AuthnSvcCliException(errMsg, e);
			}

			try {
				// opening the output stream to write the destination file
				destFile = new FileOutputStream(destFilepath);
			} catch (FileNotFoundException e) {
				String errMsg = CLI_BUNDLE.getString("FAILED_TO_OPEN_FILE");
				errMsg = MessageFormat.format(errMsg, destFilepath);

				throw new AuthnSvcCliException(errMsg, e);
			}

			try {
				// copy closes both streams itself because closeOutput is true. The close calls in
				// the finally block then act on streams that are already closed, which has no
				// effect.
				copy(sourceFile, destFile, true);
			} catch (IOException e) {
				String errMsg = CLI_BUNDLE.getString("FAILED_TO_COPY_FILE");
				// add source and destination file location to the error msg
				errMsg = MessageFormat.format(errMsg, srcFilePath, destFilepath);

				throw new AuthnSvcCliException(errMsg, e);
			}

		} finally {

			// close the streams that had been opened
			if ((sourceFile != null) || (destFile != null)) {
				try {
					if (sourceFile != null)
						sourceFile.close();
					if (destFile != null)
						destFile.close();
				} catch (IOException e) {
					if (LOG.isLoggable(Level.FINE)) {
						LOG.fine("Failed to close Streams");
					}
				}
			}
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "copyFile(string,String)");
		}
	}

	/**
	 * copies server.xml to server.xml followed by the given suffix
	 * 
	 * @param installPath
	 *            The server specific path on Liberty Profile
	 * @param fileSuffix
	 *            suffix appended to the backup file name
	 * @throws AuthnSvcCliException
	 */
	public static void backupFile(String installPath, String fileSuffix)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "backupFile");
		}

		// complete path of server.xml
		String serverXmlPath = installPath + File.separatorChar + "server.xml";

		// No separator is added before the suffix. For example, installPath "/srv/s1" with suffix
		// "preconfig" gives "/srv/s1/server.xmlpreconfig". An existing backup with that name is
		// overwritten.
		copyFile(serverXmlPath, serverXmlPath + fileSuffix);

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "backupFile");
		}
	}

	/**
	 * attempt to revert the modifications done on a Liberty Profile Server
	 * configuration
	 * 
	 * @param installPath
	 *            The server specific path on Liberty Profile
	 * @param revertExt
	 *            suffix of the server.xml backup to restore
	 * @param deleteDir
	 *            directory to delete
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void attemptToRevertConfig(String installPath,
			String revertExt, String deleteDir) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "attemptToRevertConfig");
		}

		String serverXmlPath = installPath + File.separatorChar + "server.xml";
		File revertFile = null;

		// if the file exists restore the original config
		revertFile = new File(serverXmlPath + revertExt);
		File deleteDirFile = new File(deleteDir);

		// The backup is restored only if it exists, and it is then removed at JVM exit, not at
		// once. If the restore copy throws, the directory deletion and unconfigureESS below are
		// both skipped.
		if (revertFile.exists()) {
			// copy <installDir>/server.xml<revertExt> -> <installDir>/server.xml
			copyFile(serverXmlPath + revertExt, serverXmlPath);

			// delete <installDir>/server.xml<revertExt>
			revertFile.deleteOnExit();
		}

		// delete the given directory
		if (deleteDirFile.exists() && deleteDirFile.isDirectory()) {
			// The directory is deleted only when it exists and is a directory, so a missing
			// deleteDir is not an error here. unconfigureESS then runs whether or not anything was
			// restored or deleted.
			deleteDirectory(deleteDir);
		}
		
		// revert modifications to ESS
		unconfigureESS();

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "attemptToRevertConfig");
		}
	}

	/**
	 * stops a Liberty Profile Server
	 * 
	 * @param scriptPathArg
	 *            Location of the server script
	 * 
	 * @param serverNameArg
	 *            name of the server
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void stopServer(String scriptPathArg, String serverNameArg)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			// The script is scriptPathArg/bin/server plus PLATFORM_EXT. For example, "/opt/wlp"
			// gives "/opt/wlp/bin/server.sh", or server.bat when os.name contains "windows".
			LOG.entering("AuthnSvcCliUtils", "stopServer");
		}

		// actual path to the server script of Liberty Profile
		String scriptPath = scriptPathArg + File.separatorChar + "bin"
				+ File.separatorChar + "server" + PLATFORM_EXT;

		// argument to the server script
		String serverAction = "stop";

		// stop the server
		executeProcess(scriptPath, serverAction, serverNameArg);

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "stopServer");
		}

	}

	/**
	 * starts a Liberty Profile Server
	 * 
	 * @param scriptPathArg
	 *            Location of the server script
	 * 
	 * @param serverNameArg
	 *            name of the server
	 * 
	 * @throws AuthnSvcCliException
	 */
	public static void startServer(String scriptPathArg, String serverNameArg)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "startServer");
		}

		// actual path to the server script of Liberty Profile
		String scriptPath = scriptPathArg + File.separatorChar + "bin"
				+ File.separatorChar + "server" + PLATFORM_EXT;

		// argument to the server script
		String serverAction = "start";

		// start the server
		executeProcess(scriptPath, serverAction, serverNameArg);

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "startServer");
		}

	}

	/**
	 * executes a given process to start and stop the server
	 * 
	 * @param processCommand
	 *            Command to be executed, usually the server script
	 * 
	 * @param action
	 *            Argument to the server script, for example, stop, start,
	 *            create, run
	 * 
	 * @param serverNameArg
	 *            name of the server
	 * 
	 * @return Output from executing the script
	 * @throws AuthnSvcCliException
	 */
	public static String executeProcess(String processCommand, String action,
			String serverNameArg) throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "executeProcess");
		}

		BufferedReader br = null;

		// StringBuilder collecting the output of the process
		StringBuilder messageStore = new StringBuilder();

		String outputString = null;
		String line = null;

		// Each element is passed as a separate argument with no shell parsing. A server name
		// containing spaces stays one argument.
		String[] commandArr = { processCommand, action, serverNameArg };

		if (LOG.isLoggable(Level.FINE)) {
			LOG.logp(Level.FINE, "AuthnSvcCliUtils", "executeProcess",
					"executing command", commandArr);
		}

		try {

			// create a processbuilder with the given arguments
			ProcessBuilder pb = new ProcessBuilder(commandArr);

			// get this process environment to build the process
			Map<String, String> env = pb.environment();

			// set the java home of the current process for the new process
			env.put("JAVA_HOME", System.getProperty("java.home"));

			// start the process
			Process p = pb.start();

			// read the input from the process
			InputStream stdin = p.getInputStream();

			// create a buffered reader on the inputstream
			br = new BufferedReader(new InputStreamReader(stdin));

			// Only standard output is read. Lines are appended without separators, so output "a"
			// then "b" returns "ab".
			while ((line = br.readLine()) != null) {
				// log the output line of the process

				if (LOG.isLoggable(Level.FINE)) {
					LOG.fine("Response: " + line);
				}

				// add the line to the store
				messageStore.append(line);
			}

			// wait for the process to end
			p.waitFor();
		} catch (IOException e) {
			String errMsg = CLI_BUNDLE.getString("FAILED_TO_EXECUTE_PROCESS");
			errMsg = MessageFormat.format(errMsg, processCommand);
			throw new AuthnSvcCliException(errMsg, e);
		} catch (InterruptedException e) {
			String errMsg = CLI_BUNDLE.getString("FAILED_TO_EXECUTE_PROCESS");
			errMsg = MessageFormat.format(errMsg, processCommand);
			throw new AuthnSvcCliException(errMsg, e);
		}

		finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
					if (LOG.isLoggable(Level.FINE)) {
						LOG.fine("Failed to close the process input stream");
					}
				}
			}
		}

		// The exit status from waitFor is not inspected. Only a launch failure or an interruption
		// raises an exception, so a script that reports an error still returns normally.
		outputString = messageStore.toString();

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "startServer", outputString);
		}

		return outputString;
	}

	/**
	 * Read key/value pairs from a property file.
	 * 
	 * @param propertyFile
	 *            the input property file
	 * 
	 * @return the properties object contains the key/value pairs.
	 * 
	 * @exception AuthnSvcCliException
	 *                the exception thrown in case of any error and the message
	 *                contains the error.
	 */
	public static Properties readPropertiesFile(File propertyFile)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "readPropertiesFile");
		}

		// Properties object to store the key/ value pairs.
		Properties properties = new Properties();

		// stream to read the property file
		InputStream inputStream = null;

		// Properties.load on an InputStream reads the file as ISO-8859-1. Any failure, including a
		// missing file, is reported with the file's absolute path.
		try {
			// create a stream to .properties file
			inputStream = new FileInputStream(propertyFile);

			// load the .properties file contents into the properties object
			properties.load(inputStream);

		} catch (Exception e) {

			String errMsg = CLI_BUNDLE
					.getString("FAILED_TO_READ_PROPERTIES_FROM_PROPERTY_FILE");

			errMsg = MessageFormat.format(errMsg,
					propertyFile.getAbsolutePath());

			throw new AuthnSvcCliException(errMsg, e);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				if (LOG.isLoggable(Level.FINE)) {
					LOG
							.fine("Failed to close the inputStream of .properties file");
				}
			}
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "readPropertiesFile");
		}

		return properties;
	}

	/**
	 * Verify that properties values are valid.
	 * 
	 * @param properties
	 *            the properties object that contains the key/value pairs.
	 * @exception AuthnSvcCliException
	 *                the exception thrown in case of any error and the message
	 *                contains the error.
	 */
	public static void verifyPropertiesValues(Properties properties)
			throws AuthnSvcCliException {

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "verifyPropertiesValues");
		}

		String LTPA_PROPERTIES_ARR[] = {
				AuthnSvcCliUtils.LTPA_USEFIPS_PROP,
				AuthnSvcCliUtils.LTPA_VERSION_PROP,
				AuthnSvcCliUtils.LTPA_EXPIRATION_PROP };

		// pattern to specify numbers
		Pattern numericPattern = Pattern.compile("^[0-9]+$");

		// iterate over the ESS LTPA parameters
		for (String property : LTPA_PROPERTIES_ARR) {

			// The three LTPA keys are optional, and an absent key is not checked. Keys other than
			// these three are ignored entirely.
			if (!properties.containsKey(property)) {
				continue;
			}

			boolean invalidValue = false;

			String value = (String) properties.get(property);
			if (value == null) {
				invalidValue = true;
			} else if (property.equals(AuthnSvcCliUtils.LTPA_USEFIPS_PROP)) {
				// useFips accepts true or false in any letter case and nothing else.
				if (!"true".equalsIgnoreCase(value)
						&& !"false".equalsIgnoreCase(value)) {
					invalidValue = true;
				}
			} else if (property.equals(AuthnSvcCliUtils.LTPA_VERSION_PROP)
					|| property
							.equals(AuthnSvcCliUtils.LTPA_EXPIRATION_PROP)) {
				Matcher matcher = numericPattern.matcher(value);

				// The anchors make this a whole-string match. "0" and "86400" pass, while "",
				// "-1", "12 " and "1.5" fail. There is no range check, so any length of digits is
				// accepted.
				if (!matcher.find()) {
					invalidValue = true;
				}
			}

			if (invalidValue) {
				String errMsg = CLI_BUNDLE
						.getString("INVALID_PROPERTY_VALUE");
				errMsg = MessageFormat.format(errMsg, value, property);
				throw new AuthnSvcCliException(errMsg);
			}
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "verifyPropertiesValues");
		}

	}

	/**
	 * calls importESSLTPAKeys() method of ESS Configuration to import encrypted
	 * LTPA keys with the given password
	 * 
	 * @param filePath
	 *            - input ltpakeys file
	 * @param password
	 *            - ltpakeys password
	 * @throws AuthnSvcCliException
	 */
	public static void importLTPAKeysFromFile(String filePath, String password)
			throws AuthnSvcCliException {

		try {
			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}

			config.importESSLTPAKeys(filePath,password);
		} catch (Exception e) {
			throw new AuthnSvcCliException(e.getLocalizedMessage());
		}
	}

	/**
	 * determine if ltpakeys has been imported
	 * 
	 * @return true if ltpakeys are configured
	 * @throws AuthnSvcCliException
	 */
	public static boolean isESSLTPAKeysConfigured() throws AuthnSvcCliException {

		boolean isConfigured = false;
		try {
			// reference to ESS configuration instance
			if (config == null) {
				config = ESSConfiguration.getConfiguration();
			}

			isConfigured = config.isESSConfiguredLTPAKeys();
		} catch (Exception e) {
			throw new AuthnSvcCliException(e.getLocalizedMessage());
		}

		return isConfigured;
	}

	/**
	 * creates a temporary directory at a given location
	 * 
	 * @param parentDir - directory in which the temp directory has to be created
	 * 
	 * @return temp directory name
	 * @throws AuthnSvcCliInvalidParamException
	 */
	public static String createTempDir(String parentDir)
			throws AuthnSvcCliInvalidParamException {

		File tempFile = null;
		File temp = null;

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.entering("AuthnSvcCliUtils", "run");
		}

		try {
			if (null == parentDir || parentDir.equals("")) {
				// Create the temp file in the default temporary directory
				tempFile = File.createTempFile("LibertyCli", "temp");
			} else {
				// createTempFile only reserves a unique name. The directory is that name plus "r":
				// "/tmp/LibertyCli123temp" becomes "/tmp/LibertyCli123tempr". The placeholder file
				// is deleted in finally, on success and on failure. A null or empty parentDir uses
				// the default temporary directory.
				tempFile = File.createTempFile("LibertyCli", "temp", new File(parentDir));
			}

			if (null == tempFile) {
				throw new java.io.IOException();
			}

			String name = tempFile.getAbsolutePath();
			String dirname = name + "r";
			temp = new File(dirname);
			// The result of mkdir is not checked, so the returned path may name a directory that
			// was not created.
			temp.mkdir();
		} catch (Exception e) {
			String errMsg = CLI_BUNDLE.getString("CANNOT_CREATE_TEMP_WORK_DIR");
			// {0} is parentDir, which may be null here, and {1} is the exception text.
			errMsg = MessageFormat.format(errMsg, parentDir, e);
			throw new AuthnSvcCliInvalidParamException(errMsg);
		} finally {
			if (null != tempFile)
				tempFile.delete();
		}

		// setup method entry exit trace
		if (LOG.isLoggable(Level.FINER)) {
			LOG.exiting("AuthnSvcCliUtils", "run");
		}

		return temp.getAbsolutePath();
	}
}
