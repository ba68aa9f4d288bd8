/*
 * Parses SQL text with SQLParser and walks the TreeNode tree under the root. The root's first
 * child is the statement, whose select, from and where parts sit at indexes 0, 1 and 2. Errors
 * surface as IllegalArgumentException with a message, and each statement call uses a fresh parser.
 */
package com.ibm.symphony.mailmerge.notes.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SQLParserTest {

	private static TreeNode child(TreeNode node, int i) {
		return (TreeNode) node.getChildren().get(i);
	}

	private static TreeNode statement(String sql) {
		SQLParser parser = new SQLParser();
		parser.parse(sql);
		return child(parser.getRoot(), 0);
	}

	@Test
	void selectFromWhereBuildsTheTree() {
		TreeNode stmt = statement("SELECT a.FirstName, City FROM \"People\" WHERE City = 'Paris' OR (Age > 30 AND Age < 40)");
		TreeNode select = child(stmt, 0);
		assertEquals(0, select.getTokenType());
		assertEquals(2, select.getChildren().size());
		TreeNode field = child(select, 0);
		assertEquals(22, field.getTokenType());
		// The qualified a.FirstName forms one field node whose second child holds the bare column
		// name.
		assertEquals("FirstName", child(field, 1).getString());
		assertEquals("People", child(child(stmt, 1), 0).getString());
		TreeNode or = child(child(stmt, 2), 0);
		assertEquals(10, or.getTokenType());
		assertEquals(9, child(or, 1).getTokenType());
		// The quoted 'Paris' is stored without its quotes, as the second child of the first
		// comparison.
		assertEquals("Paris", child(child(or, 0), 1).getString());
	}

	@Test
	void starSelectsAllColumns() {
		TreeNode select = child(statement("SELECT * FROM People"), 0);
		assertEquals(SQLParser.ALL_COLUMNS, child(select, 0).getString());
	}

	@Test
	void andOrGroupLeftToRight() {
		// No precedence is applied between AND and OR. The text groups as (a = 1 OR b = 2) AND c =
		// 3, so the outer node is the AND and its first child is the OR.
		TreeNode and = child(child(statement("SELECT * FROM T WHERE a = 1 OR b = 2 AND c = 3"), 2), 0);
		assertEquals(9, and.getTokenType());
		assertEquals(10, child(and, 0).getTokenType());
	}

	@Test
	void onlySelectIsAccepted() {
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> statement("DELETE FROM People"));
		assertTrue(e.getMessage().contains("Unexpected token"), e.getMessage());
	}

	@Test
	void unterminatedStringIsAnError() {
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> statement("SELECT * FROM T WHERE a = 'x"));
		assertTrue(e.getMessage().contains("Lack of '"), e.getMessage());
	}

	@Test
	void missingFromIsAnError() {
		// Two names in a row without a comma leave b where FROM is expected, and that fails the
		// parse.
		assertThrows(IllegalArgumentException.class, () -> statement("SELECT a b FROM People"));
	}

	@Test
	void operandlessComparisonKeepsOneChild() {
		// A comparison missing its right side is still accepted, leaving the operator node with
		// only the left operand.
		TreeNode op = child(child(statement("SELECT * FROM T WHERE a = "), 2), 0);
		List children = op.getChildren();
		assertEquals(1, children.size());
	}
}
