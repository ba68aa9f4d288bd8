/*
 * Supplies the Korean texts for configuration command messages as a ListResourceBundle keyed by
 * message IDs. Callers look up a key constant such as CTGES2015 through the standard
 * ResourceBundle lookup. That lookup calls getContents and builds its key-to-text table from the
 * CONTENTS pairs. Each text starts with its ID followed by a severity letter, I, E or W, and some
 * texts carry numbered placeholders like {0} that the bundle leaves for the caller to fill. The
 * class keeps no state beyond its static constants, so lookups need no call order other than
 * getting the bundle first.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Under the standard naming rule of ResourceBundle.getBundle, the _ko suffix makes this class the
 * candidate for a Korean locale under the base name
 * com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages. Keys missing here fall back
 * to a parent bundle if the lookup chain has one.
 */
public class ESSConfigurationMessages_ko extends ListResourceBundle {

	/**
	 * Fully qualified name of this class, matching its package and simple name. Nothing in the
	 * code derives it, so a move or rename needs this string updated by hand.
	 */
	public final static String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_ko";
	/**
	 * Each key constant's value equals its own name, so a lookup with CTGES2000 and one with the
	 * literal "CTGES2000" reach the same entry. Keys run from 2000 to 2078 with no gaps, and each
	 * has exactly one row in CONTENTS.
	 */
	public final static String CTGES2000 = "CTGES2000";
	public final static String CTGES2001 = "CTGES2001";
	public final static String CTGES2002 = "CTGES2002";
	public final static String CTGES2003 = "CTGES2003";
	public final static String CTGES2004 = "CTGES2004";
	public final static String CTGES2005 = "CTGES2005";
	public final static String CTGES2006 = "CTGES2006";
	public final static String CTGES2007 = "CTGES2007";
	public final static String CTGES2008 = "CTGES2008";
	public final static String CTGES2009 = "CTGES2009";
	public final static String CTGES2010 = "CTGES2010";
	public final static String CTGES2011 = "CTGES2011";
	public final static String CTGES2012 = "CTGES2012";
	public final static String CTGES2013 = "CTGES2013";
	public final static String CTGES2014 = "CTGES2014";
	public final static String CTGES2015 = "CTGES2015";
	public final static String CTGES2016 = "CTGES2016";
	public final static String CTGES2017 = "CTGES2017";
	public final static String CTGES2018 = "CTGES2018";
	public final static String CTGES2019 = "CTGES2019";
	public final static String CTGES2020 = "CTGES2020";
	public final static String CTGES2021 = "CTGES2021";
	public final static String CTGES2022 = "CTGES2022";
	public final static String CTGES2023 = "CTGES2023";
	public final static String CTGES2024 = "CTGES2024";
	public final static String CTGES2025 = "CTGES2025";
	public final static String CTGES2026 = "CTGES2026";
	public final static String CTGES2027 = "CTGES2027";
	public final static String CTGES2028 = "CTGES2028";
	public final static String CTGES2029 = "CTGES2029";
	public final static String CTGES2030 = "CTGES2030";
	public final static String CTGES2031 = "CTGES2031";
	public final static String CTGES2032 = "CTGES2032";
	public final static String CTGES2033 = "CTGES2033";
	public final static String CTGES2034 = "CTGES2034";
	public final static String CTGES2035 = "CTGES2035";
	public final static String CTGES2036 = "CTGES2036";
	public final static String CTGES2037 = "CTGES2037";
	public final static String CTGES2038 = "CTGES2038";
	public final static String CTGES2039 = "CTGES2039";
	public final static String CTGES2040 = "CTGES2040";
	public final static String CTGES2041 = "CTGES2041";
	public final static String CTGES2042 = "CTGES2042";
	public final static String CTGES2043 = "CTGES2043";
	public final static String CTGES2044 = "CTGES2044";
	public final static String CTGES2045 = "CTGES2045";
	public final static String CTGES2046 = "CTGES2046";
	public final static String CTGES2047 = "CTGES2047";
	public final static String CTGES2048 = "CTGES2048";
	public final static String CTGES2049 = "CTGES2049";
	public final static String CTGES2050 = "CTGES2050";
	public final static String CTGES2051 = "CTGES2051";
	public final static String CTGES2052 = "CTGES2052";
	public final static String CTGES2053 = "CTGES2053";
	public final static String CTGES2054 = "CTGES2054";
	public final static String CTGES2055 = "CTGES2055";
	public final static String CTGES2056 = "CTGES2056";
	public final static String CTGES2057 = "CTGES2057";
	public final static String CTGES2058 = "CTGES2058";
	public final static String CTGES2059 = "CTGES2059";
	public final static String CTGES2060 = "CTGES2060";
	public final static String CTGES2061 = "CTGES2061";
	public final static String CTGES2062 = "CTGES2062";
	public final static String CTGES2063 = "CTGES2063";
	public final static String CTGES2064 = "CTGES2064";
	public final static String CTGES2065 = "CTGES2065";
	public final static String CTGES2066 = "CTGES2066";
	public final static String CTGES2067 = "CTGES2067";
	public final static String CTGES2068 = "CTGES2068";
	public final static String CTGES2069 = "CTGES2069";
	public final static String CTGES2070 = "CTGES2070";
	public final static String CTGES2071 = "CTGES2071";
	public final static String CTGES2072 = "CTGES2072";
	public final static String CTGES2073 = "CTGES2073";
	public final static String CTGES2074 = "CTGES2074";
	public final static String CTGES2075 = "CTGES2075";
	public final static String CTGES2076 = "CTGES2076";
	public final static String CTGES2077 = "CTGES2077";
	/**
	 * A new message needs both a constant here and a matching row in CONTENTS. A constant without
	 * a row makes getString throw MissingResourceException when no other bundle in the lookup
	 * chain holds that key.
	 */
	public final static String CTGES2078 = "CTGES2078";

	/**
	 * This notice is a plain static field and is not among the CONTENTS pairs, so a bundle lookup
	 * can never return it.
	 */
	public final static String COPYRIGHT = "Licensed Materials - Property of IBM" +
										   " (C) Copyright IBM Corp. 2007, 2013" +
										   " All Rights Reserved. US Government Users Restricted" +
										   " Rights - Use, duplication or disclosure restricted by GSA ADP" +
										   " Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

	@Override
	public Object[][] getContents() {
		// CONTENTS is declared below this method, but as a static field it is set when the class
		// initializes, before any instance exists to call getContents.
		return CONTENTS;
	}

	/**
	 * Each row pairs a key with its Korean text, and the text repeats the key plus a severity
	 * letter. For example, the CTGES2015 row yields "CTGES2015E  {0} 파일이 없습니다.", where E marks an
	 * error and {0} stands for the missing file's name supplied by the caller. The CTGES2055 and
	 * CTGES2073 rows take two arguments, filled in order as {0} then {1}. Keys must stay distinct,
	 * since a repeated key would leave only one of its texts reachable.
	 */
	private final static Object[][] CONTENTS = {
		{ CTGES2000, "CTGES2000I 명령이 완료되었습니다." },


		{ CTGES2001, "CTGES2001I 명령 수행 중에 오류가 발생했습니다." },
		{ CTGES2002, "CTGES2002E 올바르지 않은 매개변수입니다." },
		{ CTGES2003, "CTGES2003E ESS 구성이 수행되지 않았습니다." },
		{ CTGES2004, "CTGES2004E ESS 구성을 이미 수행했습니다." },
		{ CTGES2005, "CTGES2005E 기본 구성을 작성할 수 없습니다." },
		{ CTGES2006, "CTGES2006E 템플리트 구성을 닫을 수 없습니다." },
		{ CTGES2007, "CTGES2007E 템플리트 구성 파일을 로드할 수 없습니다." },
		{ CTGES2008, "CTGES2008E  {0}의 출력 스트림을 작성할 수 없습니다." },
		{ CTGES2009, "CTGES2009E 올바르지 않은 매개변수입니다. 비밀번호를 제공하지 않았습니다." },
		{ CTGES2010, "CTGES2010E LTPA 서버 오브젝트를 가져올 수 없습니다." },
		{ CTGES2011, "CTGES2011E 키를 생성할 수 없습니다." },
		{ CTGES2012, "CTGES2012E 키를 생성할 수 없습니다. 빈 키가 생성되었습니다." },
		{ CTGES2013, "CTGES2013E 올바르지 않은 매개변수입니다. 경로 이름이 제공되지 않았습니다." },
		{ CTGES2014, "CTGES2014E  {0} 키 파일을 저장할 수 없습니다." },
		{ CTGES2015, "CTGES2015E  {0} 파일이 없습니다." },
		{ CTGES2016, "CTGES2016E  {0} 키 파일을 열 수 없습니다." },
		{ CTGES2017, "CTGES2017E 내보낼 키 파일을 로드할 수 없습니다." },
		{ CTGES2018, "CTGES2018E  {0} 디렉토리에 대한 읽기 권한이 없습니다." }, 
		{ CTGES2019, "CTGES2019E  {0} 파일에 대한 읽기 권한이 없습니다." }, 
		{ CTGES2020, "CTGES2020E  {0} 디렉토리에 대한 쓰기 권한이 없습니다." }, 
		{ CTGES2021, "CTGES2021E  {0} 파일에 대한 쓰기 권한이 없습니다." }, 
		{ CTGES2022, "CTGES2022E  XML 문서의 구문을 분석하는 중에 {0}행에서 오류가 발생했습니다." },
		{ CTGES2023, "CTGES2023E  XML 문서의 구문을 분석하는 중에 {0}행에서 치명적 오류가 발생했습니다." },
		{ CTGES2024, "CTGES2024W  XML 문서의 구문을 분석하는 중에 {0}행에서 경고가 발생했습니다." },
		{ CTGES2025, "CTGES2025E 문서가 로드되지 않았습니다." }, 
		{ CTGES2026, "CTGES2026E 구성 파일을 백업할 수 없습니다." }, 
		{ CTGES2027, "CTGES2027E 올바르지 않은 구성 파일입니다." },
		{ CTGES2028, "CTGES2028E  올바르지 않은 구성 파일입니다. {0}을(를) 찾을 수 없습니다." },
		{ CTGES2029, "CTGES2029E VMM 레지스트리를 초기화할 수 없습니다." },
		{ CTGES2030, "CTGES2030E VMM 레지스트리가 초기화되지 않았습니다. 현재 범위를 검색할 수 없습니다." },
		{ CTGES2031, "CTGES2031W 사용 가능한 범위 정보가 없습니다." },
		{ CTGES2032, "CTGES2032E 설치 루트 디렉토리를 판별할 수 없습니다." },
		{ CTGES2033, "CTGES2033E WebSphere 설치 디렉토리를 찾을 수 없습니다." },
		{ CTGES2034, "CTGES2034E  WebSphere 설치 디렉토리의 설치 특성 값이 {0} 디렉토리가 아닙니다." },
		{ CTGES2035, "CTGES2035E WebSphere ConfigService 클래스를 로드할 수 없습니다. WebSphere 특정 구성 조작을 사용할 수 없습니다." },
		{ CTGES2036, "CTGES2036E WAS Config Service 실패로 인해 셀 이름을 검색할 수 없습니다." },
		{ CTGES2037, "CTGES2037E WAS 연결 실패로 인해 셀 이름을 검색할 수 없습니다." },
		{ CTGES2038, "CTGES2038E 이름이 비어 있어서 셀 이름을 검색할 수 없습니다." },
		{ CTGES2039, "CTGES2039E WAS Config Service가 셀 정보를 얻는 데 실패해서 변수 맵핑을 검색할 수 없습니다." },
		{ CTGES2040, "CTGES2040E WAS Config Service 연결 실패로 인해 변수 맵핑을 검색할 수 없습니다." },
		{ CTGES2041, "CTGES2041E WAS Config Service 실패로 인해 변수 맵핑을 검색할 수 없습니다." },
		{ CTGES2042, "CTGES2042E WAS 연결 실패로 인해 변수 맵핑을 검색할 수 없습니다." },
		{ CTGES2043, "CTGES2043E WAS Config Service 실패로 인해 변수 맵핑에서 변수를 설정할 수 없습니다." },
		{ CTGES2044, "CTGES2044E WAS Config Service 연결 실패로 인해 변수 맵핑에서 변수를 설정할 수 없습니다." },
		{ CTGES2045, "CTGES2045E WAS Config Service 연결 실패로 인해 변수 맵핑을 저장할 수 없습니다." },
		{ CTGES2046, "CTGES2046E WAS Config Service 연결 실패로 인해 변수 맵핑에서 변수를 저장할 수 없습니다." },
		{ CTGES2047, "CTGES2047E WAS Config Service 실패로 인해 구성 서비스 세션을 정리할 수 없습니다." },
		{ CTGES2048, "CTGES2048E WAS Config Service 연결 실패로 인해 구성 서비스 세션을 정리할 수 없습니다." },
		{ CTGES2049, "CTGES2049E WAS Config Service 실패로 인해 변수 맵핑에서 변수를 검색할 수 없습니다." },
		{ CTGES2050, "CTGES2050E WAS Config Service 연결 실패로 인해 변수 맵핑에서 변수를 검색할 수 없습니다." },
		{ CTGES2051, "CTGES2051E WAS Config Service 실패로 인해 변수 맵핑에서 변수를 제거할 수 없습니다." },
		{ CTGES2052, "CTGES2052E WAS Config Service 연결 실패로 인해 변수 맵핑에서 변수를 제거할 수 없습니다." },
		{ CTGES2053, "CTGES2053E 암호화 프로그램을 초기화할 수 없습니다." },
		{ CTGES2054, "CTGES2054E LTPA 작성 호스트 이름 특성을 판별할 수 없습니다." },
		{ CTGES2055, "CTGES2055E  구성 특성인 {0}과(와) {1}이(가) 일치하지 않습니다." },
		{ CTGES2056, "CTGES2056E  {0} 특성이 누락되었거나 비어 있거나 유효값으로 설정되어 있지 않습니다." },
		{ CTGES2057, "CTGES2057E  암호 알고리즘인 {0}이(가) 없었습니다." },
		{ CTGES2058, "CTGES2058E  JCE 제공자인 {0}이(가) 없었습니다." },
		{ CTGES2059, "CTGES2059E  암호화 알고리즘인 {0}이(가) 없었습니다." },
		{ CTGES2060, "CTGES2060E  메시지 요약 알고리즘인 {0}이(가) 없었습니다." },
		{ CTGES2061, "CTGES2061E 개인 키를 생성할 수 없습니다." },
		{ CTGES2062, "CTGES2062E 공개 키를 생성할 수 없습니다." },
		{ CTGES2063, "CTGES2063E RSA 키 쌍을 생성할 수 없습니다." },
		{ CTGES2064, "CTGES2064E 3DESKey를 생성할 수 없습니다." },
		{ CTGES2065, "CTGES2065E 암호화를 수행할 수 없습니다." },
		{ CTGES2066, "CTGES2066E 암호 해독을 수행할 수 없습니다,"},
		{ CTGES2067, "CTGES2067E LTPA 서버 초기화에 실패했습니다." },
		{ CTGES2068, "CTGES2068E 키 생성 중에 인코딩 예외가 발생했습니다." },
		{ CTGES2069, "CTGES2069E 알 수 없는 호스트 예외" },
		{ CTGES2070, "CTGES2070E WebSphere 키를 내보낼 수 없습니다." },
		{ CTGES2071, "CTGES2071E 권한이 필요한 조치 오류입니다. 파일을 복사할 수 없습니다." },
		{ CTGES2072, "CTGES2072E 권한이 필요한 조치 오류입니다. 파일 액세스를 확인할 수 없습니다." },
		{ CTGES2073, "CTGES2073E  {0} : {1} 매개변수가 올바르지 않습니다." },
		{ CTGES2074, "CTGES2074E  {0}(으)로 인해 키 저장소 구성에 액세스할 수 없습니다." },
		{ CTGES2075, "CTGES2075E 권한이 필요한 조치 오류입니다. 키 저장소 파일을 쓸 수 없습니다." },
		{ CTGES2076, "CTGES2076E  {0} 예외로 인해 Authentication Service 구성을 마이그레이션하는 데 실패했습니다." },
		{ CTGES2077, "CTGES2077W Authentication Service 구성이 WebSphere AdminService를 얻을 수 없었습니다." },
		{ CTGES2078, "CTGES2078W Authentication Service 구성이 WebSphere AdminService cellName을 조회할 수 없으므로 호환성 구성 위치를 사용합니다." }

	};

}
