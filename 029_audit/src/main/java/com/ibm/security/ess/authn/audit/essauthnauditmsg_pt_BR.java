/*
 * Supplies Brazilian Portuguese text for the audit component's error messages as a
 * java.util.ResourceBundle. Each public String constant is a lookup key whose value equals its own
 * name, and the private CONTENTS table pairs each key with a message that begins with its CTGES
 * ID. ResourceBundle.getBundle selects this class for the pt_BR locale by its name suffix, and
 * ListResourceBundle then calls getContents to build its key-to-text map.
 */
package com.ibm.security.ess.authn.audit;

import java.util.ListResourceBundle;

/**
 *<p>
 * Classe de recurso de texto explicativo para o componente Auditoria desse aplicativo.
 *</p>
 */

public class essauthnauditmsg_pt_BR extends ListResourceBundle {

    //@formatter:off
    public static final String COPYRIGHT = "Materiais Licenciados - "
    + "Propriedade da IBM " + "TIVO-CAR "
    + "(c) Copyright International Business Machines Corp. 2009 "
    + "Todos os Direitos Reservados. "
    + "Direitos Restritos para Usuários do Governo dos Estados Unidos - Uso, "
    + "duplicação e divulgação restritos pelo documento GSA ADP Schedule "
    + "Contract com a IBM Corporation.";
    
    /**
     * Matches this class's package and simple name exactly; nothing derives it from the class, so
     * a rename or move leaves it stale.
     */
    public static final String CLASS_NAME = 
        "com.ibm.security.ess.authn.audit.essauthnauditmsg_pt_BR";
    
    /**
     * Keys are the same strings as in the Russian bundle of this package, so one constant finds
     * the matching row in whichever bundle the locale selects.
     */
    public static final String AUDIT_CONFIG_INCORRECT = "AUDIT_CONFIG_INCORRECT";                               // CTGES1901E
    public static final String AUDIT_PROVIDER_IS_INCORRECT = "AUDIT_PROVIDER_IS_INCORRECT";                    // CTGES1902E 
    /**
     * Its message has one placeholder, {0}, for the audit configuration property name.
     */
    public static final String AUDIT_CONFIG_PROPERTY_INCORRECT = "AUDIT_CONFIG_PROPERTY_INCORRECT";            // CTGES1903E 
    public static final String AUDIT_ERROR_INIT_FILE_LOG = "AUDIT_ERROR_INIT_FILE_LOG";                        // CTGES1904E
    public static final String AUDIT_ERROR_CREATING_CONTEXT = "AUDIT_ERROR_CREATING_CONTEXT";                  // CTGES1905E
    public static final String AUDIT_ERROR_SENDING_AUDIT_EVENT = "AUDIT_ERROR_SENDING_AUDIT_EVENT";            // CTGES1906E 
    public static final String AUDIT_CANNOT_BE_INITIALIZED = "AUDIT_CANNOT_BE_INITIALIZED";                    // CTGES1907E
        
    public static final String AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE = "AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE";        // CTGES1909E 
    
    // CBA versions of keys
    public static final String cba_ce_missing_property = "cba_ce_missing_property";                             // CTGES1911E
    /**
     * Its message takes two arguments, {0} and {1}, printed side by side in quotes.
     */
    public static final String cba_ce_invalid_property_value = "cba_ce_invalid_property_value";                 // CTGES1912E
    public static final String cba_ce_emitter_not_loaded = "cba_ce_emitter_not_loaded";                         // CTGES1913E
    public static final String cba_ce_invalid_properties = "cba_ce_invalid_properties";                         // CTGES1914E
    public static final String cba_ce_text_file_logger_exception = "cba_ce_text_file_logger_exception";         // CTGES1915E
    /**
     * Its message takes four arguments: {0} to {2} for the FileHandler constructor arguments and
     * {3} for the exception.
     */
    public static final String cba_ce_filehandler_init_exception = "cba_ce_filehandler_init_exception";         // CTGES1916E
    public static final String event_process_format_init_exception = "event_process_format_init_exception";     // CTGES1917E
    public static final String EVENT_PROCESS_TRANSFORM_CONFIG_ERROR = "EVENT_PROCESS_TRANSFORM_CONFIG_ERROR"; // CTGES1918E
    public static final String EVENT_PROCESS_TRANSFORM_ERROR = "EVENT_PROCESS_TRANSFORM_ERROR";                // CTGES1919E

    
    /**
     * ListResourceBundle calls this when it first needs a lookup and builds its map from the
     * returned pairs; each row must be a String key followed by its message.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, so altering a row would change the text for
        // every later instance of this class.
        return CONTENTS;
    }
    
    /**
     * Static fields are set when the class loads, before any instance exists, so getContents never
     * sees this array unset even though it is declared later. The {n} markers are filled in when
     * the caller formats the message.
     */
    private static final Object[][] CONTENTS = { 
        //
        // Audit Component Messages
        //         
        {AUDIT_CONFIG_INCORRECT,"CTGES1901E Verifique a configuração da auditoria para certificar-se de que ela esteja "+ "correta."},
        {AUDIT_PROVIDER_IS_INCORRECT, "CTGES1902E O provedor de Auditoria transmitido não é suportado."},
        {AUDIT_CONFIG_PROPERTY_INCORRECT, "CTGES1903E  A propriedade de configuração de auditoria {0} não está definida ou está incorreta."},
        {AUDIT_ERROR_INIT_FILE_LOG, "CTGES1904E Foi encontrado um erro ao inicializar o Registrador de arquivo."},
        {AUDIT_ERROR_CREATING_CONTEXT, "CTGES1905E Foi encontrado um erro ao inicializar o contexto para o componente de auditoria. Verifique se o perfil "+ "do emissor está correto."},
        {AUDIT_ERROR_SENDING_AUDIT_EVENT, "CTGES1906E Foi encontrado um erro ao capturar o evento de auditoria."},
        {AUDIT_CANNOT_BE_INITIALIZED, "CTGES1907E Foi encontrado um erro ao inicializar o componente de auditoria."},
        // CHECKSTYLE:OFF
        {AUDIT_API_REQUIRED_PARAMETER_NOT_AVAILABLE, 
            "CTGES1909E O sistema não pôde efetuar a auditoria de uma chamada porque um parâmetro necessário para a API não está disponível."}, 
        // CHECKSTYLE:ON
        
        // CBA versions
        {cba_ce_missing_property, "CTGES1911E  A propriedade de inicialização necessária \"{0}\" está ausente." },
        {cba_ce_invalid_property_value, "CTGES1912E  O valor da propriedade de inicialização \"{0}\"  \"{1}\" não é válido."}, 
        {cba_ce_emitter_not_loaded, "CTGES1913E Nenhuma implementação de emissor carregada."},
        {cba_ce_invalid_properties, "CTGES1914E O objeto Properties necessário é nulo ou não é válido."},
        {cba_ce_text_file_logger_exception, 
		"CTGES1915E  Uma exceção foi emitida por java.util.logging.Logger durante a gravação de um evento de auditoria no arquivo de texto de auditoria. Exceção: \"{0}\"."},
        {cba_ce_filehandler_init_exception, 
		"CTGES1916E  Uma exceção foi gerada pela inicialização do FileHandler(\"{0}\", \"{1}\", \"{2}\")."
		+ " Exceção: \"{3}\" "}, 
        {event_process_format_init_exception, "CTGES1917E  Uma exceção foi emitida por javax.xml.parsers.DocumentBuilderFactory "
        	+ "durante a criação de um objeto DOM. Exceção: \"{0}\"."},
        {EVENT_PROCESS_TRANSFORM_CONFIG_ERROR, "CTGES1918E  Uma exceção foi emitida por javax.xml.transform.TransformerFactory durante a "
        	+ "criação de um objeto Transformer. Exceção: \"{0}\"."}, 
        {EVENT_PROCESS_TRANSFORM_ERROR, "CTGES1919E  Uma exceção foi emitida por javax.xml.transform.Transformer durante a transformação "
        	+ "da origem DOM em String. Exceção: \"{0}\"."},
    };
}
