/*
 * Supplies the Turkish text for the Jython administration scripts that configure, update, restart,
 * back up and remove the authentication service, as a ListResourceBundle keyed by plain strings.
 * The standard ResourceBundle machinery calls getContents when the bundle is first looked up and
 * builds its own key-to-value table from the returned pairs; getString and getObject then answer
 * from that table. The table holds two kinds of value: long multi-line usage texts, one per
 * script, and one-line coded messages, two of which carry a {0} slot for a caller-supplied
 * argument. The public String constants at the end repeat every key as a named field, so a caller
 * can refer to a key without retyping the literal.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * The implicit public no-argument constructor lets ResourceBundle.getBundle create this class by
 * reflection, and a class name ending in _tr is the candidate form getBundle tries when the
 * requested locale's language is Turkish.
 */
public class authnsvcscriptsmsg_tr extends ListResourceBundle {

	/**
	 * Turkish legal notice held only as a constant; it is not one of the CONTENTS pairs, so no
	 * bundle lookup returns it.
	 */
	public static final String COPYRIGHT = "Lisansl\u0131 Malzeme - IBM'in Mal\u0131d\u0131r TIVO-CAR (c) Copyright International Business Machines Corp. 2012 Her Hakk\u0131 Sakl\u0131d\u0131r. ABD Kamu Kullan\u0131c\u0131lar\u0131 \u0130\u00e7in S\u0131n\u0131rl\u0131 Haklar - Kullan\u0131m\u0131, \u00e7o\u011falt\u0131lmas\u0131 ya da a\u00e7\u0131klanmas\u0131, IBM Corp. ile yap\u0131lan GSA ADP Schedule Contract adl\u0131 s\u00f6zle\u015fmeyle s\u0131n\u0131rland\u0131r\u0131lm\u0131\u015ft\u0131r.";
	
	/**
	 * Fully qualified name of this class, written out by hand; the compiler does not tie it to the
	 * real declaration, so moving or renaming the class needs this literal edited to match.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_tr";
	
	/**
	 * ListResourceBundle calls this to build its lookup table: each row must be a String key with
	 * a non-null value, or building the table throws NullPointerException, and when two rows share
	 * a key the later row replaces the earlier one.
	 */
	public Object[][] getContents() {
		// Returns the one static array itself, not a copy, so every call sees the same rows;
		// CONTENTS is assigned during class initialization, which finishes before any instance
		// exists, so this never returns null.
		return CONTENTS;
	}
	
	/**
	 * Each row is {key, value}. The first seven values are usage texts, each joined from literals
	 * with + into a single compile-time constant; each starts with two newlines, then the script
	 * name over a dashed underline, a description, one usage line for --help and one for a real
	 * run, and a section explaining each placeholder in parentheses, indented with one tab and its
	 * examples with two.
	 */
	private static final Object[][] CONTENTS = {
		// Command script help
		{ "configureauthnsvc_help", "\n\n" +
			"configureAuthnSvc.py\n" +
			"---------------\n" +
			"Kurulu\u015ftan sonra Authentication Service uygulamas\u0131n\u0131 yap\u0131land\u0131racak komut dosyas\u0131.\n" +
			"Authentication Service uygulamas\u0131n\u0131n kurulu\u015fu, a\u015fa\u011f\u0131daki \u00f6nko\u015ful i\u015flemlerini ger\u00e7ekle\u015ftirmi\u015f olmal\u0131d\u0131r:\n" +
			"- com.ibm.security.ess.server_config.jar dosyas\u0131n\u0131, WebSphere eklentilerine kurmu\u015f ve\n" +
			"- WebSphere OsgiCfgInit komutunu \u00e7al\u0131\u015ft\u0131rm\u0131\u015f.\n" +
			"\nBi\u00e7im:\n" +
			"(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/configureAuthnSvc.py --help\n" +
			"\n(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/configureAuthnSvc.py (d\u00fc\u011f\u00fcm ad\u0131) (sunucu ad\u0131) (IBMESSAuthnSvc.ear location)\n" +
			"\n\u00d6rnek:\nwsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n" +
			"\nburada:\n" +
			"\t(profil konumu), WebSphere profili i\u00e7in yoldur\n" +
			"\t(kurulu\u015f konumu), G\u00fcvenlik bile\u015feninin kuruldu\u011fu yerdir\n" +
			"\t(d\u00fc\u011f\u00fcm ad\u0131), WebSphere d\u00fc\u011f\u00fcm\u00fcn\u00fcn ad\u0131d\u0131r\n" +
			"\t\t \u00f6rne\u011fin: TIPNode ya da Node01\n" +
			"\t(sunucu ad\u0131), WebSphere sunucusunun ad\u0131d\u0131r\n" +
			"\t\t \u00f6rne\u011fin: server1\n" +
			"\t(IBMESSAuthnSvc.ear location), IBMESSAuthnSvc.ear dosyas\u0131 i\u00e7in tam dosya yoludur. \u00d6rne\u011fin:\n" +
			"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
			"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },

		{ "configureessltpakeys_help", "\n\n" +
			"configureESSLTPAKeys.py\n" +
			"-----------------------\n" +
			"Kurulu\u015ftan sonra Authentication Service LTPA Anahtarlar\u0131n\u0131 yap\u0131land\u0131racak komut dosyas\u0131.\n" +
			"\nBi\u00e7im:\n" +
			"(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/configureESSLTPAKeys.py --help\n" +
			"\n(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/configureESSLTPAKeys.py (anahtar dosyas\u0131 yol ad\u0131) (anahtar dosyas\u0131 parolas\u0131)\n" +
			"\n\u00d6rnek:\nwsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n" +
			"\nburada:\n" +
			"\t(profil konumu) WebSphere profilinin yoludur.\n" +
			"\t(kurulu\u015f konumu), G\u00fcvenlik bile\u015feninin kuruldu\u011fu yerdir\n" +
			"\t(anahtar dosyas\u0131 yol ad\u0131), LTPA Anahtarlar\u0131n\u0131n saklanaca\u011f\u0131 tam dosya yolu ad\u0131d\u0131r.\n" +
			"\t\t\u0130\u015flemden sonra, bu dosya, istenirse \t\tLTPA Anahtarlar\u0131n\u0131 di\u011fer WebSphere sunucular\u0131na yaymak i\u00e7in kullan\u0131labilir.\n" +
			"\t\t \u00f6rne\u011fin: (kurulu\u015f konumu)/temp/ltpakeys.txt\n" +
			"\t(anahtar dosyas\u0131 parolas\u0131), LTPA Anahtarlar\u0131n\u0131 \u015fifreleyecek parolad\u0131r.\n" },

		{ "restartauthnsvc_help", "\n\n" +
			"restartAuthnSvc.py\n" +
			"------------------\n" +
			"Yap\u0131land\u0131rma de\u011fi\u015ftikten sonra Authentication Service uygulamas\u0131n\u0131 yeniden ba\u015flatacak komut dosyas\u0131.\n" +
			"\nBi\u00e7im:\n" +
			"(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/restartAuthnSvc.py --help\n" +
			"\n(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/restartAuthnSvc.py\n" +
			"\nburada:\n" +
			"\t(profil konumu), WebSphere profilinin yoludur.\n" +
			"\t(kurulu\u015f konumu), G\u00fcvenlik bile\u015feninin kuruldu\u011fu yerdir\n" },


		{ "unconfigureauthnsvchelp", "\n\n" +
			"unconfigureAuthnSvc.py\n" +
			"-----------------\n" +
			"authnsvc_ctges Authentication Service uygulamas\u0131n\u0131n yap\u0131land\u0131rmas\u0131n\u0131 ve kendisini, uygulama sunucusundan kald\u0131racak komut dosyas\u0131.\n" +
			"\nBi\u00e7im:\n" +
			"(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/unconfigureAuthnSvc.py --help\n" +
			"\n(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/unconfigureAuthnSvc.py\n" +
			"\nburada:\n" +
			"\t(profil konumu), WebSphere profilinin yoludur.\n" +
			"\t(kurulu\u015f konumu), G\u00fcvenlik bile\u015feninin kuruldu\u011fu yerdir\n" },

		{ "setauthnsvcroleall_help", "\n\n" +
			"setAuthnSvcRoleAll.py\n" +
			"---------------------\n" +
			"T\u00fcm kimli\u011fi do\u011frulanm\u0131\u015f kullan\u0131c\u0131lar\u0131n eri\u015fimine izin vermek i\u00e7in Authentication Service TrustClientRole \u00f6\u011fesini ayarlayacak komut dosyas\u0131.\n" +
			"\nBi\u00e7im:\n" +
			"(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/setAuthnSvcRoleAll.py --help\n" +
			"\n(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/setAuthnSvcRoleAll.py\n" +
			"\nburada:\n" +
			"\t(profil konumu), WebSphere profilinin yoludur.\n" +
			"\t(kurulu\u015f konumu), G\u00fcvenlik bile\u015feninin kuruldu\u011fu yerdir\n" },

		{ "updateauthnsvc_help", "\n\n" +
			"updateAuthnSvc.py\n" +
			"-----------------\n" +
			"Yeni bir s\u00fcr\u00fcm\u00fcn kurulu\u015fundan sonra Authentication Service uygulamas\u0131n\u0131 g\u00fcncelleyecek komut dosyas\u0131.\n" +
			"Authentication Service uygulamas\u0131n\u0131n kurulu\u015fu, a\u015fa\u011f\u0131daki \u00f6nko\u015ful i\u015flemlerini ger\u00e7ekle\u015ftirmi\u015f olmal\u0131d\u0131r:\n" +
			"- com.ibm.security.ess.server_config.jar dosyas\u0131n\u0131 WebSphere eklentilerinde g\u00fcncellenmi\u015f ve\n" +
			"- WebSphere OsgiCfgInit komutunu \u00e7al\u0131\u015ft\u0131rm\u0131\u015f.\n" +
			"\nBi\u00e7im:\n" +
			"(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/updateAuthnSvc.py --help\n" +
			"\n(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola) -wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f (kurulu\u015f konumu)/bin/updateAuthnSvc.py (d\u00fc\u011f\u00fcm ad\u0131) (sunucu ad\u0131) (kurulu uygulaman\u0131n konumu)\n" +
			"\nburada:\n" +
			"\t(profil konumu), WebSphere profilinin yoludur\n" +
			"\t(kurulu\u015f konumu), G\u00fcvenlik bile\u015feninin kuruldu\u011fu yerdir\n" +
			"\t(d\u00fc\u011f\u00fcm ad\u0131), WebSphere d\u00fc\u011f\u00fcm\u00fcn\u00fcn ad\u0131d\u0131r\n" +
			"\t\t \u00f6rne\u011fin: TIPNode ya da Node01\n" +
			"\t(sunucu ad\u0131), WebSphere sunucusunun ad\u0131d\u0131r\n" +
			"\t\t \u00f6rne\u011fin: sunucu1\n" +
            "\t(kurulu uygulaman\u0131n konumu), a\u00e7\u0131lm\u0131\u015f \t\t\t\t authnsvc_ctges.ear uygulamas\u0131n\u0131n konumudur. \u00d6rne\u011fin:\n" +
            "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
            "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" },

		{ "backupauthnsvcconfig_help", "\n\n" +
			"backupAuthnSvcConfig.py\n" +
			"-----------------------\n" +
			"Authentication Service yap\u0131land\u0131rmas\u0131n\u0131 d\u0131\u015fa aktaracak ya da i\u00e7e aktaracak komut dosyas\u0131.\n" +
			"Bu komut dosyas\u0131, Authentication Service \u00f6rnekleri aras\u0131ndaki yap\u0131land\u0131rma ge\u00e7i\u015fi i\u00e7in\n" +
			"ya da ge\u00e7erli \u00f6rne\u011fe ili\u015fkin yap\u0131land\u0131rman\u0131n yedeklenmesi ve geri y\u00fcklenmesi i\u00e7in kullan\u0131labilir.\n" +
			"\n" +
			"backupAuthnSvcConfig.py dosyas\u0131n\u0131 her zaman, i\u00e7inden d\u0131\u015fa aktarmak ya da\n" +
			"i\u00e7inde aktarmak istedi\u011finiz WebSphere profilinin bin dizinini kullanarak y\u00fcr\u00fct\u00fcn.\n" +
			"\n" +
			"TIP 2.x yay\u0131n d\u00fczeyinden ge\u00e7i\u015f yap\u0131yorsan\u0131z, daha yeni Authentication Service uygulamas\u0131n\u0131n ilk yap\u0131land\u0131rmas\u0131n\u0131\n" +
			"tamamlad\u0131ktan sonra, TIP''in tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
			"komutundaki \u00e7\u0131kt\u0131y\u0131 backupAuthnSvcConfig.py i\u00e7e aktar\u0131lan zip dosyas\u0131\n" +
			"olarak kullanabilirsiniz.\n" +
			"\nBi\u00e7im:\n" +
			"(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola)\n" +
			"-wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
			"(kurulu\u015f konumu)/bin/backupAuthnSvcConfig.py --help\n" +
			"\n(profil konumu)/bin/wsadmin.(sh|bat) -username (kullan\u0131c\u0131 ad\u0131) -password (parola)\n" +
			"-wsadmin_classpath (kurulu\u015f konumu)/lib/authnsvcscriptmsg.jar -lang jython\n" +
			"-f (kurulu\u015f konumu)/bin/backupAuthnSvcConfig.py (import/export) (yap\u0131land\u0131rma zip dosyas\u0131n\u0131n konumu)\n" +
			"\n\u00d6rnek:\n" +
			"wsadmin.bat -username adminid -password adminpw\n" +
			"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
			"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
			"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
			"\nburada:\n" +
			"\t(profil konumu), WebSphere profilinin yoludur\n" +
			"\t(kurulu\u015f konumu), G\u00fcvenlik bile\u015feninin kuruldu\u011fu yerdir\n" +
			"\t(import/export), dosyadan d\u0131\u015fa aktarma m\u0131, yoksa i\u00e7e aktarma m\u0131 yap\u0131laca\u011f\u0131n\u0131 tan\u0131mlar\n" +
			"\t(yap\u0131land\u0131rma zip dosyas\u0131n\u0131n konumu), d\u0131\u015fa aktar\u0131lan Authentication Service\n" +
			"\t\tyap\u0131land\u0131rmas\u0131n\u0131 tutan ya da tutacak dosya i\u00e7in tam dosya yoludur.\n" },


		// Messages, category CTGES22XX
		{ "successMessage", "CTGES2240I Komut ba\u015far\u0131yla tamamland\u0131." },
		{ "cannotLoadMessages", "CTGES2241W Komut dosyas\u0131, ileti s\u0131n\u0131f\u0131n\u0131 .jar dosyas\u0131ndan y\u00fckleyemedi." },
		{ "cannotResolveMessage", "CTGES2242W  Komut dosyas\u0131 {0} iletisini alamad\u0131." },
		{ "configureauthnsvcalreadyconfigured", "CTGES2243I configureAuthnSvc.py - Authentication Service \u00f6nceden yap\u0131land\u0131r\u0131lm\u0131\u015f." },
		{ "configureauthnsvcalreadyinstalled", "CTGES2244I configureAuthnSvc.py - Authentication Service authnsvc_ctges \u00f6nceden kurulmu\u015f." },
		{ "configureauthnsvcnodenotfound", "CTGES2245E configureAuthnSvc.py - AdminConfig.getid d\u00fc\u011f\u00fcm\u00fc bulamad\u0131\u011f\u0131ndan Authentication Service authnsvc_ctges kurulam\u0131yor." },
		{ "configureauthnsvcconfigFailed", "CTGES2246E configureAuthnSvc.py - Authentication Service configureESS ba\u015far\u0131s\u0131z oldu." },
		{ "configureauthnsvcinstallFailed", "CTGES2247E configureAuthnSvc.py - Authentication Service authnsvc_ctges.ear kurulu\u015fu ba\u015far\u0131s\u0131z oldu." },
		{ "missingParameters", "CTGES2248E Hata: Komut dosyas\u0131 \u00e7a\u011fr\u0131s\u0131nda eksik parametreler." },
		{ "configureessltpakeys_failed", "CTGES2249E configureESSLTPAKeys.py - Authentication Service AdminTask configureESSLTPAKeys ba\u015far\u0131s\u0131z oldu." },
		{ "backupauthnsvcconfig_nozipfile", "CTGES2250E backupAuthnSvcConfig.py - zip dosyas\u0131 olmad\u0131\u011f\u0131ndan yap\u0131land\u0131rma i\u00e7e aktar\u0131lam\u0131yor." },
		{ "backupauthnsvcconfig_zisexception", "CTGES2251E backupAuthnSvcConfig.py - \u0130\u00e7e aktar\u0131lacak zip dosyas\u0131 ZipInputStream olarak a\u00e7\u0131lamad\u0131\u011f\u0131ndan yap\u0131land\u0131rma i\u00e7e aktar\u0131lam\u0131yor." },
		{ "backupauthnsvcconfig_unzipexception", "CTGES2252E backupAuthnSvcConfig.py - Giri\u015f dosyas\u0131 a\u00e7\u0131l\u0131rken kar\u015f\u0131la\u015f\u0131lan \u00f6zel durum nedeniyle Authentication Service yap\u0131land\u0131rmas\u0131 i\u00e7e aktar\u0131lamad\u0131." },
		{ "backupauthnsvcconfig_expfileexists", "CTGES2253E backupAuthnSvcConfig.py - Belirtilen \u00f6nceden var oldu\u011fundan Authentication Service yap\u0131land\u0131rmas\u0131 d\u0131\u015fa aktar\u0131lamad\u0131." },
		{ "backupauthnsvcconfig_expfilecreatefail", "CTGES2254E backupAuthnSvcConfig.py - Belirtilen dosya olu\u015fturulamad\u0131\u011f\u0131ndan Authentication Service yap\u0131land\u0131rmas\u0131 d\u0131\u015fa aktar\u0131lamad\u0131." },
		{ "backupauthnsvcconfig_expfilecreateexception", "CTGES2255E backupAuthnSvcConfig.py - Belirtilen dosya \u00f6zel durum nedeniyle olu\u015fturulamad\u0131\u011f\u0131ndan Authentication Service yap\u0131land\u0131rmas\u0131 d\u0131\u015fa aktar\u0131lamad\u0131." },
		{ "backupauthnsvcconfig_zosexception", "CTGES2256E backupAuthnSvcConfig.py - D\u0131\u015fa aktar\u0131lacak zip dosyas\u0131 ZipOutputStream olarak a\u00e7\u0131lamad\u0131\u011f\u0131ndan yap\u0131land\u0131rma d\u0131\u015fa aktar\u0131lam\u0131yor." },
		{ "backupauthnsvcconfig_zipexception", "CTGES2257E backupAuthnSvcConfig.py - S\u0131k\u0131\u015ft\u0131r\u0131lm\u0131\u015f veriler d\u0131\u015fa aktar\u0131lan dosyaya kaydedilirken kar\u015f\u0131la\u015f\u0131lan \u00f6zel durum nedeniyle Authentication Service yap\u0131land\u0131rmas\u0131 d\u0131\u015fa aktar\u0131lamad\u0131." },
		{ "backupauthnsvcconfig_noauthnsvcconfig", "CTGES2258E backupAuthnSvcConfig.py - Authentication Service yap\u0131land\u0131rmas\u0131 var olmad\u0131\u011f\u0131ndan ba\u015far\u0131s\u0131z oldu." },
		{ "restartauthnsvc_getCellExcept", "CTGES2259E Authentication Service authnsvc_ctges, AdminControl.getCell \u00f6zel durumu nedeniyle ba\u015flat\u0131lam\u0131yor." },
		{ "restartauthnsvc_failed", "CTGES2260E Authentication Service authnsvc_ctges uygulamas\u0131 yeniden ba\u015flat\u0131lam\u0131yor." },
		{ "exceptionInfo", "CTGES2261I  Komut dosyas\u0131 bir \u00f6zel durumla kar\u015f\u0131la\u015ft\u0131: {0}." },

	};

	/**
	 * Selects the configure usage text, whose real-run form takes three positional arguments after
	 * the script path: node name, server name and the full path of the .ear file.
	 */
	public static final String configureauthnsvc_help = "configureauthnsvc_help";
	/**
	 * Selects the LTPA key script's usage text, whose real-run form takes two positional
	 * arguments: the path of the file that will hold the keys and the password that encrypts them.
	 */
	public static final String configureessltpakeys_help = "configureessltpakeys_help";
	/**
	 * Selects the restart usage text; that script's real-run form takes no arguments beyond the
	 * wsadmin options and the script path.
	 */
	public static final String restartauthnsvc_help = "restartauthnsvc_help";
	/**
	 * Unlike the other help keys, this one has no underscore before "help"; lookups must use
	 * exactly this spelling, because keys match only exactly and an unknown key makes getString
	 * throw MissingResourceException when no parent bundle supplies it.
	 */
	public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
	/**
	 * Selects the usage text for the script that opens the trust-client role to every
	 * authenticated user; like restart, it takes no extra arguments.
	 */
	public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
	/**
	 * Selects the update usage text, which takes the same three positional arguments as configure
	 * except that the third is the location of the installed application.
	 */
	public static final String updateauthnsvc_help = "updateauthnsvc_help";
	/**
	 * Selects the backup usage text, whose real run takes an import or export word and the zip
	 * path; its value writes TIP''in with a doubled quote, which MessageFormat reduces to one
	 * apostrophe, while printing the raw string shows both.
	 */
	public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
	/**
	 * First of the coded messages; their values carry IDs CTGES2240 through CTGES2261 in row
	 * order, one per key, each ID followed by one letter from I, W or E and then the text.
	 */
	public static final String successMessage = "successMessage";
	/**
	 * Text for the case where a script cannot load the message class from the .jar file; it names
	 * no script.
	 */
	public static final String cannotLoadMessages = "cannotLoadMessages";
	/**
	 * The {0} in this value is a MessageFormat slot: for example,
	 * MessageFormat.format(bundle.getString(cannotResolveMessage), "successMessage") yields the
	 * CTGES2242W text with successMessage where {0} was.
	 */
	public static final String cannotResolveMessage = "cannotResolveMessage";
	/**
	 * Keys 181 to 185 are the configure script's outcomes, each value prefixed with
	 * configureAuthnSvc.py: service already configured, application already installed, node not
	 * found so installing cannot go ahead, the configure step failed, and the .ear install failed.
	 */
	public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
	public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
	public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
	public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
	public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";
	/**
	 * The only message whose text names no script and no service, so any script can report missing
	 * arguments with it.
	 */
	public static final String missingParameters = "missingParameters";
	/**
	 * Reported by the LTPA key script when its key-configuration admin task fails; the value is
	 * prefixed with configureESSLTPAKeys.py.
	 */
	public static final String configureessltpakeys_failed = "configureessltpakeys_failed";
	/**
	 * Keys 188 to 190 are backup import failures: no zip file given, the zip cannot be opened as a
	 * ZipInputStream, or an exception while unzipping the input.
	 */
	public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
	public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
	public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
	/**
	 * Keys 191 to 195 are backup export failures: the target file already exists, it could not be
	 * created, creating it threw an exception, it could not be opened as a ZipOutputStream, or
	 * writing the compressed data threw an exception.
	 */
	public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
	public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
	public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
	public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
	public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
	/**
	 * Backup failure when there is no authentication service configuration to work on; like the
	 * other backup messages its value is prefixed with backupAuthnSvcConfig.py.
	 */
	public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";
	/**
	 * Both restart messages, this one and the next, carry no script-name prefix, unlike the
	 * configure and backup messages; this one covers an exception from getCell that stops the
	 * application from starting.
	 */
	public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
	/**
	 * General restart failure for the application, with no argument slot, so the cause must be
	 * reported separately, for example through exceptionInfo.
	 */
	public static final String restartauthnsvc_failed = "restartauthnsvc_failed";
	/**
	 * Its value ends in "{0}." so a formatted message puts the argument just before the final
	 * period: formatting with "IOException" gives the CTGES2261I text ending in "IOException.".
	 */
	public static final String exceptionInfo = "exceptionInfo";
}
