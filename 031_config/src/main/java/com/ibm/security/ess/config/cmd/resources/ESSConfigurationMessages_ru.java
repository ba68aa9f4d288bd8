/*
 * Provides the Russian texts for the configuration command messages through the standard Java
 * ResourceBundle lookup. Each key is a public String constant whose value is its own name.
 * CONTENTS pairs each key with a Russian text that begins with the message identifier and a
 * severity letter. getContents hands that table to ListResourceBundle, which turns it into its
 * lookup map on first use, so callers find a text by passing one of the key constants to getString
 * on the bundle obtained for the Russian locale. Texts holding {0} or {1} carry numbered slots
 * that this class never fills.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in _ru, ResourceBundle.getBundle with the base name
 * com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages and a Russian locale can
 * select it. A key missing here is then looked up in the parent chain, and if it is found nowhere,
 * getString throws MissingResourceException. When ListResourceBundle builds its map, it rejects a
 * null key or value with NullPointerException, and for a duplicate key it keeps only the later
 * row.
 */
public class ESSConfigurationMessages_ru extends ListResourceBundle {
	
	   /**
	    * This is a compile-time constant, so any code that reads it gets the text copied in when
	    * that code is compiled. It is not a row of CONTENTS, so getString on the bundle cannot
	    * return it; it is reachable only as a static field.
	    */
	   public static final String COPYRIGHT = 
		      "Лицензионные материалы - Собственность IBM " +
		      "(C) Copyright IBM Corp. 2007, 2013 " +
		      "Все права защищены. " +
		      "US Government Users Restricted Rights - Use, duplication or " +
		      "disclosure restricted by GSA ADP Schedule " +
		      "Contract with IBM Corp. " +
		      "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

	   /**
	    * Holds the fully qualified name of this very class as a literal. Renaming or moving the
	    * class does not update it, so anything that compares against this value needs both to
	    * change together.
	    */
	   public static final String
    CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_ru";
	   
	   // Message keys of this bundle.
	   public static final String CTGES2000 = "CTGES2000"; //$NON-NLS-1$
	   /**
	    * Every key constant has its own name as its value, so getString(CTGES2001) and
	    * getString("CTGES2001") reach the same row. Because these are compile-time constants,
	    * their values are inlined into calling classes, which must be recompiled if a value
	    * changes. The trailing marker tells string-externalization checks to leave the first
	    * literal on the line alone.
	    */
	   public static final String CTGES2001 = "CTGES2001"; //$NON-NLS-1$
	   public static final String CTGES2002 = "CTGES2002"; //$NON-NLS-1$
	   public static final String CTGES2003 = "CTGES2003"; //$NON-NLS-1$
	   public static final String CTGES2004 = "CTGES2004"; //$NON-NLS-1$
	   public static final String CTGES2005 = "CTGES2005"; //$NON-NLS-1$
	   public static final String CTGES2006 = "CTGES2006"; //$NON-NLS-1$
	   public static final String CTGES2007 = "CTGES2007"; //$NON-NLS-1$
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
	   public static final String CTGES2022 = "CTGES2022"; //$NON-NLS-1$
	   public static final String CTGES2023 = "CTGES2023"; //$NON-NLS-1$
	   /**
	    * Severity is written into each text after the identifier. CTGES2024, like CTGES2031,
	    * CTGES2077 and CTGES2078, ends its identifier in W; CTGES2000 and CTGES2001 end in I;
	    * every other text here ends in E. A translated row must keep that prefix, since it is part
	    * of the value returned.
	    */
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
	    * The text for this key has two slots, {0} and {1}, as does CTGES2073; every other text
	    * with slots uses only {0}. If a caller formats these with java.text.MessageFormat, the
	    * arguments fill the slots by index, and any apostrophe in a text would have to be doubled
	    * to print.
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
	   public static final String CTGES2073 = "CTGES2073"; //$NON-NLS-1$
	   public static final String CTGES2074 = "CTGES2074"; //$NON-NLS-1$
	   public static final String CTGES2075 = "CTGES2075"; //$NON-NLS-1$
	   public static final String CTGES2076 = "CTGES2076"; //$NON-NLS-1$
	   public static final String CTGES2077 = "CTGES2077"; //$NON-NLS-1$
	   /**
	    * Keys run without gaps from CTGES2000 to CTGES2078, 79 in all, and CONTENTS holds exactly
	    * one row for each, in the same order. Adding a message takes both a constant here and a
	    * row below. A constant with no row falls through to the parent bundles on lookup.
	    */
	   public static final String CTGES2078 = "CTGES2078"; //$NON-NLS-1$

	   /**
	    * Returns the same static table on every call rather than building a new one.
	    * ListResourceBundle calls this when it first needs its lookup map and copies each key and
	    * text into that map. Rows are read as pairs: index 0 is the key and index 1 is the Russian
	    * text, both Strings here.
	    */
	   @Override
	   public Object[][] getContents() {
	      // CONTENTS is declared further down, but as a static field it is set during class
	      // initialization, which finishes before any instance exists, so this never returns null.
	      return CONTENTS;
	   }

	   /** This Object is an array where each entry is a key value pair (array)
	    * of a String key and its String message.
	    */

	   private static final Object[][] CONTENTS = { 
      { CTGES2000, "CTGES2000I Команда выполнена успешно." }, //$NON-NLS-1$
      { CTGES2001, "CTGES2001I Команда обнаружила ошибки." }, //$NON-NLS-1$
      { CTGES2002, "CTGES2002E Недопустимый параметр." }, //$NON-NLS-1$
      { CTGES2003, "CTGES2003E Конфигурирование ESS не выполнено." }, //$NON-NLS-1$
      { CTGES2004, "CTGES2004E Конфигурирование ESS уже выполнено." }, //$NON-NLS-1$
      { CTGES2005, "CTGES2005E Не удается создать конфигурацию по умолчанию." }, //$NON-NLS-1$
      { CTGES2006, "CTGES2006E Не удается закрыть конфигурацию шаблона." }, //$NON-NLS-1$
      { CTGES2007, "CTGES2007E Не удается загрузить файл конфигурации шаблона." }, //$NON-NLS-1$
      { CTGES2008, "CTGES2008E  Не удается создать выходной поток для {0}." }, //$NON-NLS-1$
      { CTGES2009, "CTGES2009E Недопустимый параметр. Не указан пароль." }, //$NON-NLS-1$
      { CTGES2010, "CTGES2010E Не удается получить объект сервера LTPA." }, //$NON-NLS-1$
      { CTGES2011, "CTGES2011E Не удалось сгенерировать ключи." }, //$NON-NLS-1$
      { CTGES2012, "CTGES2012E Не удалось сгенерировать ключи. Сгенерированы пустые ключи." }, //$NON-NLS-1$
      { CTGES2013, "CTGES2013E Недопустимый параметр. Не указан путь." }, //$NON-NLS-1$
      { CTGES2014, "CTGES2014E  Не удалось сохранить файл ключей: {0}." }, //$NON-NLS-1$
      { CTGES2015, "CTGES2015E  Такого файла нет: {0}." }, //$NON-NLS-1$
      { CTGES2016, "CTGES2016E  Не удалось открыть файл ключей: {0}." }, //$NON-NLS-1$
      { CTGES2017, "CTGES2017E Не удается загрузить файл ключей для экспорта." }, //$NON-NLS-1$
      { CTGES2018, "CTGES2018E  Отсутствует доступ с правом на чтение для каталога: {0}." }, //$NON-NLS-1$
      { CTGES2019, "CTGES2019E  Отсутствует доступ с правом на чтение для файла {0}." }, //$NON-NLS-1$
      { CTGES2020, "CTGES2020E  Отсутствует доступ с правом на запись для каталога: {0}." }, //$NON-NLS-1$
      { CTGES2021, "CTGES2021E  Отсутствует доступ с правом на запись для файла {0}." }, //$NON-NLS-1$
      { CTGES2022, "CTGES2022E  Сгенерирована ошибка при анализе документа XML в строке {0}." }, //$NON-NLS-1$
      { CTGES2023, "CTGES2023E  Сгенерирована невосстановимая ошибка при анализе документа XML в строке {0}." }, //$NON-NLS-1$
      { CTGES2024, "CTGES2024W  Сгенерировано предупреждение при анализе документа XML в строке {0}." }, //$NON-NLS-1$
      { CTGES2025, "CTGES2025E Документ не загружен." }, //$NON-NLS-1$
      { CTGES2026, "CTGES2026E Не удается создать резервную копию файла конфигурации." }, //$NON-NLS-1$
      { CTGES2027, "CTGES2027E Недействительный файл конфигурации." }, //$NON-NLS-1$
      { CTGES2028, "CTGES2028E  Недействительный файл конфигурации. Не удается найти {0} " }, //$NON-NLS-1$
      { CTGES2029, "CTGES2029E Не удалось инициализировать реестр VMM." }, //$NON-NLS-1$
      { CTGES2030, "CTGES2030E Реестр VMM не инициализирован. Не удалось получить текущее пространство." }, //$NON-NLS-1$
      { CTGES2031, "CTGES2031W Информация о пространстве недоступна." }, //$NON-NLS-1$
      { CTGES2032, "CTGES2032E Не удалось определить корневые каталоги установки." }, //$NON-NLS-1$
      { CTGES2033, "CTGES2033E Не удалось найти каталог установки WebSphere." }, //$NON-NLS-1$
      { CTGES2034, "CTGES2034E  Значение свойства установки для каталога установки WebSphere не является каталогом: {0}." }, //$NON-NLS-1$
      { CTGES2035, "CTGES2035E Не удается загрузить классы WebSphere ConfigService. Операции конфигурирования, связанные с WebSphere, поддерживаться не будут." }, //$NON-NLS-1$
      { CTGES2036, "CTGES2036E Не удается получить имя ячейки: Ошибка службы конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2037, "CTGES2037E Не удается получить имя ячейки: Ошибка соединения с WAS." }, //$NON-NLS-1$
      { CTGES2038, "CTGES2038E Не удается получить имя ячейки: пустое имя." }, //$NON-NLS-1$
      { CTGES2039, "CTGES2039E Невозможно получить схему переменных: Ошибка службы конфигурирования WAS при получении информации о ячейке." }, //$NON-NLS-1$
      { CTGES2040, "CTGES2040E Невозможно получить схему переменных: Ошибка соединения со службой конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2041, "CTGES2041E Не удается получить схему переменных: Ошибка службы конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2042, "CTGES2042E Невозможно получить схему переменных: Ошибка соединения с WAS." }, //$NON-NLS-1$
      { CTGES2043, "CTGES2043E Невозможно задать переменную в схеме переменных: Ошибка службы конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2044, "CTGES2044E Невозможно задать переменную в схеме переменных: Ошибка соединения со службой конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2045, "CTGES2045E Невозможно сохранить информацию в схеме переменных: Ошибка соединения со службой конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2046, "CTGES2046E Невозможно сохранить переменную в схеме переменных: Ошибка соединения со службой конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2047, "CTGES2047E Невозможно очистить сеанс служб конфигурирования: Ошибка службы конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2048, "CTGES2048E Невозможно очистить сеанс служб конфигурирования: Ошибка соединения со службой конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2049, "CTGES2049E Невозможно получить переменную из схемы переменных: Ошибка службы конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2050, "CTGES2050E Невозможно получить переменную из схемы переменных: Ошибка соединения со службой конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2051, "CTGES2051E Невозможно удалить переменную из схемы переменных: Ошибка службы конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2052, "CTGES2052E Невозможно удалить переменную из схемы переменных: Ошибка соединения со службой конфигурирования WAS." }, //$NON-NLS-1$
      { CTGES2053, "CTGES2053E Не удалось инициализировать шифрование." }, //$NON-NLS-1$
      { CTGES2054, "CTGES2054E Не удается определить свойство имени хоста при создании LTPA." }, //$NON-NLS-1$
      { CTGES2055, "CTGES2055E  Свойства конфигурации не совпадают: {0}, {1}." }, //$NON-NLS-1$   
      { CTGES2056, "CTGES2056E  Указанное ниже свойство отсутствует, является пустым либо для него не задано допустимое значение: {0}." }, //$NON-NLS-1$        
      { CTGES2057, "CTGES2057E  Не найден криптографический алгоритм {0}." }, //$NON-NLS-1$        
      { CTGES2058, "CTGES2058E  Не найден провайдер JCE {0}." }, //$NON-NLS-1$        
      { CTGES2059, "CTGES2059E  Не найден алгоритм шифрования {0}." }, //$NON-NLS-1$        
      { CTGES2060, "CTGES2060E  Не найден алгоритм разложения сообщений {0}." }, //$NON-NLS-1$ 
      { CTGES2061, "CTGES2061E Не удалось сгенерировать секретный ключ." }, //$NON-NLS-1$    
      { CTGES2062, "CTGES2062E Не удалось сгенерировать открытый ключ." }, //$NON-NLS-1$    
      { CTGES2063, "CTGES2063E Не удалось сгенерировать пару ключей RSA." }, //$NON-NLS-1$    
      { CTGES2064, "CTGES2064E Не удалось сгенерировать 3DESKey." }, //$NON-NLS-1$    
      { CTGES2065, "CTGES2065E Не удается выполнить шифрование." }, //$NON-NLS-1$    
      { CTGES2066, "CTGES2066E Не удается произвести расшифровку." }, //$NON-NLS-1$    
      { CTGES2067, "CTGES2067E Ошибка инициализации сервера LTPA." }, //$NON-NLS-1$    
      { CTGES2068, "CTGES2068E Исключительная ситуация шифрования при генерировании ключей." }, //$NON-NLS-1$    
      { CTGES2069, "CTGES2069E Неизвестная исключительная ситуация хоста" }, //$NON-NLS-1$    
      { CTGES2070, "CTGES2070E Не удается экспортировать ключи WebSphere." }, //$NON-NLS-1$     
      { CTGES2071, "CTGES2071E Ошибка привилегированного действия. Не удается скопировать файл." }, //$NON-NLS-1$    
      { CTGES2072, "CTGES2072E Ошибка привилегированного действия. Не удается проверить доступ к файлу." }, //$NON-NLS-1$    
      { CTGES2073, "CTGES2073E  Недопустимый параметр {0} : {1}." }, //$NON-NLS-1$    
      { CTGES2074, "CTGES2074E  Не удалось получить доступ к конфигурации склада ключей: {0}." }, //$NON-NLS-1$    
      { CTGES2075, "CTGES2075E Ошибка привилегированного действия. Не удается записать данные в файл склада ключей." }, //$NON-NLS-1$    
      { CTGES2076, "CTGES2076E  Не удалось перенастроить конфигурацию службы аутентификации из-за исключительной ситуации: {0}." }, //$NON-NLS-1$    
      { CTGES2077, "CTGES2077W Конфигурации службы аутентификации не удалось получить WebSphere AdminService." }, //$NON-NLS-1$    
      { CTGES2078, "CTGES2078W Конфигурации службы аутентификации не удалось запросить имя ячейки WebSphere AdminService, и она будет использовать положение конфигурации совместимости." }, //$NON-NLS-1$    
   };
}
