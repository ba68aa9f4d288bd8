/*
 * Loads an XML configuration file into a DOM, brings older layouts up to date, and lets callers
 * read and write the LTPA key settings and the STS signing key store settings held in it. The
 * constructor only prepares a parser, so load() must run before any method that reads document_;
 * load may also rewrite the file once if migration changed something. Settings are found by the
 * value of their Name attribute through getNode, one child level at a time, starting from the
 * child named STSConfiguration. Changes stay in memory until save(), which first copies the file
 * on disk to a ".backup" sibling and then rewrites it. Key store files live in the directory of
 * the configuration file, and the signing settings record only a file base name.
 */
package com.ibm.security.ess.config;

import com.ibm.security.ess.config.base64.Password;
import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.security.ess.config.ltpa.ESSLTPAConfig;
import com.ibm.security.ess.config.util.SimpleFileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Holds one parsed configuration document and the parser that produced it; configXMLFile_ and
 * configDir_ are set only in the constructor, so an instance is tied to a single file.
 */
public class STSConfiguration {

	private static final
		String STSConfiguration_java_sourceCodeID =
				"$Id: @(#)39  1.7 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/STSConfiguration.java, ess.server.config, ESSX.ESSBASE 08/12/12 10:51:23 @(#) $";

	private static ESSLogger logger_ =	ESSLogger.getLogger(STSConfiguration.class);
	
	/**
	 * Element name given to the settings that setAttr creates when a key has no setting yet.
	 */
	public static final String ELEMENT_SETTING       = "Setting";
	public static final String ELEMENT_SETTING_TYPE  = "htf:map";
	/**
	 * Type attribute written on created settings; storeSelfKeys and storePartnerKeys only ever
	 * pass ATTR_TYPE_STRING.
	 */
	final String ATTR_TYPE_STRING  = "xsd:string";
	final String ATTR_TYPE_BOOLEAN = "xsd:boolean";
	/**
	 * These four values are compared with Name attributes by getNode, not with element tag names.
	 */
	public static final String ELEMENT_STSCONFIGURATION          = "STSConfiguration";
	public static final String ELEMENT_LTPAISSUEHANDLER          = "LTPAIssueHandler";
	public static final String ELEMENT_LTPAVALIDATEHANDLER       = "LTPAValidateHandler";
	public static final String ELEMENT_COMPONENTSETTINGS         = "ComponentSettings";

	/**
	 * Appended to a full path to name a backup copy, so /cfg/conf.xml becomes
	 * /cfg/conf.xml.backup.
	 */
	private static final String BACKUP_EXTENSION = ".backup";

	/**
	 * Directory that holds the configuration file; the default and imported key stores are placed
	 * here, and the base names stored in the signing settings are resolved against it.
	 */
	private String configDir_;
	private File configXMLFile_;

	/**
	 * Created once in init; the same builder is reused by every call to load.
	 */
	private DocumentBuilderFactory dbf_;  
	private DocumentBuilder documentBuilder_;

	/**
	 * Null until load succeeds. save, getLTPAConfig and setLTPAConfig check for null, while the
	 * migration and signer methods dereference it directly, so load must come first.
	 */
	private Document document_;

	/*
	 * Brings an older configuration up to date: drops the context factory
	 * setting handler and adds the STS signer settings when any of them is
	 * missing. Returns true if the document was changed.
	 */
	private boolean checkSTSConfigMigration() throws ESSConfigurationException {
		// Only the in-memory document changes here; load uses the return value to decide whether
		// to write the file back.
		String ourMethodName = "checkSTSConfigMigration";
		boolean migratedSomething = false;

		logger_.entry(ourMethodName);


		Element documentElement = document_.getDocumentElement();
		if (documentElement == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2027"
			);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		NodeList bogusElemList = documentElement.getChildNodes();
		Node bogusNode = null;
		String bogusNodeName = null;

		// locate SettingHandlers element node
		NodeList settingHandlersElemList = 
			documentElement.getElementsByTagName("SettingHandlers");
		if (null==settingHandlersElemList) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", "ElementList SettingHandlers");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		// Only the first SettingHandlers element in document order is examined, at any depth below
		// the root; when none exists, item(0) yields null and the migration fails with CTGES2028.
		Node settingHandlersNode = settingHandlersElemList.item(0);
		if (null==settingHandlersNode) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", "settingHandlersElemList.item(0)");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		String settingHandlersNodeName = settingHandlersNode.getNodeName();

		//iterate over SettingHandlers elements, namednodemaps, and nodes
		// until SettingHandler/@type=htf:contextfactory node is found
		NodeList settingHandlersChildNodeList = 
			settingHandlersNode.getChildNodes();
		if (null==settingHandlersChildNodeList) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", settingHandlersNodeName);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		boolean foundContextFactory=false;
		Node contextFactorySettingHandlerNode = null;
		
		logger_.debug(
			ourMethodName, "about to iter through SettingHandler element List");
		int lim = settingHandlersChildNodeList.getLength(); 
		// The flag in both loop conditions stops the scan at the first matching handler, so at
		// most one context factory handler is removed per run and any further one is left for a
		// later load.
		for (int i=0; !foundContextFactory && (i<lim); i++) {
			Node settingHandlersChildNode = settingHandlersChildNodeList.item(i);
			String settingHandlersChildNodeName = 
				settingHandlersChildNode.getNodeName();
			// Names and, below, attribute names and values are compared ignoring case, so
			// SettingHandler with Type="HTF:ContextFactory" matches as well.
			if (null!=settingHandlersChildNodeName &&
			    settingHandlersChildNodeName.equalsIgnoreCase("settinghandler")) { 
			logger_.debug(ourMethodName, 
				"SettingHandlersChildNode("+i+") : "+
				settingHandlersChildNodeName);
				NamedNodeMap attrs = settingHandlersChildNode.getAttributes();
				// Non-element children such as whitespace text have no attribute map and are
				// passed over here.
				if (null!=attrs) {
				
					for (int j=0; !foundContextFactory && (j<attrs.getLength()); j++) {
						Node attr = attrs.item(j);
						if (null!=attr) {
	          			 String attName = attr.getNodeName();
	          			 String attVal  = attr.getNodeValue();
	          			 foundContextFactory = attName.equalsIgnoreCase("type") &&
	          					attVal.equalsIgnoreCase("htf:contextfactory");
	          			 if (foundContextFactory) {
	          				 contextFactorySettingHandlerNode = settingHandlersChildNode;
	          			 }
	          			 logger_.debug(ourMethodName, "attr "+attName+
	          				                           "="+attVal+
	          				                           " set to contextfactory? ... "+foundContextFactory );
						} else {
	          			   logger_.debug(ourMethodName, "Surprising!  attr (" + j + ") is null!");
						}
					}

				}
			}
		}
		if (foundContextFactory) {
			Node contextFactorySettingHandlerNodeParent = contextFactorySettingHandlerNode.getParentNode();
			// Removal goes through the handler's own parent, which is the SettingHandlers element
			// found above, and happens only after the scan has stopped.
			contextFactorySettingHandlerNodeParent.removeChild(contextFactorySettingHandlerNode);
			migratedSomething = true;
		}

		// if any of STSConfiguration/STSKeyStore,STSCertificate,STSPrivateKey
		// is missing, create the required signing settings
		
		Node stsConfigNode = getNode(documentElement, ELEMENT_STSCONFIGURATION);
		if (stsConfigNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_STSCONFIGURATION);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		Node  stsKeyStoreNode = getNode(stsConfigNode, "STSKeyStore");
		Node  stsCertNode     = getNode(stsConfigNode, "STSCertificate");
		Node  stsPrivKeyNode  = getNode(stsConfigNode, "STSPrivateKey");
		// When any one of the three settings is missing, all three are rebuilt from the defaults,
		// because setSTSSigner first removes whichever of them still exist.
		if ((null==stsKeyStoreNode) || (null==stsCertNode)
			|| (null==stsPrivKeyNode)) {
			setSTSSignerDefaults();
			migratedSomething = true;
		}
		// Runs on every load whether or not anything migrated; it leaves an existing default key
		// store file untouched and only copies the template when the file is absent.
		copyDefaultKeyStore();
		logger_.exit(ourMethodName, migratedSomething);
		
		return migratedSomething;
	}

	/**
	 * Points the signing settings at the bundled default key store with its fixed aliases and
	 * passwords; the store file itself is provided by copyDefaultKeyStore.
	 */
	void setSTSSignerDefaults(
			) throws ESSConfigurationException {
			
			setSTSSigner(true, null, null, null, null, null);
			
	}
	
	/**
	 * Imports a caller-supplied JKS store; all five values are needed, and the store file is
	 * checked and copied into configDir_ before the settings are rewritten.
	 */
	void setSTSSigner(
		String keyStoreFileName,
		String keyStorePwd,
		String signingKeyAlias,
		String signingKeyPwd,
		String signingCertAlias
		) throws ESSConfigurationException {
		
		setSTSSigner(false, keyStoreFileName, keyStorePwd, 
				signingKeyAlias, signingKeyPwd, signingCertAlias);
	}
	
	private InputStream loadTemplate(
			String resourceName) throws ESSConfigurationException {
		String ourMethodName="loadTemplate";
		logger_.entry(ourMethodName);
		
		// The resource is resolved through this class's class loader, so the template must be on
		// its class path; a missing resource gives null and ends in CTGES2007.
		InputStream retval = getClass().getClassLoader().getResourceAsStream(
				resourceName);
		
		if (retval==null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
					"CTGES2007");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
    	// The buffered wrapper owns the resource stream, and the caller must close what is
    	// returned.
    	BufferedInputStream bifs = new BufferedInputStream(retval);
		
		logger_.exit(ourMethodName);
		
		return bifs;

	}
		
	
	/**
	 * Copies the stream to targetPath in 4096-byte blocks, creating or truncating the file; the
	 * output is flushed and closed here, while the input stream is left for the caller to close.
	 */
	protected void saveTemplate(
			InputStream in, String targetPath) throws IOException {
		String ourMethodName="saveTemplate(inputStream)";
		logger_.entry(ourMethodName,"Save file to "+targetPath);
		
		File targetFile = new File(targetPath);
		InputStream fis = in;
		OutputStream fos = new BufferedOutputStream(new FileOutputStream(targetFile));
		if (fos == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
					"CTGES2008", targetFile.getCanonicalPath());
			logger_.debug(ourMethodName, exceptionMessage); 
			logger_.error(ourMethodName, exceptionMessage); 
			logger_.exit(ourMethodName);
			return;
		}
		try {
			byte[] bytes = new byte[4096]; // this is the read, write blocksize
			int length = -1;
			// read returns -1 at end of stream, which ends the loop; with a non-empty buffer it
			// does not return 0.
			while ((length = fis.read(bytes)) > 0) {
				fos.write(bytes, 0, length);
			}
			fos.flush();
		} catch (IOException ioEx) {
			logger_.error(ourMethodName,ioEx.getLocalizedMessage());
			// Rethrown after logging so the caller can wrap it; the finally block still closes the
			// output file.
			throw ioEx;
		} finally {
			try {
				fos.close();
			} catch (IOException ioEx) {
				logger_.error(ourMethodName,ioEx.getLocalizedMessage());
			}
		}
		
		logger_.exit(ourMethodName);
	}
	
	/**
	 * Copies the bundled key store template into configDir_ only when no file of that name is
	 * there, so a default store already in place is never overwritten.
	 */
	public void copyDefaultKeyStore() throws ESSConfigurationException {
		String ourMethodName="copyDefaultKeyStore";
		logger_.entry(ourMethodName);

		String defaultKeyStoreName = "DefaultKeyStore.jks";
		// For a configuration in /cfg the target is /cfg/DefaultKeyStore.jks, filled from the
		// resource DefaultKeyStore.jks.template.
		String targetPath = configDir_+File.separator+
		   defaultKeyStoreName;
		if (!SimpleFileUtils.fileExists(targetPath)) {
			logger_.debug(ourMethodName, targetPath+"file does not exist - copying...");
			InputStream in = null;
			try {
				in = loadTemplate(defaultKeyStoreName+".template"); 
				saveTemplate(in, targetPath);
			} catch (IOException ioExp) {
				String exceptionMessage = ESSConfigMessageHelper.getMessage(
						"CTGES2005");
				logger_.error(ourMethodName, exceptionMessage, ioExp);
				throw new ESSConfigurationException(ioExp);
			} finally {
				// The template stream is closed here because saveTemplate leaves its input open; a
				// close failure is only a warning since the copy has already finished.
				if (in!=null) {
					try {
						in.close();
					} catch (IOException ioExp) {
						String warningMessage = ESSConfigMessageHelper.getMessage(
								"CTGES2006");
						logger_.warning(ourMethodName, warningMessage, ioExp);
						
					}
				}
			}
		}
		logger_.exit(ourMethodName);
	}

	/**
	 * Main signer routine. With bSecurityDefaults true the five arguments are replaced by fixed
	 * default values; otherwise the named store is opened, spot-checked and copied into
	 * configDir_. Either way the new settings hold only the store's base file name, which
	 * exportSTSSigner and getSTSSignerKeyFileName later resolve against configDir_.
	 */
	void setSTSSigner(
		boolean       bSecurityDefaults,
		String        keyStoreFileName,
		String        keyStorePassword,
		String        privateKeyAlias,
		String        privateKeyPassword,
		String        certAlias
		) throws ESSConfigurationException {
		String ourMethodName = "setSTSSigner";
		
		logger_.entry(ourMethodName);

		Element documentElement = document_.getDocumentElement();
		if (documentElement == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2027");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		
		Node stsConfigNode = getNode(documentElement, ELEMENT_STSCONFIGURATION);
		if (stsConfigNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_STSCONFIGURATION);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		Node  stsKeyStoreNode = getNode(stsConfigNode, "STSKeyStore");
		Node  stsCertNode     = getNode(stsConfigNode, "STSCertificate");
		Node  stsPrivKeyNode  = getNode(stsConfigNode, "STSPrivateKey");
		Node  stsTokIssuerUri = getNode(stsConfigNode, "TokenServiceIssuerURI");
		
		// The existing settings are removed before the new store is checked, so when the check
		// below throws, the in-memory document is left without any of the three until it is loaded
		// again.
		if (null != stsKeyStoreNode) {
			Node parentNode = stsKeyStoreNode.getParentNode();
			if (null != parentNode) {
				parentNode.removeChild(stsKeyStoreNode);
			}
		}
		if (null != stsCertNode) {
			Node parentNode = stsCertNode.getParentNode();
			if (null != parentNode) {
				parentNode.removeChild(stsCertNode);
			}
		}
		if (null != stsPrivKeyNode) {
			Node parentNode = stsPrivKeyNode.getParentNode();
			if (null != parentNode) {
				parentNode.removeChild(stsPrivKeyNode);
			}
		}
		String targetKeyStorePath = null;
		String actualKeyStoreFileName = null;
		
		// No store is opened in this branch; it relies on the default store that
		// copyDefaultKeyStore places in configDir_.
		if (bSecurityDefaults) {
			actualKeyStoreFileName = "DefaultKeyStore.jks";
			keyStorePassword = "testonly";
			privateKeyAlias  = "responsesigner";
			privateKeyPassword = "testonly";
			certAlias        = "responsesigner";
		} else {
			FileInputStream fis = null;
			File   keystoreFile = null;
			try {
				keystoreFile = new File(keyStoreFileName);
 		       	// Only the JKS store type is accepted; a store of another type fails in load and
 		       	// ends in the general CTGES2002 error below.
 		       	KeyStore oldStore = KeyStore.getInstance("JKS");
				fis = new FileInputStream(keystoreFile);
				actualKeyStoreFileName = keystoreFile.getName();
	            // The store password opens the file and the key password opens the key; the spot
	            // check then requires certAlias to name a certificate and privateKeyAlias a key
	            // entry that opens with privateKeyPassword.
	            oldStore.load(fis, keyStorePassword.toCharArray());		
	            /*
	             * perform spot check
	             */
				if ((null == oldStore.getCertificate(certAlias)) 
						|| (null == oldStore.getKey(privateKeyAlias, 
								privateKeyPassword.toCharArray()))) {
					String exceptionMessage = ESSConfigMessageHelper.getMessage("CTGES2002");
					logger_.debug(ourMethodName, "Invalid parameter: specified keystore does not contain the specified keys");
					logger_.error(ourMethodName, exceptionMessage); 
					throw new ESSConfigurationException(exceptionMessage);
				}
				// The copy keeps the source base name, so importing /tmp/signer.jks writes
				// /cfg/signer.jks, after an existing /cfg/signer.jks has been copied to
				// signer.jks.backup.
				targetKeyStorePath = configDir_+File.separator+actualKeyStoreFileName;
				backupFile(targetKeyStorePath);
				SimpleFileUtils.copyFile(keystoreFile, new File(targetKeyStorePath));
			} catch (Exception e) {
				String exceptionMessage = ESSConfigMessageHelper.getMessage("CTGES2002");
				logger_.debug(ourMethodName, 
					"Exception encountered while processing parameters: "+e.toString());
				logger_.error(ourMethodName, exceptionMessage); 
				throw new ESSConfigurationException(exceptionMessage);
			} finally {
				if (null != fis) {
					try {
						fis.close();
					} catch (IOException ioEx) {
						// ignore this
					}
				}
			}
		}
		String passwordEncoded = null;
		String privateKeyPasswordEncoded = null;
		try {
			// Both passwords are stored in the form produced by Password, not as given;
			// exportSTSSigner_ turns them back before opening the store.
			passwordEncoded = Password.getObfuscatedPassword(keyStorePassword);
			privateKeyPasswordEncoded = Password.getObfuscatedPassword(privateKeyPassword);
	    } catch (Exception e) { 
	    	String exceptionMessage = ESSConfigMessageHelper.getMessage(
	    			"CTGES2001");
	    	logger_.error(ourMethodName + "  getObfuscatedPassword()", exceptionMessage, e);
	    	throw new ESSConfigurationException(e);
	    }
	    // The values themselves are never logged, only a mask.
	    logger_.debug(ourMethodName, "KeyStore Password encoded", "********");
	    logger_.debug(ourMethodName, "Private Key Password encoded", "********");
	    Node newKeystoreNode = STSSignerConfigHelper.buildKeyStoreSetting(document_, 
			    actualKeyStoreFileName, 
			    passwordEncoded,
			    true);
	    // The key store setting goes right after TokenServiceIssuerURI (a null next sibling makes
	    // insertBefore append). The private key and then the certificate are each inserted right
	    // after the new key store node, so the final order is issuer URI, key store, certificate,
	    // private key.
	    stsConfigNode.insertBefore(newKeystoreNode, stsTokIssuerUri.getNextSibling());
	    stsConfigNode.insertBefore(STSSignerConfigHelper.buildPrivateKeySetting(document_, 
			    privateKeyAlias,
			    privateKeyPasswordEncoded)
	    		, newKeystoreNode.getNextSibling());
	    stsConfigNode.insertBefore(STSSignerConfigHelper.buildCertificateSetting(document_, 
			    certAlias)
	    		, newKeystoreNode.getNextSibling());   // same sibling as previous
		 
 		logger_.exit(ourMethodName);
		
	}
	
		/**
		 * Copies either the signing key with its chain or only the signing certificate from the
		 * configured store into another JKS store, creating the target store when its file does
		 * not exist. The old* passwords arrive in the stored encoded form and are decoded here;
		 * the new* passwords are used as given.
		 */
		private
		void exportSTSSigner_(
				// destination keystore
				String newKeyStoreFileName,
				String newKeyStorePassword,
				String newSigningKeyAlias,
				String newSigningKeyPassword,
				String newSigningCertAlias,
				
				// source(temp)keystore
				String oldKeyStoreFileName,
				String oldKeyStorePassword,
				String oldSigningKeyAlias,
				String oldSigningKeyPassword,
				String oldSigningCertAlias
				) throws ESSConfigurationException {
			String ourMethodName = "exportSTSSigner_";
			
			logger_.entry(ourMethodName);
			
			/*
			 * Determine if request is only for certificate export (no private key alias)
			 */
			boolean bExportKeyMaterial = false;
			// Key export is chosen when either the new key alias or its password is non-empty, and
			// then both are required: alias "ts" with an empty password throws CTGES2002, while
			// both empty means only the certificate is exported under newSigningCertAlias.
			if (((null != newSigningKeyAlias) && (newSigningKeyAlias.length() != 0))
			   || ((null != newSigningKeyPassword) && (newSigningKeyPassword.length() != 0))) {
				logger_.debug(ourMethodName, "export of private key is requested.");
			   bExportKeyMaterial = true;
			   if ((null == newSigningKeyAlias) || (newSigningKeyAlias.length() == 0) 
					   || (null == newSigningKeyPassword) || (newSigningKeyPassword.length() == 0)) {
					String exceptionMessage = ESSConfigMessageHelper.getMessage("CTGES2002");
					logger_.error(ourMethodName, exceptionMessage); 
					throw new ESSConfigurationException(exceptionMessage);
				}				
			}	
			
			/*
			 * Decode passwords
			 */
			String oldStorePassword = null;
			String oldPrivateKeyPassword = null;
			try {
				// Both old passwords are decoded even in certificate-only mode, so the stored key
				// password must decode as well.
				oldStorePassword = Password.getUnObfuscatedPassword(oldKeyStorePassword);
				oldPrivateKeyPassword = Password.getUnObfuscatedPassword(oldSigningKeyPassword);
		    } catch (Exception e) { 
		    	String exceptionMessage = ESSConfigMessageHelper.getMessage(
		    			"CTGES2001");
		    	logger_.error(ourMethodName + "  getUnObfuscatedPassword()", exceptionMessage, e);
		    	throw new ESSConfigurationException(e);
		    }
		    logger_.debug(ourMethodName, "KeyStore Password encoded", "********");
		    logger_.debug(ourMethodName, "Private Key Password encoded", "********");
			
			/*
			 * Load destination keystore
			 */
			KeyStore targetKeyStore = null;
			FileInputStream targetKeyStoreFis = null;
			try {
 		       targetKeyStore = KeyStore.getInstance("JKS");
			   // An existing target is opened with newKeyStorePassword, which must match it;
			   // otherwise an empty store is built in memory and written out at the end.
			   if (SimpleFileUtils.fileExists(newKeyStoreFileName)) {
					targetKeyStoreFis = new FileInputStream(newKeyStoreFileName);
					targetKeyStore.load(targetKeyStoreFis, newKeyStorePassword.toCharArray());					
					targetKeyStoreFis.close();
			   } else {
					// A null load parameter gives an empty store that can take entries.
					targetKeyStore.load(null); //initialize for update
			   }
			} catch (Exception e) {
				// The stream is closed here because this block has no finally; on success it was
				// already closed after loading.
				if (null != targetKeyStoreFis) {
					try {
						targetKeyStoreFis.close();
					} catch (IOException e1) {
						// ignore this
					}
				}
				String exceptionMessage = ESSConfigMessageHelper.getMessage("CTGES2002");
				logger_.error(ourMethodName, exceptionMessage, e); 
				throw new ESSConfigurationException(exceptionMessage);
			}
			
			
			/*
			 * Load source keystore contents
			 */
			 Key prvKey               = null;
			 X509Certificate sourceCert = null;
			 Certificate[] certChain   = null;
			 FileInputStream     sourceKeyStoreFis     = null;
			 try {
			   File  sourceKeyStoreFile    = new File(oldKeyStoreFileName);
			   sourceKeyStoreFis     = new FileInputStream(sourceKeyStoreFile);
			   KeyStore sourceKeyStore = KeyStore.getInstance("JKS");
			   // A wrong stored password fails here and is reported as CTGES2074E with the
			   // exception text.
			   sourceKeyStore.load(sourceKeyStoreFis, oldStorePassword.toCharArray());
			   logger_.debug(ourMethodName, "configured KeyStore: X509 Certificate: "+sourceCert);				             
			   // In key mode the certificate alias is not read; the chain stored under the key
			   // alias travels with the key. In certificate mode only the certificate under
			   // oldSigningCertAlias is taken.
			   if (bExportKeyMaterial) {
				   prvKey = sourceKeyStore.getKey(oldSigningKeyAlias, oldPrivateKeyPassword.toCharArray());
					logger_.debug(ourMethodName, "configured KeyStore: private key: "
							+ (prvKey != null ? prvKey.getAlgorithm() : null));				             
					 certChain = sourceKeyStore.getCertificateChain(oldSigningKeyAlias);
					logger_.debug(ourMethodName, "configured KeyStore: private key certificate chain: "+certChain);				             
			   } else {
					sourceCert = 
						(X509Certificate)sourceKeyStore.getCertificate(oldSigningCertAlias);
					logger_.debug(ourMethodName, "configured KeyStore: Certificate: "+sourceCert);				             
			   }
			 } catch (Exception e) {
					String exceptionMessage = ESSConfigMessageHelper.getMessage("CTGES2074E", e.toString());
					logger_.error(ourMethodName, exceptionMessage, e); 
					throw new ESSConfigurationException(exceptionMessage);
			  } finally {
				if (null != sourceKeyStoreFis) {
					try {
						sourceKeyStoreFis.close();
					} catch (IOException e1) {
						// ignore this
					}
				}
			  }

			 /*
			  * Update and save target keystore
			  */
			 try {
				   // setKeyEntry replaces any entry already under that alias; setCertificateEntry
				   // replaces an existing certificate entry but fails when the alias holds a key
				   // entry, which ends as CTGES2002E.
				   if (bExportKeyMaterial) {
				       targetKeyStore.setKeyEntry(newSigningKeyAlias, prvKey, 
				   		newSigningKeyPassword.toCharArray(),
				   		certChain);
				   } else { //only export certificate
					   targetKeyStore.setCertificateEntry(newSigningCertAlias, sourceCert);
				   }
				   // The whole target store is rewritten with newKeyStorePassword, including any
				   // entries it already held.
				   SimpleFileUtils.writeKeyStore(targetKeyStore, 
						   newKeyStoreFileName, 
						   newKeyStorePassword.toCharArray());
			 } catch (Exception e) {
					String exceptionMessage = ESSConfigMessageHelper.getMessage("CTGES2002E");
					logger_.error(ourMethodName, exceptionMessage, e); 
					throw new ESSConfigurationException(exceptionMessage);
			 }
			logger_.exit(ourMethodName);
		}
	
		/**
		 * Reads the source store location, aliases and encoded passwords from the current signing
		 * settings and hands them to exportSTSSigner_, so the export always starts from the store
		 * the configuration names.
		 */
		void exportSTSSigner(
				// destination keystore
				String newKeyStoreFileName,
				String newKeyStorePassword,
				String newSigningKeyAlias,
				String newSigningKeyPassword,
				String newSigningCertAlias
				) throws ESSConfigurationException {
			String ourMethodName = "exportSTSSigner";

			// source(temp)keystore
			String oldKeyStoreFileFullPath      = null;
			String oldKeyStorePassword     = null;
			String oldSigningKeyAlias      = null;
			String oldSigningKeyPassword   = null;
			String oldSigningCertAlias     = null;
			String oldKeyStoreFileName = null;

			logger_.entry(ourMethodName);

			/*
			 * Get configured source keystore info
			 */

			Element documentElement = document_.getDocumentElement();
			if (documentElement == null) {
				String exceptionMessage = ESSConfigMessageHelper.getMessage(
					"CTGES2027");
				logger_.error(ourMethodName, exceptionMessage); 
				throw new ESSConfigurationException(exceptionMessage);
			}
			
			Node stsConfigNode = getNode(documentElement, ELEMENT_STSCONFIGURATION);
			if (stsConfigNode == null) {
				String exceptionMessage = ESSConfigMessageHelper.getMessage(
					"CTGES2028", ELEMENT_STSCONFIGURATION);
				logger_.error(ourMethodName, exceptionMessage); 
				throw new ESSConfigurationException(exceptionMessage);
			}
			
			// getNode throws on a null parent, so a missing STSKeyStore, STSCertificate or
			// STSPrivateKey setting, or a missing File, Password or Alias child, surfaces as
			// CTGES2074E from the catch below.
			try {
				Node  oldStsKeyStoreNode = getNode(stsConfigNode, "STSKeyStore");
				Node  oldStsCertNode     = getNode(stsConfigNode, "STSCertificate");
				Node  oldStsPrivKeyNode  = getNode(stsConfigNode, "STSPrivateKey");
				Node  oldStsTokIssuerUri = getNode(stsConfigNode, "TokenServiceIssuerURI");
				Node fileFpNode = getNode(oldStsKeyStoreNode, "File");
				Node passwordFpNode = getNode(oldStsKeyStoreNode, "Password");
				Node certAliasFpNode = getNode(oldStsCertNode, "Alias");
				Node prvKeyAliasFpNode = getNode(oldStsPrivKeyNode, "Alias");
				Node prvKeyPwdFpNode = getNode(oldStsPrivKeyNode, "Password");
				oldKeyStoreFileName = fileFpNode.getTextContent();
				// The stored name is relative to configDir_, so DefaultKeyStore.jks under /cfg
				// becomes /cfg/DefaultKeyStore.jks.
				oldKeyStoreFileFullPath = configDir_+File.separator+oldKeyStoreFileName; 
				oldKeyStorePassword = passwordFpNode.getTextContent();
				oldSigningKeyAlias = prvKeyAliasFpNode.getTextContent();
				oldSigningKeyPassword = prvKeyPwdFpNode.getTextContent();
				oldSigningCertAlias = certAliasFpNode.getTextContent();
			} catch (Exception e) {
					String exceptionMessage = ESSConfigMessageHelper.getMessage("CTGES2074E", e.toString());
					logger_.error(ourMethodName, exceptionMessage, e); 
					throw new ESSConfigurationException(exceptionMessage);
			}
			
			
			// Passwords appear only as **** in this trace.
			logger_.debug(ourMethodName, 
					"calling exportSTSSigner_(" + newKeyStoreFileName + ", " + 
					"****" + ", " + 
					newSigningKeyAlias + ", " + 
					"****" + ", " + 
					newSigningCertAlias + ", " + 
					oldKeyStoreFileFullPath + ", " + 
					"****" + ", " + 
					oldSigningKeyAlias + ", " + 
					"****" + ", "
					+ oldSigningCertAlias);
			exportSTSSigner_(
					newKeyStoreFileName, 
					newKeyStorePassword, 
					newSigningKeyAlias, 
					newSigningKeyPassword,
					newSigningCertAlias,
					oldKeyStoreFileFullPath,
					oldKeyStorePassword,
					oldSigningKeyAlias,
					oldSigningKeyPassword,
					oldSigningCertAlias);
			logger_.exit(ourMethodName);		
	}
	
	/**
	 * Returns the File value of the STSKeyStore setting as stored, a base name without a
	 * directory. The lookups need the STSKeyStore, STSCertificate and STSPrivateKey settings to
	 * exist, since each is used as a parent; among the children only File must be present.
	 */
	String getSTSSignerKeyFileName() throws ESSConfigurationException {
		String ourMethodName = "getSTSSignerKeyFileName";

		logger_.entry(ourMethodName);

		Element documentElement = document_.getDocumentElement();
		if (documentElement == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2027");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		
		Node stsConfigNode = getNode(documentElement, ELEMENT_STSCONFIGURATION);
		if (stsConfigNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_STSCONFIGURATION);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		
		String stsKeyFileBaseName = null; 
		
		try {
			Node  oldStsKeyStoreNode = getNode(stsConfigNode, "STSKeyStore");
			Node  oldStsCertNode     = getNode(stsConfigNode, "STSCertificate");
			Node  oldStsPrivKeyNode  = getNode(stsConfigNode, "STSPrivateKey");
			Node  oldStsTokIssuerUri = getNode(stsConfigNode, "TokenServiceIssuerURI");
			Node fileFpNode = getNode(oldStsKeyStoreNode, "File");
			Node passwordFpNode = getNode(oldStsKeyStoreNode, "Password");
			Node certAliasFpNode = getNode(oldStsCertNode, "Alias");
			Node prvKeyAliasFpNode = getNode(oldStsPrivKeyNode, "Alias");
			Node prvKeyPwdFpNode = getNode(oldStsPrivKeyNode, "Password");
			stsKeyFileBaseName = fileFpNode.getTextContent();
		} catch (Exception e) {
				String exceptionMessage = ESSConfigMessageHelper.getMessage("CTGES2074E", e.toString());
				logger_.error(ourMethodName, exceptionMessage, e); 
				throw new ESSConfigurationException(exceptionMessage);
		}
		
		
		logger_.exit(ourMethodName);
		return stsKeyFileBaseName;
		
	}

    /**
     * Logs each parse problem with its line number as a CTGES2022, CTGES2023 or CTGES2024 message
     * and returns without throwing, so recoverable errors and warnings do not abort the parse.
     */
    public class ESSConfigXMLErrorHandler implements ErrorHandler {
    	 
        public void error(SAXParseException exception) throws org.xml.sax.SAXException {
        	String ourMethodName="error";
			logger_.entry(ourMethodName);
            String msg=ESSConfigMessageHelper.getMessage("CTGES2022",
                                       new Integer(exception.getLineNumber()));
            logger_.error(ourMethodName, msg);
			logger_.exit(ourMethodName);
        }
 
        public void fatalError(SAXParseException exception) throws org.xml.sax.SAXException {
        	String ourMethodName="fatalError";
			logger_.entry(ourMethodName);
            String msg=ESSConfigMessageHelper.getMessage("CTGES2023",
                                       new Integer(exception.getLineNumber()));
            logger_.error(ourMethodName, msg);
			logger_.exit(ourMethodName);
 
        }
 
        public void warning(SAXParseException exception) throws org.xml.sax.SAXException {
        	String ourMethodName="warning";
			logger_.entry(ourMethodName);
            String msg=ESSConfigMessageHelper.getMessage("CTGES2024",
                                       new Integer(exception.getLineNumber()));
            logger_.warning(ourMethodName, msg);
			logger_.exit(ourMethodName);
 
        }
 
    }
    
	/**
	 * Records the file and its directory and builds the parser; the file is not read until load is
	 * called.
	 */
	public STSConfiguration(String filePath) throws ESSConfigurationException {
		String ourMethodName = "STSConfiguration.<init>(path)";
		
		logger_.entry(ourMethodName, filePath);
		
		configXMLFile_ = new File(filePath);
		configDir_ = configXMLFile_.getParent();
		init();
		logger_.exit(ourMethodName);
	}
	

	private void init() throws ESSConfigurationException {
		String ourMethodName = "init";
		logger_.entry(ourMethodName);
		
		dbf_ = DocumentBuilderFactory.newInstance();
		try {
			// the configuration file must not pull in external entities
			dbf_.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf_.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The builder is created after the features are set, so it inherits them.
			documentBuilder_ = dbf_.newDocumentBuilder();
			documentBuilder_.setErrorHandler(new ESSConfigXMLErrorHandler());
		} catch (ParserConfigurationException e) {
			logger_.error(ourMethodName, e.getLocalizedMessage());
			e.printStackTrace();
			throw new ESSConfigurationException(e);
		}
		logger_.exit(ourMethodName);
		
	}

	/**
	 * Reads and parses the whole file, replacing any earlier document, then runs migration and
	 * writes the file back, with a backup, only when migration reports a change.
	 */
	public void load() throws ESSConfigurationException {
		String ourMethodName = "load";
		logger_.entry(ourMethodName);
		
		BufferedInputStream configXMLFileStream=null;
		try {
			configXMLFileStream = new BufferedInputStream(new FileInputStream(configXMLFile_));
		} catch (FileNotFoundException e) {
			logger_.error(ourMethodName, e.getLocalizedMessage());
			e.printStackTrace();
			throw new ESSConfigurationException(e);
		}
		
		try {
			// Problems first reach ESSConfigXMLErrorHandler for logging; whatever the parser still
			// throws is wrapped here.
			document_ = documentBuilder_.parse(configXMLFileStream);
		} catch (SAXException e) {
			logger_.error(ourMethodName, e.getLocalizedMessage());
			e.printStackTrace();
			throw new ESSConfigurationException(e);
		} catch (IOException e) {
			logger_.error(ourMethodName, e.getLocalizedMessage());
			e.printStackTrace();
			throw new ESSConfigurationException(e);
		}
        if (checkSTSConfigMigration()) {
        	save();
        }
		
		logger_.exit(ourMethodName);
	}


	/**
	 * Requires a loaded document. The backup is taken from the file on disk, the last saved state,
	 * before that file is overwritten.
	 */
	public void save() throws ESSConfigurationException {
		String ourMethodName = "save";
		logger_.entry(ourMethodName);
		
		if (document_==null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2025");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		// A failed backup is only logged inside backupConfig, so the write still goes ahead.
		backupConfig();
		writeDocument(document_, configXMLFile_);
		
		logger_.exit(ourMethodName);
	}



	private void backupConfig() {
		String ourMethodName = "backupConfig";
		logger_.entry(ourMethodName);
		
		File srcFile = configXMLFile_;
		// The backup name is built from the absolute path, so a relative configuration path still
		// gets its backup beside the file.
		File dstFile = new File(srcFile.getAbsoluteFile()+BACKUP_EXTENSION);
		try {
			SimpleFileUtils.copyFile(srcFile, dstFile);
		} catch (IOException e) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
					"CTGES2026");
			logger_.error(ourMethodName, exceptionMessage, e); 
		}

		logger_.exit(ourMethodName);
	}
	
	/**
	 * Used before an imported key store overwrites a file of the same name; a missing file is
	 * skipped and a copy failure is only logged.
	 */
	private void backupFile(String filePath) {
		String ourMethodName = "backupFile";
		logger_.entry(ourMethodName);
		if (SimpleFileUtils.fileExists(filePath)) {
		
			File srcFile = new File(filePath);
			File dstFile = new File(filePath+BACKUP_EXTENSION);
			try {
				SimpleFileUtils.copyFile(srcFile, dstFile);
			} catch (IOException e) {
				String exceptionMessage = ESSConfigMessageHelper.getMessage(
						"CTGES2026");
				logger_.error(ourMethodName, exceptionMessage, e); 
			}
		}

		logger_.exit(ourMethodName);
	}
	
	
	/**
	 * Serializes the whole DOM with indenting and namespace output, writing straight over the
	 * target file, which the FileOutputStream truncates first.
	 */
	private void writeDocument(Document xmlDoc, File xmlFile) throws ESSConfigurationException {
		String ourMethodName = "write";
		logger_.entry(ourMethodName);
	
		
		OutputFormat of = new OutputFormat();
		BufferedOutputStream tmpFile = null;
		of.setIndenting(true);  
		 
		try {
			
			tmpFile = new BufferedOutputStream(new FileOutputStream(xmlFile));
			          
			XMLSerializer serializer = new XMLSerializer(tmpFile, of);
			serializer.setNamespaces(true);
			serializer.asDOMSerializer().serialize(xmlDoc);
			tmpFile.close();
		} catch (FileNotFoundException e) {
			logger_.error(ourMethodName,e.getLocalizedMessage());
			throw new ESSConfigurationException(e);
		} catch (IOException e) {
			logger_.error(ourMethodName,e.getLocalizedMessage());
			throw new ESSConfigurationException(e);
		} finally {
			if (tmpFile != null) {
				try {
					tmpFile.close();
				} catch (IOException e) {
					logger_.error(ourMethodName,e.getLocalizedMessage());
				}
			}
		} 
		logger_.exit(ourMethodName);
		
	}
	
	/**
	 * Follows the Name path STSConfiguration, ComponentSettings, then LTPAIssueHandler and
	 * LTPAValidateHandler, failing with CTGES2028 that names the first step not found, and returns
	 * a new ESSLTPAConfig filled from the two handlers.
	 */
	public ESSLTPAConfig getLTPAConfig() throws ESSConfigurationException {
		String ourMethodName = "getLTPAConfig";
		logger_.entry(ourMethodName);

		if (document_==null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2025");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		
		Element documentElement = document_.getDocumentElement();
		if (documentElement == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2027");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		
		
		Node stsConfigNode = getNode(documentElement, ELEMENT_STSCONFIGURATION);
		if (stsConfigNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_STSCONFIGURATION);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		Node componentSettingsNode = getNode(stsConfigNode, ELEMENT_COMPONENTSETTINGS);
		if (componentSettingsNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_COMPONENTSETTINGS);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		Node ltpaIssueHandlerNode = getNode(componentSettingsNode, ELEMENT_LTPAISSUEHANDLER);  
		if (ltpaIssueHandlerNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_LTPAISSUEHANDLER);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		Node ltpaValidateHandlerNode = getNode(componentSettingsNode, ELEMENT_LTPAVALIDATEHANDLER); 
		if (ltpaValidateHandlerNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_LTPAVALIDATEHANDLER);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		
		// create our config object
		ESSLTPAConfig essLtpaConfig = new ESSLTPAConfig();
		
		// The issue handler supplies the ltpa.self keys and the validate handler the ltpa.partner
		// keys.
		loadSelfKeys(essLtpaConfig, ltpaIssueHandlerNode);
		loadPartnerKeys(essLtpaConfig, ltpaValidateHandlerNode);
		
		logger_.exit(ourMethodName, essLtpaConfig);		
		return essLtpaConfig;
	}

	/**
	 * For each child element, any attribute whose value equals one of the eight ltpa.self keys
	 * makes the element's text the value of that key; e.g. a Setting with Name ltpa.self.version
	 * and text 2 gives setValue("ltpa.self.version", "2"). Unknown keys are ignored.
	 */
	private void loadSelfKeys(ESSLTPAConfig essLtpaConfig, Node nodeParam) {
		String ourMethodName = "loadSelfKeys";
		logger_.entry(ourMethodName);

		NodeList nodeList = nodeParam.getChildNodes();
		for (int i=0;i<nodeList.getLength();i++) {
			Node node = nodeList.item(i);
			// Whitespace text between settings is skipped; other non-element nodes reach the else
			// branch but have no attribute map.
			if (node.getNodeType() == Node.TEXT_NODE) {
				// step over unwanted node
			} else {
				NamedNodeMap nodeAttrs = node.getAttributes();
				if (nodeAttrs!=null) {
					for (int j=0;j<nodeAttrs.getLength();j++) {
						Node nodeAttr = nodeAttrs.item(j);
						String nodeAttrValue = nodeAttr.getNodeValue();
						logger_.debug(ourMethodName,"Attr ",nodeAttrValue);
						
						if (nodeAttrValue.equals("ltpa.self.arekeysset")) {	 
							essLtpaConfig.setValue("ltpa.self.arekeysset",node.getTextContent());							
						} else if (nodeAttrValue.equals("ltpa.self.expiration")) {
							essLtpaConfig.setValue("ltpa.self.expiration",node.getTextContent());							
						} else if (nodeAttrValue.equals("ltpa.self.password")) {
							essLtpaConfig.setValue("ltpa.self.password",node.getTextContent());							
						} else if (nodeAttrValue.equals("ltpa.self.privatekey")) {
							essLtpaConfig.setValue("ltpa.self.privatekey",node.getTextContent());							
						} else if (nodeAttrValue.equals("ltpa.self.publickey")) {
							essLtpaConfig.setValue("ltpa.self.publickey",node.getTextContent());							
						} else if (nodeAttrValue.equals("ltpa.self.sharedkey")) {						
							essLtpaConfig.setValue("ltpa.self.sharedkey",node.getTextContent());							
						} else if (nodeAttrValue.equals("ltpa.self.usefips")) { 
							essLtpaConfig.setValue("ltpa.self.usefips",node.getTextContent());							
						} else if (nodeAttrValue.equals("ltpa.self.version")) {
							essLtpaConfig.setValue("ltpa.self.version",node.getTextContent());							
						}  // ENDIF		 
					} // END FOR
				}
			}
		}
		
		
		logger_.exit(ourMethodName);
	}

	/**
	 * Same matching as loadSelfKeys for five partner keys; text nodes are not skipped here, but
	 * their attribute map is null, so the result is the same.
	 */
	private void loadPartnerKeys(ESSLTPAConfig essLtpaConfig, Node nodeParam) {
		String ourMethodName = "loadPartnerKeys";
		logger_.entry(ourMethodName);

		NodeList nodeList = nodeParam.getChildNodes();
		for (int i=0;i<nodeList.getLength();i++) {
			Node node = nodeList.item(i);
 	
			NamedNodeMap nodeAttrs = node.getAttributes();
			if (nodeAttrs!=null) {
				for (int j=0;j<nodeAttrs.getLength();j++) {
					Node nodeAttr = nodeAttrs.item(j);
					String nodeAttrValue = nodeAttr.getNodeValue();
					logger_.debug(ourMethodName,"Attr ",nodeAttrValue);
					
					if (nodeAttrValue.equals("ltpa.partner.arekeysset")) {	 
						essLtpaConfig.setValue("ltpa.partner.arekeysset",node.getTextContent());							
					} else if (nodeAttrValue.equals("ltpa.partner.password")) {
						essLtpaConfig.setValue("ltpa.partner.password",node.getTextContent());							
					} else if (nodeAttrValue.equals("ltpa.partner.publickey")) {						
						essLtpaConfig.setValue("ltpa.partner.publickey",node.getTextContent());							
					} else if (nodeAttrValue.equals("ltpa.partner.sharedkey")) {	 
						essLtpaConfig.setValue("ltpa.partner.sharedkey",node.getTextContent());							
					} else if (nodeAttrValue.equals("ltpa.partner.usefips")) {
						essLtpaConfig.setValue("ltpa.partner.usefips",node.getTextContent());							
					} 

				} // END FOR
			}
		}
		
		logger_.exit(ourMethodName);
	}

	/**
	 * Writes the values from essLtpaConfig into the issue and validate handler settings of the
	 * in-memory document, along the same lookup path and errors as getLTPAConfig; nothing reaches
	 * disk until save.
	 */
	public void setLTPAConfig(ESSLTPAConfig essLtpaConfig) throws ESSConfigurationException {
		String ourMethodName = "setLTPAConfig";
		logger_.entry(ourMethodName);


		if (document_==null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2025");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}
		
		Element documentElement = document_.getDocumentElement();
		if (documentElement == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2027");
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		
		
		Node stsConfigNode = getNode(documentElement, ELEMENT_STSCONFIGURATION);
		if (stsConfigNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_STSCONFIGURATION);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		Node componentSettingsNode = getNode(stsConfigNode, ELEMENT_COMPONENTSETTINGS);
		if (componentSettingsNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_COMPONENTSETTINGS);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		Node ltpaIssueHandlerNode = getNode(componentSettingsNode, ELEMENT_LTPAISSUEHANDLER);  
		if (ltpaIssueHandlerNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_LTPAISSUEHANDLER);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		Node ltpaValidateHandlerNode = getNode(componentSettingsNode, ELEMENT_LTPAVALIDATEHANDLER); 
		if (ltpaValidateHandlerNode == null) {
			String exceptionMessage = ESSConfigMessageHelper.getMessage(
				"CTGES2028", ELEMENT_LTPAVALIDATEHANDLER);
			logger_.error(ourMethodName, exceptionMessage); 
			throw new ESSConfigurationException(exceptionMessage);
		}

		storeSelfKeys(essLtpaConfig, ltpaIssueHandlerNode);
		storePartnerKeys(essLtpaConfig, ltpaValidateHandlerNode);
		
		logger_.exit(ourMethodName);		
	}

	private void storeSelfKeys(ESSLTPAConfig essLtpaConfig, Node ltpaIssueHandlerNode) {
		String ourMethodName="storeSelfKeys";
		logger_.entry(ourMethodName);
		
 
		// Each call updates or appends one setting, so after this all eight self keys have a
		// setting under the issue handler.
		setAttr(ltpaIssueHandlerNode, essLtpaConfig, "ltpa.self.arekeysset",ATTR_TYPE_STRING);
		setAttr(ltpaIssueHandlerNode, essLtpaConfig, "ltpa.self.expiration",ATTR_TYPE_STRING);
		setAttr(ltpaIssueHandlerNode, essLtpaConfig, "ltpa.self.password",ATTR_TYPE_STRING);
		setAttr(ltpaIssueHandlerNode, essLtpaConfig, "ltpa.self.privatekey",ATTR_TYPE_STRING);
		setAttr(ltpaIssueHandlerNode, essLtpaConfig, "ltpa.self.publickey",ATTR_TYPE_STRING);
		setAttr(ltpaIssueHandlerNode, essLtpaConfig, "ltpa.self.sharedkey",ATTR_TYPE_STRING);
		setAttr(ltpaIssueHandlerNode, essLtpaConfig, "ltpa.self.usefips",ATTR_TYPE_STRING);
		setAttr(ltpaIssueHandlerNode, essLtpaConfig, "ltpa.self.version",ATTR_TYPE_STRING);
		
		logger_.exit(ourMethodName);
	}	
	
	private void storePartnerKeys(ESSLTPAConfig essLtpaConfig,Node ltpaValidateHandlerNode) {
		String ourMethodName="storePartnerKeys";
		logger_.entry(ourMethodName);
		 
	
		// Same as storeSelfKeys for the five partner keys under the validate handler.
		setAttr(ltpaValidateHandlerNode, essLtpaConfig, "ltpa.partner.arekeysset",ATTR_TYPE_STRING);
		setAttr(ltpaValidateHandlerNode, essLtpaConfig, "ltpa.partner.password",ATTR_TYPE_STRING);
		setAttr(ltpaValidateHandlerNode, essLtpaConfig, "ltpa.partner.publickey",ATTR_TYPE_STRING);
		setAttr(ltpaValidateHandlerNode, essLtpaConfig, "ltpa.partner.sharedkey",ATTR_TYPE_STRING);
		setAttr(ltpaValidateHandlerNode, essLtpaConfig, "ltpa.partner.usefips",ATTR_TYPE_STRING);
		
		logger_.exit(ourMethodName);
	}	
	
	// Routine to set the named attribute under the specified handlerNode.
	private void setAttr(Node handlerNode, ESSLTPAConfig essLtpaConfig, String attrName, String attrType) {
		// Unlike the loaders, only the Name attribute is matched here. With a Setting named
		// ltpa.self.version holding 1 and a config value of 2, the text becomes 2; with a null
		// config value it becomes empty.
		String ourMethodName = "setAttr";
		logger_.entry (ourMethodName);

		String cfgVal = null;
		boolean bInitialized = false;
		
		// Locate existing Attr if it exists.
		NodeList nodeList = handlerNode.getChildNodes();
		// The flag in both loop conditions stops at the first match, so a later duplicate setting
		// keeps its old text.
		for (int i=0;i<nodeList.getLength() && !bInitialized; i++) 
		{
			Node node = nodeList.item(i);
			NamedNodeMap nodeAttrs = node.getAttributes();
			if (nodeAttrs!=null) {
				for (int j=0;j<nodeAttrs.getLength() && !bInitialized; j++) {
					Node nodeAttr = nodeAttrs.item(j);
					if (nodeAttr.getNodeName().equals("Name")) {
						String nodeAttrValue = nodeAttr.getNodeValue();
						logger_.debug(ourMethodName,"Attr ",nodeAttrValue);
						
						// attribute exists .. set the new value of the attribute.
						
						if (nodeAttrValue.equals(attrName)) {
							cfgVal = node.getTextContent();
							bInitialized = true;	// Attr exists ... replace value.
							String ltpaCfgVal = essLtpaConfig.getValue(attrName);
							
							boolean bUpdate = false;

							// The configuration setting has been removed from the config manager.
							if (ltpaCfgVal == null) {
								// Just set the config setting to the empty string.  
								node.setTextContent("");
							} else {
								if (cfgVal == null) {
									// The configuration setting is not currently set.  
									bUpdate = true;
								} else if (!ltpaCfgVal.equals(cfgVal)) {  							     
									bUpdate = true;
								}
								
								if (bUpdate) {
									node.setTextContent(ltpaCfgVal);
								}
							}
							
						} // ENDIF node Name equal attrName
					} // ENDIF nodeAttr is "Name"
				} // ENDFOR each nodeAttr
			}	
		} // ENDFOR each Node element of handlerNode
		
		// The new setting is appended after the existing children; a null config value leaves it
		// without text, since null text content removes children and adds none.
		if (!bInitialized) {		
			// Attr does not exist .. create it.		
			Element settingEle = handlerNode.getOwnerDocument().createElement(ELEMENT_SETTING); 	
			String ltpaCfgVal = essLtpaConfig.getValue(attrName);
			settingEle.setAttribute("Name",attrName);
			settingEle.setAttribute("Type",attrType);
			settingEle.setTextContent(ltpaCfgVal);
			handlerNode.appendChild(settingEle);	
		}

		logger_.exit(ourMethodName);
	}
	
	/**
	 * Searches only the direct children of the given node and returns the first non-text node
	 * whose Name attribute equals targetNodeName, or null; the tag name plays no part. A null
	 * parent throws NullPointerException, which the signer readers catch as a general exception.
	 */
	private Node getNode(Node parentNodeOfSearchSpace, String targetNodeName) {
		String ourMethodName = "getNode(target)";
		logger_.entry(ourMethodName, targetNodeName);

		Node targetNode = null; 
				
		NodeList nodeList = parentNodeOfSearchSpace.getChildNodes();
		for (int i=0;i<nodeList.getLength();i++) {
			Node searchNode = nodeList.item(i);
			String searchNodeName = searchNode.getNodeName();
			logger_.debug(ourMethodName,"Parsing ",searchNodeName);
	
			if (searchNode.getNodeType() != Node.TEXT_NODE) {
				NamedNodeMap nodeAttrs = searchNode.getAttributes();
				if (nodeAttrs!=null) {
					for (int j=0;j<nodeAttrs.getLength();j++) {
						Node nodeAttr = nodeAttrs.item(j);
						String nodeAttrName = nodeAttr.getNodeName();
						logger_.debug(ourMethodName,"Attr ",nodeAttrName);
						if (nodeAttrName.equals("Name")) {						
							String nodeAttrValue = nodeAttr.getNodeValue();
							if (nodeAttrValue.equals(targetNodeName)) {   
	
								logger_.debug(ourMethodName,"Found ", nodeAttrValue);
								targetNode = searchNode;
								// This break leaves the attribute loop; the check below then
								// leaves the child loop.
								break;
							} 
						}
					} // END FOR
					if (targetNode!=null) {
						break;
					}
				} // ENDIF nodeAttrs not null
			} // ENDIF node is not TEXT type
		} // END FOR - FOREACH node
	
		logger_.exit(ourMethodName, targetNode);
		return targetNode;
	}

	/**
	 * Deletes the configuration file and then its .backup copy, trying the second even when the
	 * first fails. The return reflects only the main file; a failed backup deletion is only
	 * logged.
	 */
	public  Boolean remove() {
		String ourMethodName = "remove";
		logger_.entry(ourMethodName);
  		
		String configFileName = configXMLFile_.getAbsolutePath();

		Boolean deleted = SimpleFileUtils.deleteFile(configFileName, false);
		if (!deleted) {
			// Unable to delete file at specified location
			String message = "Unable to remove configuration file " + configFileName;
			logger_.error(ourMethodName, message);
		}
		logger_.debug(ourMethodName, "Config file deletion: " + deleted);	

		String backupConfigFileName = configFileName + BACKUP_EXTENSION;
		Boolean backupDeleted = SimpleFileUtils.deleteFile(backupConfigFileName, true);
		if (!backupDeleted) {
			// Unable to delete file at specified location
			String message = "Unable to remove backup configuration file " + backupConfigFileName;
			logger_.error(ourMethodName, message);
		}
		logger_.debug(ourMethodName, "Backup config file deletion: " + backupDeleted);	
		
		logger_.exit(ourMethodName, deleted);
		return deleted;
	}	
	
	/**
	 * Runs exportSTSSigner_ against fixed local paths without calling load, which that method does
	 * not need since it never reads document_.
	 */
	public static void main(String[] args) {
	    
		String xmlConfigPath = "c:/t/configuration.xml";

		try {
			STSConfiguration underTest = new STSConfiguration(xmlConfigPath);
			underTest.exportSTSSigner_("c:/t/DKS.jks","working","ts","working","ts", 
				"o:\\Program Files\\IBM\\WebSphere\\AppServer\\profiles\\AppSrvBVT62\\config\\ibmess\\authn\\DefaultKeyStore.jks", 
				"testonly", 
				"responsesigner", 
				"testonly", 
				"responsesigner");
		} catch (ESSConfigurationException e) {
			System.out.println(e.toString());
			return;
		}

	}
	
}
