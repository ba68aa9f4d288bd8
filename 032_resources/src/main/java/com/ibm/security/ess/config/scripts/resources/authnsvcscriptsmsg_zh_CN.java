/*
 * Supplies the Simplified Chinese (zh_CN) text for the authentication service configuration
 * scripts as a java.util.ListResourceBundle: seven multi-line help screens and twenty-two numbered
 * status and error messages. The CONTENTS table pairs each key with its text, and getContents
 * hands that table to the ResourceBundle machinery. Callers then fetch a string by key through
 * getString or getObject. Each public String constant holds exactly one key from the table, so
 * code can name a message by constant instead of by literal. Nothing in the class changes after
 * static initialization.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds locale variants by appending "_zh_CN" to a base name, so this
 * suffix must stay spelled exactly as it is for the class to be found. A key missing here is then
 * looked up in the parent bundle of the candidate chain, if one exists.
 */
public class authnsvcscriptsmsg_zh_CN extends ListResourceBundle 
{

/**
 * Each row is a two-element {key, text} pair. On the first lookup, ListResourceBundle copies the
 * rows into a HashMap, so a null key or null text throws NullPointerException at that point, and a
 * duplicate key quietly keeps the later row. Keys are case-sensitive and must match the constants
 * below character for character. Each help text starts with two newlines so it prints apart from
 * earlier output, and tab-indented lines form the parameter descriptions.
 */
private static final Object[][] CONTENTS = {

{
	"configureauthnsvc_help",
	"\n\n"
	+"configureAuthnSvc.py\n"
	+"---------------\n"
	+"用于在安装后配置认证服务的脚本。\n"
	+"安装认证服务前必须先执行以下的先决操作：\n"
	+"- 将 com.ibm.security.ess.server_config.jar 安装到 WebSphere 插件中 ，并且\n"
	+"- 运行 WebSphere OsgiCfgInit 命令。\n"
	+"\n"
	+"格式：\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/configureAuthnSvc.py --help\n"
	+"\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/configureAuthnSvc.py（节点名）（服务器名称）"
	+"（IBMESSAuthnSvc.ear 位置）\n"
	+"\n"
	+"示例：\n"
	+"wsadmin.bat -username adminid -password adminpw"
	+" -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar"
	+" -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py"
	+" Node01 server1"
	+" c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n"
	+"\n"
	+"其中：\n"
	+"\t（概要文件位置）是 WebSphere 概要文件的路径\n"
	+"\t（安装位置）是安全组件的安装位置\n"
	+"\t（节点名）是 WebSphere 节点的名称\n"
	+"\t\t例如：TIPNode 或 Node01\n"
	+"\t（服务器名称）是 WebSphere 服务器的名称\n"
	+"\t\t 例如：server1\n"
	+"\t（IBMESSAuthnSvc.ear 位置）是 IBMESSAuthnSvc.ear 文件的完整文件路径。"
	+"例如：\n"
	+"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
	+"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
},

{
	"configureessltpakeys_help",
	"\n\n"
	+"configureESSLTPAKeys.py\n"
	+"-----------------------\n"
	+"用于在安装后配置认证服务 LTPA 密钥的脚本。\n"
	+"\n"
	+"格式：\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/configureESSLTPAKeys.py --help\n"
	+"\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/configureESSLTPAKeys.py（密钥文件路径名）"
	+"（密钥文件密码）\n"
	+"\n"
	+"示例：\n"
	+"wsadmin.bat -username adminid -password adminpw"
	+" -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar"
	+" -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py"
	+" c:/tmp/tmpltpakeys tmppassword\n"
	+"\n"
	+"其中：\n"
	+"\t（概要文件位置）是 WebSphere 概要文件的路径。\n"
	+"\t（安装位置）是安全组件的安装位置\n"
	+"\t（密钥文件路径名）是用于存储 LTPA 密钥的完整文件路径名。\n"
	+"\t\t执行此操作后，如果有需要，可以使用此文件将 \t\t LTPA 密钥传播到其他 WebSphere 服务器。\n"
	+"\t\t例如：（安装位置）/temp/ltpakeys.txt\n"
	+"\t（密钥文件密码）是对 LTPA 密钥进行加密的密码。\n"
},

{
	"restartauthnsvc_help",
	"\n\n"
	+"restartAuthnSvc.py\n"
	+"------------------\n"
	+"用于在配置更改后重新启动认证服务的脚本。\n"
	+"\n"
	+"格式：\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/restartAuthnSvc.py --help\n"
	+"\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/restartAuthnSvc.py\n"
	+"\n"
	+"其中：\n"
	+"\t（概要文件位置）是 WebSphere 概要文件的路径。\n"
	+"\t（安装位置）是安全组件的安装位置\n"
},

{
	"unconfigureauthnsvchelp",
	"\n\n"
	+"unconfigureAuthnSvc.py\n"
	+"-----------------\n"
	+"用于从应用程序服务器取消配置并卸载认证服务 authnsvc_ctges 的脚本。\n"
	+"\n"
	+"格式：\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）"
	+"-password（密码）-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar"
	+" -lang jython -f（安装位置）/bin/unconfigureAuthnSvc.py --help\n"
	+"\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）"
	+"-password（密码）-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar"
	+" -lang jython -f（安装位置）/bin/unconfigureAuthnSvc.py\n"
	+"\n"
	+"其中：\n"
	+"\t（概要文件位置）是 WebSphere 概要文件的路径。\n"
	+"\t（安装位置）是安全组件的安装位置\n"
},

{
	"setauthnsvcroleall_help",
	"\n\n"
	+"setAuthnSvcRoleAll.py\n"
	+"---------------------\n"
	+"用于设置认证服务 TrustClientRole，使其能够访问所有已认证用户的脚本。\n"
	+"\n"
	+"格式：\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/setAuthnSvcRoleAll.py --help\n"
	+"\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/setAuthnSvcRoleAll.py\n"
	+"\n"
	+"其中：\n"
	+"\t（概要文件位置）是 WebSphere 概要文件的路径。\n"
	+"\t（安装位置）是安全组件的安装位置\n"
},

{
	"updateauthnsvc_help",
	"\n\n"
	+"updateAuthnSvc.py\n"
	+"-----------------\n"
	+"用于在安装新版本后更新认证服务的脚本。\n"
	+"安装认证服务前必须先执行以下的先决操作：\n"
	+"- 在 WebSphere 插件中更新 com.ibm.security.ess.server_config.jar，并且\n"
	+"- 运行 WebSphere OsgiCfgInit 命令。\n"
	+"\n"
	+"格式：\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/updateAuthnSvc.py --help\n"
	+"\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f"
	+"（安装位置）/bin/updateAuthnSvc.py（节点名）（服务器名称）（已安装应用程序位置）\n"
	+"\n"
	+"其中：\n"
	+"\t（概要文件位置）是 WebSphere 概要文件的路径\n"
	+"\t（安装位置）是安全组件的安装位置\n"
	+"\t（节点名）是 WebSphere 节点的名称\n"
	+"\t\t例如：TIPNode 或 Node01\n"
	+"\t（服务器名称）是 WebSphere 服务器的名称\n"
	+"\t\t例如：server1\n"
	+"\t（已安装应用程序的位置）是解压缩的位置 \t\t\t\t authnsvc_ctges.ear 应用程序。例如：\n"
	+"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n"
	+"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"
},

{
	"backupauthnsvcconfig_help",
	"\n\n"
	+"backupAuthnSvcConfig.py\n"
	+"-----------------------\n"
	+"用于导出或导入认证服务配置的脚本。\n"
	+"此脚本可用于在认证服务实例之间迁移配置，\n"
	+"也可用于备份或恢复当前实例的配置。\n"
	+"\n"
	+"请始终使用 wsadmin 命令运行 backupAuthnSvcConfig.py\n"
	+"（从您希望作为配置导出源位置或导入目标位置的 WebSphere 概要文件 bin 目录执行该命令）。\n"
	+"\n"
	+"如果正在从 TIP 2.x 进行迁移，在完成更新的 Authentication Service 初始化配置后，"
	+"可以使用来自 TIP 的\n"
	+"tipcli.(bat|sh) 导出的输出--包含 ESSServerExportPlugin 插件\n"
	+"命令作为 backupAuthnSvcConfig.py 导入 zip 文件。\n"
	+"\n"
	+"格式：\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）\n"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython -f\n"
	+"（安装位置）/bin/backupAuthnSvcConfig.py --help\n"
	+"\n"
	+"（概要文件位置）/bin/wsadmin.(sh|bat) -username（用户名）-password（密码）\n"
	+"-wsadmin_classpath（安装位置）/lib/authnsvcscriptmsg.jar -lang jython\n"
	+"-f（安装位置）/bin/backupAuthnSvcConfig.py（导入/导出）（配置 zip 文件位置）\n"
	+"\n"
	+"示例：\n"
	+"wsadmin.bat -username adminid -password adminpw\n"
	+"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n"
	+"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n"
	+"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n"
	+"\n"
	+"其中：\n"
	+"\t（概要文件位置）是 WebSphere 概要文件的路径\n"
	+"\t（安装位置）是安全组件的安装位置\n"
	+"\t（导入/导出）指示是从该文件导出配置还是将配置导入该文件\n"
	+"\t（配置 zip 文件位置）是已存放或将存放导出的认证服务配置\n"
	+"\t\t的文件的完整路径。\n"
},

{
	"successMessage",
	"CTGES2240I 命令已成功完成。"
},

{
	"cannotLoadMessages",
	"CTGES2241W 脚本无法从 .jar 文件装入消息类。"
},

{
	"cannotResolveMessage",
	"CTGES2242W  脚本无法获取消息 {0}。"
},

{
	"configureauthnsvcalreadyconfigured",
	"CTGES2243I configureAuthnSvc.py - 认证服务已配置。"
},

{
	"configureauthnsvcalreadyinstalled",
	"CTGES2244I configureAuthnSvc.py - 认证服务 authnsvc_ctges 已安装。"
},

{
	"configureauthnsvcnodenotfound",
	"CTGES2245E configureAuthnSvc.py - 无法安装认证服务 authnsvc_ctges，因为 AdminConfig.getid 无法找到该节点。"
},

{
	"configureauthnsvcconfigFailed",
	"CTGES2246E configureAuthnSvc.py - 认证服务 configureESS 失败。"
},

{
	"configureauthnsvcinstallFailed",
	"CTGES2247E configureAuthnSvc.py - 认证服务 authnsvc_ctges.ear 安装失败。"
},

{
	"missingParameters",
	"CTGES2248E 错误：脚本调用中缺少参数。"
},

{
	"configureessltpakeys_failed",
	"CTGES2249E configureESSLTPAKeys.py - 认证服务 AdminTask configureESSLTPAKeys 失败。"
},

{	
	"backupauthnsvcconfig_nozipfile",
	"CTGES2250E backupAuthnSvcConfig.py - 无法导入配置，因为 zip 文件不存在。"
},

{
	"backupauthnsvcconfig_zisexception",
	"CTGES2251E backupAuthnSvcConfig.py - 无法导入配置，因为无法将导入 zip 文件作为 ZipInputStream 打开。"
},

{
	"backupauthnsvcconfig_unzipexception",
	"CTGES2252E backupAuthnSvcConfig.py - 未能导入认证服务配置，因为解压缩输入文件时遇到异常。"
},

{
	"backupauthnsvcconfig_expfileexists",
	"CTGES2253E backupAuthnSvcConfig.py - 未能导出认证服务配置，因为指定的文件已存在。"
},

{
	"backupauthnsvcconfig_expfilecreatefail",
	"CTGES2254E backupAuthnSvcConfig.py - 未能导出认证服务配置，因为无法创建指定的文件。"
},

{
	"backupauthnsvcconfig_expfilecreateexception",
	"CTGES2255E backupAuthnSvcConfig.py - 未能导出认证服务配置，因为由于发生异常而无法创建指定的文件。"
},

{
	"backupauthnsvcconfig_zosexception",
	"CTGES2256E backupAuthnSvcConfig.py - 无法导出配置，因为无法将导出 zip 文件作为 ZipOutputStream 打开。"
},

{
	"backupauthnsvcconfig_zipexception",
	"CTGES2257E backupAuthnSvcConfig.py - 未能导出认证服务配置，因为将压缩数据存储到导出文件时遇到异常。"
},

{
	"backupauthnsvcconfig_noauthnsvcconfig",
	"CTGES2258E backupAuthnSvcConfig.py - 失败，因为认证服务配置不存在。"
},

{
	"restartauthnsvc_getCellExcept",
	"CTGES2259E 无法启动认证服务 authnsvc_ctges，因为 AdminControl.getCell 发生异常。"
},

{
	"restartauthnsvc_failed",
	"CTGES2260E 无法重新启动认证服务 authnsvc_ctges 应用程序。"
},

{
	"exceptionInfo", 
	"CTGES2261I  脚本遇到异常：{0}。"
}
};
/**
 * The ResourceBundle framework calls this when it builds its lookup map; application code normally
 * reads entries through getString rather than through this array.
 */
public Object[][] getContents() {
	// Returns the same static array on every call, without a copy. A bundle instance builds its
	// map from it once, so later changes to the array's elements would not show up in that
	// instance.
	return CONTENTS;
}

/**
 * Holds this class's fully qualified name, that is, the package name plus the simple name. If the
 * class is moved or renamed, this string has to be edited by hand to match.
 */
public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_zh_CN";

/**
 * Every operand is a literal, so the pieces are joined at compile time into one constant string.
 */
public static final String COPYRIGHT 
= "Licensed Materials - Property of IBM TIVO-CAR "
+"© Copyright International Business Machines Corp. 2012"
+" All Rights Reserved."
+" U.S. Government Users Restricted Rights"
+" - Use, duplication or disclosure restricted"
+" by GSA ADP Schedule Contract with IBM Corp.";

/**
 * Each of the following 29 constants has a value equal to its own name and to the key of one of
 * the 29 rows in CONTENTS. Renaming a key means changing both places; otherwise getString throws
 * MissingResourceException unless a parent bundle supplies the key.
 */
public static final String configureauthnsvc_help
= "configureauthnsvc_help";

public static final String configureessltpakeys_help
= "configureessltpakeys_help";

public static final String restartauthnsvc_help
= "restartauthnsvc_help";

/**
 * Unlike the other help keys, this one has no underscore before "help". The constant's value and
 * the row's key must keep that exact spelling.
 */
public static final String unconfigureauthnsvchelp
= "unconfigureauthnsvchelp";

public static final String setauthnsvcroleall_help
= "setauthnsvcroleall_help";

public static final String updateauthnsvc_help
= "updateauthnsvc_help";

public static final String backupauthnsvcconfig_help
= "backupauthnsvcconfig_help";

/**
 * From here on, the keys select short messages whose texts carry consecutive identifiers,
 * CTGES2240I through CTGES2261I, with one identifier per key.
 */
public static final String successMessage 
= "successMessage";

public static final String cannotLoadMessages
= "cannotLoadMessages";

/**
 * The matching text contains the placeholder {0} in java.text.MessageFormat index syntax. For
 * example, MessageFormat.format(text, "missingParameters") yields the sentence with
 * "missingParameters" in place of {0}.
 */
public static final String cannotResolveMessage
= "cannotResolveMessage";

public static final String configureauthnsvcalreadyconfigured
= "configureauthnsvcalreadyconfigured";

public static final String configureauthnsvcalreadyinstalled
= "configureauthnsvcalreadyinstalled";

public static final String configureauthnsvcnodenotfound
= "configureauthnsvcnodenotfound";

/**
 * This key ends in a capital F ("configFailed"), unlike the all-lowercase keys around it; a
 * lowercase lookup would miss the row.
 */
public static final String configureauthnsvcconfigFailed
= "configureauthnsvcconfigFailed";

public static final String configureauthnsvcinstallFailed
= "configureauthnsvcinstallFailed";

public static final String missingParameters
= "missingParameters";

/**
 * The underscore before "failed" is part of the key and must match the row in CONTENTS.
 */
public static final String configureessltpakeys_failed
= "configureessltpakeys_failed";

/**
 * The nine backupauthnsvcconfig_ keys that follow cover the distinct ways an import or export can
 * fail. Each row names a different cause, such as a missing zip file, a stream that cannot be
 * opened, or an export file that already exists.
 */
public static final String backupauthnsvcconfig_nozipfile
= "backupauthnsvcconfig_nozipfile";

public static final String backupauthnsvcconfig_zisexception
= "backupauthnsvcconfig_zisexception";

public static final String backupauthnsvcconfig_unzipexception
= "backupauthnsvcconfig_unzipexception";

public static final String backupauthnsvcconfig_expfileexists
= "backupauthnsvcconfig_expfileexists";

public static final String backupauthnsvcconfig_expfilecreatefail
= "backupauthnsvcconfig_expfilecreatefail";

public static final String backupauthnsvcconfig_expfilecreateexception
= "backupauthnsvcconfig_expfilecreateexception";

public static final String backupauthnsvcconfig_zosexception
= "backupauthnsvcconfig_zosexception";

public static final String backupauthnsvcconfig_zipexception
= "backupauthnsvcconfig_zipexception";

public static final String backupauthnsvcconfig_noauthnsvcconfig
= "backupauthnsvcconfig_noauthnsvcconfig";

/**
 * The key uses mixed case ("getCellExcept"), and lookup matches it exactly.
 */
public static final String restartauthnsvc_getCellExcept
= "restartauthnsvc_getCellExcept";

public static final String restartauthnsvc_failed
= "restartauthnsvc_failed";

/**
 * Like cannotResolveMessage, the text for this key contains {0}, which a MessageFormat call fills
 * with its first argument. Without such a call, the braces appear verbatim in the returned string.
 */
public static final String exceptionInfo
= "exceptionInfo";
}
