/*
 * Supplies the Traditional Chinese (Taiwan) texts for the authentication-service administration
 * scripts: usage help for each script, and one-line status and error messages. Callers name a
 * message by one of the public String constants, whose value is the lookup key. ResourceBundle
 * resolves that key against the key/value pairs that getContents hands back from the private
 * CONTENTS table. The only state is that one static array, and no call order is needed, since the
 * table is fully built when the class is initialized.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this bundle by appending the locale suffix _zh_TW to the base
 * name, so the class name and package must keep that form. A key missing here is looked up in the
 * parent bundle chain instead, such as the bundle with no locale suffix, when one exists.
 */
public class authnsvcscriptsmsg_zh_TW extends ListResourceBundle {

    /**
     * Held only as a class constant and not among the CONTENTS pairs, so no bundle lookup ever
     * returns it.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM " + "TIVO-CAR © Copyright International Business Machines Corp. 2012 " + "All Rights Reserved. U.S. Government Users Restricted Rights " + "- Use, duplication or disclosure restricted by GSA ADP Schedule " + "Contract with IBM Corp.";

    /**
     * Repeats the fully qualified name of this class as a literal rather than deriving it from the
     * class, so it must be edited along with any move or rename for the two to stay equal.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_zh_TW";

    /**
     * Each key constant holds its own identifier as its value, so callers and the CONTENTS table
     * share one spelling. Changing a value changes the lookup key, and other locale bundles of the
     * same base name must use the same string for the lookup to resolve there as well.
     */
    public static final String configureauthnsvc_help = "configureauthnsvc_help";

    public static final String configureessltpakeys_help = "configureessltpakeys_help";

    public static final String restartauthnsvc_help = "restartauthnsvc_help";

    public static final String unconfigureauthnsvchelp = "unconfigureauthnsvchelp";

    public static final String setauthnsvcroleall_help = "setauthnsvcroleall_help";

    public static final String updateauthnsvc_help = "updateauthnsvc_help";

    public static final String backupauthnsvcconfig_help = "backupauthnsvcconfig_help";

    /**
     * Key of a fixed completion message with no placeholders, so its text can be shown exactly as
     * returned.
     */
    public static final String successMessage = "successMessage";

    public static final String cannotLoadMessages = "cannotLoadMessages";

    /**
     * The message text for this key carries a {0} placeholder in MessageFormat syntax for the
     * message that could not be fetched; shown without formatting, the braces appear literally.
     */
    public static final String cannotResolveMessage = "cannotResolveMessage";

    /**
     * The configureauthnsvc keys from here on name the configure script's outcomes: already
     * configured or installed, the node not found, and a failed configuration or installation.
     */
    public static final String configureauthnsvcalreadyconfigured = "configureauthnsvcalreadyconfigured";

    public static final String configureauthnsvcalreadyinstalled = "configureauthnsvcalreadyinstalled";

    public static final String configureauthnsvcnodenotfound = "configureauthnsvcnodenotfound";

    public static final String configureauthnsvcconfigFailed = "configureauthnsvcconfigFailed";

    public static final String configureauthnsvcinstallFailed = "configureauthnsvcinstallFailed";

    public static final String missingParameters = "missingParameters";

    public static final String configureessltpakeys_failed = "configureessltpakeys_failed";

    //backupAuthnSvcConfig.py
    public static final String backupauthnsvcconfig_nozipfile = "backupauthnsvcconfig_nozipfile";

    /**
     * The backup keys from the nozipfile key onward pair with separate failure points of import
     * and export: a missing import zip, a zip that cannot be opened or unpacked, an export file
     * that already exists or cannot be created, and an export zip that cannot be opened or
     * written.
     */
    public static final String backupauthnsvcconfig_zisexception = "backupauthnsvcconfig_zisexception";

    public static final String backupauthnsvcconfig_unzipexception = "backupauthnsvcconfig_unzipexception";

    public static final String backupauthnsvcconfig_expfileexists = "backupauthnsvcconfig_expfileexists";

    public static final String backupauthnsvcconfig_expfilecreatefail = "backupauthnsvcconfig_expfilecreatefail";

    public static final String backupauthnsvcconfig_expfilecreateexception = "backupauthnsvcconfig_expfilecreateexception";

    public static final String backupauthnsvcconfig_zosexception = "backupauthnsvcconfig_zosexception";

    public static final String backupauthnsvcconfig_zipexception = "backupauthnsvcconfig_zipexception";

    /**
     * Key of the failure reported when no service configuration exists; its text does not say
     * whether import or export was running.
     */
    public static final String backupauthnsvcconfig_noauthnsvcconfig = "backupauthnsvcconfig_noauthnsvcconfig";

    //restartAuthnSvc.py

    public static final String restartauthnsvc_getCellExcept = "restartauthnsvc_getCellExcept";

    /**
     * Key of the message for a restart that did not succeed; unlike the getCellExcept message, its
     * text names no cause.
     */
    public static final String restartauthnsvc_failed = "restartauthnsvc_failed";

    /**
     * The message text for this key has a {0} placeholder for the description of the exception the
     * script caught, so callers format it with one argument before showing it.
     */
    public static final String exceptionInfo = "exceptionInfo";

    /**
     * ListResourceBundle builds its key lookup from the pairs this returns, so getString,
     * getObject and getKeys on this bundle all rest on the CONTENTS array.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so a caller that changed an
        // element would change what this class holds.
        return CONTENTS;
    }

    /**
     * Each inner array is one pair: a key constant, then its text. Each of the 29 key constants
     * above appears once as a key, and every value is a String, so getString works for each of
     * them. The help texts open with two newlines and use newline and tab escapes to lay out the
     * usage lines. The bracketed full-width parameter names inside them are plain text for the
     * reader, not MessageFormat arguments. Each one-line message starts with its own message
     * identifier, followed by the wording.
     */
    private static final Object[][] CONTENTS = { { configureauthnsvc_help, "\n\n" + "configureAuthnSvc.py\n" + "---------------\n" + "用於在完成安裝後配置「鑑別服務」的 Script。\n" + "安裝「鑑別服務」必須執行下列必要動作：\n" + "- 已將 com.ibm.security.ess.server_config.jar 安裝至 WebSphere 外掛程式，並且\n" + "- 已執行 WebSphere OsgiCfgInit 指令。\n\n" + "格式：\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）" + "-password（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang jython " + "-f（安裝位置）/bin/configureAuthnSvc.py --help\n\n（設定檔位置）/bin/wsadmin.(sh|bat) -username" + "（使用者名稱）-password（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar " + "-lang jython -f（安裝位置）/bin/configureAuthnSvc.py（節點名稱）（伺服器名稱）" + "（IBMESSAuthnSvc.ear 位置）\n\n" + "範例：\n" + "wsadmin.bat -username adminid -password adminpw " + "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar " + "-lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py " + "Node01 server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n\n" + "其中：\n" + "\t（設定檔位置）為 WebSphere 設定檔的路徑\n" + "\t（安裝位置）為已安裝的安全元件的位置\n" + "\t（節點名稱）為 WebSphere 節點的名稱\n" + "\t\t 例如：TIPNode 或 Node01\n" + "\t（伺服器名稱）為 WebSphere 伺服器的名稱\n" + "\t\t 例如：server1\n" + "\t（IBMESSAuthnSvc.ear 位置）為 IBMESSAuthnSvc.ear 檔案的完整檔案路徑。例如：\n" + "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" + "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" }, { configureessltpakeys_help, "\n\n" + "configureESSLTPAKeys.py\n" + "-----------------------\n" + "用於在安裝後配置「鑑別服務」 LTPA 金鑰的 Script。\n\n" + "格式：\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）" + "-password（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar " + "-lang jython -f（安裝位置）/bin/configureESSLTPAKeys.py --help\n\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）-password（密碼）" + "-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang jython " + "-f（安裝位置）/bin/configureESSLTPAKeys.py（金鑰檔路徑名稱）（金鑰檔密碼）\n\n" + "範例：\n" + "wsadmin.bat -username adminid -password adminpw " + "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar " + "-lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py " + "c:/tmp/tmpltpakeys tmppassword\n\n" + "其中：\n" + "\t（設定檔位置）為 WebSphere 設定檔的路徑。\n" + "\t（安裝位置）為已安裝的安全元件的位置\n" + "\t（金鑰檔路徑名稱）是儲存 LTPA 金鑰的完整檔案路徑名稱。\n" + "\t\t完成作業後，可視需要使用此檔案將 " + "\t\tLTPA 金鑰延伸到其他 WebSphere 伺服器。\n" + "\t\t 例如：（安裝位置）/temp/ltpakeys.txt\n" + "\t（金鑰檔密碼）為加密 LTPA 金鑰的密碼。\n" }, { restartauthnsvc_help, "\n\n" + "restartAuthnSvc.py\n" + "------------------\n" + "用於在配置變更後重新啟動「鑑別服務」的 Script。\n\n" + "格式：\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）" + "-password（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar " + "-lang jython -f（安裝位置）/bin/restartAuthnSvc.py --help\n\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）-password" + "（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang " + "jython -f（安裝位置）/bin/restartAuthnSvc.py\n\n" + "其中：\n" + "\t（設定檔位置）為 WebSphere 設定檔的路徑。\n" + "\t（安裝位置）為已安裝的安全元件的位置\n" }, { unconfigureauthnsvchelp, "\n\n" + "unconfigureAuthnSvc.py\n" + "-----------------\n" + "用於從應用程式伺服器取消配置並解除安裝「鑑別服務」authnsvc_ctges 的 Script。\n\n" + "格式：\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）" + "-password（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar " + "-lang jython -f（安裝位置）/bin/unconfigureAuthnSvc.py --help\n\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）-password" + "（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang " + "jython -f（安裝位置）/bin/unconfigureAuthnSvc.py\n\n" + "其中：\n" + "\t（設定檔位置）為 WebSphere 設定檔的路徑。\n" + "\t（安裝位置）為已安裝的安全元件的位置\n" }, { setauthnsvcroleall_help, "\n\n" + "setAuthnSvcRoleAll.py\n" + "---------------------\n" + "用於設定「鑑別服務」TrustClientRole 以容許存取所有已鑑別的使用者的 Script。\n\n" + "格式：\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）" + "-password（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang jython " + "-f（安裝位置）/bin/setAuthnSvcRoleAll.py --help\n\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）-password" + "（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang " + "jython -f（安裝位置）/bin/setAuthnSvcRoleAll.py\n\n" + "其中：\n" + "\t（設定檔位置）為 WebSphere 設定檔的路徑。\n" + "\t（安裝位置）為已安裝的安全元件的位置\n" }, { updateauthnsvc_help, "\n\n" + "updateAuthnSvc.py\n" + "-----------------\n" + "用於在安裝新版本後更新「鑑別服務」的 Script。\n" + "安裝「鑑別服務」必須執行下列必要動作：\n" + "- 已更新 WebSphere 外掛程式中的 com.ibm.security.ess.server_config.jar，並且\n" + "- 已執行 WebSphere OsgiCfgInit 指令。\n\n" + "格式：\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）" + "-password（密碼）-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang " + "jython -f（安裝位置）/bin/updateAuthnSvc.py --help\n\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）-password（密碼）" + "-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang " + "jython -f（安裝位置）/bin/updateAuthnSvc.py（節點名稱）（伺服器名稱）（安裝的應用程式位置）\n\n" + "其中：\n" + "\t（設定檔位置）為 WebSphere 設定檔的路徑\n" + "\t（安裝位置）為已安裝的安全元件的位置\n" + "\t（節點名稱）為 WebSphere 節點的名稱\n" + "\t\t 例如：TIPNode 或 Node01\n" + "\t（伺服器名稱）為 WebSphere 伺服器的名稱\n" + "\t\t 例如：server1\n" + "\t（安裝的應用程式位置）為解壓縮的 \t\t\t\t" + " authnsvc_ctges.ear 應用程式的位置。例如：\n" + "\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" + "\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n" }, { backupauthnsvcconfig_help, "\n\n" + "backupAuthnSvcConfig.py\n" + "-----------------------\n" + "用於匯出或匯入「鑑別服務」配置的 Script。\n" + "此 Script 可用於在「鑑別服務」實例之間\n" + "移轉配置，或用於備份及還原現行實例的配置。\n\n" + "一律使用 wsadmin 指令來執行 backupAuthnSvcConfig.py，從\n" + "您要從中匯出或匯入的 WebSphere 設定檔的 bin 目錄執行該指令。\n\n" + "在完成新「鑑別服務」的起始配置後，如果要從 TIP 2.x 進行移轉，您可以使用 TIP 的\n" + "tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" + "指令的輸出，作為 backupAuthnSvcConfig.py 匯入\n" + "zip 檔。\n\n" + "格式：\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）-password（密碼）\n" + "-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang jython -f\n" + "（安裝位置）/bin/backupAuthnSvcConfig.py --help\n\n" + "（設定檔位置）/bin/wsadmin.(sh|bat) -username（使用者名稱）-password（密碼）\n" + "-wsadmin_classpath（安裝位置）/lib/authnsvcscriptmsg.jar -lang jython\n" + "-f（安裝位置）/bin/backupAuthnSvcConfig.py（匯入/匯出）（配置 zip 檔位置）\n\n" + "範例：\n" + "wsadmin.bat -username adminid -password adminpw\n" + "-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" + "-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" + "import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n\n" + "其中：\n" + "\t（設定檔位置）為 WebSphere 設定檔的路徑\n" + "\t（安裝位置）為已安裝的安全元件的位置\n" + "\t（匯入/匯出）識別是從檔案匯出還是匯入\n" + "\t（配置 zip 檔位置）為保留或將要保留\n" + "\t\t匯出的「鑑別服務」配置之檔案的完整檔案路徑。\n" }, { successMessage, "CTGES2240I 已順利完成指令。" }, { cannotLoadMessages, "CTGES2241W 此 Script 無法從 .jar 檔載入訊息類別。" }, { cannotResolveMessage, "CTGES2242W  此 Script 無法取得訊息 {0}。" }, { configureauthnsvcalreadyconfigured, "CTGES2243I configureAuthnSvc.py - 已經配置「鑑別服務」。" }, { configureauthnsvcalreadyinstalled, "CTGES2244I configureAuthnSvc.py - 已經安裝「鑑別服務」authnsvc_ctges。" }, { configureauthnsvcnodenotfound, "CTGES2245E configureAuthnSvc.py - 無法安裝「鑑別服務」authnsvc_ctges，因為 AdminConfig.getid 找不到節點。" }, { configureauthnsvcconfigFailed, "CTGES2246E configureAuthnSvc.py - 「鑑別服務」configureESS 失敗。" }, { configureauthnsvcinstallFailed, "CTGES2247E configureAuthnSvc.py - 「鑑別服務」authnsvc_ctges.ear 安裝失敗。" }, { missingParameters, "CTGES2248E 錯誤：Script 呼叫中遺漏參數。" }, { configureessltpakeys_failed, "CTGES2249E configureESSLTPAKeys.py - 「鑑別服務」AdminTask configureESSLTPAKeys 失敗。" }, { backupauthnsvcconfig_nozipfile, "CTGES2250E backupAuthnSvcConfig.py - 無法匯入配置，因為 zip 檔不存在。" }, { backupauthnsvcconfig_zisexception, "CTGES2251E backupAuthnSvcConfig.py - 無法匯入配置，因為匯入 zip 檔無法以 ZipInputStream 方式開啟。" }, { backupauthnsvcconfig_unzipexception, "CTGES2252E backupAuthnSvcConfig.py - 無法匯入「鑑別服務」配置，因為解壓縮輸入檔時發生異常狀況。" }, { backupauthnsvcconfig_expfileexists, "CTGES2253E backupAuthnSvcConfig.py - 無法匯出「鑑別服務」配置，因為指定的檔案已經存在。" }, { backupauthnsvcconfig_expfilecreatefail, "CTGES2254E backupAuthnSvcConfig.py - 無法匯出「鑑別服務」配置，因為無法建立指定的檔案。" }, { backupauthnsvcconfig_expfilecreateexception, "CTGES2255E backupAuthnSvcConfig.py - 無法匯出「鑑別服務」配置，因為指定的檔案因發生異常狀況而無法建立。" }, { backupauthnsvcconfig_zosexception, "CTGES2256E backupAuthnSvcConfig.py - 無法匯出配置，因為匯出 zip 檔無法以 ZipOutputStream 方式開啟。" }, { backupauthnsvcconfig_zipexception, "CTGES2257E backupAuthnSvcConfig.py - 無法匯出「鑑別服務」配置，因為將壓縮資料儲存至匯出檔時發生異常狀況。" }, { backupauthnsvcconfig_noauthnsvcconfig, "CTGES2258E backupAuthnSvcConfig.py - 失敗，因為「鑑別服務」配置不存在。" }, { restartauthnsvc_getCellExcept, "CTGES2259E 無法啟動「鑑別服務」authnsvc_ctges，因為 AdminControl.getCell 發生異常狀況。" }, { restartauthnsvc_failed, "CTGES2260E 無法重新啟動「鑑別服務」authnsvc_ctges 應用程式。" }, { exceptionInfo, "CTGES2261I  Script 發現異常狀況：{0}。" } };

}
