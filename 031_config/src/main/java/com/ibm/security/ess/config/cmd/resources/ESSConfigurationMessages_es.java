/*
 * Supplies the Spanish text for the configuration command's numbered messages through the standard
 * ResourceBundle mechanism. Each key constant holds its own name. The private contents table pairs
 * every key, from CTGES2000 through CTGES2078, with a message that starts with that key plus a
 * severity letter. ListResourceBundle calls getContents to get this table and builds its lookup
 * map from it, so callers fetch text by passing these constants to getString or getObject.
 * Messages that contain {0} or {1} are templates, and the caller fills in the arguments after
 * lookup.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * The _es suffix lets ResourceBundle.getBundle pick this class for a Spanish locale when asked for
 * the base name ending in ESSConfigurationMessages. Keys missing here are looked up in the parent
 * bundle of that base name, if one exists. Renaming the class or dropping the suffix breaks that
 * selection.
 */
public class ESSConfigurationMessages_es extends ListResourceBundle {
    /**
     * This constant is not a row of contents, so getString cannot return it; it can only be read
     * as a static field. Its adjacent literals are joined at compile time, and its accented
     * letters are written as Unicode escapes, the same way as in the messages below.
     */
    public static final String COPYRIGHT =
        "Materiales bajo licencia - Propiedad de IBM " +
        "(C) Copyright IBM Corp. 2007, 2013. " +
        "Reservados todos los derechos. " +
        "US Government Users Restricted Rights - " +
        "El uso, duplicaci\u00f3n o divulgaci\u00f3n est\u00e1n restringidos " +
        "por el contrato GSA ADP Schedule Contract con IBM Corp. " +
        "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";               


    /**
     * Holds the fully qualified name of this class as a literal, so it does not follow the class
     * if the class is moved or renamed; it has to be kept in step with the package and class
     * declarations by hand.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_es";

    /**
     * Each key constant's value is identical to its name, so the constant serves as a
     * compile-checked spelling of the key: a mistyped constant fails to compile, whereas a
     * mistyped literal would only show up at run time as a MissingResourceException. Being static
     * final String literals, these values are inlined into calling classes, so changing a value
     * means recompiling those callers. The numbering runs from 2000 to 2078 with no gaps, and each
     * value has exactly one row in contents.
     */
    public static final String CTGES2000 = "CTGES2000";
    public static final String CTGES2001 = "CTGES2001";
    public static final String CTGES2002 = "CTGES2002";
    public static final String CTGES2003 = "CTGES2003";
    public static final String CTGES2004 = "CTGES2004";
    public static final String CTGES2005 = "CTGES2005";
    public static final String CTGES2006 = "CTGES2006";
    public static final String CTGES2007 = "CTGES2007";
    /**
     * First key whose message takes an argument: the text has a {0} slot for the target of the
     * output stream, so formatting it with the argument report.xml gives a sentence ending in "de
     * report.xml.". None of the messages contain an apostrophe. If MessageFormat fills the slots,
     * any apostrophe added to a translation must be doubled, or it opens a quoted section and
     * hides the placeholders that follow it.
     */
    public static final String CTGES2008 = "CTGES2008";
    public static final String CTGES2009 = "CTGES2009";
    public static final String CTGES2010 = "CTGES2010";
    public static final String CTGES2011 = "CTGES2011";
    public static final String CTGES2012 = "CTGES2012";
    public static final String CTGES2013 = "CTGES2013";
    public static final String CTGES2014 = "CTGES2014";
    public static final String CTGES2015 = "CTGES2015";
    public static final String CTGES2016 = "CTGES2016";
    public static final String CTGES2017 = "CTGES2017";
    public static final String CTGES2018 = "CTGES2018";
    public static final String CTGES2019 = "CTGES2019";
    public static final String CTGES2020 = "CTGES2020";
    public static final String CTGES2021 = "CTGES2021";
    /**
     * CTGES2022 to CTGES2024 are the XML parsing messages, and each takes the failing line number
     * as {0}. The first two are tagged E and the third W, matching the error, very serious error
     * and warning wording in their texts.
     */
    public static final String CTGES2022 = "CTGES2022";
    public static final String CTGES2023 = "CTGES2023";
    public static final String CTGES2024 = "CTGES2024";
    public static final String CTGES2025 = "CTGES2025";
    public static final String CTGES2026 = "CTGES2026";
    public static final String CTGES2027 = "CTGES2027";
    public static final String CTGES2028 = "CTGES2028";
    public static final String CTGES2029 = "CTGES2029";
    public static final String CTGES2030 = "CTGES2030";
    public static final String CTGES2031 = "CTGES2031";
    public static final String CTGES2032 = "CTGES2032";
    public static final String CTGES2033 = "CTGES2033";
    public static final String CTGES2034 = "CTGES2034";
    public static final String CTGES2035 = "CTGES2035";
    public static final String CTGES2036 = "CTGES2036";
    public static final String CTGES2037 = "CTGES2037";
    public static final String CTGES2038 = "CTGES2038";
    /**
     * CTGES2039 through CTGES2052 cover the WAS variable map and session operations. For most of
     * these operations there is one message for a configuration service error and another for a
     * connection error.
     */
    public static final String CTGES2039 = "CTGES2039";
    public static final String CTGES2040 = "CTGES2040";
    public static final String CTGES2041 = "CTGES2041";
    public static final String CTGES2042 = "CTGES2042";
    public static final String CTGES2043 = "CTGES2043";
    public static final String CTGES2044 = "CTGES2044";
    public static final String CTGES2045 = "CTGES2045";
    public static final String CTGES2046 = "CTGES2046";
    public static final String CTGES2047 = "CTGES2047";
    public static final String CTGES2048 = "CTGES2048";
    public static final String CTGES2049 = "CTGES2049";
    public static final String CTGES2050 = "CTGES2050";
    public static final String CTGES2051 = "CTGES2051";
    public static final String CTGES2052 = "CTGES2052";
    public static final String CTGES2053 = "CTGES2053";
    /**
     * Takes two arguments, printed comma-separated as the two properties that do not match; for
     * example, the arguments a and b produce a text ending in "a, b.".
     */
    public static final String CTGES2054 = "CTGES2054";
    public static final String CTGES2055 = "CTGES2055";
    public static final String CTGES2056 = "CTGES2056";
    /**
     * CTGES2057 to CTGES2060 each take {0} as the name of the algorithm or JCE provider that could
     * not be found.
     */
    public static final String CTGES2057 = "CTGES2057";
    public static final String CTGES2058 = "CTGES2058";
    public static final String CTGES2059 = "CTGES2059";
    public static final String CTGES2060 = "CTGES2060";
    public static final String CTGES2061 = "CTGES2061";
    public static final String CTGES2062 = "CTGES2062";
    public static final String CTGES2063 = "CTGES2063";
    public static final String CTGES2064 = "CTGES2064";
    public static final String CTGES2065 = "CTGES2065";
    public static final String CTGES2066 = "CTGES2066";
    public static final String CTGES2067 = "CTGES2067";
    public static final String CTGES2068 = "CTGES2068";
    public static final String CTGES2069 = "CTGES2069";
    public static final String CTGES2070 = "CTGES2070";
    public static final String CTGES2071 = "CTGES2071";
    public static final String CTGES2072 = "CTGES2072";
    /**
     * Also takes two arguments, separated by " : " in the text, so the caller has to pass both.
     * With MessageFormat, an argument array of length one leaves {1} in the output as literal
     * braces.
     */
    public static final String CTGES2073 = "CTGES2073";
    public static final String CTGES2074 = "CTGES2074";
    public static final String CTGES2075 = "CTGES2075";
    public static final String CTGES2076 = "CTGES2076";
    public static final String CTGES2077 = "CTGES2077";
    /**
     * Last key. A new message needs a new constant here and a matching row in contents; without
     * that row, a Spanish lookup of the key falls back to the parent bundle or fails with
     * MissingResourceException.
     */
    public static final String CTGES2078 = "CTGES2078";




    //Contents
    @Override
    public Object[][] getContents() {
            // Returns the shared static table itself, not a copy. ListResourceBundle reads it when
            // it builds its lookup map and throws NullPointerException for a null key or value, so
            // every row must hold two non-null entries. A duplicate key is not rejected: the later
            // row silently replaces the earlier one.
            return contents;
    }


    /*
     * This is where the text of each string is stored
     * Use '{<number>}' to specify a replaceable parameter
     */
    static private final Object[][] contents = {

        // Format:
        //                      key       message
        //
        {CTGES2000, "CTGES2000I El mandato ha finalizado satisfactoriamente."},
        {CTGES2001, "CTGES2001I El mandato ha encontrado errores."},
        {CTGES2002, "CTGES2002E Par\u00E1metro no v\u00E1lido."},
        {CTGES2003, "CTGES2003E No se ha realizado la configuraci\u00F3n de ESS."},
        {CTGES2004, "CTGES2004E Ya se ha realizado la configuraci\u00F3n de ESS."},
        {CTGES2005, "CTGES2005E No se ha podido crear la configuraci\u00F3n predeterminada."},
        {CTGES2006, "CTGES2006E No se ha podido cerrar la configuraci\u00F3n de la plantilla."},
        {CTGES2007, "CTGES2007E No se ha podido cargar el archivo de configuraci\u00F3n de la plantilla."},
        {CTGES2008, "CTGES2008E  No se ha podido crear la corriente de salida de {0}."},
        {CTGES2009, "CTGES2009E Par\u00E1metro no v\u00E1lido. " + "No se ha proporcionado ninguna contrase\u00F1a."},
        {CTGES2010, "CTGES2010E No se ha podido obtener el objeto del servidor de LTPA."},
        {CTGES2011, "CTGES2011E No ha sido posible generar claves."},
        {CTGES2012, "CTGES2012E No ha sido posible generar claves. Se han generado claves vac\u00EDas."},
        {CTGES2013, "CTGES2013E Par\u00E1metro no v\u00E1lido. " + "No se ha proporcionado ning\u00FAn nombre de v\u00EDa de acceso."},
        {CTGES2014, "CTGES2014E  No ha sido posible guardar el archivo de claves: {0}."},
        {CTGES2015, "CTGES2015E  No existe el archivo: {0}."},
        {CTGES2016, "CTGES2016E  No ha sido posible abrir el archivo de claves {0}."},
        {CTGES2017, "CTGES2017E No ha sido posible cargar el archivo de claves para la exportaci\u00F3n."},
        {CTGES2018, "CTGES2018E  No hay acceso de lectura para el directorio {0}."},
        {CTGES2019, "CTGES2019E  No hay acceso de lectura para el archivo {0}."},
        {CTGES2020, "CTGES2020E  No hay acceso de escritura para el directorio {0}."},
        {CTGES2021, "CTGES2021E  No hay acceso de escritura para el archivo {0}."},
        {CTGES2022, "CTGES2022E  Se ha emitido un error al analizar el documento XML " + "en la l\u00EDnea {0}."},
        {CTGES2023, "CTGES2023E  Se ha producido un error muy grave al analizar el " + "documento XML en la l\u00EDnea {0}."},
        {CTGES2024, "CTGES2024W  Se ha emitido un aviso al analizar el " + "documento XML en la l\u00EDnea {0}."},
        {CTGES2025, "CTGES2025E No se ha cargado el documento."},
        {CTGES2026, "CTGES2026E No se ha podido realizar una copia de seguridad del " + "archivo de configuraci\u00F3n."},
        {CTGES2027, "CTGES2027E Archivo de configuraci\u00F3n no v\u00E1lido."},
        {CTGES2028, "CTGES2028E  Archivo de configuraci\u00F3n no v\u00E1lido. No ha sido posible localizar el {0} "},
        {CTGES2029, "CTGES2029E No ha sido posible inicializar el registro de VMM."},
        {CTGES2030, "CTGES2030E No se ha inicializado el registro de VMM. " + "No ha sido posible recuperar el dominio actual."},
        {CTGES2031, "CTGES2031W No hay disponible informaci\u00F3n sobre el dominio."},
        {CTGES2032, "CTGES2032E No ha sido posible determinar los directorios ra\u00EDz de instalaci\u00F3n."},
        {CTGES2033, "CTGES2033E No ha sido posible localizar el directorio de instalaci\u00F3n de WebSphere."},
        {CTGES2034, "CTGES2034E  El valor de la propiedad de instalaci\u00F3n del directorio de " + "instalaci\u00F3n de WebSphere no es un directorio: {0}."},
        {CTGES2035, "CTGES2035E No ha sido posible cargar las clases ConfigService de WebSphere. " + "Las operaciones de configuraci\u00F3n espec\u00EDficas de WebSphere no estar\u00E1n " + "habilitadas."},
        {CTGES2036, "CTGES2036E No ha sido posible recuperar el nombre de la celda: " + "error del servicio de configuraci\u00F3n de WAS."},
        {CTGES2037, "CTGES2037E No ha sido posible recuperar el nombre de celda: error de conexi\u00F3n de WAS."},
        {CTGES2038, "CTGES2038E No ha sido posible recuperar el nombre de celda: nombre vac\u00EDo."},
        {CTGES2039, "CTGES2039E No ha sido posible recuperar la correlaci\u00F3n de variables: " + "error del servicio de configuraci\u00F3n de WAS al obtener la informaci\u00F3n de celda."},
        {CTGES2040, "CTGES2040E No ha sido posible recuperar la correlaci\u00F3n de variables: " + "error de conexi\u00F3n del servicio de configuraci\u00F3n de WAS."},
        {CTGES2041, "CTGES2041E No ha sido posible recuperar la correlaci\u00F3n de variables: " + "error del servicio de configuraci\u00F3n de WAS."},
        {CTGES2042, "CTGES2042E No ha sido posible recuperar la correlaci\u00F3n de variables: " + "error de conexi\u00F3n de WAS."},
        {CTGES2043, "CTGES2043E No ha sido posible establecer la variable en la correlaci\u00F3n de " + "variables: error del servicio de configuraci\u00F3n de WAS."},
        {CTGES2044, "CTGES2044E No ha sido posible establecer la variable en la correlaci\u00F3n de " + "variables: error de conexi\u00F3n del servicio de configuraci\u00F3n de WAS."},
        {CTGES2045, "CTGES2045E No ha sido posible guardar la correlaci\u00F3n de variables: " + "error de conexi\u00F3n del servicio de configuraci\u00F3n de WAS."},
        {CTGES2046, "CTGES2046E No ha sido posible guardar la variable en la correlaci\u00F3n de " + "variables: error de conexi\u00F3n del servicio de configuraci\u00F3n de WAS."},
        {CTGES2047, "CTGES2047E No ha sido posible borrar la sesi\u00F3n de servicios de configuraci\u00F3n: " + "error del servicio de configuraci\u00F3n de WAS."},
        {CTGES2048, "CTGES2048E No ha sido posible borrar la sesi\u00F3n de servicios de configuraci\u00F3n: " + "error de conexi\u00F3n del servicio de configuraci\u00F3n de WAS."},
        {CTGES2049, "CTGES2049E No ha sido posible recuperar la variable de la correlaci\u00F3n de " + "variables: error del servicio de configuraci\u00F3n de WAS."},
        {CTGES2050, "CTGES2050E No ha sido posible recuperar la variable de la correlaci\u00F3n de " + "variables: error de conexi\u00F3n del servicio de configuraci\u00F3n de WAS."},
        {CTGES2051, "CTGES2051E No ha sido posible eliminar la variable de la correlaci\u00F3n de " + "variables: error del servicio de configuraci\u00F3n de WAS."},
        {CTGES2052, "CTGES2052E No ha sido posible eliminar la variable de la correlaci\u00F3n de " + "variables: error de conexi\u00F3n de servicio de configuraci\u00F3n de WAS."},
        {CTGES2053, "CTGES2053E No ha sido posible inicializar el cifrador."},
        {CTGES2054, "CTGES2054E No ha sido posible determinar la propiedad del nombre de host " + "de creaci\u00F3n de LTPA."},
        {CTGES2055, "CTGES2055E  Las propiedades de configuraci\u00F3n no coinciden: " + "{0}, {1}."},
        {CTGES2056, "CTGES2056E  La siguiente propiedad falta, esta vac\u00EDa o no " + "est\u00E1 establecida en un valor v\u00E1lido: {0}."},
        {CTGES2057, "CTGES2057E  No se ha encontrado el algoritmo criptogr\u00E1fico {0}."},
        {CTGES2058, "CTGES2058E  No se ha encontrado el proveedor de JCE {0}."},
        {CTGES2059, "CTGES2059E  No se ha encontrado el algoritmo de cifrado {0}."},
        {CTGES2060, "CTGES2060E  No se ha encontrado el algoritmo de conversi\u00F3n de mensaje {0}."},
        {CTGES2061, "CTGES2061E No ha sido posible generar la clave privada."},
        {CTGES2062, "CTGES2062E No ha sido posible generar la clave p\u00FAblica."},
        {CTGES2063, "CTGES2063E No ha sido posible generar el par de claves RSA."},
        {CTGES2064, "CTGES2064E No ha sido posible generar 3DESKey."},
        {CTGES2065, "CTGES2065E No ha sido posible generar el cifrado."},
        {CTGES2066, "CTGES2066E No ha sido posible realizar el descifrado."},
        {CTGES2067, "CTGES2067E Error en la inicializaci\u00F3n del servidor de LTPA."},
        {CTGES2068, "CTGES2068E Excepci\u00F3n de cifrado al generar las claves."},
        {CTGES2069, "CTGES2069E Excepci\u00F3n de host desconocido."},
        {CTGES2070, "CTGES2070E No ha sido posible exportar las claves de WebSphere."},
        {CTGES2071, "CTGES2071E Error de acci\u00F3n privilegiada. No ha sido posible copiar el archivo."},
        {CTGES2072, "CTGES2072E Error de acci\u00F3n privilegiada. No ha sido posible comprobar el acceso " + "a archivos."},
        {CTGES2073, "CTGES2073E  Par\u00E1metro no v\u00E1lido {0} : {1}."},
        {CTGES2074, "CTGES2074E  No ha sido posible acceder a la configuraci\u00F3n de KeyStore: {0}."},
        {CTGES2075, "CTGES2075E Error de acci\u00F3n privilegiada. No ha sido posible escribir el archivo " + "de KeyStore."},
        {CTGES2076, "CTGES2076E  No se ha podido migrar la configuraci\u00F3n del Authentication " + "Service debido a una excepci\u00F3n: {0}."},
        {CTGES2077, "CTGES2077W La configuraci\u00F3n del Authentication Service no ha podido obtener el " + "WebSphere AdminService."},
        {CTGES2078, "CTGES2078W La configuraci\u00F3n del Authentication Service no pudo consultar el " + "cellName de WebSphere y utilizar\u00E1 la ubicaci\u00F3n de la configuraci\u00F3n " + "de compatibilidad."},
    };

}
