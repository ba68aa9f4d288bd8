/*
 * Supplies Korean text for the authentication-service admin scripts as a
 * java.util.ListResourceBundle, a fixed table that pairs string keys with help screens and with
 * status or error messages. Each public key constant holds a string equal to its own name, so a
 * caller passes the constant to getString or getObject and gets the matching row of the table. The
 * base class calls getContents when it first needs a lookup and builds its key map from the
 * returned rows. Any key a caller asks for must therefore have a row, or the lookup throws
 * MissingResourceException. Messages containing {0} are stored as unfilled patterns, and the
 * caller substitutes the argument.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses a class by its locale suffix, so this class is picked for a
 * Korean locale when the base name without "_ko" is requested; renaming the class or dropping the
 * suffix stops that match.
 */
public class authnsvcscriptsmsg_ko extends ListResourceBundle
{

	/**
	 * Not part of CONTENTS, so getKeys never lists it and no bundle lookup returns it; it is only
	 * reachable as a plain static field.
	 */
	public static final String	COPYRIGHT					= "Licensed Materials - Property of IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2012 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String	CLASS_NAME					= "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_ko";

	// ----- help text -----

	public static final String	configureauthnsvc_help				= "configureauthnsvc_help";
	/**
	 * Like every key here, the value is identical to the field name; the row in CONTENTS pairs
	 * this constant with a multi-line help screen that starts with two blank lines, rather than
	 * with a one-line message.
	 */
	public static final String	configureessltpakeys_help			= "configureessltpakeys_help";
	public static final String	restartauthnsvc_help				= "restartauthnsvc_help";
	/**
	 * Unlike the other help keys, this one has no underscore before "help"; callers must use this
	 * exact spelling, and the row in CONTENTS refers to the same constant, so the pair stays
	 * consistent.
	 */
	public static final String	unconfigureauthnsvchelp				= "unconfigureauthnsvchelp";
	public static final String	setauthnsvcroleall_help				= "setauthnsvcroleall_help";
	public static final String	updateauthnsvc_help					= "updateauthnsvc_help";
	/**
	 * Its help screen documents both an import and an export mode of one script, which is why
	 * several of the error keys below are split into import failures and export failures.
	 */
	public static final String	backupauthnsvcconfig_help			= "backupauthnsvcconfig_help";
	
	// ----- errors/status messages -----

	public static final String	successMessage						= "successMessage";
	/**
	 * Its row has no placeholder, so the text is returned as is with no argument to fill in.
	 */
	public static final String	cannotLoadMessages					= "cannotLoadMessages";
	/**
	 * Its row is a pattern with one {0} slot; for example, formatting it with the argument
	 * "missingParameters" replaces {0} with that key, naming the message that could not be
	 * fetched.
	 */
	public static final String	cannotResolveMessage				= "cannotResolveMessage";

	public static final String	configureauthnsvcalreadyconfigured	= "configureauthnsvcalreadyconfigured";
	public static final String	configureauthnsvcalreadyinstalled	= "configureauthnsvcalreadyinstalled";
	/**
	 * The row for this key names AdminConfig.getid as the call that found no node, so its wording
	 * is tied to that lookup.
	 */
	public static final String	configureauthnsvcnodenotfound		= "configureauthnsvcnodenotfound";
	public static final String	configureauthnsvcconfigFailed		= "configureauthnsvcconfigFailed";
	public static final String	configureauthnsvcinstallFailed		= "configureauthnsvcinstallFailed";

	/**
	 * Shared by all of the scripts rather than tied to one, as its message text names no script.
	 */
	public static final String	missingParameters					= "missingParameters";

	/**
	 * The only message for the LTPA key script; its row names the AdminTask command
	 * configureESSLTPAKeys as the step that failed.
	 */
	public static final String	configureessltpakeys_failed		= "configureessltpakeys_failed";

	/**
	 * This key and the next two cover the import direction: a missing zip file, a zip input stream
	 * that cannot be opened, and a failure while unzipping.
	 */
	public static final String 	backupauthnsvcconfig_nozipfile		= "backupauthnsvcconfig_nozipfile";
	public static final String 	backupauthnsvcconfig_zisexception	= "backupauthnsvcconfig_zisexception";
	public static final String 	backupauthnsvcconfig_unzipexception	= "backupauthnsvcconfig_unzipexception";
	/**
	 * This key and the four after it cover the export direction: the target file already exists,
	 * the file cannot be created, creation throws, the zip output stream cannot be opened, or
	 * writing the compressed data fails.
	 */
	public static final String 	backupauthnsvcconfig_expfileexists	= "backupauthnsvcconfig_expfileexists";
	public static final String 	backupauthnsvcconfig_expfilecreatefail	= "backupauthnsvcconfig_expfilecreatefail";
	public static final String 	backupauthnsvcconfig_expfilecreateexception	= "backupauthnsvcconfig_expfilecreateexception";
	public static final String 	backupauthnsvcconfig_zosexception	= "backupauthnsvcconfig_zosexception";
	public static final String 	backupauthnsvcconfig_zipexception	= "backupauthnsvcconfig_zipexception";
	/**
	 * Applies whichever direction is chosen, since its message only reports that no
	 * authentication-service configuration exists.
	 */
	public static final String	backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
	
	/**
	 * Its row names AdminControl.getCell as the call whose exception stopped the service from
	 * starting; the failed-restart case in general uses the next key.
	 */
	public static final String	restartauthnsvc_getCellExcept 	= "restartauthnsvc_getCellExcept";
	public static final String	restartauthnsvc_failed				= "restartauthnsvc_failed";
	
	/**
	 * Its row is a one-slot pattern that ends in a period; for example, formatting it with a
	 * caught exception's text inserts that text where {0} is, just before the period.
	 */
	public static final String 	exceptionInfo						= "exceptionInfo";

	/* --------------------------------------------------------- */
	/* Don't translate anything above this line. */
	/* --------------------------------------------------------- */
	/* Start translation from the comment line below this. */
	/* --------------------------------------------------------- */

	/**
	 * Contents to be translated, as key/message pairs.
	 */
	private static final Object CONTENTS[][] = new Object[][] { { configureauthnsvc_help,
			"\n\n" +

			"configureAuthnSvc.py\n" +
			"---------------\n" +
			"설치 후 인증 서비스를 구성하기 위한 스크립트입니다.\n" +
			"인증 서비스 설치 시 다음 전제조건 조치를 수행해야 합니다.\n" +
			"- com.ibm.security.ess.server_config.jar를 WebSphere 플러그인에 설치\n" +
			"- WebSphere OsgiCfgInit 명령 실행\n" +
			"\n" +
			"형식:\n" +
			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/configureAuthnSvc.py --help\n"
			+ "\n" +

			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/configureAuthnSvc.py (노드 이름) (서버 이름) (IBMESSAuthnSvc.ear 위치)\n"
			+ "\n" +

			"예제:\n" +
			"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n"
			+ "\n" +

			"여기서:\n" +
			"	(프로파일 위치)는 WebSphere 프로파일에 대한 경로입니다.\n" +
			"	(설치 위치)는 보안 구성요소가 설치된 위치입니다.\n" +
			"	(노드 이름)은 WebSphere 노드의 이름입니다.\n" +
			"		 예: TIPNode 또는 Node01\n" +
			"	(서버 이름)은 WebSphere 서버의 이름입니다.\n" +
			"		 예: server1\n" +
			"	(IBMESSAuthnSvc.ear 위치)는 IBMESSAuthnSvc.ear 파일에 대한 전체 파일 경로입니다. 예:\n"
			+ "		- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
			"		- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },

	{ configureessltpakeys_help,
			"\n\n" +

			"configureESSLTPAKeys.py\n" +
			"-----------------------\n" +
			"설치 후 인증 서비스 LTPA 키를 구성하기 위한 스크립트입니다.\n" +
			"\n" +
			"형식:\n" +
			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/configureESSLTPAKeys.py --help\n"
			+ "\n" +

			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/configureESSLTPAKeys.py (키 파일 경로 이름) (키 파일 비밀번호)\n"
			+ "\n" +

			"예제:\n" +
			"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n"
			+ "\n" +

			"여기서:\n" +
			"	(프로파일 위치)는 WebSphere 프로파일에 대한 경로입니다.\n" +
			"	(설치 위치)는 보안 구성요소가 설치된 위치입니다.\n" +
			"	(키 파일 경로 이름)은 LTPA 키를 저장할 전체 파일 경로 이름입니다.\n" +
			"		조작 이후 원하는 경우 이 파일을 사용하여 LTPA 키를 		다른 WebSphere 서버에 전파할 수 있습니다.\n" +
			"		 예: (설치 위치)/temp/ltpakeys.txt\n" +
			"	(키 파일 비밀번호)는 LTPA 키를 암호화하기 위한 비밀번호입니다.\n" },

	{ restartauthnsvc_help,
			"\n\n" +

			"restartAuthnSvc.py\n" +
			"------------------\n" +
			"구성 변경 후 인증 서비스를 다시 시작하기 위한 스크립트입니다.\n" +
			"\n" +
			"형식:\n" +
			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/restartAuthnSvc.py --help\n"
			+ "\n" +

			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/restartAuthnSvc.py\n"
			+ "\n" +

			"여기서:\n" +
			"	(프로파일 위치)는 WebSphere 프로파일에 대한 경로입니다.\n" +
			"	(설치 위치)는 보안 구성요소가 설치된 위치입니다.\n" },

	{ unconfigureauthnsvchelp,
			"\n\n" +

			"unconfigureAuthnSvc.py\n" +
			"-----------------\n" +
			"애플리케이션 서버에서 인증 서비스 authnsvc_ctges를 구성 해제하고 설치 제거하기 위한 스크립트입니다.\n"
			+ "\n" +

			"형식:\n" +
			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/unconfigureAuthnSvc.py --help\n"
			+ "\n" +

			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/unconfigureAuthnSvc.py\n"
			+ "\n" +

			"여기서:\n" +
			"	(프로파일 위치)는 WebSphere 프로파일에 대한 경로입니다.\n" +
			"	(설치 위치)는 보안 구성요소가 설치된 위치입니다.\n" },

	{ setauthnsvcroleall_help,
			"\n\n" +

			"setAuthnSvcRoleAll.py\n" +
			"---------------------\n" +
			"인증된 모든 사용자에 액세스할 수 있도록 인증 서비스 TrustClientRole을 설정하기 위한 스크립트입니다.\n"
			+ "\n" +

			"형식:\n" +
			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/setAuthnSvcRoleAll.py --help\n"
			+ "\n" +

			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/setAuthnSvcRoleAll.py\n"
			+ "\n" +

			"여기서:\n" +
			"	(프로파일 위치)는 WebSphere 프로파일에 대한 경로입니다.\n" +
			"	(설치 위치)는 보안 구성요소가 설치된 위치입니다.\n" },

	{ updateauthnsvc_help,
			"\n\n" +

			"updateAuthnSvc.py\n" +
			"-----------------\n" +
			"새 버전 설치 이후 인증 서비스를 업데이트하기 위한 스크립트입니다.\n" +
			"인증 서비스 설치 시 다음 전제조건 조치를 수행해야 합니다.\n" +
			"- WebSphere 플러그인의 com.ibm.security.ess.server_config.jar 업데이트\n" +
			"- WebSphere OsgiCfgInit 명령 실행\n" +
			"\n" +
			"형식:\n" +
			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/updateAuthnSvc.py --help\n"
			+ "\n" +

			"(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호) -wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f (설치 위치)/bin/updateAuthnSvc.py (노드 이름) (서버 이름) (설치된 애플리케이션 위치)\n"
			+ "\n" +

			"여기서:\n" +
			"	(프로파일 위치)는 WebSphere 프로파일에 대한 경로입니다.\n" +
			"	(설치 위치)는 보안 구성요소가 설치된 위치입니다.\n" +
			"	(노드 이름)은 WebSphere 노드의 이름입니다.\n" +
			"		 예: TIPNode 또는 Node01\n" +
			"	(서버 이름)은 WebSphere 서버의 이름입니다.\n" +
			"		 예: server1\n" +
			"	(설치된 애플리케이션 위치)는 압축 해제된 authnsvc_ctges.ear 				 애플리케이션의 위치입니다. 예:\n" +
			"		- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
			"		- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" }, 
			
	{ backupauthnsvcconfig_help,
			"\n\n" +

		    "backupAuthnSvcConfig.py\n" +
		    "-----------------------\n" +
		    "인증 서비스 구성을 내보내거나 가져오기 위한 스크립트입니다.\n" +
		    "이 스크립트는 인증 서비스 인스턴스 간에 구성을 마이그레이션하거나\n" +
		    "현재 인스턴스의 구성을 백업 또는 복원하는 데 사용될 수 있습니다.\n" +
		    "\n" +
		    "항상 내보내거나 가져올 WebSphere 프로파일의 bin 디렉토리에서 실행되는\n" +
		    "wsadmin 명령을 사용하여 backupAuthnSvcConfig.py를 실행하십시오.\n" +
		    "\n" +
		    "TIP 2.x에서 마이그레이션하는 경우 새 인증 서비스의 초기 구성을\n" +
		    "완료한 후 tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
		    "명령에 대한 출력을 backupAuthnSvcConfig.py 가져오기 zip 파일로\n" +
		    "사용할 수 있습니다.\n" +
		    "\n" +
		    "형식:\n" +
		    "(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호)\n" +
		    "-wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
		    "(설치 위치)/bin/backupAuthnSvcConfig.py --help\n" +
		    "\n" +
		    "(프로파일 위치)/bin/wsadmin.(sh|bat) -username (사용자 이름) -password (비밀번호)\n" +
		    "-wsadmin_classpath (설치 위치)/lib/authnsvcscriptmsg.jar -lang jython\n" +
		    "-f (설치 위치)/bin/backupAuthnSvcConfig.py (import/export) (구성 zip 파일 위치)\n" +
		    "\n" +
		    "예제:\n" +
		    "wsadmin.bat -username adminid -password adminpw\n" +
		    "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
		    "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
		    "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
		    "\n" +
		    "여기서:\n" +
            "	(프로파일 위치)는 WebSphere 프로파일에 대한 경로입니다.\n" +
            "	(설치 위치)는 보안 구성요소가 설치된 위치입니다.\n" +
            "	(import/export)는 파일로 내보낼지 또는 파일에서 가져올지를 식별합니다.\n" +
            "	(구성 zip 파일 위치)는 내보낸 인증 서비스 구성을 보유하고 있거나\n" +
            "		보유하게 될 파일에 대한 전체 파일 경로입니다.\n"}, 

	// ===== Common messages =====

	{ successMessage,
			"CTGES2240I 명령이 완료되었습니다." },
	{ cannotLoadMessages,
			"CTGES2241W 스크립트가 .jar 파일에서 메시지 클래스를 로드할 수 없습니다." },
	{ cannotResolveMessage,
			"CTGES2242W  스크립트가 {0} 메시지를 가져올 수 없습니다." },
	{ configureauthnsvcalreadyconfigured,
			"CTGES2243I configureAuthnSvc.py - 인증 서비스가 이미 구성되었습니다." },
	{ configureauthnsvcalreadyinstalled,
			"CTGES2244I configureAuthnSvc.py - 인증 서비스 authnsvc_ctges가 이미 설치되었습니다." },
	{ configureauthnsvcnodenotfound,
			"CTGES2245E configureAuthnSvc.py - AdminConfig.getid가 노드를 찾을 수 없으므로 인증 서비스 authnsvc_ctges를 설치할 수 없습니다." },
	{ configureauthnsvcconfigFailed,
			"CTGES2246E configureAuthnSvc.py - 인증 서비스 configureESS에 실패했습니다." },
	{ configureauthnsvcinstallFailed,
			"CTGES2247E configureAuthnSvc.py - 인증 서비스 authnsvc_ctges.ear 설치에 실패했습니다." },

	{ missingParameters,
			"CTGES2248E 오류: 스크립트 호출에 매개변수가 누락되었습니다." },

	{ configureessltpakeys_failed,
			"CTGES2249E configureESSLTPAKeys.py - 인증 서비스 AdminTask configureESSLTPAKeys에 실패했습니다." },

	{ backupauthnsvcconfig_nozipfile,
			"CTGES2250E backupAuthnSvcConfig.py - zip 파일이 없으므로 구성을 가져올 수 없습니다." },
	{ backupauthnsvcconfig_zisexception,
			"CTGES2251E backupAuthnSvcConfig.py - 가져오기 zip 파일을 ZipInputStream으로 열 수 없으므로 구성을 가져올 수 없습니다." },
	{ backupauthnsvcconfig_unzipexception,
			"CTGES2252E backupAuthnSvcConfig.py - 입력 파일의 압축을 푸는 중에 예외가 발생하여 인증 서비스 구성을 가져올 수 없습니다." },
	{ backupauthnsvcconfig_expfileexists,
			"CTGES2253E backupAuthnSvcConfig.py - 지정된 파일이 이미 있으므로 인증 서비스 구성을 내보내는 데 실패했습니다." },
	{ backupauthnsvcconfig_expfilecreatefail,
			"CTGES2254E backupAuthnSvcConfig.py - 지정된 파일을 작성할 수 없으므로 인증 서비스 구성을 내보내는 데 실패했습니다." },
	{ backupauthnsvcconfig_expfilecreateexception,
			"CTGES2255E backupAuthnSvcConfig.py - 예외로 인해 지정된 파일을 작성할 수 없으므로 인증 서비스 구성을 내보내는 데 실패했습니다." },
	{ backupauthnsvcconfig_zosexception,
			"CTGES2256E backupAuthnSvcConfig.py - 내보내기 zip 파일을 ZipOutputStream으로 열 수 없으므로 구성을 내보낼 수 없습니다." },
	{ backupauthnsvcconfig_zipexception,
			"CTGES2257E backupAuthnSvcConfig.py - 압축된 데이터를 내보내기 파일에 저장하는 중에 예외가 발생하여 인증 서비스 구성을 내보내는 데 실패했습니다." },
	{ backupauthnsvcconfig_noauthnsvcconfig,
			"CTGES2258E backupAuthnSvcConfig.py - 인증 서비스 구성이 존재하지 않으므로 실패했습니다." },

	{ restartauthnsvc_getCellExcept,
			"CTGES2259E AdminControl.getCell 예외로 인해 인증 서비스 authnsvc_ctges를 시작할 수 없습니다." },
	{ restartauthnsvc_failed,
			"CTGES2260E 인증 서비스 authnsvc_ctges 애플리케이션을 다시 시작할 수 없습니다." },

	
	{ exceptionInfo, "CTGES2261I  스크립트에서 예외 발생: {0}." }

	/* --------------------------------------------------------- */
	/* End translation. */
	/* --------------------------------------------------------- */
	};

	/**
	 * ListResourceBundle calls this to load its lookup table, so scripts normally use getString or
	 * getObject instead of calling it. Every call returns the same static array, and all lookups
	 * share those rows, so they must not be altered at runtime.
	 */
	@Override
    public Object[][] getContents()
	{
		// Each row must be a two-element array holding a String key and a non-null value;
		// ListResourceBundle throws NullPointerException for a null key or value when it builds
		// its map.
		return CONTENTS;
	}

}
