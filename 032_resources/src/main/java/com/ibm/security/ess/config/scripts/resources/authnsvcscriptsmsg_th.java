/*
 * Supplies Thai text for the authentication service admin scripts as a ListResourceBundle: a fixed
 * table of key and text pairs that the standard Java resource-bundle machinery looks up by key.
 * Each public String constant holds a key whose value is its own field name, so a caller can pass
 * either the constant or the same literal to getString. CONTENTS pairs those keys with long
 * multi-line usage texts, one per script's --help, and with short status and error messages, two
 * of which carry a {0} slot for the caller to fill. getContents hands the table to
 * ListResourceBundle, which reads it on the first lookup and answers later getString or getObject
 * calls from its own map, so the class needs no setup and no order of calls.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested base name is this class's fully
 * qualified name without the _th suffix and the locale resolves to Thai. A key that is not in
 * CONTENTS is looked up in the parent bundle, if one was found for the base name, and otherwise
 * getString throws MissingResourceException.
 */
public class authnsvcscriptsmsg_th extends ListResourceBundle {

    /**
     * Key for the configureAuthnSvc.py usage text. As with every key here, a lookup matches only
     * when the caller's string equals this value exactly, case included, so renaming the field is
     * harmless but changing the string breaks callers that pass the literal.
     */
    public static final String configureauthnsvc_help = "configureauthnsvc_help";
    /**
     * Key for the configureESSLTPAKeys.py usage text, which describes the key file path and the
     * password used to encrypt the LTPA keys.
     */
    public static final String configureessltpakeys_help = "configureessltpakeys_help";
    /**
     * Key for the restartAuthnSvc.py usage text. That script takes no positional arguments beyond
     * the wsadmin options.
     */
    public static final String restartauthnsvc_help = "restartauthnsvc_help";
    /**
     * Key for the unconfigureAuthnSvc.py usage text. Unlike the other help keys, it has no
     * underscore before "help", so callers must use exactly this spelling.
     */
    public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";
    /**
     * Key for the setAuthnSvcRoleAll.py usage text about granting TrustClientRole to all
     * authenticated users.
     */
    public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";
    /**
     * Key for the updateAuthnSvc.py usage text. It takes the same node and server arguments as the
     * configure script, but takes the installed application location in place of the .ear path.
     */
    public static final String updateauthnsvc_help = "updateauthnsvc_help";
    /**
     * Key for the backupAuthnSvcConfig.py usage text covering both import and export of a
     * configuration zip file.
     */
    public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";
    /**
     * Key for the generic completion message. Its text carries no placeholder, so it can be shown
     * as returned.
     */
    public static final String successMessage = "successMessage";
    /**
     * Key for the warning about failing to load the message class from the .jar. A script can only
     * show this text once it has some bundle to look it up in.
     */
    public static final String cannotLoadMessages = "cannotLoadMessages";
    /**
     * Key for the warning that a message could not be obtained. The text has a {0} slot, which
     * getString returns untouched, so the caller must substitute the unresolved key or other
     * detail itself.
     */
    public static final String cannotResolveMessage = "cannotResolveMessage";

    /**
     * Keys from here to configureauthnsvcinstallFailed hold the outcome messages of
     * configureAuthnSvc.py. The first two are informational and the last three report that the
     * configure or install step stopped.
     */
    public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";
    public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";
    /**
     * Its text names AdminConfig.getid as the call that did not find the node given on the command
     * line.
     */
    public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";
    public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";
    public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";

    /**
     * Shared by any script whose request lacks positional parameters. Its text names no script,
     * unlike most messages below.
     */
    public static final String missingParameters = "missingParameters";
    /**
     * Reported when the configureESSLTPAKeys AdminTask step of configureESSLTPAKeys.py fails.
     */
    public static final String configureessltpakeys_failed = "configureessltpakeys_failed";

    /**
     * Keys from here to backupauthnsvcconfig_unzipexception cover import failures: a missing zip
     * file, failure to open it as a ZipInputStream, and an exception while unzipping.
     */
    public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";
    public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";
    public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";
    /**
     * Keys from here to backupauthnsvcconfig_zipexception cover export failures: the target file
     * already exists, cannot be created, throws while being created, cannot be opened as a
     * ZipOutputStream, or throws while zipped data is written.
     */
    public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";
    public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";
    public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";
    public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";
    public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";
    /**
     * Used for either direction when there is no authentication service configuration to work
     * with.
     */
    public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";

    /**
     * Reported by the restart script when the AdminControl.getCell call throws, before any restart
     * is attempted.
     */
    public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";
    /**
     * Reported by the restart script when the authnsvc_ctges application itself could not be
     * restarted.
     */
    public static final String restartauthnsvc_failed = "restartauthnsvc_failed";

    /**
     * Generic exception message with a {0} slot for the exception detail. For example,
     * MessageFormat.format(text, "java.io.IOException") would put that string where {0} stands.
     */
    public static final String exceptionInfo = "exceptionInfo";

    /**
     * Not an entry of CONTENTS, so this bundle does not return it from getString or
     * handleGetObject. It is reachable only as a Java constant.
     */
    public static final String COPYRIGHT = "งานอันมีลิขสิทธิ์ - ทรัพย์สินของ IBM TIVO-CAR (c) ลิขสิทธิ์ International Business Machines Corp. 2012 สงวนสิทธิ์ทั้งหมด สิทธิ์ของผู้ใช้เป็นไปตามข้อบังคับของรัฐบาลสหรัฐอเมริกา - การใช้งาน การทำซ้ำหรือ การเปิดเผยจะถูกจำกัดโดย GSA ADP Schedule Contract ที่ทำไว้กับ IBM Corp";
    /**
     * Holds this class's fully qualified name as a literal. Moving or renaming the class leaves it
     * stale unless it is edited to match.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_th";

    /**
     * Each row is a two-element {key, text} pair, and row order does not affect lookup.
     * ListResourceBundle loads the rows into a map on first use, so a repeated key keeps the last
     * row's text, and a null key or value makes that first lookup throw. Help texts start with two
     * newlines and use tab characters for indented argument descriptions. Message texts start with
     * their message identifier.
     */
    static private final Object[][] CONTENTS = {

    {configureauthnsvc_help,
      "\n" +
      "\n" +
      "configureAuthnSvc.py\n" +
      "---------------\n" +
      "สคริปต์เพื่อกำหนดคอนฟิก Authentication Service หลังการติดตั้ง\n" +
      "การติดตั้ง Authentication Service ต้องดำเนินการแอ็คชันที่ต้องทำก่อนต่อไปนี้:\n" +
      "- ติดตั้ง com.ibm.security.ess.server_config.jar ลงใน WebSphere plugins และ\n" +
      "- รันคำสั่ง WebSphere OsgiCfgInit\n" +
      "\n" +
      "รูปแบบ:\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureAuthnSvc.py --help\n" +
      "\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureAuthnSvc.py (node name) (server name) (IBMESSAuthnSvc.ear location)\n" +
      "\n" +
      "ตัวอย่าง:\n" +
      "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n" +
      "\n" +
      "โดยที่:\n" +
      "	(profile location) เป็นพาธไปยังโปรไฟล์ WebSphere\n" +
      "	(install location) เป็นตำแหน่งที่ติดตั้งคอมโพเนนท์ ความปลอดภัย\n" +
      "	(node name) เป็นชื่อของโหนด WebSphere\n" +
      "		 เช่น: TIPNode หรือ Node01\n" +
      "	(server name) เป็นชื่อของเซิร์ฟเวอร์ WebSphere\n" +
      "		 เช่น: server1\n" +
      "	(IBMESSAuthnSvc.ear location) เป็นพาธแบบเต็มไปยังไฟล์ IBMESSAuthnSvc.ear ตัวอย่างเช่น:\n" +
      "		- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
      "		- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
      },

    {configureessltpakeys_help,
      "\n" +
      "\n" +
      "configureESSLTPAKeys.py\n" +
      "-----------------------\n" +
      "สคริปต์เพื่อกำหนดคอนฟิก Authentication Service LTPA Keys หลังการติดตั้ง\n" +
      "\n" +
      "รูปแบบ:\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureESSLTPAKeys.py --help\n" +
      "\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/configureESSLTPAKeys.py (keyfile pathname) (keyfile password)\n" +
      "\n" +
      "ตัวอย่าง:\n" +
      "wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py c:/tmp/tmpltpakeys tmppassword\n" +
      "\n" +
      "โดยที่:\n" +
      "	(profile location) เป็นพาธไปยังโปรไฟล์ WebSphere\n" +
      "	(install location) เป็นตำแหน่งที่ติดตั้งคอมโพเนนต์ความปลอดภัย\n" +
      "	(keyfile pathname) เป็นชื่อพาธของไฟล์แบบเต็มที่ใช้เพื่อเก็บ LTPA Keys.\n" +
      "		หลังการติดตั้ง ไฟล์นี้สามารถใช้เพื่อเผยแพร่ " +
      "		 LTPA Keys ไปยังเซิร์ฟเวอร์ WebSphere อื่น ถ้าต้องการ\n" +
      "		 ตัวอย่างเช่น: (install location)/temp/ltpakeys.txt\n" +
      "	(keyfile password) เป็นรหัสผ่านเพื่อเข้ารหัส LTPA Keys\n"
      },

    {restartauthnsvc_help,
      "\n" +
      "\n" +
      "restartAuthnSvc.py\n" +
      "------------------\n" +
      "สคริปต์เพื่อรีสตาร์ท Authentication Service หลังการเปลี่ยนคอนฟิกูเรชัน\n" +
      "\n" +
      "รูปแบบ:\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/restartAuthnSvc.py --help\n" +
      "\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/restartAuthnSvc.py\n" +
      "\n" +
      "โดยที่:\n" +
      "	(profile location) เป็นพาธไปยังโปรไฟล์ WebSphere\n" +
      "	(install location) เป็นตำแหน่งที่ติดตั้งคอมโพเนนต์ความปลอดภัย\n"
      },

    {unconfigureauthnsvchelp,
      "\n" +
      "\n" +
      "unconfigureAuthnSvc.py\n" +
      "-----------------\n" +
      "สคริปต์เพื่อยกเลิกการกำหนดคอนฟิก และถอนการติดตั้ง Authentication Service authnsvc_ctges จากแอ็พพลิเคชันเซิร์ฟเวอร์\n" +
      "\n" +
      "รูปแบบ:\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/unconfigureAuthnSvc.py --help\n" +
      "\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/unconfigureAuthnSvc.py\n" +
      "\n" +
      "โดยที่:\n" +
      "	(profile location) เป็นพาธไปยังโปรไฟล์ WebSphere\n" +
      "	(install location) เป็นตำแหน่งที่ติดตั้งคอมโพเนนต์ความปลอดภัย\n"
      },
    {setauthnsvcroleall_help,
      "\n" +
      "\n" +
      "setAuthnSvcRoleAll.py\n" +
      "---------------------\n" +
      "สคริปต์เพื่อตั้งค่า Authentication Service TrustClientRole เพื่ออนุญาตการเข้าถึงให้กับผู้ใช้ทั้งหมดที่ได้รับการพิสูจน์ตัวตน\n" +
      "\n" +
      "รูปแบบ:\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/setAuthnSvcRoleAll.py --help\n" +
      "\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/setAuthnSvcRoleAll.py\n" +
      "\n" +
      "โดยที่:\n" +
      "	(profile location) เป็นพาธไปยังโปรไฟล์ WebSphere\n" +
      "	(install location) เป็นตำแหน่งที่ติดตั้งคอมโพเนนต์ความปลอดภัย\n"
      },

    {updateauthnsvc_help,
      "\n" +
      "\n" +
      "updateAuthnSvc.py\n" +
      "-----------------\n" +
      "สคริปต์เพื่ออัพเดต Authentication Service หลังการติดตั้งเวอร์ชันใหม่\n" +
      "การติดตั้ง Authentication Service ต้องดำเนินการแอ็คชันที่ต้องทำก่อนต่อไปนี้:\n" +
      "- อัพเดต com.ibm.security.ess.server_config.jar ใน WebSphere plugins และ\n" +
      "- รันคำสั่ง WebSphere OsgiCfgInit\n" +
      "\n" +
      "รูปแบบ:\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/updateAuthnSvc.py --help\n" +
      "\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password) -wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f (install location)/bin/updateAuthnSvc.py (node name) (server name) (installed application location)\n" +
      "\n" +
      "โดยที่:\n" +
      "	(profile location) เป็นพาธไปยังโปรไฟล์ WebSphere\n" +
      "	(install location) เป็นตำแหน่งที่ติดตั้งคอมโพเนนท์ความปลอดภัย\n" +
      "	(node name) เป็นชื่อของโหนด WebSphere\n" +
      "		 เช่น: TIPNode หรือ Node01\n" +
      "	(server name) เป็นชื่อของเซิร์ฟเวอร์ WebSphere\n" +
      "		 เช่น: server1\n" +
      "	(installed application location) เป็นตำแหน่งของแอ็พพลิเคชัน " +
      "				 authnsvc_ctges.ear ที่ถูกแยกออก ตัวอย่างเช่น:\n" +
      "		- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
      "		- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
      },

    {backupauthnsvcconfig_help,
      "\n" +
      "\n" +
      "backupAuthnSvcConfig.py\n" +
      "-----------------------\n" +
      "สคริปต์เพื่อเอ็กซ์พอร์ตหรืออิมพอร์ตคอนฟิกูเรชัน Authentication Service\n" +
      "สคริปต์นี้สามารถใช้สำหรับการโอนย้ายคอนฟิกูเรชันระหว่างอินสแตนซ์ Authentication Service\n" +
      "หรือสำหรับการสำรองข้อมูลหรือกู้คืนคอนฟิกูเรชันสำหรับอินสแตนซ์ปัจจุบัน\n" +
      "\n" +
      "ให้รัน backupAuthnSvcConfig.py โดยใช้คำสั่ง wsadmin ที่เรียกใช้จาก\n" +
      "ไดเร็กทอรี bin ของโปรไฟล์ WebSphere ที่คุณต้องการเอ็กซ์พอร์ตหรืออิมพอร์ตเสมอ\n" +
      "\n" +
      "ถ้าคุณกำลังโอนย้ายจาก TIP 2.x คุณสามารถใช้เอาต์พุตจากคำสั่ง\n" +
      "tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
      "ของ TIP เป็นไฟล์ zip อิมพอร์ต backupAuthnSvcConfig.py หลังจากที่คุณเสร็จสิ้น\n" +
      "การกำหนดคอนฟิกเริ่มต้นของ Authentication Service ที่ใหม่กว่าแล้ว\n" +
      "\n" +
      "รูปแบบ:\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n" +
      "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
      "(install location)/bin/backupAuthnSvcConfig.py --help\n" +
      "\n" +
      "(profile location)/bin/wsadmin.(sh|bat) -username (username) -password (password)\n" +
      "-wsadmin_classpath (install location)/lib/authnsvcscriptmsg.jar -lang jython\n" +
      "-f (install location)/bin/backupAuthnSvcConfig.py (import/export) (config zipfile location)\n" +
      "\n" +
      "ตัวอย่าง:\n" +
      "wsadmin.bat -username adminid -password adminpw\n" +
      "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" +
      "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
      "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
      "\n" +
      "โดยที่:\n" +
      "	(profile location) เป็นพาธไปยังโปรไฟล์ WebSphere\n" +
      "	(install location) เป็นตำแหน่งที่ติดตั้งคอมโพเนนท์ความปลอดภัย\n" +
      "	(import/export) ระบุว่าต้องการเอ็กซ์พอร์ตหรืออิมพอร์ตจากไฟล์\n" +
      "	(config zipfile location) เป็นพาธของไฟล์แบบเต็มไปยังไฟล์ที่เก็บ\n" +
      "		หรือจะเก็บคอนฟิกูเรชัน Authentication Service ที่เอ็กซ์พอร์ต\n"
    },

    {successMessage, "CTGES2240I คำสั่งเสร็จสมบูรณ์" },
    {cannotLoadMessages, "CTGES2241W สคริปต์ไม่สามารถโหลดคลาสข้อความจากไฟล์ .jar" },
    {cannotResolveMessage, "CTGES2242W  สคริปต์ไม่สามารถได้รับข้อความ {0} " },

    {configureauthnsvcalreadyconfigured, "CTGES2243I configureAuthnSvc.py - กำหนดคอนฟิก Authentication Service ไว้แล้ว" },
    {configureauthnsvcalreadyinstalled, "CTGES2244I configureAuthnSvc.py - ติดตั้ง Authentication Service authnsvc_ctges ไว้แล้ว" },
    {configureauthnsvcnodenotfound, "CTGES2245E configureAuthnSvc.py - ไม่สามารถติดตั้ง Authentication Service authnsvc_ctges ได้เนื่องจาก AdminConfig.getid ไม่พบโหนด" },
    {configureauthnsvcconfigFailed, "CTGES2246E configureAuthnSvc.py - Authentication Service configureESS ล้มเหลว" },
    {configureauthnsvcinstallFailed, "CTGES2247E configureAuthnSvc.py - การติดตั้ง Authentication Service authnsvc_ctges.ear ล้มเหลว" },

    {missingParameters, "CTGES2248E ข้อผิดพลาด: พารามิเตอร์ในคำร้องขอสคริปต์หายไป" },
    {configureessltpakeys_failed, "CTGES2249E configureESSLTPAKeys.py - Authentication Service AdminTask configureESSLTPAKeys ล้มเหลว" },

    {backupauthnsvcconfig_nozipfile, "CTGES2250E backupAuthnSvcConfig.py - ไม่สามารถอิมพอร์ตคอนฟิกูเรชันได้ เนื่องจากไม่มีไฟล์ zip" },
    {backupauthnsvcconfig_zisexception, "CTGES2251E backupAuthnSvcConfig.py - ไม่สามารถอิมพอร์ตคอนฟิกูเรชันได้ เนื่องจากไม่สามารถเปิดไฟล์ zip อิมพอร์ตเป็น ZipInputStream" },
    {backupauthnsvcconfig_unzipexception, "CTGES2252E backupAuthnSvcConfig.py - ไม่สามารถอิมพอร์ตคอนฟิกูเรชัน Authentication Service เนื่องจากพบข้อยกเว้นขณะยกเลิกการ zip ไฟล์อินพุต" },
    {backupauthnsvcconfig_expfileexists, "CTGES2253E backupAuthnSvcConfig.py - ไม่สามารถเอ็กซ์พอร์ตคอนฟิกูเรชัน Authentication Service ได้เนื่องจากมีไฟล์ที่ระบุอยู่แล้ว" },
    {backupauthnsvcconfig_expfilecreatefail, "CTGES2254E backupAuthnSvcConfig.py - ไม่สามารถเอ็กซ์พอร์ตคอนฟิกูเรชัน Authentication Service ได้เนื่องจากไม่สามารถสร้างไฟล์ที่ระบุได้" },
    {backupauthnsvcconfig_expfilecreateexception, "CTGES2255E backupAuthnSvcConfig.py - ไม่สามารถเอ็กซ์พอร์ตคอนฟิกูเรชัน Authentication Service ได้เนื่องจากพบข้อยกเว้นขณะสร้างไฟล์ที่ระบุ" },
    {backupauthnsvcconfig_zosexception, "CTGES2256E backupAuthnSvcConfig.py - ไม่สามารถเอ็กซ์พอร์ตคอนฟิกูเรชันได้ เนื่องจากไม่สามารถเปิดไฟล์ zip เอ็กซ์พอร์ตเป็น ZipOutputStream ได้" },
    {backupauthnsvcconfig_zipexception, "CTGES2257E backupAuthnSvcConfig.py - ไม่สามารถเอ็กซ์พอร์ตคอนฟิกูเรชัน Authentication Service ได้ เนื่องจากพบข้อยกเว้นขณะจัดเก็บข้อมูลที่ถูก zip ไปยังไฟล์เอ็กซ์พอร์ต" },
    {backupauthnsvcconfig_noauthnsvcconfig, "CTGES2258E backupAuthnSvcConfig.py - ล้มเหลว เนื่องจากไม่มีคอนฟิกูเรชัน Authentication Service" },

    {restartauthnsvc_getCellExcept, "CTGES2259E ไม่สามารถเริ่มต้น Authentication Service authnsvc_ctges ได้ เนื่องจากข้อยกเว้น AdminControl.getCell" },
    {restartauthnsvc_failed, "CTGES2260E ไม่สามารถรีสตาร์ทแอ็พพลิเคชัน Authentication Service authnsvc_ctges" },

    {exceptionInfo, "CTGES2261I  สคริปต์พบข้อยกเว้น: {0} "},

   };

    /**
     * Called by ListResourceBundle, not normally by scripts, when the bundle first needs its
     * entries. Lookups after that are answered from the cached map.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call rather than building a new table.
        return CONTENTS;
    }
}
