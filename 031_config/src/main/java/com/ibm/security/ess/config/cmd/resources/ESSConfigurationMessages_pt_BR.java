/*
 * Supplies Brazilian Portuguese texts for a set of numbered messages as a
 * java.util.ListResourceBundle. Each public key constant holds a string that is its own name. The
 * private CONTENTS table pairs each of those keys with one translated message.
 * ResourceBundle.getBundle selects this class for the pt_BR locale from the _pt_BR suffix on its
 * name and reads the table through getContents. A later getString or getObject call with one of
 * the constants returns the matching text. Nothing here fills the {0} and {1} placeholders, so the
 * code that shows a message must supply their values.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Has no instance fields, so every instance answers lookups from the same static table.
 * ResourceBundle.getBundle creates the bundle through the implicit public no-argument constructor.
 * If a constructor with parameters is added and no no-argument one is kept, the bundle stops
 * loading for this locale.
 */
public class ESSConfigurationMessages_pt_BR extends ListResourceBundle {
	/**
	 * The two literals joined by + fold into one compile-time constant, so any class that
	 * references it gets the whole text copied in when that class is compiled. It is not a row of
	 * CONTENTS, so getString cannot return it through the bundle.
	 */
	public static final String COPYRIGHT = 
		"Licensed Materials - Property of Acme (C) Copyright Acme 2007, 2013 Todos os Direitos Reservados. Direitos Restritos para Usu\u00e1rios do Governo dos Estados Unidos - Uso, duplica\u00e7\u00e3o e divulga\u00e7\u00e3o restritos pelo documento GSA ADP Schedule Contract com a Acme. @(#) " + //$NON-NLS-1$
		"ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08"; //$NON-NLS-1$
	/**
	 * Spells out the fully qualified name of this class as a plain literal. It does not follow a
	 * rename or a package move, so it must be edited by hand to keep it equal to
	 * getClass().getName().
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_pt_BR"; //$NON-NLS-1$
	/**
	 * Each key constant from here down holds exactly its own name, numbered CTGES2000 through
	 * CTGES2078 in steps of one, 79 keys in all. Each key is the first element of exactly one
	 * CONTENTS row. As compile-time constants they are inlined into the classes that read them, so
	 * changing a value means recompiling those classes. A new message needs both a constant and a
	 * row; a constant without a row makes getString throw MissingResourceException unless a parent
	 * bundle supplies the key.
	 */
	public static final String CTGES2000 = "CTGES2000"; //$NON-NLS-1$
	public static final String CTGES2001 = "CTGES2001"; //$NON-NLS-1$
	public static final String CTGES2002 = "CTGES2002"; //$NON-NLS-1$
	public static final String CTGES2003 = "CTGES2003"; //$NON-NLS-1$
	public static final String CTGES2004 = "CTGES2004"; //$NON-NLS-1$
	public static final String CTGES2005 = "CTGES2005"; //$NON-NLS-1$
	public static final String CTGES2006 = "CTGES2006"; //$NON-NLS-1$
	public static final String CTGES2007 = "CTGES2007"; //$NON-NLS-1$
	/**
	 * The text for this key is the first to carry a {0} placeholder. Several later keys up to
	 * CTGES2028 also carry one, for example CTGES2014 through CTGES2016 and CTGES2018 through
	 * CTGES2024. The bundle returns the text with the braces untouched, so a caller that prints it
	 * without formatting shows the literal {0}.
	 */
	public static final String CTGES2008 = "CTGES2008"; //$NON-NLS-1$
	public static final String CTGES2009 = "CTGES2009"; //$NON-NLS-1$
	public static final String CTGES2010 = "CTGES2010"; //$NON-NLS-1$
	public static final String CTGES2011 = "CTGES2011"; //$NON-NLS-1$
	public static final String CTGES2012 = "CTGES2012"; //$NON-NLS-1$
	public static final String CTGES2013 = "CTGES2013"; //$NON-NLS-1$
	public static final String CTGES2014 = "CTGES2014"; //$NON-NLS-1$
	public static final String CTGES2015 = "CTGES2015"; //$NON-NLS-1$
	public static final String CTGES2016 = "CTGES2016"; //$NON-NLS-1$
	public static final String CTGES2017 = "CTGES2017"; //$NON-NLS-1$
	public static final String CTGES2018 = "CTGES2018"; //$NON-NLS-1$
	public static final String CTGES2019 = "CTGES2019"; //$NON-NLS-1$
	public static final String CTGES2020 = "CTGES2020"; //$NON-NLS-1$
	public static final String CTGES2021 = "CTGES2021"; //$NON-NLS-1$
	/**
	 * CTGES2022, CTGES2023 and CTGES2024 share one wording with a single {0} placed after the word
	 * for line. They differ only in the severity word and in the suffix letter, which is E for the
	 * first two and W for the third. A caller picking among them by parse outcome should pass the
	 * same kind of argument to each.
	 */
	public static final String CTGES2022 = "CTGES2022"; //$NON-NLS-1$
	public static final String CTGES2023 = "CTGES2023"; //$NON-NLS-1$
	public static final String CTGES2024 = "CTGES2024"; //$NON-NLS-1$
	public static final String CTGES2025 = "CTGES2025"; //$NON-NLS-1$
	public static final String CTGES2026 = "CTGES2026"; //$NON-NLS-1$
	public static final String CTGES2027 = "CTGES2027"; //$NON-NLS-1$
	public static final String CTGES2028 = "CTGES2028"; //$NON-NLS-1$
	public static final String CTGES2029 = "CTGES2029"; //$NON-NLS-1$
	public static final String CTGES2030 = "CTGES2030"; //$NON-NLS-1$
	public static final String CTGES2031 = "CTGES2031"; //$NON-NLS-1$
	public static final String CTGES2032 = "CTGES2032"; //$NON-NLS-1$
	public static final String CTGES2033 = "CTGES2033"; //$NON-NLS-1$
	public static final String CTGES2034 = "CTGES2034"; //$NON-NLS-1$
	public static final String CTGES2035 = "CTGES2035"; //$NON-NLS-1$
	public static final String CTGES2036 = "CTGES2036"; //$NON-NLS-1$
	public static final String CTGES2037 = "CTGES2037"; //$NON-NLS-1$
	public static final String CTGES2038 = "CTGES2038"; //$NON-NLS-1$
	public static final String CTGES2039 = "CTGES2039"; //$NON-NLS-1$
	public static final String CTGES2040 = "CTGES2040"; //$NON-NLS-1$
	public static final String CTGES2041 = "CTGES2041"; //$NON-NLS-1$
	public static final String CTGES2042 = "CTGES2042"; //$NON-NLS-1$
	public static final String CTGES2043 = "CTGES2043"; //$NON-NLS-1$
	public static final String CTGES2044 = "CTGES2044"; //$NON-NLS-1$
	public static final String CTGES2045 = "CTGES2045"; //$NON-NLS-1$
	public static final String CTGES2046 = "CTGES2046"; //$NON-NLS-1$
	public static final String CTGES2047 = "CTGES2047"; //$NON-NLS-1$
	public static final String CTGES2048 = "CTGES2048"; //$NON-NLS-1$
	public static final String CTGES2049 = "CTGES2049"; //$NON-NLS-1$
	public static final String CTGES2050 = "CTGES2050"; //$NON-NLS-1$
	public static final String CTGES2051 = "CTGES2051"; //$NON-NLS-1$
	public static final String CTGES2052 = "CTGES2052"; //$NON-NLS-1$
	public static final String CTGES2053 = "CTGES2053"; //$NON-NLS-1$
	public static final String CTGES2054 = "CTGES2054"; //$NON-NLS-1$
	/**
	 * This key's text is the first in the table to take two arguments, {0} and {1}. If it is
	 * formatted with java.text.MessageFormat and only one argument is given, MessageFormat leaves
	 * the literal {1} in the output instead of failing.
	 */
	public static final String CTGES2055 = "CTGES2055"; //$NON-NLS-1$
	public static final String CTGES2056 = "CTGES2056"; //$NON-NLS-1$
	public static final String CTGES2057 = "CTGES2057"; //$NON-NLS-1$
	public static final String CTGES2058 = "CTGES2058"; //$NON-NLS-1$
	public static final String CTGES2059 = "CTGES2059"; //$NON-NLS-1$
	public static final String CTGES2060 = "CTGES2060"; //$NON-NLS-1$
	public static final String CTGES2061 = "CTGES2061"; //$NON-NLS-1$
	public static final String CTGES2062 = "CTGES2062"; //$NON-NLS-1$
	public static final String CTGES2063 = "CTGES2063"; //$NON-NLS-1$
	public static final String CTGES2064 = "CTGES2064"; //$NON-NLS-1$
	public static final String CTGES2065 = "CTGES2065"; //$NON-NLS-1$
	public static final String CTGES2066 = "CTGES2066"; //$NON-NLS-1$
	public static final String CTGES2067 = "CTGES2067"; //$NON-NLS-1$
	public static final String CTGES2068 = "CTGES2068"; //$NON-NLS-1$
	public static final String CTGES2069 = "CTGES2069"; //$NON-NLS-1$
	public static final String CTGES2070 = "CTGES2070"; //$NON-NLS-1$
	public static final String CTGES2071 = "CTGES2071"; //$NON-NLS-1$
	public static final String CTGES2072 = "CTGES2072"; //$NON-NLS-1$
	/**
	 * This is the other key whose text takes both {0} and {1}, joined in the text by a spaced
	 * colon. The rows for CTGES2074 and CTGES2076 after it take only {0}.
	 */
	public static final String CTGES2073 = "CTGES2073"; //$NON-NLS-1$
	public static final String CTGES2074 = "CTGES2074"; //$NON-NLS-1$
	public static final String CTGES2075 = "CTGES2075"; //$NON-NLS-1$
	public static final String CTGES2076 = "CTGES2076"; //$NON-NLS-1$
	public static final String CTGES2077 = "CTGES2077"; //$NON-NLS-1$
	/**
	 * This is the highest key number, and its row is the last one in CONTENTS. That row ends
	 * without a trailing comma, so adding a row after it also means adding a comma after its
	 * closing brace.
	 */
	public static final String CTGES2078 = "CTGES2078"; //$NON-NLS-1$
	/**
	 * Returns the static array itself rather than a copy, and ListResourceBundle builds its key
	 * lookup from it. That lookup code casts each first element to String and throws
	 * NullPointerException for a null key or value. Each row must therefore stay a two-element
	 * pair with a String key and non-null text.
	 */
	@Override
	public Object[][] getContents() { return CONTENTS; }

	private static final Object[][] CONTENTS = {
	{ CTGES2000, "CTGES2000I Comando conclu\u00eddo com \u00eaxito." }, //$NON-NLS-1$
	{ CTGES2001, "CTGES2001I Comando encontrou erros." }, //$NON-NLS-1$
	{ CTGES2002, "CTGES2002E Par\u00e2metro Inv\u00e1lido." }, //$NON-NLS-1$
	{ CTGES2003, "CTGES2003E A Configura\u00e7\u00e3o ESS n\u00e3o foi executada." }, //$NON-NLS-1$
	{ CTGES2004, "CTGES2004E A Configura\u00e7\u00e3o ESS j\u00e1 foi executada." }, //$NON-NLS-1$
	{ CTGES2005, "CTGES2005E N\u00e3o \u00e9 poss\u00edvel criar a configura\u00e7\u00e3o padr\u00e3o." }, //$NON-NLS-1$
	{ CTGES2006, "CTGES2006E N\u00e3o \u00e9 poss\u00edvel fechar a configura\u00e7\u00e3o de modelo." }, //$NON-NLS-1$
	{ CTGES2007, "CTGES2007E N\u00e3o \u00e9 poss\u00edvel carregar o arquivo de configura\u00e7\u00e3o do modelo." }, //$NON-NLS-1$
	{ CTGES2008, "CTGES2008E  N\u00e3o \u00e9 poss\u00edvel criar o fluxo de sa\u00edda para {0}." }, //$NON-NLS-1$
	{ CTGES2009, "CTGES2009E Par\u00e2metro inv\u00e1lido. Nenhuma senha informada." }, //$NON-NLS-1$
	{ CTGES2010, "CTGES2010E N\u00e3o \u00e9 poss\u00edvel obter o objeto do servidor LTPA." }, //$NON-NLS-1$
	{ CTGES2011, "CTGES2011E N\u00e3o \u00e9 poss\u00edvel gerar chaves." }, //$NON-NLS-1$
	{ CTGES2012, "CTGES2012E N\u00e3o \u00e9 poss\u00edvel gerar chaves. Chaves vazias geradas." }, //$NON-NLS-1$
	{ CTGES2013, "CTGES2013E Par\u00e2metro inv\u00e1lido. Nenhum nome de caminho informado." }, //$NON-NLS-1$
	{ CTGES2014, "CTGES2014E  N\u00e3o \u00e9 poss\u00edvel salvar o arquivo-chave: {0}." }, //$NON-NLS-1$
	{ CTGES2015, "CTGES2015E  Este arquivo n\u00e3o existe: {0}." }, //$NON-NLS-1$
	{ CTGES2016, "CTGES2016E  N\u00e3o \u00e9 poss\u00edvel abrir o arquivo-chave {0}." }, //$NON-NLS-1$
	{ CTGES2017, "CTGES2017E N\u00e3o \u00e9 poss\u00edvel carregar o arquivo-chave para exporta\u00e7\u00e3o." }, //$NON-NLS-1$
	{ CTGES2018, "CTGES2018E  Nenhum acesso de leitura no diret\u00f3rio {0}." }, //$NON-NLS-1$
	{ CTGES2019, "CTGES2019E  Nenhum acesso de leitura no arquivo {0}." }, //$NON-NLS-1$
	{ CTGES2020, "CTGES2020E  Nenhum acesso de grava\u00e7\u00e3o no diret\u00f3rio {0}." }, //$NON-NLS-1$
	{ CTGES2021, "CTGES2021E  Nenhum acesso de grava\u00e7\u00e3o no arquivo {0}." }, //$NON-NLS-1$
	{ CTGES2022, "CTGES2022E  Foi emitido um erro ao analisar o documento XML na linha {0}." }, //$NON-NLS-1$
	{ CTGES2023, "CTGES2023E  Foi emitido um erro fatal ao analisar o documento XML na linha {0}." }, //$NON-NLS-1$
	{ CTGES2024, "CTGES2024W  Foi emitido um aviso ao analisar o documento XML na linha {0}." }, //$NON-NLS-1$
	{ CTGES2025, "CTGES2025E O documento n\u00e3o foi carregado." }, //$NON-NLS-1$
	{ CTGES2026, "CTGES2026E N\u00e3o \u00e9 poss\u00edvel fazer backup do arquivo de configura\u00e7\u00e3o." }, //$NON-NLS-1$
	{ CTGES2027, "CTGES2027E Arquivo de configura\u00e7\u00e3o inv\u00e1lido." }, //$NON-NLS-1$
	{ CTGES2028, "CTGES2028E  Arquivo de configura\u00e7\u00e3o inv\u00e1lido. N\u00e3o \u00e9 poss\u00edvel localizar {0} " }, //$NON-NLS-1$	 
	{ CTGES2029, "CTGES2029E N\u00e3o \u00e9 poss\u00edvel inicializar o registro VMM." }, //$NON-NLS-1$
	{ CTGES2030, "CTGES2030E Registro VMM n\u00e3o inicializado. N\u00e3o \u00e9 poss\u00edvel recuperar a regi\u00e3o atual." }, //$NON-NLS-1$
	{ CTGES2031, "CTGES2031W Nenhuma informa\u00e7\u00e3o da regi\u00e3o dispon\u00edvel." }, //$NON-NLS-1$
	{ CTGES2032, "CTGES2032E N\u00e3o \u00e9 poss\u00edvel determinar os diret\u00f3rios-raiz de instala\u00e7\u00e3o." }, //$NON-NLS-1$
	{ CTGES2033, "CTGES2033E N\u00e3o \u00e9 poss\u00edvel localizar o diret\u00f3rio de instala\u00e7\u00e3o do WebSphere." }, //$NON-NLS-1$
	{ CTGES2034, "CTGES2034E  O valor da propriedade de instala\u00e7\u00e3o do diret\u00f3rio de instala\u00e7\u00e3o do WebSphere n\u00e3o \u00e9 um diret\u00f3rio: {0}." }, //$NON-NLS-1$
	{ CTGES2035, "CTGES2035E N\u00e3o \u00e9 poss\u00edvel carregar as classes ConfigService do WebSphere. As opera\u00e7\u00f5es de configura\u00e7\u00e3o espec\u00edficas do WebSphere n\u00e3o ser\u00e3o ativadas." }, //$NON-NLS-1$
	{ CTGES2036, "CTGES2036E N\u00e3o \u00e9 poss\u00edvel recuperar o nome da c\u00e9lula: falha do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2037, "CTGES2037E N\u00e3o \u00e9 poss\u00edvel recuperar o nome da c\u00e9lula: falha de conex\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2038, "CTGES2038E N\u00e3o \u00e9 poss\u00edvel recuperar o nome da c\u00e9lula: nome vazio." }, //$NON-NLS-1$
	{ CTGES2039, "CTGES2039E N\u00e3o \u00e9 poss\u00edvel recuperar o mapa de vari\u00e1veis: falha do Servi\u00e7o de Configura\u00e7\u00e3o do WAS ao obter as informa\u00e7\u00f5es da c\u00e9lula." }, //$NON-NLS-1$
	{ CTGES2040, "CTGES2040E N\u00e3o \u00e9 poss\u00edvel recuperar o mapa de vari\u00e1veis: falha da conex\u00e3o do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2041, "CTGES2041E N\u00e3o \u00e9 poss\u00edvel recuperar o mapa de vari\u00e1veis: falha do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2042, "CTGES2042E N\u00e3o \u00e9 poss\u00edvel recuperar o mapa de vari\u00e1veis: falha da conex\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2043, "CTGES2043E N\u00e3o \u00e9 poss\u00edvel configurar vari\u00e1vel no mapa de vari\u00e1veis: falha do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2044, "CTGES2044E N\u00e3o \u00e9 poss\u00edvel configurar vari\u00e1vel no mapa de vari\u00e1veis: falha de conex\u00e3o do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2045, "CTGES2045E N\u00e3o \u00e9 poss\u00edvel salvar o mapa de vari\u00e1veis: falha da conex\u00e3o do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2046, "CTGES2046E N\u00e3o \u00e9 poss\u00edvel salvar a vari\u00e1vel no mapa de vari\u00e1veis: falha de conex\u00e3o do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2047, "CTGES2047E N\u00e3o \u00e9 poss\u00edvel limpar a sess\u00e3o de servi\u00e7os de configura\u00e7\u00e3o: falha do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2048, "CTGES2048E N\u00e3o \u00e9 poss\u00edvel limpar a sess\u00e3o de servi\u00e7os de configura\u00e7\u00e3o: falha de conex\u00e3o do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2049, "CTGES2049E N\u00e3o \u00e9 poss\u00edvel recuperar vari\u00e1vel do mapa de vari\u00e1veis: falha do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2050, "CTGES2050E N\u00e3o \u00e9 poss\u00edvel recuperar vari\u00e1vel do mapa de vari\u00e1veis: falha de conex\u00e3o do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2051, "CTGES2051E N\u00e3o \u00e9 poss\u00edvel remover vari\u00e1vel do mapa de vari\u00e1veis: falha do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2052, "CTGES2052E N\u00e3o \u00e9 poss\u00edvel remover vari\u00e1vel do mapa de vari\u00e1veis: falha de conex\u00e3o do Servi\u00e7o de Configura\u00e7\u00e3o do WAS." }, //$NON-NLS-1$
	{ CTGES2053, "CTGES2053E N\u00e3o \u00e9 poss\u00edvel inicializar o criptografador." }, //$NON-NLS-1$
	{ CTGES2054, "CTGES2054E N\u00e3o \u00e9 poss\u00edvel determinar a propriedade nome do host de cria\u00e7\u00e3o do LTPA." }, //$NON-NLS-1$	 
	{ CTGES2055, "CTGES2055E  As propriedades da configura\u00e7\u00e3o n\u00e3o correspondem: {0}, {1}." }, //$NON-NLS-1$
	{ CTGES2056, "CTGES2056E  A seguinte propriedade est\u00e1 ausente, vazia ou n\u00e3o est\u00e1 configurada para um valor v\u00e1lido: {0}." }, //$NON-NLS-1$
	{ CTGES2057, "CTGES2057E  O algoritmo de criptografia {0} n\u00e3o foi localizado." }, //$NON-NLS-1$
	{ CTGES2058, "CTGES2058E  O provedor JCE {0} n\u00e3o foi localizado." }, //$NON-NLS-1$
	{ CTGES2059, "CTGES2059E  O algoritmo de criptografia {0} n\u00e3o foi localizado." }, //$NON-NLS-1$
	{ CTGES2060, "CTGES2060E  O algoritmo digest de mensagem {0} n\u00e3o foi localizado." }, //$NON-NLS-1$
	{ CTGES2061, "CTGES2061E N\u00e3o \u00e9 poss\u00edvel gerar chave privada." }, //$NON-NLS-1$
	{ CTGES2062, "CTGES2062E N\u00e3o \u00e9 poss\u00edvel gerar chave p\u00fablica." }, //$NON-NLS-1$
	{ CTGES2063, "CTGES2063E N\u00e3o \u00e9 poss\u00edvel gerar par de chaves RSA." }, //$NON-NLS-1$
	{ CTGES2064, "CTGES2064E N\u00e3o \u00e9 poss\u00edvel gerar 3DESKey." }, //$NON-NLS-1$
	{ CTGES2065, "CTGES2065E N\u00e3o \u00e9 poss\u00edvel executar criptografia." }, //$NON-NLS-1$
	{ CTGES2066, "CTGES2066E N\u00e3o \u00e9 poss\u00edvel executar decriptografia." }, //$NON-NLS-1$
	{ CTGES2067, "CTGES2067E Falha de inicializa\u00e7\u00e3o do Servidor LTPA." }, //$NON-NLS-1$
	{ CTGES2068, "CTGES2068E Exce\u00e7\u00e3o de codifica\u00e7\u00e3o ao gerar chaves." }, //$NON-NLS-1$
	{ CTGES2069, "CTGES2069E Exce\u00e7\u00e3o de host desconhecido" }, //$NON-NLS-1$	
	{ CTGES2070, "CTGES2070E N\u00e3o \u00e9 poss\u00edvel exportar chaves do WebSphere." }, //$NON-NLS-1$
	{ CTGES2071, "CTGES2071E Erro de a\u00e7\u00e3o privilegiada. N\u00e3o \u00e9 poss\u00edvel copiar arquivo." }, //$NON-NLS-1$
	{ CTGES2072, "CTGES2072E Erro de a\u00e7\u00e3o privilegiada. N\u00e3o \u00e9 poss\u00edvel verificar acesso do arquivo." }, //$NON-NLS-1$
	{ CTGES2073, "CTGES2073E  Par\u00e2metro Inv\u00e1lido {0} : {1}." }, //$NON-NLS-1$
	{ CTGES2074, "CTGES2074E  N\u00e3o foi poss\u00edvel acessar a configura\u00e7\u00e3o do KeyStore : {0}." }, //$NON-NLS-1$
	{ CTGES2075, "CTGES2075E Erro de a\u00e7\u00e3o privilegiada. N\u00e3o \u00e9 poss\u00edvel gravar o arquivo do KeyStore." }, //$NON-NLS-1$
	{ CTGES2076, "CTGES2076E  Falha ao migrar a configura\u00e7\u00e3o do Servi\u00e7o de Autentica\u00e7\u00e3o devido \u00e0 exce\u00e7\u00e3o: {0}." }, //$NON-NLS-1$
	{ CTGES2077, "CTGES2077W A configura\u00e7\u00e3o do Servi\u00e7o de Autentica\u00e7\u00e3o n\u00e3o conseguiu obter o AdminService do WebSphere." }, //$NON-NLS-1$
	{ CTGES2078, "CTGES2078W A configura\u00e7\u00e3o do Servi\u00e7o de Autentica\u00e7\u00e3o n\u00e3o conseguiu consultar o cellName do AdminService do WebSphere, e usar\u00e1 o local de configura\u00e7\u00e3o de compatibilidade." } //$NON-NLS-1$
	}; 
}
