/*
 * Supplies the Japanese texts for the configuration command's message IDs as a
 * java.util.ListResourceBundle. Each key constant holds its own name. The CONTENTS table pairs
 * that key with a string built from the same ID, then a one-letter severity (I, E or W), then the
 * Japanese text, so every displayed message starts with its ID, for example "CTGES2002E" followed
 * by the text. ResourceBundle lookups for a Japanese locale reach the table through getContents,
 * which the base class reads to build its key-to-value map. Some texts carry {0} or {1}
 * placeholders that the caller fills in when it formats the message.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ESS 構成コマンドの日本語メッセージ。
 */
public class ESSConfigurationMessages_ja extends ListResourceBundle {

    /**
     * A string constant that is not part of the CONTENTS table, so its value has no effect on any
     * message lookup or on the texts this bundle returns.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM "
        + "(C) Copyright IBM Corp. 2007, 2013 All Rights Reserved. "
        + "@(#) ESSBASE/ws/code/ess.server.config/src/"
        + "com/ibm/security/ess/config/cmd/resources/en/"
        + "ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7"
        + " 08/11/17 13:28:08";

    /**
     * Equals this class's fully qualified name, including the _ja locale suffix; because it is a
     * plain string literal, moving or renaming the class needs a matching edit here.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config."
            + "cmd.resources.ESSConfigurationMessages_ja";

    // - Put Message Keys here:
    public static final String CTGES2000 = "CTGES2000";
    /**
     * Each key constant's value is exactly its own name. Code can therefore name a message through
     * a constant while the bundle is keyed by that same text, and the CONTENTS row reuses the
     * constant both as the key and as the prefix of the message.
     */
    public static final String CTGES2001 = "CTGES2001";
    public static final String CTGES2002 = "CTGES2002";
    public static final String CTGES2003 = "CTGES2003";
    public static final String CTGES2004 = "CTGES2004";
    public static final String CTGES2005 = "CTGES2005";
    public static final String CTGES2006 = "CTGES2006";
    public static final String CTGES2007 = "CTGES2007";
    /**
     * Keys run without gaps from CTGES2000 to CTGES2078. A new message needs both a constant here
     * and a row in CONTENTS. A lookup of a key that has no row here, and that no parent bundle
     * supplies, ends in java.util.MissingResourceException.
     */
    public static final String CTGES2008 = "CTGES2008";
    public static final String CTGES2009 = "CTGES2009";
    public static final String CTGES2010 = "CTGES2010";
    public static final String CTGES2011 = "CTGES2011";
    public static final String CTGES2012 = "CTGES2012";
    public static final String CTGES2013 = "CTGES2013";
    /**
     * The messages from CTGES2014 to CTGES2021 each take a single {0} argument naming the file or
     * directory involved, so callers must pass that path when they format the text.
     */
    public static final String CTGES2014 = "CTGES2014";
    public static final String CTGES2015 = "CTGES2015";
    public static final String CTGES2016 = "CTGES2016";
    public static final String CTGES2017 = "CTGES2017";
    public static final String CTGES2018 = "CTGES2018";
    public static final String CTGES2019 = "CTGES2019";
    public static final String CTGES2020 = "CTGES2020";
    public static final String CTGES2021 = "CTGES2021";
    /**
     * CTGES2022 to CTGES2024 report XML parsing problems with {0} as the position; CTGES2022 and
     * CTGES2023 carry severity E, while CTGES2024 carries W for a warning.
     */
    public static final String CTGES2022 = "CTGES2022";
    public static final String CTGES2023 = "CTGES2023";
    public static final String CTGES2024 = "CTGES2024";
    public static final String CTGES2025 = "CTGES2025";
    public static final String CTGES2026 = "CTGES2026";
    public static final String CTGES2027 = "CTGES2027";
    /**
     * The row for CTGES2028 takes one {0} argument, the name of what the configuration file lacks,
     * and ends without a closing full stop, unlike its neighbours.
     */
    public static final String CTGES2028 = "CTGES2028";
    public static final String CTGES2029 = "CTGES2029";
    public static final String CTGES2030 = "CTGES2030";
    public static final String CTGES2031 = "CTGES2031";
    /**
     * CTGES2032 to CTGES2034 cover locating the install root and the server install directory;
     * only CTGES2034 takes an argument, the property value that turned out not to be a directory.
     */
    public static final String CTGES2032 = "CTGES2032";
    public static final String CTGES2033 = "CTGES2033";
    public static final String CTGES2034 = "CTGES2034";
    /**
     * From CTGES2035 to CTGES2052 the texts concern the server's configuration service. Most
     * operations come as a pair of keys, one for a failure of the service itself and one for a
     * failure of its connection, so the caller picks the key by which of the two failed.
     */
    public static final String CTGES2035 = "CTGES2035";
    public static final String CTGES2036 = "CTGES2036";
    public static final String CTGES2037 = "CTGES2037";
    public static final String CTGES2038 = "CTGES2038";
    public static final String CTGES2039 = "CTGES2039";
    public static final String CTGES2040 = "CTGES2040";
    public static final String CTGES2041 = "CTGES2041";
    public static final String CTGES2042 = "CTGES2042";
    public static final String CTGES2043 = "CTGES2043";
    /**
     * CTGES2043 to CTGES2048 follow the same service-versus-connection pairing for setting
     * variables, saving the variable map and clearing the configuration session.
     */
    public static final String CTGES2044 = "CTGES2044";
    public static final String CTGES2045 = "CTGES2045";
    public static final String CTGES2046 = "CTGES2046";
    public static final String CTGES2047 = "CTGES2047";
    public static final String CTGES2048 = "CTGES2048";
    public static final String CTGES2049 = "CTGES2049";
    public static final String CTGES2050 = "CTGES2050";
    public static final String CTGES2051 = "CTGES2051";
    public static final String CTGES2052 = "CTGES2052";
    /**
     * CTGES2053 to CTGES2068 cover the cipher and key-generation steps. CTGES2055 is the only
     * message in the table with two arguments, {0} and {1}, for the two mismatching properties.
     */
    public static final String CTGES2053 = "CTGES2053";
    public static final String CTGES2054 = "CTGES2054";
    public static final String CTGES2055 = "CTGES2055";
    /**
     * CTGES2056 to CTGES2060 each take one argument: the missing or invalid property names for
     * CTGES2056, and for the next four the algorithm or provider name that could not be found.
     */
    public static final String CTGES2056 = "CTGES2056";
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
    /**
     * CTGES2071, CTGES2072 and CTGES2075 report errors raised inside privileged actions, while
     * CTGES2073 takes two arguments, the parameter name and its value.
     */
    public static final String CTGES2071 = "CTGES2071";
    public static final String CTGES2072 = "CTGES2072";
    public static final String CTGES2073 = "CTGES2073";
    public static final String CTGES2074 = "CTGES2074";
    public static final String CTGES2075 = "CTGES2075";
    /**
     * CTGES2076 takes the exception text as {0}; CTGES2077 and CTGES2078 carry severity W, so a
     * failure to query the server is reported as a warning rather than an error.
     */
    public static final String CTGES2076 = "CTGES2076";
    public static final String CTGES2077 = "CTGES2077";
    public static final String CTGES2078 = "CTGES2078";

    // - Put message descriptions here

    private static final Object[][] CONTENTS = {

            // - Add Message Key, Descriptions here
            { CTGES2000, CTGES2000 + "I コマンドが正常に完了しました。" },
            { CTGES2001, CTGES2001 + "I コマンドでエラーが発生しました。" },
            { CTGES2002, CTGES2002 + "E 無効なパラメーターです。" },
            { CTGES2003, CTGES2003 + "E ESS 構成は実行されませんでした。" },
            { CTGES2004, CTGES2004 + "E ESS 構成は既に実行されています。" },
            { CTGES2005, CTGES2005 + "E デフォルト構成を作成できません。" },
            { CTGES2006, CTGES2006 + "E テンプレート構成をクローズできません。" },
            { CTGES2007, CTGES2007
                    + "E テンプレート構成ファイルをロードできません。" },
            { CTGES2008, CTGES2008 + "E  {0} の出力ストリームを作成できません。" },
            { CTGES2009, CTGES2009 + "E 無効なパラメーターです。パスワードが指定されていません。" },
            { CTGES2010, CTGES2010 + "E LTPA サーバー・オブジェクトを取得できません。" },
            { CTGES2011, CTGES2011 + "E 鍵を生成できません。" },
            { CTGES2012, CTGES2012 + "E 鍵を生成できません。空の鍵が生成されました。" },
            { CTGES2013, CTGES2013 + "E 無効なパラメーターです。パス名が指定されていません。" },
            { CTGES2014, CTGES2014 + "E  鍵ファイル {0} を保存できません。" },
            { CTGES2015, CTGES2015 + "E  ファイル {0} は存在しません。" },
            { CTGES2016, CTGES2016 + "E  鍵ファイル {0} を開けません。" },
            { CTGES2017, CTGES2017 + "E 鍵格納ファイルをエクスポートするためにロードできません。" },
            { CTGES2018, CTGES2018 + "E  ディレクトリー {0} に対する読み取り権限を持っていません。" },
            { CTGES2019, CTGES2019 + "E  ファイル {0} に対する読み取り権限を持っていません。" },
            { CTGES2020, CTGES2020 + "E  ディレクトリー {0} に対する書き込み権限を持っていません。" },
            { CTGES2021, CTGES2021 + "E  ファイル {0} に対する書き込み権限を持っていません。" },
            { CTGES2022, CTGES2022
                    + "E  XML 文書の構文解析中に次の行でエラーが発生しました: {0}。" },
            { CTGES2023, CTGES2023
                    + "E  XML 文書の構文解析中に次の行で致命的エラーが発生しました: {0}。" },
            { CTGES2024, CTGES2024
                    + "W  XML 文書の構文解析中に次の行で警告が出されました: {0}。" },
            { CTGES2025, CTGES2025 + "E 文書はロードされませんでした。" },
            { CTGES2026, CTGES2026 + "E 構成ファイルをバックアップできません。" },
            { CTGES2027, CTGES2027 + "E 無効な構成ファイルです。" },
            { CTGES2028, CTGES2028 + "E  無効な構成ファイルです。{0} が見つかりません" },
            { CTGES2029, CTGES2029 + "E VMM レジストリーを初期化できません。" },

            { CTGES2030, CTGES2030 + "E VMM レジストリーは初期化されていません。現行レルムを検索できません。" },
            { CTGES2031, CTGES2031 + "W 利用可能なレルム情報はありません。" },
            { CTGES2032, CTGES2032 + "E インストール・ルート・ディレクトリーを特定できません。" },
            { CTGES2033, CTGES2033 + "E WebSphere インストール・ディレクトリーが見つかりません。" },
            { CTGES2034, CTGES2034
                    + "E  WebSphere インストール・ディレクトリーのインストール・プロパティーの値がディレクトリーではありません: {0}。" },
            { CTGES2035,
                    CTGES2035 + "E WebSphere 構成サービス・クラスをロードできません。WebSphere 固有の構成操作は使用できません。" },
            { CTGES2036, CTGES2036 + "E セル名を検索できません。WAS 構成サービスの障害です。" },
            { CTGES2037, CTGES2037 + "E セル名を検索できません。WAS 接続の障害です。" },
            { CTGES2038, CTGES2038 + "E セル名を検索できません。空の名前です。" },
            { CTGES2039, CTGES2039 + "E 変数マップを検索できません。WAS 構成サービスのセル情報取得の障害です。" },
            { CTGES2040, CTGES2040 + "E 変数マップを検索できません。WAS 構成サービスの接続の障害です。" },
            { CTGES2041, CTGES2041
                    + "E 変数マップを検索できません。WAS 構成サービスの障害です。" },
            { CTGES2042, CTGES2042 + "E 変数マップを検索できません。WAS 接続の障害です。" },
            { CTGES2043, CTGES2043 + "E 変数マップで変数を設定できません。WAS 構成サービスの障害です。" },
            { CTGES2044, CTGES2044
                    + "E 変数マップで変数を設定できません。WAS 構成サービスの接続の障害です。" },
            { CTGES2045, CTGES2045 + "E 変数マップを保管できません。WAS 構成サービスの接続の障害です。" },
            { CTGES2046, CTGES2046
                    + "E 変数マップで変数を保管できません。WAS 構成サービスの接続の障害です。" },
            { CTGES2047, CTGES2047
                    + "E 構成サービス・セッションを消去できません。WAS 構成サービスの障害です。" },
            { CTGES2048, CTGES2048
                    + "E 構成サービス・セッションを消去できません。WAS 構成サービスの接続の障害です。" },
            { CTGES2049,
                    CTGES2049 + "E 変数マップから変数を取得できません。WAS 構成サービスの障害です。" },
            { CTGES2050, CTGES2050
                    + "E 変数マップから変数を取得できません。WAS 構成サービスの接続の障害です。" },
            { CTGES2051, CTGES2051
                    + "E 変数マップから変数を除去できません。WAS 構成サービスの障害です。" },
            { CTGES2052, CTGES2052
                    + "E 変数マップから変数を除去できません。WAS 構成サービスの接続の障害です。" },
            { CTGES2053, CTGES2053 + "E 暗号化プログラムを初期化できません。" },
            { CTGES2054, CTGES2054 + "E LTPA 作成ホスト名プロパティーを特定できません。" },
            { CTGES2055, CTGES2055 + "E  構成プロパティーが一致しません: {0}、{1}。" },
            { CTGES2056, CTGES2056
                    + "E  以下のプロパティーが欠落しているか、空であるか、または有効な値に設定されていません: {0}。" },
            { CTGES2057, CTGES2057 + "E  暗号アルゴリズム {0} が見つかりませんでした。" },
            { CTGES2058, CTGES2058 + "E  JCE プロバイダー {0} が見つかりませんでした。" },
            { CTGES2059, CTGES2059
                    + "E  暗号化アルゴリズム {0} が見つかりませんでした。" },
            { CTGES2060, CTGES2060
                    + "E  メッセージ・ダイジェスト・アルゴリズム {0} が見つかりませんでした。" },
            { CTGES2061, CTGES2061 + "E 秘密鍵を生成できません。" },
            { CTGES2062, CTGES2062 + "E 公開鍵を生成できません。" },
            { CTGES2063, CTGES2063 + "E RSA 鍵ペアを生成できません。" },
            { CTGES2064, CTGES2064 + "E 3DESKey を生成できません。" },
            { CTGES2065, CTGES2065 + "E 暗号化を実行できません。" },
            { CTGES2066, CTGES2066 + "E 暗号化解除を実行できません。" },
            { CTGES2067, CTGES2067 + "E LTPA サーバーの初期化に失敗しました。" },
            { CTGES2068, CTGES2068 + "E 鍵の生成中にエンコード例外が発生しました。" },
            { CTGES2069, CTGES2069 + "E 不明なホスト例外" },
            { CTGES2070, CTGES2070 + "E WebSphere 鍵をエクスポートできません。" },
            { CTGES2071,
                    CTGES2071 + "E 特権アクション・エラーです。ファイルをコピーできません。" },
            { CTGES2072,
                    CTGES2072 + "E 特権アクション・エラーです。ファイル・アクセスを検査できません。" },
            { CTGES2073, CTGES2073 + "E  無効なパラメーター {0}: {1}。" },
            { CTGES2074, CTGES2074 + "E  鍵ストア構成にアクセスできません: {0}。" },
            { CTGES2075,
                    CTGES2075 + "E 特権アクション・エラーです。鍵ストア・ファイルを書き込むことができません。" },
            { CTGES2076, CTGES2076
                    + "E  次の例外が原因で、認証サービス構成のマイグレーションに失敗しました: {0}。" },
            { CTGES2077, CTGES2077
                    + "W 認証サービス構成が WebSphere AdminService を取得できませんでした。" },
            { CTGES2078,
                    CTGES2078
                            + "W 認証サービス構成が WebSphere AdminService セル名を照会できませんでした。互換性構成ロケーションが使用されます。" } };

    /**
     * ListResourceBundle calls this when the bundle first needs its entries and builds a hash map
     * from the rows. A null key or a null value makes that step throw NullPointerException, and if
     * two rows share a key the later row replaces the earlier one, so keys must stay unique.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array object on every call rather than a copy, so a change a
        // caller made to it would be seen by any later call.
        return CONTENTS;
    }

}
