/*
 * Splits SQL text into integer token codes, one token per call to nextToken, until it returns EOF.
 * The scanner keeps a read position, a line count and a text buffer across calls. For ID, STRING
 * and NUMBER tokens, getTokenValue gives the matched text. Keywords are matched ignoring case
 * through a map built in the constructor. Characters it does not recognise are skipped.
 */
package com.ibm.symphony.mailmerge.notes.sql;

import java.util.HashMap;
import java.util.Map;

/**
 * It is used to scan the SQL script
 *
 */
public class SQLScanner {

	/**
	 * Token codes returned by nextToken. EOF (-1) marks the end of input, and ERROR_TOKEN (100) is
	 * kept apart from the small codes.
	 */
	public static final int SELECT = 0;
	public static final int FROM = 1;
	public static final int WHERE = 2;
	public static final int ID = 3;
	public static final int STRING = 4;
	public static final int COMMA = 5;
	public static final int SINGLEQUOTES = 6;
	public static final int DOUBLEQUOTES = 7;
	public static final int EQUAL = 8;
	public static final int AND = 9;
	public static final int OR = 10;
	public static final int LT = 11;
	public static final int GT = 12;
	public static final int NUMBER = 13;
	public static final int PLUS = 14;
	public static final int MINUS = 15;
	public static final int MULTI = 16;
	public static final int DIV = 17;
	public static final int LEFTPARENT = 18;
	public static final int RIGHTPARENT = 19;
	public static final int LEFTSQUARE = 20;
	public static final int RIGHTSQUARE = 21;
	public static final int DOT = 22;
	public static final int STAR = 23;
	public static final int LE = 24;
	public static final int GE = 25;
	public static final int NE = 26;
	public static final int NOT = 27;
	public static final int ERROR_TOKEN = 100;

	public static final int EOF = -1;

	/**
	 * keyWords and keyTokens are parallel arrays: entry i of one pairs with entry i of the other.
	 * They must keep the same length and order, because initKeyWords indexes both with the same i.
	 * The word "id" maps to the same ID code as any other identifier.
	 */
	private String[] keyWords = { "select", "from", "where", "and", "or", "id", ",", 
			"(", ")", "[", "]", "'", "\""};

	private int[] keyTokens = { SELECT, FROM, WHERE, AND, OR, ID 
			,COMMA, LEFTPARENT, RIGHTPARENT, LEFTSQUARE, RIGHTSQUARE 
			,SINGLEQUOTES, DOUBLEQUOTES};

	private String content; // the SQL script

	private String tokenValue; // the token

	/**
	 * keyMap maps a lowercase word to its code, and tokenMap maps a code back to its text for
	 * getToken.
	 */
	private Map keyMap = new HashMap();
	private Map tokenMap = new HashMap();

	/**
	 * One buffer is shared by all tokens. Each branch that fills it resets it before returning, so
	 * the next token starts empty.
	 */
	private StringBuffer sb = new StringBuffer();

	/**
	 * Index of the next character that read will return.
	 */
	private int position; // the position of the script
	private int lineNumber = 1; // the line number

	
	@SuppressWarnings("unchecked")
	private void initKeyWords(){
		for (int i = 0; i < keyWords.length; i++) {
			keyMap.put(keyWords[i], new Integer(keyTokens[i]));
		}
		
		for(int i=0 ;i<keyTokens.length ;i++) {
			tokenMap.put(new Integer(keyTokens[i]), keyWords[i]);
		}
	}
	
	
	public SQLScanner(String stream) {
		content = stream;
		initKeyWords();
	}
	

	/**
	 * return the next token
	 */
	public int nextToken() {

		// Each switch branch returns a token. Only whitespace and unknown characters fall through
		// to the checks after the switch, which may loop again.
		int ch = read();

		while (ch != EOF) {

			switch (ch) {

			
			case '/':				
				return DIV;

			case '*':				
				return MULTI;

			case '+':				
				return PLUS;

			case '-':			
				return MINUS;

			case '.':				
				return DOT;

			case ')':				
				return RIGHTPARENT;

			case '(':				
				return LEFTPARENT;
				
			case ',':
				return COMMA;
				
			case '=':
				return EQUAL;
				
			// One character of lookahead: ">=" gives GE. Otherwise the character is pushed back so
			// the next call sees it. At EOF read did not advance, so there is nothing to unread.
			case '>':
				ch = read();
				if(ch =='=') return GE;
				if (ch != EOF) unread();
				return GT;
				
			// "<>" gives NE, the same code as "!=".
			case '<':
				ch = read();
				if(ch =='=') return LE;
				else if(ch == '>') return NE;
				if (ch != EOF) unread();
				return LT;
				
			case '!':
				ch = read();
				if(ch == '=')
					return NE;
				if (ch != EOF) unread();
				return NOT;
				
			// Square brackets delimit an identifier that may contain spaces: "[First Name]" gives
			// ID with tokenValue "First Name". An unclosed bracket reaches error, which throws.
			case '[':
				ch = read();
				while(ch !=']' && ch != EOF){
					sb.append((char)ch);
					ch = read();
				}
				if(ch==']'){
					tokenValue = sb.toString();
					sb.setLength(0);
					return ID;
				}
				error("Lack of ]");
				unread();
				return ERROR_TOKEN;
				
			// Double quotes also delimit an identifier, while single quotes below give a STRING.
			// There are no escapes, so the text ends at the first matching quote.
			case '"':
				ch = read();
				while(ch !='"' && ch != EOF){
					sb.append((char)ch);
					ch = read();
				}
				if(ch=='\"'){
					tokenValue = sb.toString();
					sb.setLength(0);
					return ID;
				}
				error("Lack of \"");
				unread();
				return ERROR_TOKEN;
				
			case '\'':
				ch = read();
				while(ch != '\'' && ch != EOF){
					sb.append((char)ch);
					ch = read();
				}
				if(ch=='\''){
					tokenValue = sb.toString();
					sb.setLength(0);
					return STRING;
				}
				error("Lack of '");
				unread();
				return ERROR_TOKEN;
				
			default:
				break;
			}// end switch

			// Skips a run of whitespace and counts newlines. The unread and read pair fetches the
			// first non-space character again, so the loop handles it in the switch.
			if (Character.isWhitespace((char) ch)) {
				if(ch == '\n') lineNumber++; // new line
				ch = read();
				while (Character.isWhitespace((char) ch)) {
					if(ch == '\n') lineNumber++; // new line
					ch = read();
				}
				
				if (ch == EOF) {
					return EOF;
				}
				unread();
				ch = read();
				
			}else if (Character.isJavaIdentifierStart((char)ch)){	
				
				// Identifier: the keyword lookup is case-insensitive, so "Select" gives SELECT.
				// tokenValue keeps the original case, and non-keywords such as "Name1" give ID.
				sb.append((char)ch);
				
				ch = read();				
				while(Character.isJavaIdentifierPart((char)ch)) {
					sb.append((char)ch);
					ch = read();
				}
				
				if (ch != EOF) unread();
				
				tokenValue = sb.toString();
								
				Object obj = keyMap.get(tokenValue.toLowerCase());
				
				if(obj!=null){
					sb.setLength(0); // reset the string buffer
					return ((Integer) obj).intValue();
				}
				sb.setLength(0); // reset the string buffer
				return ID;
				
			}else if(Character.isDigit((char)ch)){
				// Digits only, so "3.5" scans as NUMBER "3", DOT, NUMBER "5".
				sb.append((char)ch);
				
				ch = read();				
				while(Character.isDigit((char)ch)) {
					sb.append((char)ch);
					ch = read();
				}
				if (ch != EOF) unread();
				
				tokenValue = sb.toString();
				
				sb.setLength(0);
				return NUMBER;
			
			}else{
				// Any other character, such as ';' or '#', is dropped silently.
				ch = read();
			}
			
		}// end while			
		
		return EOF;
		
	}
		
	private void error(String errMsg){
		// Reports the current line, the read position and the last token text.
		throw new IllegalArgumentException("Error at line "
				+ getLineNumber() + " Position at " + getPosition()
				+ " tokenValue " + getTokenValue()+ " "+ errMsg);
	}
	
	/**
	 * read the next char
	 */
	public int read() {
		// Returns the character code, or EOF once position reaches the end of content.
		if (position >= content.length())
			return EOF;
		return content.charAt(position++);
	}
	
	/**
	 * rewind one char
	 */
	public void unread() {
		// Only valid right after a read that returned a character; every call site checks for EOF
		// first.
		position--;
	}

	int getLineNumber() {
		return lineNumber;
	}

	int getPosition() {
		return position;
	}

	String getTokenValue() {
		return tokenValue;
	}
	
	String getToken(int toke){
		// Returns text only for codes listed in keyTokens, such as "select" for SELECT; other
		// codes, such as EQUAL, give null.
		return (String)tokenMap.get(new Integer(toke));
	}
	
}
