/*
 * Supplies the Brazilian Portuguese text for the authentication service's administrative scripts
 * through the standard ListResourceBundle mechanism. Public string constants name each lookup key,
 * and the private CONTENTS table pairs those same constants with localized help screens and status
 * messages. ResourceBundle.getBundle finds this class by its base name plus the pt_BR locale
 * suffix, creates it, and calls getContents to build its key map. Entries that hold a {0}
 * placeholder come back unformatted, so the caller must substitute its argument after the lookup.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle creates this class by reflection, so it has to stay public and keep a public
 * no-argument constructor; here that is the implicit default one. Keys missing from this table
 * fall through to the parent bundle chosen by getBundle. If no bundle in the chain has the key,
 * getString throws MissingResourceException.
 */
public class authnsvcscriptsmsg_pt_BR extends ListResourceBundle {

	/**
	 * The value matches this class's fully qualified name exactly, so it can serve as the name
	 * given to getBundle or in log output. Moving or renaming the class without updating this
	 * string leaves the two out of step.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_pt_BR";
	/**
	 * The notice is a plain constant and is not a row in CONTENTS, so no bundle lookup ever
	 * returns it.
	 */
	public static final String COPYRIGHT = "Materiais Licenciados - Propriedade da IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2012 Todos os Direitos Reservados. Direitos Restritos para Usuários do Governo dos Estados Unidos - Uso, duplicação e divulgação restritos pelo documento GSA ADP Schedule Contract com a IBM Corporation.";


	// Help message keys
	public static final String configureauthnsvc_help = "configureauthnsvc_help";
	/**
	 * Each key constant's value is identical to its field name. Code that passes the literal
	 * string and code that uses the constant therefore reach the same entry. Changing a value here
	 * also changes the key in CONTENTS, because the table refers to the constant. Callers that
	 * pass the old literal would then stop finding the entry.
	 */
	public static final String configureessltpakeys_help = "configureessltpakeys_help";
	/**
	 * The restart help entry has only the usage lines and no example invocation, because the
	 * restart script takes no positional arguments.
	 */
	public static final String restartauthnsvc_help = "restartauthnsvc_help";
	/**
	 * This key has no underscore before "help", unlike its neighbours. The key is exactly this
	 * spelling, so every caller must use it as written.
	 */
	public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
	/**
	 * The role help entry, like the restart help, shows only the help call and the argument-free
	 * call.
	 */
	public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
	/**
	 * The update help lists three positional arguments after the script path: node, server and
	 * installed application location.
	 */
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	/**
	 * The backup help text has its usage lines broken across several lines.
	 */
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";


	// Common message keys
	public static final String successMessage = "successMessage";

	// Message loading keys
	public static final String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * The text of this entry takes one argument in its {0} slot. Only the caller's substitution
	 * fills that slot, because the bundle itself never formats it.
	 */
	public static final String cannotResolveMessage = "cannotResolveMessage";

	// Messages keys from configureauthnsvc.py
	public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
	/**
	 * The entries in this group start with the script name, so the output shows which script
	 * produced the message.
	 */
	public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
	/**
	 * This entry is for the case where the node lookup returns nothing, which is separate from the
	 * generic configuration and install failures that follow.
	 */
	public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
	/**
	 * The configuration step and the install step each have their own failure entry, so output
	 * shows which of the two stopped.
	 */
	public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
	/**
	 * This entry reports a failed install of the packaged application, as distinct from a failed
	 * configuration.
	 */
	public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
	/**
	 * The text names no script, unlike the rest of this group, so any of the scripts can use it to
	 * report missing arguments.
	 */
	public static final String missingParameters = "missingParameters";

	// Messages keys from configureESSLTPAKeys.py
	public static final String configureessltpakeys_failed = "configureessltpakeys_failed";

	// Messages keys from backupauthnsvcconfig.py
	public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
	/**
	 * The import entries cover an open failure at the zip input stream and, separately, a failure
	 * while extracting entries. A missing source file is reported by the entry above.
	 */
	public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
	/**
	 * This entry is for an exception raised while entries are being unpacked, after the input
	 * stream has opened.
	 */
	public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
	/**
	 * The export path fails at this point when the target already exists. The existing file is
	 * therefore left untouched rather than overwritten.
	 */
	public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
	/**
	 * Failure to create the target and an exception thrown during creation have separate entries,
	 * so a plain false result can be told apart from a thrown error.
	 */
	public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
	/**
	 * This entry is the exception variant of the file-creation failure above.
	 */
	public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
	/**
	 * Export mirrors import: one entry for the output stream failing to open and another for a
	 * failure while writing compressed data.
	 */
	public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
	/**
	 * This entry is for a failure while compressed data is written, after the output stream has
	 * opened.
	 */
	public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
	/**
	 * The text names no direction, so both export and import can report that the service's
	 * configuration is absent.
	 */
	public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";

	/**
	 * This entry covers an exception raised while fetching the cell. It is separate from the
	 * general restart failure below.
	 */
	public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
	/**
	 * This entry is the general restart failure, as distinct from the cell lookup exception above.
	 */
	public static final String restartauthnsvc_failed = "restartauthnsvc_failed";

	/**
	 * The caller fills the {0} slot, typically with the exception's text. The resolved string
	 * keeps the two spaces that follow the message code.
	 */
	public static final String exceptionInfo = "exceptionInfo";


	/**
	 * Returns an array of the contents of the resource bundle.
	 *
	 * @return Object[][] objects <String>(String,Object) - A mapping of string message keys to message formats.
	 */
	@Override
	public Object[][] getContents() {
		// The shared static array is returned as it is, with no copy. ListResourceBundle reads it
		// the first time any key is looked up and answers every later lookup from its own map.
		return CONTENTS;
	}

	/**
	 * Each row must be a two-element pair: a String key first and its value second. A null key or
	 * value makes ListResourceBundle throw NullPointerException when it builds its map. If a key
	 * appeared twice, the later row would replace the earlier one. The key constants are
	 * compile-time constants, so this table may be declared after getContents without seeing
	 * uninitialized keys. The help texts are concatenated at compile time. They begin with two
	 * blank lines and use tab characters for indentation, so their layout depends on the console
	 * that prints them.
	 */
	private static final Object[][] CONTENTS = {

	{configureauthnsvc_help, "\n\n" +
		"configureAuthnSvc.py\n" +
		"---------------\n" +
		"Um script para configurar o Serviço de Autenticação após a instalação.\n" +
		"A instalação do Serviço de Autenticação deve ter executado as ações de pré-requisitos a seguir:\n" +
		"- instalado o com.ibm.security.ess.server_config.jar nos plugins do WebSphere e\n" +
		"- executado o comando OsgiCfgInit do WebSphere.\n" +
		"\n" +
		"Formato:\n" +
		"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureAuthnSvc.py --help\n" +
		"\n" +
		"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureAuthnSvc.py (node name) (server name) (IBMESSAuthnSvc.ear location)\n" +
		"\n" +
		"Exemplo:\n" +
		"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n" +
		"\n" +
		"em que:\n" +
		"\t(profile location) é o caminho para o perfil do WebSphere\n" +
		"\t(install location) é onde o componente Security foi instalado\n" +
		"\t(node name) é o nome do nó do WebSphere\n" +
		"\t\t por exemplo: TIPNode ou Node01\n" +
		"\t(server name) é o nome do servidor WebSphere\n" +
		"\t\t por exemplo: server1\n" +
		"\t(IBMESSAuthnSvc.ear location) é o caminho completo do arquivo para o arquivo IBMESSAuthnSvc.ear. Por exemplo:\n" +
		"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
		"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
	},

	{configureessltpakeys_help, "\n\n" +
		"configureESSLTPAKeys.py\n" + 
		"-----------------------\n" +
		"Um script para configurar as Chaves de LTPA do Serviço de Autenticação após a instalação.\n" +
		"\n" +
		"Formato:\n" +
		"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureESSLTPAKeys.py --help\n" +
		"\n" +
		"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureESSLTPAKeys.py (keyfile pathname) (keyfile password)\n" +
		"\n" +
		"Exemplo:\n" +
		"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n" +
		"\n" +
		"em que:\n" +
		"\t(profile location) é o caminho para o perfil do WebSphere.\n" +
		"\t(install location) é onde o componente Security foi instalado\n" +
		"\t(keyfile pathname) é o nome completo do caminho do arquivo para armazenar as Chaves LTPA.\n" +
		"\t\tApós a operação, esse arquivo pode ser usado para propagar \t\tas Chaves LTPA para outros servidores WebSphere, se desejado.\n" +
		"\t\t por exemplo: (install location)/temp/ltpakeys.txt\n" +
		"\t(keyfile password) é a senha para criptografar as Chaves LTPA.\n"
	},

	{restartauthnsvc_help, "\n\n" +
	"restartAuthnSvc.py\n" +
	"------------------\n" +
	"Um script para reiniciar o Serviço de Autenticação após as mudanças na configuração.\n" +
	"\n" +
	"Formato:\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/restartAuthnSvc.py --help\n" +
	"\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/restartAuthnSvc.py\n" +
	"\n" +
	"em que:\n" +
	"\t(profile location) é o caminho para o perfil do WebSphere.\n" +
	"\t(install location) é onde o componente Security foi instalado\n"
	},

	{unconfigureauthnsvchelp, "\n\n" +
	"unconfigureAuthnSvc.py\n" +
	"-----------------\n" +
	"Um script para desconfigurar e desinstalar o Serviço de Autenticação authnsvc_ctges do servidor de aplicativos.\n" +
	"\n" +
	"Formato:\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/unconfigureAuthnSvc.py --help\n" +
	"\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/unconfigureAuthnSvc.py\n" +
	"\n" +
	"em que:\n" +
	"\t(profile location) é o caminho para o perfil do WebSphere.\n" +
	"\t(install location) é onde o componente Security foi instalado\n"
	},

	{setauthnsvcroleall_help, "\n\n" +
	"setAuthnSvcRoleAll.py\n" +
	"---------------------\n" +
	"Um script para configurar o TrustClientRole do Serviço de Autenticação para permitir acesso a todos os usuários autenticados.\n" +
	"\n" +
	"Formato:\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/setAuthnSvcRoleAll.py --help\n" +
	"\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/setAuthnSvcRoleAll.py\n" +
	"\n" +
	"em que:\n" +
	"\t(profile location) é o caminho para o perfil do WebSphere.\n" +
	"\t(install location) é onde o componente Security foi instalado\n"
	},

	{updateauthnsvc_help, "\n\n" +
	"updateAuthnSvc.py\n" +
	"-----------------\n" +
	"Um script para atualizar o Serviço de Autenticação após a instalação de uma nova versão.\n" +
	"A instalação do Serviço de Autenticação deve ter executado as ações de pré-requisitos a seguir:\n" +
	"- atualizado o com.ibm.security.ess.server_config.jar nos plugins do WebSphere e\n" +
	"- executado o comando OsgiCfgInit do WebSphere.\n" +
	"\n" +
	"Formato:\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/updateAuthnSvc.py --help\n" +
	"\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/updateAuthnSvc.py (node name) (server name) (installed application location)\n" +
	"\n" +
	"em que:\n" +
	"\t(profile location) é o caminho para o perfil do WebSphere\n" +
	"\t(install location) é onde o componente Security foi instalado\n" +
	"\t(node name) é o nome do nó do WebSphere\n" +
	"\t\t por exemplo: TIPNode ou Node01\n" +
	"\t(server name) é o nome do servidor WebSphere\n" +
	"\t\t por exemplo: server1\n" +
	"\t(installed application location) é o local do aplicativo \t\t\t\t authnsvc_ctges.ear descompactado. Por exemplo:\n" +
	"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
	"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
	},

	{backupauthnsvcconfig_help, "\n\n" +
	"backupAuthnSvcConfig.py\n" +
	"-----------------------\n" +
	"Um script para exportar ou importar a configuração do Serviço de Autenticação.\n" +
	"Esse script pode ser usado para a migração de configuração entre instâncias do Serviço de Autenticação\n" +
	"ou para backup e restauração da configuração para a instância atual.\n" +
	"\n" +
	"Execute sempre o backupAuthnSvcConfig.py usando o comando wsadmin executado a partir do\n" +
	"diretório bin do perfil do WebSphere do qual deseja exportar ou para o qual deseja importar.\n" +
	"\n" +
	"Se você estiver migrando do TIP 2.x, será possível usar a saída do comando\n" +
	"tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin do TIP\n" +
	"como o arquivo zip de importação backupAuthnSvcConfig.py, após ter\n" +
	"concluído a configuração inicial do Serviço de Autenticação mais recente.\n" +
	"\n" +
	"Formato:\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n" +
	"-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
	"(install location)/bin/backupAuthnSvcConfig.py --help\n" +
	"\n" +
	"(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n" +
	"-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython\n" +
	"-f (install location)/bin/backupAuthnSvcConfig.py (import/export) (config zipfile location)\n" +
	"\n" +
	"Exemplo:\n" +
	"wsadmin.bat -username adminid -password adminpw\n" +
	"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
	"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
	"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
	"\n" +
	"em que:\n" +
	"\t(profile location) é o caminho para o perfil do WebSphere\n" +
	"\t(install location) é onde o componente Security foi instalado\n" +
	"\t(import/export) identifica se o arquivo deve ser exportado ou importado\n" +
	"\t(config zipfile location) é o caminho completo do arquivo para um arquivo mantém\n" +
	"\t\tou manterá a configuração do Serviço de Autenticação exportado.\n"
	},


	{successMessage, "CTGES2240I Comando concluído com êxito."},

	{cannotLoadMessages, "CTGES2241W O script não pôde carregar a classe de mensagem do arquivo .jar."},
	{cannotResolveMessage, "CTGES2242W  O script não pôde obter a mensagem {0}."},

	{configureauthnsvcalreadyconfigured, "CTGES2243I configureAuthnSvc.py - O Serviço de Autenticação já está configurado."},
	{configureauthnsvcalreadyinstalled, "CTGES2244I configureAuthnSvc.py - O Serviço de Autenticação authnsvc_ctges já está instalado."},
	{configureauthnsvcnodenotfound, "CTGES2245E configureAuthnSvc.py - Não é possível instalar o Serviço de Autenticação authnsvc_ctges, porque AdminConfig.getid não pôde localizar o nó."},
	{configureauthnsvcconfigFailed, "CTGES2246E configureAuthnSvc.py - O Serviço de Autenticação configureESS falhou."},
	{configureauthnsvcinstallFailed, "CTGES2247E configureAuthnSvc.py - A instalação do authnsvc_ctges.ear no Serviço de Autenticação falhou."},
	{missingParameters, "CTGES2248E Erro: Parâmetros ausentes na chamada do script."},

	{configureessltpakeys_failed, "CTGES2249E configureESSLTPAKeys.py - O Serviço de Autenticação AdminTask configureESSLTPAKeys falhou."},

	{backupauthnsvcconfig_nozipfile, "CTGES2250E backupAuthnSvcConfig.py - Não é possível importar a configuração, porque o arquivo zip não existe."},
	{backupauthnsvcconfig_zisexception, "CTGES2251E backupAuthnSvcConfig.py - Não é possível importar a configuração, porque o arquivo zip de importação não pôde ser aberto como um ZipInputStream."},
	{backupauthnsvcconfig_unzipexception, "CTGES2252E backupAuthnSvcConfig.py - Falha ao importar a configuração do Serviço de Autenticação, por causa de uma exceção encontrada ao descompactar o arquivo de entrada."},
	{backupauthnsvcconfig_expfileexists, "CTGES2253E backupAuthnSvcConfig.py - Falha ao exportar a configuração do Serviço de Autenticação, porque o arquivo especificado já existe."},
	{backupauthnsvcconfig_expfilecreatefail, "CTGES2254E backupAuthnSvcConfig.py - Falha ao exportar a configuração do Serviço de Autenticação, porque o arquivo especificado não pôde ser criado."},
	{backupauthnsvcconfig_expfilecreateexception, "CTGES2255E backupAuthnSvcConfig.py - Falha ao exportar a configuração do Serviço de Autenticação, porque o arquivo especificado não pôde ser criado, devido a uma exceção."},
	{backupauthnsvcconfig_zosexception, "CTGES2256E backupAuthnSvcConfig.py - Não é possível exportar a configuração, porque o arquivo zip de exportação não pôde ser aberto como um ZipOutputStream."},
	{backupauthnsvcconfig_zipexception, "CTGES2257E backupAuthnSvcConfig.py - Falha ao exportar a configuração do Serviço de Autenticação, por causa de uma exceção encontrada ao armazenar dados compactados no arquivo de exportação."},
	{backupauthnsvcconfig_noauthnsvcconfig, "CTGES2258E backupAuthnSvcConfig.py - Falha, porque a configuração do Serviço de Autenticação não existe."},

	{restartauthnsvc_getCellExcept, "CTGES2259E Não é possível iniciar o Serviço de Autenticação authnsvc_ctges, devido à exceção AdminControl.getCell."},
	{restartauthnsvc_failed, "CTGES2260E Não é possível reiniciar o aplicativo authnsvc_ctges do Serviço de Autenticação."},

	{exceptionInfo, "CTGES2261I  O script encontrou uma exceção: {0}."},

    };
}
