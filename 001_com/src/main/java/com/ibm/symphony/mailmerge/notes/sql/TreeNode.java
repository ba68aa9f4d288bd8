package com.ibm.symphony.mailmerge.notes.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree SQLParser builds. It holds its kind as a name, the scanner token type, the
 * token text, and the children in order; QueryService stores the rows a condition matches and
 * whether it holds on the condition node itself.
 */
public class TreeNode {

	private String name;
	private int tokenType = -1;
	private String string;
	private List children = new ArrayList();
	private boolean bool = false;
	private List list = new ArrayList();

	public TreeNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * A null child, which the parser gives for a missing operand, is not added, so the size of
	 * the children tells whether both operands are there.
	 */
	public void addChild(TreeNode child) {
		if (child != null) {
			children.add(child);
		}
	}

	public List getChildren() {
		return children;
	}

	public int getTokenType() {
		return tokenType;
	}

	public void setTokenType(int tokenType) {
		this.tokenType = tokenType;
	}

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public boolean getBoolean() {
		return bool;
	}

	public void setBoolean(boolean bool) {
		this.bool = bool;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
}
