/*
 * Supplies Russian text for the WS-Federation redirect messages as a java.util.ListResourceBundle.
 * Callers look up a message by one of the key constants below, and ListResourceBundle finds it
 * through the two-column table that getContents returns. Each text starts with a CTGES message
 * code and may hold numbered placeholders such as {0}, which the caller fills in when formatting.
 */
package com.ibm.security.ess.wsfed;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds a class by adding the locale suffix to the base name, so the _ru
 * suffix makes this class the match for Russian-locale lookups of
 * com.ibm.security.ess.wsfed.essredirectmsg.
 */
public class essredirectmsg_ru extends ListResourceBundle
{
    /**
     * A legal notice string; neither getContents nor the message table reads it.
     */
    public static final String COPYRIGHT = "Лицензионные материалы - собственность IBM TIVO-CAR (c) Copyright International Business Machines Corp. 2007 Все права защищены. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Holds the fully qualified name of this class as a plain string, to match its package and
     * class declaration.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.wsfed.essredirectmsg_ru";

    /**
     * Each key constant's value is its own name, so passing the constant to getString matches the
     * first column of the table row for it.
     */
    public static final String invalid_wa_action =  "invalid_wa_action";
    public static final String invalid_target_url = "invalid_target_url";
    public static final String invalid_wresult = "invalid_wresult";
    public static final String invalid_wresult_urlencoding = "invalid_wresult_urlencoding";
    public static final String invalid_wresult_xml = "invalid_wresult_xml";
    public static final String invalid_wresult_rstr = "invalid_wresult_rstr";
    public static final String invalid_wresult_rst = "invalid_wresult_rst";
    public static final String invalid_wresult_bst = "invalid_wresult_bst";
    public static final String invalid_wresult_valuetype = "invalid_wresult_valuetype";
    /**
     * The text for this key puts {1} before {0}, so with MessageFormat the arguments ("a", "b")
     * come out as "b" : "a".
     */
    public static final String invalid_wresult_unsupported_valuetype = "invalid_wresult_unsupported_valuetype";
    public static final String invalid_wresult_bstvalue = "invalid_wresult_bstvalue";
    public static final String redirect_failed = "redirect_failed";
    /**
     * The warn and fail keys share the same Russian text and differ only in their codes,
     * CTGES1063W and CTGES1064W; both take the method, the operation and the exception text as
     * {0}, {1} and {2}.
     */
    public static final String unexpected_exception_warn = "unexpected_exception_warn";
    public static final String unexpected_exception_fail = "unexpected_exception_fail";
    /**
     * Its text takes the property name, the rejected value and the default used in its place, in
     * that order.
     */
    public static final String invalid_wsfed_config = "invalid_wsfed_config";
    /**
     * This key takes the request host and the target host; the two domain-mismatch keys after it
     * add the cookie domain as {2}.
     */
    public static final String urlhostmismatch_nondomain = "urlhostmismatch_nondomain";
    public static final String targeturl_domain_mismatch = "targeturl_domain_mismatch";
    public static final String requrl_domain_mismatch = "requrl_domain_mismatch";

    /**
     * Returns the shared static table itself, not a copy; ListResourceBundle reads it on the first
     * lookup and throws NullPointerException if any key or value is null.
     */
    public Object[][] getContents() {
        return _contents;
    }
    
    /**
     * Each row is {key, message text}, and each key appears only once. The class is initialised
     * before getContents can run, so this field being declared after the method does no harm.
     */
    static private final Object[][] _contents = {
        {   invalid_wa_action, "CTGES1051E Недопустимое действие wa: \"{0}\"." },
        {   invalid_target_url, "CTGES1052E Недопустимый URL назначения wctx: \"{0}\"." },
        {   invalid_wresult, "CTGES1053E Недопустимый элемент wresult: \"{0}\"." },
        {   invalid_wresult_urlencoding, "CTGES1054E Недопустимый элемент wresult - не удалось расшифровать параметр как URL: \"{0}\" : {1}" },
        {   invalid_wresult_xml, "CTGES1055E Недопустимый элемент wresult - не удалось преобразовать в XML: \"{0}\" : {1}" },
        {   invalid_wresult_rstr, "CTGES1056E Недопустимый элемент wresult - Не представляет собой RequestSecurityTokenResponse: \"{0}\"" },
        {   invalid_wresult_rst, "CTGES1057E Недопустимый элемент wresult - Не найден элемент RequestedSecurityToken: \"{0}\"" },
        {   invalid_wresult_bst, "CTGES1058E Недопустимый элемент wresult - Не найден BinarySecurityToken: \"{0}\"" },
        {   invalid_wresult_valuetype, "CTGES1059E Недопустимый элемент wresult - Не найден тип BinarySecurityToken ValueType: \"{0}\"" },
        {   invalid_wresult_unsupported_valuetype, "CTGES1060E Недопустимый элемент wresult - Неподдерживаемый атрибут ValueType для BinarySecurityToken: \"{1}\" : \"{0}\"" },
        {   invalid_wresult_bstvalue, "CTGES1061E Недопустимый элемент wresult - элемент BinarySecurityToken не содержит маркера: \"{0}\"" },
        {   redirect_failed, "CTGES1062E Перенаправление завершилось неудачно из-за ошибки приложения." },
        {   unexpected_exception_warn, "CTGES1063W Обнаружена неожиданная исключительная ситуация в методе \"{0}\" при попытке выполнить операцию \"{1}\": \"{2}\"" },
        {   unexpected_exception_fail, "CTGES1064W Обнаружена неожиданная исключительная ситуация в методе \"{0}\" при попытке выполнить операцию \"{1}\": \"{2}\"" },
        {   invalid_wsfed_config, "CTGES1065W В файле wsfed.properties содержится недопустимый параметр. Для свойства \"{0}\" задано недопустимое значение \"{1}\". Будет использоваться значение по умолчанию, \"{2}\"." },
        {   urlhostmismatch_nondomain, "CTGES1066W Хост с URL требования WS-Federation и хост с URL назначения wctx не совпадают, а объект cookie задан без домена. Это может привести к ошибкам единой регистрации по адресу URL назначения. Хост, соответствующий URL требования = \"{0}\". Хост, соответствующий URL назначения = \"{1}\"." },
        {   targeturl_domain_mismatch, "CTGES1067W URL назначения wctx требования WS-Federation не соответствует домену возвращенного объекта cookie. Это может привести к ошибкам единой регистрации по адресу URL назначения. Хост, соответствующий URL требования = \"{0}\". Хост, соответствующий URL назначения = \"{1}\". Домен cookie = \"{2}\"" },
        {   requrl_domain_mismatch, "CTGES1068W URL назначения wctx требования WS-Federation не соответствует домену возвращенного объекта cookie. Это может привести к ошибкам единой регистрации по адресу URL назначения. Хост, соответствующий URL требования = \"{0}\". Хост, соответствующий URL назначения = \"{1}\". Домен cookie = \"{2}\"" },
    };
}
