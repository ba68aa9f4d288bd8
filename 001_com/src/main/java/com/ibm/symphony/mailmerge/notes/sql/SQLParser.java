package com.ibm.symphony.mailmerge.notes.sql;

/**
 * An SQL Parser 
 */
public class SQLParser {

	/**
	 * Stands in for '*'. A column selected under this exact name is treated as '*' by getColumns.
	 */
	public static final String ALL_COLUMNS = "all_columns";

	private SQLScanner scanner;

	/**
	 * Created once per parser, so calling parse twice adds a second statement child.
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
	 * Only SELECT is accepted; any other first token makes match(0) throw.
	 */
	private TreeNode statement() {
		TreeNode node = null;

		switch (token) {
		case 0: // SELECT
			node = selectStatement();
			break;

		default:
			match(0);
			break;
		}

		return node;
	}

	/**
	 * A Select Statement expr
	 */
	private TreeNode selectStatement() {

		TreeNode selectStatementNode = new TreeNode("SELECT_STATEMENT");

		match(0); // SELECT
		selectStatementNode.addChild(selectExpr());

		match(1); // FROM
		selectStatementNode.addChild(fromExpr());

		if (token == 2) { // WHERE
			match(2);
			selectStatementNode.addChild(whereExpr());
		}

		return selectStatementNode;
	}

	/**
	 * A From expr
	 */
	private TreeNode fromExpr() {

		TreeNode fromNode = new TreeNode("FROM");
		fromNode.setTokenType(1);

		// table name
		makeTableNode(fromNode);

		// Always matches: whatever single token follows FROM is taken as the table name, read
		// before it is consumed.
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
		selectExpr.setTokenType(0);

		// One column or multiple columns
		columnExpr(selectExpr);

		return selectExpr;
	}

	/**
	 * A Column expr
	 */
	private void columnExpr(TreeNode selectExpr) {
		if (token != 16) { // not '*'
			TreeNode node = columnNameExpr();
			selectExpr.addChild(node);  

			while (token != 1) { // until FROM
				match(5); // comma
				node = columnNameExpr();
				selectExpr.addChild(node);
			}
		} else {
			// This node gets no token type; getColumns recognises it only by its string.
			TreeNode node = new TreeNode("Field Access");
			node.setString(ALL_COLUMNS);
			selectExpr.addChild(node);
			// All columns
			match(16);
		}
	}

	private TreeNode whereExpr() {
		TreeNode whereNode = new TreeNode("WHERE");
		whereNode.setTokenType(2);

		whereNode.addChild(conditionExpr());

		return whereNode;
	}

	/**
	 * AND and OR have equal precedence and group left to right, so a OR b AND c means (a OR b) AND
	 * c.
	 */
	private TreeNode conditionExpr() {
		TreeNode expr = condition();

		TreeNode rstNode = null;
		while (true) {
			if (token == 9) { // AND
				rstNode = new TreeNode("AND");
				rstNode.setTokenType(9);
				rstNode.addChild(expr);

				match(9);
				rstNode.addChild(condition());
				
				expr = rstNode;
				
			} else if (token == 10) { // OR
				rstNode = new TreeNode("OR");
				rstNode.setTokenType(10);
				rstNode.addChild(expr);

				match(10);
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

		if( token == 18 ){ // '('
			match(18);
			condiExpr = conditionExpr();
			match(19); // ')'
		}else{ 
		
			// A column with no operator is returned as the condition itself; computeCondition
			// ignores such nodes.
			condiExpr = columnNameExpr();
			
			// comparison operators
			if (token == 11
					|| token == 12
					|| token == 8
					|| token == 24
					|| token == 25
					|| token == 26) {
	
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
		if ( token== 22 ) { // '.'
			// Children are [table, field], and the other classes read the field at index 1. A dot
			// with nothing after it leaves only the table child.
			TreeNode fieldAccessExpr = new TreeNode("Field Access");
			fieldAccessExpr.setTokenType(22);
			
			match(22);			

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
		while (token == 14 || token == 15) { // '+' or '-'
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
		// '*' and '/' bind tighter than '+' and '-', since expr() builds on term().
		while (token == 16 || token == 17) { // '*' or '/'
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
		case 3:
			factor = new TreeNode("ID");
			factor.setTokenType(3);
			factor.setString(scanner.getTokenValue());
			match(3);
			break;
			
		case 4:
			factor = new TreeNode("STRING");
			factor.setTokenType(4);
			factor.setString(scanner.getTokenValue());
			match(4);
			break;
			
		case 13:
			factor = new TreeNode("NUMBER");
			factor.setTokenType(13);
			factor.setString(scanner.getTokenValue());
			match(13);
			break;

		case 18: // '('
			match(18);
			factor = expr();
			match(19);
			break;
		
	    // Returns null without an error when the token starts no factor; callers must allow a null
	    // node.
	    default: factor = null; 

		}

		return factor;
	}

	public void match(int lookahead) {
		if (token == lookahead) {
			token = scanner.nextToken();
		} else {
			// Throws IllegalArgumentException with the scanner's line and position, which ends the
			// whole parse.
			error("Unexpected token " + scanner.getToken(token)
					+ ", expected token " + scanner.getToken(lookahead));
		}
	}

	private void error(String message) {
		throw new IllegalArgumentException("Error at line "  + scanner.getLineNumber()
				+ " Position at " + scanner.getPosition()
				+ " value " + scanner.getTokenValue()
				+ " " + message );
	}

}
