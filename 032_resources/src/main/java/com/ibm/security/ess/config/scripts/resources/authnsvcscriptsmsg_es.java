/*
 * Supplies the Spanish text that the Jython administration scripts for the authentication service
 * print: a usage help screen for each script, plus numbered status and error messages. Lookup goes
 * through the standard ResourceBundle machinery. A caller asks for a key string,
 * ListResourceBundle calls getContents to build its table, and the value paired with that key
 * comes back. The public constants give callers those key strings, and the private contents array
 * pairs each of them with its translated text. Texts that contain {0} come back unformatted, so
 * the caller must substitute the argument itself, for example with java.text.MessageFormat.
 */
package com.ibm.security.ess.config.scripts.resources;

import java.util.ListResourceBundle;

/**
 * The _es suffix is what lets ResourceBundle.getBundle pick this class for a Spanish locale when
 * the base name is this package plus authnsvcscriptsmsg. getBundle builds the class through its
 * implicit public no-argument constructor, so adding a constructor that takes arguments, without
 * also keeping a public no-argument one, would stop the bundle from loading.
 */
public class authnsvcscriptsmsg_es extends ListResourceBundle {
                                                                                                                                              
  /**
   * The notice is kept only as a public constant. It is not one of the pairs in contents, so no
   * getString or getObject call on this bundle ever returns it. Editing it changes nothing that
   * the scripts display.
   */
  public static final String COPYRIGHT =
    "Materiales bajo licencia - Propiedad de IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2012 " +
	"Reservados todos los derechos. "+
	"Derechos restringidos para los usuarios del Gobierno de EE.UU. - El uso, duplicación o distribución están restringidos por el GSA ADP Schedule Contract con IBM Corp.";


  /**
   * Holds this class's own fully qualified name, locale suffix included. It is a plain literal, so
   * the compiler does not check it against the real class name. If the package or class is
   * renamed, this value must be changed by hand or it will point at a class that does not exist.
   */
  public static final String CLASS_NAME = "com.ibm.security.ess.config.scripts.resources.authnsvcscriptsmsg_es";
                                                                                                                                              
  /**
   * Each key constant holds a string spelled exactly like its own identifier. ListResourceBundle
   * matches on that string value, not on the Java field name. Changing a value therefore changes
   * the key a caller must pass, and a lookup with the old text fails with
   * MissingResourceException, unless another bundle in the parent chain still has that key.
   */
  public static final String configureauthnsvc_help  = "configureauthnsvc_help" ;
  public static final String configureessltpakeys_help  = "configureessltpakeys_help" ;
  public static final String restartauthnsvc_help  = "restartauthnsvc_help" ;
  /**
   * Unlike the other help keys, this one has no underscore before help. Callers must use the key
   * exactly as spelled here, because lookup compares whole strings and "unconfigureauthnsvc_help"
   * would not be found.
   */
  public static final String unconfigureauthnsvchelp   = "unconfigureauthnsvchelp";
  public static final String setauthnsvcroleall_help  = "setauthnsvcroleall_help" ;
  public static final String updateauthnsvc_help  = "updateauthnsvc_help" ;
  public static final String backupauthnsvcconfig_help  = "backupauthnsvcconfig_help" ;
  /**
   * The keys from here down name one-line messages rather than multi-line help screens. Each of
   * their texts begins with its own message code, so the code travels with whatever the script
   * prints or logs.
   */
  public static final String successMessage  = "successMessage";
  public static final String cannotLoadMessages   = "cannotLoadMessages";
  /**
   * Its text carries one {0} placeholder. Going by the wording, the placeholder is filled with the
   * message that could not be obtained. The bundle hands back the raw pattern, so a caller that
   * prints it without formatting shows the literal {0}.
   */
  public static final String cannotResolveMessage   = "cannotResolveMessage";
  public static final String configureauthnsvcalreadyconfigured   = "configureauthnsvcalreadyconfigured";
  public static final String configureauthnsvcalreadyinstalled   = "configureauthnsvcalreadyinstalled";
  public static final String configureauthnsvcnodenotfound   = "configureauthnsvcnodenotfound";
  public static final String configureauthnsvcconfigFailed   = "configureauthnsvcconfigFailed";
  public static final String configureauthnsvcinstallFailed   = "configureauthnsvcinstallFailed";
  public static final String missingParameters  = "missingParameters";
  /**
   * Used for a failure of the LTPA key configuration step. That step is the one whose usage the
   * configureessltpakeys_help entry describes, where a key file path and its password are the two
   * script arguments.
   */
  public static final String configureessltpakeys_failed  = "configureessltpakeys_failed";          
  /**
   * The backupauthnsvcconfig_ keys separate the failure points of import and export into distinct
   * messages. Import failures are a missing zip file, a zip input stream that cannot be opened,
   * and an exception while unzipping. Export failures are an existing target file, a failed or
   * throwing file creation, a zip output stream that cannot be opened, and an exception while
   * writing. A separate key covers the case where no configuration exists at all. Each has its own
   * code, so a log line shows which step failed.
   */
  public static final String backupauthnsvcconfig_nozipfile  = "backupauthnsvcconfig_nozipfile";           
  public static final String backupauthnsvcconfig_zisexception  = "backupauthnsvcconfig_zisexception";           
  public static final String backupauthnsvcconfig_unzipexception  = "backupauthnsvcconfig_unzipexception";           
  public static final String backupauthnsvcconfig_expfileexists  = "backupauthnsvcconfig_expfileexists";           
  public static final String backupauthnsvcconfig_expfilecreatefail  = "backupauthnsvcconfig_expfilecreatefail";           
  public static final String backupauthnsvcconfig_expfilecreateexception  = "backupauthnsvcconfig_expfilecreateexception";          
  public static final String backupauthnsvcconfig_zosexception  = "backupauthnsvcconfig_zosexception";           
  public static final String backupauthnsvcconfig_zipexception  = "backupauthnsvcconfig_zipexception";           
  public static final String backupauthnsvcconfig_noauthnsvcconfig  = "backupauthnsvcconfig_noauthnsvcconfig";           
  /**
   * The two restart keys split failures into an exception from the cell lookup and any other
   * failure to restart the application. The cell-lookup text speaks of starting rather than
   * restarting, and that wording stays as written.
   */
  public static final String restartauthnsvc_getCellExcept  = "restartauthnsvc_getCellExcept";           
  public static final String restartauthnsvc_failed  = "restartauthnsvc_failed";           
  // message for exception: {0}
  public static final String exceptionInfo  = "exceptionInfo";           
                                                                                                                                              
  /**
   * ListResourceBundle calls this when it first needs its lookup table and keeps the table it
   * builds, so this is not called on every getString. It returns the same static array on each
   * call without copying it. Every row must therefore be complete when the class is initialized.
   */
  public Object[][] getContents() {
    return contents;
  }
                                                                                                                
  private static final Object[][] contents = {


{ configureauthnsvc_help , "\n\n" + 
"configureAuthnSvc.py\n" + 
"---------------\n" + 
"Un script para configurar Authentication Service tras la instalación.\n" +
"La instalación del servicio Authentication Service debe haber realizado las siguientes acciones previas:\n" +   
"- instalar com.ibm.security.ess.server_config.jar en los plugins de WebSphere y\n" +
"- ejecutar el mandato WebSphere OsgiCfgInit.\n" +
"\n" + 
"Formato:\n" +
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/configureAuthnSvc.py --help\n" +
"\n" + 
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/configureAuthnSvc.py (nombre nodo) (nombre servidor) (ubicación IBMESSAuthnSvc.ear)\n" +
"\n" +
"Ejemplo:\n" +
"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar" + 
" -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureAuthnSvc.py Node01" + 
" server1 c:/Progra~1/IBM/OSDP/InstallableApps/IBMESSAuthnSvc.ear\n" +
"\n" +              
"donde\n" + 
"	(ubicación perfil) es la vía de acceso al perfil de WebSphere\n" + 
"	(ubicación instalación) es el lugar en el que se ha instalado el componente de seguridad\n" + 
"	(nombre nodo) es el nombre del nodo de WebSphere\n" 
+
"	\t por ejemplo: TIPNode o Node01\n" +
"	(nombre servidor) es el nombre del servidor de WebSphere\n" +               
"\t\t por ejemplo: server1\n" +
"	(ubicación de IBMESSAuthnSvc.ear) es la vía de acceso de archivo completa al archivo IBMESSAuthnSvc.ear. Por ejemplo:\n"  +
"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"},

{ configureessltpakeys_help , "\n\n" + 
"configureESSLTPAKeys.py\n" + 
"-----------------------\n" + 
"Un script para configurar las claves LTPA del servicio de autenticación tras la instalación.\n" +
"\n" + 
"Formato:\n" +
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usurio) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/configureESSLTPAKeys.py --help\n" +
"\n" + 
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/configureESSLTPAKeys.py (nombre_vía archivo_claves) (contraseña archivo_claves)\n" +
"\n" +
"Ejemplo:\n" +
"wsadmin.bat -username adminid -password adminpw -wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar" + 
" -lang jython -f c:/Progra~1/IBM/OSDP/bin/configureESSLTPAKeys.py" + 
" c:/tmp/tmpltpakeys tmppassword\n" +
"\n" +              
"donde:\n" + 
"	(ubicación perfil) es la vía de acceso al perfil de WebSphere.\n" + 
"	(ubicación instalación) es el lugar en el que se ha instalado el componente de seguridad\n" + 
"	(nombre_vía archivo_claves) es el nombre de vía de acceso de archivo completo en el que almacenar las claves LTPA.\n" 
+
"		Tras la operación, este archivo se puede utilizar para propagar " +
"		las claves LTPA a otros servidores WebSphere si se desea.\n" +
"\t\t por ejemplo: (ubicación instalación)/temp/ltpakeys.txt\n" +
"	(contraseña archivo_claves) es la contraseña para cifrar las claves LTPA.\n"},

{ restartauthnsvc_help , "\n\n" + 
"restartAuthnSvc.py\n" + 
"------------------\n" + 
"Un script para reiniciar el servicio de autenticación tras cambios en la configuración.\n" +
"\n" + 
"Formato:\n" +
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/restartAuthnSvc.py --help\n" +
"\n" + 
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/restartAuthnSvc.py\n" +
"\n" +              
"donde:\n" + 
"	(ubicación perfil) es la vía de acceso al perfil de WebSphere.\n" + 
"	(ubicación instalación) es el lugar en el que se ha instalado el componente de seguridad\n"},

{ unconfigureauthnsvchelp , "\n\n" + 
"unconfigureAuthnSvc.py\n" + 
"-----------------\n" + 
"Un script para desconfigurar y desinstalar el servicio de autenticación authnsvc_ctges del servidor de aplicaciones.\n" +
"\n" + 
"Formato:\n" +
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/unconfigureAuthnSvc.py --help\n" +
"\n" + 
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/unconfigureAuthnSvc.py\n" +
"\n" +              
"donde:\n" + 
"	(ubicación perfil) es la vía de acceso al perfil de WebSphere.\n" + 
"	(ubicación instalación) es el lugar en el que se ha instalado el componente de seguridad\n"},


{ setauthnsvcroleall_help , "\n\n" + 
"setAuthnSvcRoleAll.py\n" + 
"---------------------\n" + 
"Un script para establecer TrustClientRole del servicio de autenticación de modo que permita el acceso a todos los usuarios autenticados.\n" +
"\n" + 
"Formato:\n" +
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/setAuthnSvcRoleAll.py --help\n" +
"\n" + 
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/setAuthnSvcRoleAll.py\n" +
"\n" +              
"donde:\n" + 
"	(ubicación perfil) es la vía de acceso al perfil de WebSphere.\n" + 
"	(ubicación instalación) es el lugar en el que se ha instalado el componente de seguridad\n"},


{ updateauthnsvc_help , "\n\n" + 
"updateAuthnSvc.py\n" + 
"-----------------\n" + 
"Un script para actualizar el servicio de autenticación tras la instalación de una versión nueva.\n" +
"La instalación del servicio de autenticación debe haber realizado las siguientes acciones previas:\n" +   
"- actualizar com.ibm.security.ess.server_config.jar en los plugins de WebSphere y\n" +
"- ejecutar el mandato WebSphere OsgiCfgInit.\n" +
"\n" + 
"Formato:\n" +
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/updateAuthnSvc.py --help\n" +
"\n" + 
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)" + 
" -wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython" +
" -f (ubicación instalación)/bin/updateAuthnSvc.py (nombre nodo) (nombre servidor) (ubicación aplicación instalada)\n" +
"\n" +              
"donde:\n" + 
"	(ubicación perfil) es la vía de acceso al perfil de WebSphere\n" + 
"	(ubicación instalación) es donde se ha instalado el componente de seguridad\n" + 
"	(nombre nodo) es el nombre del nodo de WebSphere\n" 
+
"	\t por ejemplo: TIPNode o Node01\n" +
"	(nombre servidor) es el nombre del servidor de WebSphere\n" +               
"\t\t por ejemplo: server1\n" +
"	(ubicación aplicación instalada) es la ubicación de la aplicación " +
"\t\t\t\t authnsvc_ctges.ear descomprimida. Por ejemplo:\n"  +
"\t\t- /opt/ibm/osdp/installableApps/IBMESSAuthnSvc.ear\n" +
"\t\t- c:/Progra~1/IBM/OSDP/installableApps/IBMESSAuthnSvc.ear\n"},


{ backupauthnsvcconfig_help , "\n\n" + 
"backupAuthnSvcConfig.py\n" + 
"-----------------------\n" + 
"Un script para exportar o importar la configuración del servicio de autenticación.\n" +
"Este script se puede utilizar para la migración de la configuración entre instancias del servicio\n" +
"de autenticación o para realizar copias de seguridad y restauraciones de la configuración para la instancia actual.\n" +
"\n" +
"Ejecute siempre backupAuthnSvcConfig.py utilizando el mandato wsadmin ejecutado desde el directorio\n" +
"bin del perfil de WebSphere del que desea exportar o al que desea importar.\n" +
"\n" +
"Si está migrando desde TIP 2.x, puede utilizar la salida del mandato de TIP\n" +
"tipcli.(bat|sh) Export --includePlugins ESSServerExportPlugin\n" +
"como archivo zip de importación backupAuthnSvcConfig.py después de terminar con la configuración\n" +
"inicial del nuevo servicio de autenticación.\n" +
"\n" +
"Formato:\n" +
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)\n" + 
"-wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython -f\n" +
"(ubicación instalación)/bin/backupAuthnSvcConfig.py --help\n" +
"\n" +
"(ubicación perfil)/bin/wsadmin.(sh|bat) -username (nombre_usuario) -password (contraseña)\n" + 
"-wsadmin_classpath (ubicación instalación)/lib/authnsvcscriptmsg.jar -lang jython\n" +
"-f (ubicación instalación)/bin/backupAuthnSvcConfig.py (import/export) (ubicación archivo_zip config)\n" +
"\n" +
"Ejemplo:\n" +
"wsadmin.bat -username adminid -password adminpw\n" + 
"-wsadmin_classpath c:/Progra~1/IBM/OSDP/lib/authnsvcscriptmsg.jar\n" + 
"-lang jython -f c:/Progra~1/IBM/OSDP/bin/backupAuthnSvcConfig.py\n" +
"import c:/Progra~1/IBM/OSDP/etc/AuthnSvcConfig_20120822.zip\n" +
"\n" +
"donde:\n" +
"	(ubicación perfil) es la vía de acceso al perfil de WebSphere\n" +
"	(ubicación instalación) es el lugar en el que se ha instalado el componente de seguridad\n" + 
"	(import/export) identifica si se va a exportar al archivo o se va a importar desde el mismo\n" + 
"	(ubicación archivo_zip config) es la vía de acceso de archivo completa al archivo que contiene\n" + 
"		o que contendrá la configuración exportada del servicio de autenticación.\n"},



{        successMessage,
          "CTGES2240I" 
           + " El mandato se ha completado correctamente."},
           
 {        cannotLoadMessages,
          "CTGES2241W" 
           + " El script no ha podido cargar la clase de mensaje del archivo .jar."},           
           
 {        cannotResolveMessage,
          "CTGES2242W " 
           + " El script no ha podido obtener el mensaje {0}."},   
 
{        configureauthnsvcalreadyconfigured,
          "CTGES2243I" 
           + " configureAuthnSvc.py - Authentication Service ya está configurado."},           
           
 {        configureauthnsvcalreadyinstalled,
          "CTGES2244I" 
           + " configureAuthnSvc.py - El Servicio de autenticación authnsvc_ctges ya está instalado."}, 
           
  {        configureauthnsvcnodenotfound,
          "CTGES2245E" 
           + " configureAuthnSvc.py - No se puede instalar el servicio de autenticación authnsvc_ctges"
		   + " porque AdminConfig.getid no ha podido localizar el nodo."},           
           
  {        configureauthnsvcconfigFailed,
          "CTGES2246E" 
           + " configureAuthnSvc.py - Error de configureESS de Authentication Service."},           

	{        configureauthnsvcinstallFailed,
          "CTGES2247E" 
           + " configureAuthnSvc.py - La instalación de Authentication Service authnsvc_ctges.ear ha fallado."},

	{        missingParameters,
          "CTGES2248E" 
           + " Error: Faltan parámetros en la invocación del script."},
           
	{        configureessltpakeys_failed,
          "CTGES2249E" 
           + " configureESSLTPAKeys.py - Error de AdminTask configureESSLTPAKeys de Authentication Service."},           
           
	{        backupauthnsvcconfig_nozipfile,
          "CTGES2250E" 
           + " backupAuthnSvcConfig.py - No se puede importar la configuración porque no existe el archivo zip."},           
           
	{        backupauthnsvcconfig_zisexception,
          "CTGES2251E" 
           + " backupAuthnSvcConfig.py - No se puede importar la configuración porque no se ha podido" +
           " abrir el archivo zip de importación como ZipInputStream."},           
           
	{        backupauthnsvcconfig_unzipexception,
          "CTGES2252E" 
           + " backupAuthnSvcConfig.py - No se ha podido importar la configuración de Authentication Service" +
           " porque se ha encontrado una excepción al desempaquetar (unzip) el archivo de entrada."},           
           
	{        backupauthnsvcconfig_expfileexists,
          "CTGES2253E" 
           + " backupAuthnSvcConfig.py - No se ha podido exportar la configuración de Authentication Service" +
           " porque el archivo especificado ya existe."},

	{        backupauthnsvcconfig_expfilecreatefail,
          "CTGES2254E" 
           + " backupAuthnSvcConfig.py - No se ha podido exportar la configuración de Authentication Service" +
           " porque no se ha podido crear el archivo especificado."},           


	{        backupauthnsvcconfig_expfilecreateexception,
          "CTGES2255E" 
           + " backupAuthnSvcConfig.py - No se ha podido exportar la configuración de Authentication Service" +
           " porque no se ha podido crear el archivo especificado debido a una excepción."},           
           
	{        backupauthnsvcconfig_zosexception,
          "CTGES2256E" 
           + " backupAuthnSvcConfig.py - No se puede exportar la configuración porque el archivo zip de exportación" +
           " no se ha podido abrir como ZipOutputStream."},           
           
	{        backupauthnsvcconfig_zipexception,
          "CTGES2257E" 
           + " backupAuthnSvcConfig.py - No se ha podido exportar la configuración de Authentication Service" +
           " porque se ha encontrado una excepción al guardar datos en el archivo de exportación."},           
           
	{        backupauthnsvcconfig_noauthnsvcconfig,
          "CTGES2258E" 
           + " backupAuthnSvcConfig.py - Error porque la configuración de Authentication Service no existe."},           

	{        restartauthnsvc_getCellExcept,
          "CTGES2259E" 
           + " No se puede iniciar Authentication Service authnsvc_ctges"
		   + " debido a la excepción AdminControl.getCell."},                      

	{        restartauthnsvc_failed,
          "CTGES2260E" 
           + " No se puede reiniciar la aplicación authnsvc_ctges de Authentication Service."},                      
           
{        	exceptionInfo,
          "CTGES2261I " 
           + " El script ha encontrado una excepción: {0}."},           
  };                                                                      
                                                                                      
}
