/*
 * Supplies the Russian texts for the command-line scripts of an authentication service: usage help
 * for each script and numbered status, warning and error messages. Each key is a public String
 * constant whose value is its own name, so a caller can pass the constant straight to getString
 * and reach the matching row of CONTENTS. The JDK's ListResourceBundle machinery calls getContents
 * to build its key-to-text lookup, so the only state is the static CONTENTS array. Two texts
 * contain a {0} placeholder, which getString returns unfilled for the caller to substitute.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Russian locale by the "_ru" suffix on the base
 * name, so the class name must stay exactly the base name plus that suffix, as CLASS_NAME spells
 * out; if getBundle also finds a parent bundle, keys not listed here are looked up there.
 */
public class authnsvcscriptsmsg_ru extends ListResourceBundle
{
	// Copyright statement.
	public static final String COPYRIGHT =
			"Лицензированные материалы - собственность IBM TIVO-CAR "
			+ "(c) Copyright International Business Machines Corp. 2012 "
			+ "Все права защищены. U.S. Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with IBM Corp.";

	// The full class name of this class used to obtain this ResourceBundle -
	public static final String CLASS_NAME =
		"com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_ru";
		
	/**
	 * The keys for the contents of this resource bundle. To access the text
	 * formatted for the current locale:
	 * ResourceBundle bundle = ResourceBundle.getBundle(rbName);
	 * String msgtext = bundle.getString(authnsvcscriptsmsg.<id>)
	 */
	public static final String configureauthnsvc_help = "configureauthnsvc_help";
	/**
	 * Its help text documents two positional arguments after the script path, the key file path
	 * and name and then the key file password, as in the sample call ending "c:/tmp/tmpltpakeys
	 * tmppassword".
	 */
	public static final String configureessltpakeys_help = "configureessltpakeys_help";
	/**
	 * Its help text shows only a "--help" form and a form with no positional arguments, so the
	 * restart script is documented as taking nothing after its path.
	 */
	public static final String restartauthnsvc_help = "restartauthnsvc_help";
	/**
	 * Unlike its neighbours, this key has no underscore before "help"; the constant and its string
	 * match, so lookups succeed only when callers pass this exact spelling.
	 */
	public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
	/**
	 * Its help text documents no positional arguments; the script grants the trust client role to
	 * every authenticated user rather than to a named one.
	 */
	public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
	/**
	 * Its help text documents three positional arguments in order: node name, server name and the
	 * location of the installed application, the same order as the configure script's help.
	 */
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	/**
	 * Its help text documents two positional arguments: the word import or export first, then the
	 * full path of the configuration zip file read on import or written on export.
	 */
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
	/**
	 * Maps to a single-line confirmation with no placeholder, so it can be shown as returned by
	 * getString.
	 */
	public static final String successMessage = "successMessage";
	/**
	 * The text for this key reports that the scripts could not load the message class from the
	 * jar, so it is read from this bundle only once loading has succeeded.
	 */
	public static final String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * Its text takes the unresolved key as {0}; the text is built from two literals joined at
	 * compile time, and the second starts with a space, so the stored text has two spaces after
	 * the message number.
	 */
	public static final String cannotResolveMessage = "cannotResolveMessage";
	/**
	 * Reports that the service is already configured; together with the next key it gives the
	 * configure script distinct texts for the already-configured and already-installed cases.
	 */
	public static final String configureauthnsvcalreadyconfigured =	"configureauthnsvcalreadyconfigured";
	public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
	/**
	 * Its text names AdminConfig.getid as the lookup that could not find the node, so it fits the
	 * case where the node name argument matches no node.
	 */
	public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
	/**
	 * The configure script has separate texts for the configuration step failing and for the
	 * installation of the application archive failing, so a report can say which stage stopped.
	 */
	public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
	public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
	/**
	 * Its text names no script, unlike most of the other errors, so any of the scripts can use it
	 * when arguments are absent.
	 */
	public static final String missingParameters = "missingParameters";
	/**
	 * Its text names the AdminTask configureESSLTPAKeys command, so it covers a failure of that
	 * task rather than of reading the script's arguments.
	 */
	public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
	/**
	 * Import-side failure reported before any reading starts: the zip file given as the second
	 * argument does not exist.
	 */
	public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
	/**
	 * Import-side failure when the existing file cannot be opened as a ZipInputStream, which comes
	 * after the existence check covered by the previous key.
	 */
	public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
	/**
	 * Import-side failure when an exception occurs while unpacking entries, which comes after the
	 * stream has been opened.
	 */
	public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
	/**
	 * Export-side failure when the target file already exists; the text implies export does not
	 * overwrite an existing file.
	 */
	public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
	/**
	 * Export-side failure when creating the target file fails without an exception; the next key
	 * covers creation that raises one.
	 */
	public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
	/**
	 * Export-side failure when an exception is raised while creating the target file.
	 */
	public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
	/**
	 * Export-side counterpart of the ZipInputStream message: the new export file cannot be opened
	 * as a ZipOutputStream.
	 */
	public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
	/**
	 * Export-side failure when an exception occurs while writing the zipped data, the last stage
	 * of an export.
	 */
	public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
	/**
	 * Its text names no direction, so it covers both import and export when no service
	 * configuration exists to work with.
	 */
	public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
	/**
	 * Its text ties the failure to an exception from AdminControl.getCell, so it fits the case
	 * where the cell lookup fails before any restart is attempted.
	 */
	public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
	/**
	 * General restart failure, kept separate from the cell-lookup case so the two causes print
	 * different message numbers.
	 */
	public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
	/**
	 * Its text takes the exception detail as {0}; for example, MessageFormat.format on this text
	 * with the argument "IOException" gives the text with ": IOException." at the end. As stored,
	 * it has two spaces after the message number.
	 */
	public static final String exceptionInfo = "exceptionInfo";
	
	/**
	 * The localized content of this resource bundle.
	 */
	public Object [][] getContents()
	{
		// ListResourceBundle calls this to build its lookup table; CONTENTS is declared below but
		// is a static field set during class initialisation, which finishes before any instance
		// method runs, so the array is never null here and the same array is returned on every
		// call.
		return CONTENTS;
	}
	
	// The contents for this resource bundle. Each element of the array is the
	// key. The second element is the localized text to be transated to a
	// specific culture.
	private static final Object[][] CONTENTS =
	{
		{ configureauthnsvc_help,
			"\n\nconfigureAuthnSvc.py\n" +
			"---------------\n" +
			"Сценарий для конфигурирования службы аутентификации после установки.\n" +
			"Для установки службы аутентификации должны быть выполнены следующие предварительные действия:\n" +
			"- com.ibm.security.ess.server_config.jar должен быть установлен в подключаемые модули WebSphere, и\n" +
			"- должна быть запущена команда WebSphere OsgiCfgInit.\n\n" +
			"Формат:\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/configureAuthnSvc.py " +
			"--help\n\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/configureAuthnSvc.py " +
			"(имя узла) " +
			"(имя сервера) " +
			"(положение IBMESSAuthnSvc.ear)\n\n" +
			"Пример:\n" +
			"wsadmin.bat -username adminid -password adminpw " +
			"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar " +
			"-lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py " +
			"Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n" +
			"здесь:\n" +
			"\t(положение профиля) - путь к профилю WebSphere\n" +
			"\t(положение установки) - место установки компонента защиты\n" +
			"\t(имя узла) - имя узла WebSphere\n" +
			"\t\t например: TIPNode или Node01\n" +
			"\t(имя сервера) - имя сервера WebSphere\n" +
			"\t\t например: server1\n" +
			"\t(положение IBMESSAuthnSvc.ear) полный путь к файлу IBMESSAuthnSvc.ear. Например:\n" +
			"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
			"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
		},
		
		{ configureessltpakeys_help,
			"\n\nconfigureESSLTPAKeys.py\n" +
			"-----------------------\n" +
			"Сценарий для конфигурирования ключей LTPA службы аутентификации после установки.\n\n" +
			"п Формат:\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/configureESSLTPAKeys.py " +
			"--help\n\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/configureESSLTPAKeys.py " +
			"(путь и имя файла ключей) " +
			"(пароль файла ключей)\n\n" +
			"Например:\n" +
			"wsadmin.bat -username adminid -password adminpw " +
			"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar " +
			"-lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py " +
			"c:/tmp/tmpltpakeys tmppassword\n\n" +
			"здесь:\n" +
			"\t(положение профиля) - путь к профилю WebSphere.\n" +
			"\t((положение установки) - место установки компонента защиты\n" +
			"\t(путь и имя файла ключей) - полный путь и имя файла для хранения ключей LTPA.\n" +
			"\t\tПосле операции этот файл можно использовать для распространения \t\tключей LTPA на другие серверы WebSphere, если это требуется.\n" +
			"\t\t например: (положение установки)/temp/ltpakeys.txt\n" +
			"\t(пароль файла ключей) - это пароль для шифрования ключей LTPA.\n"
		},
		
		{ restartauthnsvc_help,
			"\n\nrestartAuthnSvc.py\n" +
			"------------------\n" +
			"Сценарий для перезапуска служб аутентификации после изменений конфигурации.\n\n" +
			"Формат:\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/restartAuthnSvc.py " +
			"--help\n\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/restartAuthnSvc.py\n\n" +
			"здесь:\n" +
			"\t(положение профиля) - путь к профилю WebSphere.\n" +
			"\t((положение установки) - место установки компонента защиты\n"
		},
		
		{ unconfigureauthnsvchelp,
			"\n\nunconfigureAuthnSvc.py\n" +
			"-----------------\n" +
			"Сценарий для деконфигурирования и деинсталляции службы аутентификации authnsvc_ctges с сервера прикладных программ.\n\n" +
			"Формат:\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/unconfigureAuthnSvc.py " +
			"--help\n\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/unconfigureAuthnSvc.py\n\n" +
			"здесь:\n" +
			"\t(положение профиля) - путь к профилю WebSphere.\n" +
			"\t((положение установки) - место установки компонента защиты\n"
		},
		
		{ setauthnsvcroleall_help,
			"\n\nsetAuthnSvcRoleAll.py\n" +
			"---------------------\n" +
			"Сценарий для задания TrustClientRole службы аутентификации разрешения на доступ для всех аутентифицированных пользователей.\n\n" +
			"Формат:\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/setAuthnSvcRoleAll.py " +
			"--help\n\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/setAuthnSvcRoleAll.py\n\n" +
			"здесь:\n" +
			"\t(положение профиля) - путь к профилю WebSphere.\n" +
			"\t((положение установки) - место установки компонента защиты\n"
		},
		
		{ updateauthnsvc_help,
			"\n\nupdateAuthnSvc.py\n" +
			"-----------------\n" +
			"Сценарий для обновления службы аутентификации после установки до новой версии.\n" +
			"Для установки службы аутентификации должны быть выполнены следующие предварительные действия:\n" +
			"- com.ibm.security.ess.server_config.jar должен быть обновлен в подключаемых модулях WebSphere, и\n" +
			"- должна быть запущена команда WebSphere OsgiCfgInit.\n\n" +
			"Формат:\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/updateAuthnSvc.py " +
			"--help\n\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) " +
			"-username (имя пользователя) " +
			"-password (пароль) " +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar " +
			"-lang jython " +
			"-f (положение установки)/bin/updateAuthnSvc.py " +
			"(имя узла) " +
			"(имя сервера) " +
			"(положение установленной программы)\n\n" +
			"where:\n" +
			"\t(положение профиля) - путь к профилю WebSphere\n" +
			"\t(положение установки) - место, где установлен компонент защиты\n" +
			"\t(имя узла) - имя узла WebSphere\n" +
			"\t\t например: TIPNode или Node01\n" +
			"\t(имя сервера) - имя сервера WebSphere\n" +
			"\t\t например: server1\n" +
			"\t(положение установленной программы) - положение разархивированной \t\t\t\t программы authnsvc_ctges.ear. Например:\n" +
			"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
			"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
		},
		
		{ backupauthnsvcconfig_help,
			"\n\nbackupAuthnSvcConfig.py\n" +
			"-----------------------\n" +
			"Сценарий для экспорта или импорта конфигурации службы аутентификации.\n" +
			"Этот сценарий можно использовать для переноса конфигурации между экземплярами службы\n" +
			"аутентификации или для резервного копирования и восстановления конфигурации текущего экземпляра.\n\n" +
			"Всегда запускайте backupAuthnSvcConfig.py при помощи команды wsadmin из каталога bin\n" +
			"профиля WebSphere, откуда вы хотите экспортировать или куда вы хотите импортировать конфигурацию.\n\n" +
			"Если вы выполняете перенастройку из TIP 2.x, можно использовать вывод команды TIP\n" +
			"tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
			"в качестве zip-файла импорта backupAuthnSvcConfig.py после того, как вы\n" +
			"завершите начальное конфигурирование новой службы аутентификации.\n\n" +
			"Формат:\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) -username (имя пользователя) -password (пароль)\n" +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
			"(положение установки)/bin/backupAuthnSvcConfig.py --help\n\n" +
			"(положение профиля)/bin/wsadmin.(sh|bat) -username (имя пользователя) -password (пароль)\n" +
			"-wsadmin_classpath (положение установки)/lib/authnsvcscriptmsg.jar -lang jython\n" +
			"-f (положение установки)/bin/backupAuthnSvcConfig.py (import/export) (положение zip-файла конфигурации)\n\n" +
			"Пример:\n" +
			"wsadmin.bat -username adminid -password adminpw\n" +
			"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
			"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
			"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n\n" +
			"здесь:\n" +
			"\t(положение профиля) - путь к профилю WebSphere\n" +
			"\t(положение установки) - место установки компонента защиты\n" +
			"\t(import/export) определяет экспорт в файл или импорт из файла\n" +
			"\t(положение zip-файла конфигурации) - полный путь к файлу, который содержит\n" +
			"\t\tили будет содержать конфигурацию службы аутентификации.\n"
		},
		
		{ successMessage, "CTGES2240I Команда выполнена успешно." },
		
		{ cannotLoadMessages, "CTGES2241W Сценарий не смог загрузить класс сообщений из файла .jar." },

		{ cannotResolveMessage, "CTGES2242W "+
		" Сценарий не смог получить сообщение {0}." },
		
		{ configureauthnsvcalreadyconfigured, "CTGES2243I configureAuthnSvc.py - Служба аутентификации уже сконфигурирована." },
		
		{ configureauthnsvcalreadyinstalled, "CTGES2244I configureAuthnSvc.py - Служба аутентификации authnsvc_ctges уже установлена." },
		
		{ configureauthnsvcnodenotfound, "CTGES2245E configureAuthnSvc.py - Не удалось установить службу аутентификации authnsvc_ctges, так как AdminConfig.getid не смог найти узел." },
		
		{ configureauthnsvcconfigFailed, "CTGES2246E configureAuthnSvc.py - configureESS службы аутентификации завершился неудачно." },
		
		{ configureauthnsvcinstallFailed, "CTGES2247E configureAuthnSvc.py - Установка файла authnsvc_ctges.ear службы аутентификации завершилась неудачно." },
		
		{ missingParameters, "CTGES2248E Ошибка: В вызове сценария отсутствуют параметры." },
		
		{ configureessltpakeys_failed, "CTGES2249E configureESSLTPAKeys.py - AdminTask configureESSLTPAKeys службы аутентификации завершился неудачно." },
		
		{ backupauthnsvcconfig_nozipfile, "CTGES2250E backupAuthnSvcConfig.py - Не удалось импортировать конфигурацию, так как zip-файл не существует." },
		
		{ backupauthnsvcconfig_zisexception, "CTGES2251E backupAuthnSvcConfig.py - Не удалось импортировать конфигурацию, так как zip-файл импорта нельзя открыть как ZipInputStream." },
		
		{ backupauthnsvcconfig_unzipexception, "CTGES2252E backupAuthnSvcConfig.py - Не удалось импортировать конфигурацию службы аутентификации, так как при разархивировании входного файла обнаружена исключительная ситуация." },
		
		{ backupauthnsvcconfig_expfileexists, "CTGES2253E backupAuthnSvcConfig.py - Не удалось экспортировать конфигурацию службы аутентификации, так как указанный файл уже существует." },
		
		{ backupauthnsvcconfig_expfilecreatefail, "CTGES2254E backupAuthnSvcConfig.py - Не удалось экспортировать конфигурацию службы аутентификации, так как указанный файл нельзя создать." },
		
		{ backupauthnsvcconfig_expfilecreateexception, "CTGES2255E backupAuthnSvcConfig.py - Не удалось экспортировать конфигурацию службы аутентификации, так как указанный файл нельзя создать из-за исключительной ситуации." },
		
		{ backupauthnsvcconfig_zosexception, "CTGES2256E backupAuthnSvcConfig.py - Не удалось экспортировать конфигурацию, так как zip-файл экспорта нельзя открыть как ZipOutputStream." },
		
		{ backupauthnsvcconfig_zipexception, "CTGES2257E backupAuthnSvcConfig.py - Не удалось экспортировать конфигурацию службы аутентификации, так как при записи архивированных данных в файл экспорта возникла исключительная ситуация." },
		
		{ backupauthnsvcconfig_noauthnsvcconfig, "CTGES2258E backupAuthnSvcConfig.py завершился неудачно, так как конфигурация службы аутентификации не существует." },
		
		{ restartauthnsvc_getCellExcept, "CTGES2259E Не удалось запустить authnsvc_ctges службы аутентификации из-за исключительной ситуации AdminControl.getCell." },
		
		{ restartauthnsvc_failed, "CTGES2260E Не удалось перезапустить программу authnsvc_ctges службы аутентификации." },
		
		{ exceptionInfo, "CTGES2261I  Сценарий обнаружил исключительную ситуацию: {0}." },
	};
}
