/*
 * Recursive-descent parser for one SELECT column-list FROM table [WHERE condition] statement,
 * reading tokens from SQLScanner with one token of lookahead held in token. It builds a TreeNode
 * tree: root "SQL", then SELECT_STATEMENT, whose children are SELECT, FROM and an optional WHERE
 * in that order, which QueryService.traverse depends on. match advances past an expected token or
 * throws IllegalArgumentException that includes the scanner's line and position.
 */
package com.ibm.symphony.mailmerge.notes.sql;

/**
 * An SQL Parser 
 */
public class SQLParser {

	public static final String ALL_COLUMNS = "all_columns";

	private SQLScanner scanner;

	/**
	 * Each parse call appends to this one root, and QueryService reads only child 0, so it creates
	 * a new parser for each query.
	 */
	private TreeNode root = new TreeNode("SQL");
	
	private int token = -1;

	public void parse(String content) {
		scanner = new SQLScanner(content);

		token = scanner.nextToken();
		TreeNode stmt = statement();
	
		if( stmt != null )
			root.addChild(stmt);
		
	}

	public TreeNode getRoot() {
		return root;
	}

	/**
	 * Only SELECT is accepted; any other first token makes match(SQLScanner.SELECT) throw.
	 */
	private TreeNode statement() {
		TreeNode node = null;

		switch (token) {
		case SQLScanner.SELECT: // SELECT
			node = selectStatement();
			break;

		default:
			match(SQLScanner.SELECT);
			break;
		}

		return node;
	}

	/**
	 * A Select Statement expr
	 */
	private TreeNode selectStatement() {

		TreeNode selectStatementNode = new TreeNode("SELECT_STATEMENT");

		match(SQLScanner.SELECT); // SELECT
		selectStatementNode.addChild(selectExpr());

		match(SQLScanner.FROM); // FROM
		selectStatementNode.addChild(fromExpr());

		if (token == SQLScanner.WHERE) { // WHERE
			match(SQLScanner.WHERE);
			selectStatementNode.addChild(whereExpr());
		}

		return selectStatementNode;
	}

	/**
	 * A From expr
	 */
	private TreeNode fromExpr() {

		TreeNode fromNode = new TreeNode("FROM");
		fromNode.setTokenType(SQLScanner.FROM);

		// table name
		makeTableNode(fromNode);

		// The table name is taken from whatever token is current and consumed without a type
		// check, so any single token, such as a quoted string, can name the table.
		match(token);

		return fromNode;
	}

	/**
	 * Make a table node 
	 */
	private void makeTableNode(TreeNode fromNode) {
		String tableName = scanner.getTokenValue();
		
		TreeNode tableNode = new TreeNode("TABLE");
		tableNode.setString(tableName);
		fromNode.addChild(tableNode);
	}

	/**
	 * A Select expr
	 */
	private TreeNode selectExpr() {
		TreeNode selectExpr = new TreeNode("SELECT");
		selectExpr.setTokenType(SQLScanner.SELECT);

		// One column or multiple columns
		columnExpr(selectExpr);

		return selectExpr;
	}

	/**
	 * A Column expr
	 */
	private void columnExpr(TreeNode selectExpr) {
		// "*" becomes one node with string ALL_COLUMNS and no token type; QueryService.getColumns
		// recognises it by that string.
		if (token != SQLScanner.MULTI) { // not '*'
			TreeNode node = columnNameExpr();
			selectExpr.addChild(node);  

			// After the first column, each further column must be preceded by a comma until FROM;
			// a missing comma fails in match.
			while (token != SQLScanner.FROM) { // until FROM
				match(SQLScanner.COMMA); // comma
				node = columnNameExpr();
				selectExpr.addChild(node);
			}
		} else {
			TreeNode node = new TreeNode("Field Access");
			node.setString(ALL_COLUMNS);
			selectExpr.addChild(node);
			// All columns
			match(SQLScanner.MULTI);
		}
	}

	private TreeNode whereExpr() {
		TreeNode whereNode = new TreeNode("WHERE");
		whereNode.setTokenType(SQLScanner.WHERE);

		whereNode.addChild(conditionExpr());

		return whereNode;
	}

	/**
	 * AND and OR have equal precedence and group to the left: a=1 OR b=2 AND c=3 becomes
	 * AND(OR(a=1,b=2), c=3), so parentheses are needed to change grouping.
	 */
	private TreeNode conditionExpr() {
		TreeNode expr = condition();

		TreeNode rstNode = null;
		while (true) {
			if (token == SQLScanner.AND) { // AND
				rstNode = new TreeNode("AND");
				rstNode.setTokenType(SQLScanner.AND);
				rstNode.addChild(expr);

				match(SQLScanner.AND);
				rstNode.addChild(condition());
				
				expr = rstNode;
				
			} else if (token == SQLScanner.OR) { // OR
				rstNode = new TreeNode("OR");
				rstNode.setTokenType(SQLScanner.OR);
				rstNode.addChild(expr);

				match(SQLScanner.OR);
				rstNode.addChild(condition());
				
				expr = rstNode;
				
			} else {
				break;
			}
		}

		return expr;
	}

	private TreeNode condition() {
		TreeNode condiExpr = null;

		if( token == SQLScanner.LEFTPARENT ){ // '('
			match(SQLScanner.LEFTPARENT);
			condiExpr = conditionExpr();
			match(SQLScanner.RIGHTPARENT); // ')'
		}else{ 
		
			// With no comparison operator after it, the bare expression is returned as the
			// condition, and QueryService gives it no flag.
			condiExpr = columnNameExpr();
			
			// comparison operators
			if (token == SQLScanner.LT
					|| token == SQLScanner.GT
					|| token == SQLScanner.EQUAL
					|| token == SQLScanner.LE
					|| token == SQLScanner.GE
					|| token == SQLScanner.NE) {
	
				TreeNode node = new TreeNode("OPERATOR");
				node.setTokenType(token);
				node.addChild(condiExpr);
	
				match(token);
	
				node.addChild(expr());
	
				condiExpr = node;
			}
		}
		
		return condiExpr;
		
	}

	/**
	 * <ColumnName Expr>
	 * 
	 */
	private TreeNode columnNameExpr() {
		// First is TABLE node
		TreeNode alia = expr();		
		
		// Second is FIELD node.
		if ( token== SQLScanner.DOT ) { // '.'
			// Children are the alias and then the field name; QueryService always reads the field
			// from index 1.
			TreeNode fieldAccessExpr = new TreeNode("Field Access");
			fieldAccessExpr.setTokenType(SQLScanner.DOT);
			
			match(SQLScanner.DOT);			

			fieldAccessExpr.addChild(alia);	
			
			TreeNode expr = expr();
			if( expr!=null ){
				fieldAccessExpr.addChild(expr);
			}
				
			alia = fieldAccessExpr;				
		}

		return alia;
	}
	
	private TreeNode expr() {
		TreeNode expr = term();

		TreeNode node = null;
		// Arithmetic is parsed into OPERATOR nodes, but QueryService does not evaluate them.
		while (token == SQLScanner.PLUS || token == SQLScanner.MINUS) { // '+' or '-'
			node = new TreeNode("OPERATOR");
			node.setTokenType(token);
			node.addChild(expr);

			match(token);

			node.addChild(term());

			expr = node;
		}

		return expr;
	}

	private TreeNode term() {
		TreeNode term = factor();

		TreeNode node = null; 
		while (token == SQLScanner.MULTI || token == SQLScanner.DIV) { // '*' or '/'
			node = new TreeNode("OPERATOR");
			node.setTokenType(token);
			node.addChild(term);

			match(token);

			node.addChild(factor());

			term = node;
		}

		return term;
	}

	private TreeNode factor() {
		TreeNode factor = null;

		switch (token) {
		case SQLScanner.ID:
			factor = new TreeNode("ID");
			factor.setTokenType(SQLScanner.ID);
			factor.setString(scanner.getTokenValue());
			match(SQLScanner.ID);
			break;
			
		case SQLScanner.STRING:
			factor = new TreeNode("STRING");
			factor.setTokenType(SQLScanner.STRING);
			factor.setString(scanner.getTokenValue());
			match(SQLScanner.STRING);
			break;
			
		case SQLScanner.NUMBER:
			factor = new TreeNode("NUMBER");
			factor.setTokenType(SQLScanner.NUMBER);
			factor.setString(scanner.getTokenValue());
			match(SQLScanner.NUMBER);
			break;

		case SQLScanner.LEFTPARENT: // '('
			match(SQLScanner.LEFTPARENT);
			factor = expr();
			match(SQLScanner.RIGHTPARENT);
			break;
		
	    // Any other token yields null without being consumed, so the caller's next match reports
	    // the error.
	    default: factor = null; 

		}

		return factor;
	}

	public void match(int lookahead) {
		if (token == lookahead) {
			token = scanner.nextToken();
		} else {
			error("Unexpected token " + scanner.getToken(token)
					+ ", expected token " + scanner.getToken(lookahead));
		}
	}

	/**
	 * Parse errors surface as IllegalArgumentException, which QueryService.traverse does not wrap
	 * because parsing happens before traverse.
	 */
	private void error(String message) {
		throw new IllegalArgumentException("Error at line "  + scanner.getLineNumber()
				+ " Position at " + scanner.getPosition()
				+ " value " + scanner.getTokenValue()
				+ " " + message );
	}

}
