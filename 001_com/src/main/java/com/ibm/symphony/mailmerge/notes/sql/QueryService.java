/*
 * Base for running one SELECT over rows that a subclass loads. execute parses the SQL into a
 * TreeNode tree, and traverse walks the SELECT, FROM and WHERE nodes in the parser's order. FROM
 * calls the subclass init, which fills columnList and values. WHERE then marks each condition node
 * with a match flag and a matching row list, which needs the rows already loaded. Last, the
 * subclass getResultSet calls getColumns and then getRows to build the result. The finally block
 * nulls all per-query lists, so an instance serves a single execute call.
 */
package com.ibm.symphony.mailmerge.notes.sql;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseColumn;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.api.DatabaseRow;
import com.sun.star.sdbc.DataType;
import com.sun.star.sdbc.SQLException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class QueryService {

	private static Logger logger = Logger.getLogger(QueryService.class.getPackage().getName());
	
	TreeNode selectNode;
	TreeNode fromNode;
	TreeNode whereNode;
	
	/**
	 * Column names from the source, in the same order as the cells of each row in values.
	 */
	List columnList = new ArrayList();
	List values = new Vector();
	private List columns = new ArrayList();
	/**
	 * For each selected column, its position in columnList, or -1 when the name is not found;
	 * getColumns fills it and getRows reads it.
	 */
	private List indexList = new ArrayList();
	private String sql; 

	public DatabaseResultSet execute( String sql) throws SQLException {
		
		this.sql = sql;
		
		SQLParser parser = new SQLParser();
		parser.parse(sql);
		TreeNode root = parser.getRoot();
		
		TreeNode node = (TreeNode)root.getChildren().get(0);
		DatabaseResultSet ret = null;
		try{
			traverse( node );
			ret = getResultSet();
		} catch (SQLException e) {
			throw e;
		} finally {
			selectNode = null;
			fromNode = null;
			whereNode = null;
			values.clear();
			values = null;
			columnList.clear();
			columnList = null;
			columns.clear();
			columns = null;
			indexList.clear();
			indexList = null;
		}
		
		return ret;
	}
	
	/**
	 * Takes the first column whose name matches fieldName (ignoring case) and whose cell is
	 * non-null, and compares that cell; returns false when no such column exists.
	 */
	protected boolean contains(List row, String fieldName, String value, int op) {
		for( int i=0; i<row.size(); i++ ){
			Object obj = row.get(i);
			if( obj != null ){
				String str = obj.toString();
				String name = (String)columnList.get(i);
				if( name.equalsIgnoreCase(fieldName)) {
					return calcBoolValue(str, value, op);
				}
			}
		}
			
		return false;
	}


	private void copyList( List trg, List src ){
		if( trg!=null && src!=null ){
			for( int i=0; i<src.size(); i++ ){
				trg.add( src.get(i) );
			}
		}else {
			return;
		}
	}
	
	/**
	 * Each common element is removed from list2 once it is taken, so duplicates are not counted
	 * twice; list2 is changed by this call. Rows compare with List.equals, so two rows with equal
	 * cells count as the same row.
	 */
	private List intersect( List list1, List list2 ){
		List rst = new ArrayList();
		for( int i=0; i<list1.size(); i++ ){
			Object obj = list1.get(i);
			if( list2.contains(obj)){
				list2.remove(obj);
				rst.add(obj);
			}
		}
		
		return rst;
	} 
	
	/**
	 * Keeps the elements of list1 that list2 lacks, then appends all of list2; for example [A,B]
	 * and [B,C] give [A,B,C].
	 */
	private List union( List list1, List list2 ){
		List rst = new ArrayList();
		for( int i=0; i<list1.size(); i++ ){
			Object obj = list1.get(i);
			if( !list2.contains(obj)){
				list2.remove(obj);
				rst.add(obj);
			}
		}
		
		for( int i=0; i<list2.size(); i++ ){
			rst.add(list2.get(i));
		}
		
		return rst;
	} 
	
	
	/**
	 * Builds one DatabaseRow for each row in list, taking cells in indexList order. An index of
	 * -1, an index out of range, or a null cell yields "". For example, indexList [2,-1] on row
	 * ["a","b","c"] gives "c","". Returns null when list is empty or when any Throwable is caught
	 * and logged.
	 */
	DatabaseRow[] getRows( List list ){
		DatabaseRow[] rows = null;
		
		List rowList = new ArrayList();
		DatabaseRow dbRow = null;
		
		try {
			int value = 0 ;
			Object obj = null;
			String str = "";
			for( int i=0; i<list.size(); i++ ){
				List v = (Vector)list.get(i);
								
				dbRow = new DatabaseRow();
								
				for( int j=0; j<indexList.size(); j++ ){
					Integer temp = (Integer)indexList.get(j);
					value = temp.intValue();
			        if(value>=0 && value < v.size()){
			        	obj  =v.get( value );
				        if(obj!=null)	{				        	
			            	str = obj.toString();
			            	// str is reset to "" after each cell, so a skipped cell never carries
			            	// over the previous value.
			            	str = str==null?"":str;
				        }
			        		        		        	
			        }
					dbRow.addValue(str);
					obj = null;
					str = "";
				}
				
				rowList.add( dbRow );
										
			}
			
			if( rowList != null && rowList.size()>0 ){
				rows = new DatabaseRow[ rowList.size() ];
				rowList.toArray(rows);
			}
			
		} catch (Throwable e) {
			logger.log( Level.WARNING, e.getMessage() );
		}
		
		return rows;
	}
	
	/**
	 * Only the first SELECT child is checked for "*". For alias.field the field name is child 1 of
	 * the DOT node.
	 */
	Container getColumns( TreeNode selectNode, String tableName ){
		List list = selectNode.getChildren();
		TreeNode colExpr = (TreeNode)list.get(0);
		if( colExpr.getTokenType() == SQLScanner.DOT ){ // field access
			colExpr = (TreeNode)colExpr.getChildren().get(1);
		}
		if( colExpr!=null ){
			if( colExpr.getString().equals(SQLParser.ALL_COLUMNS) ){
				copyList(columns, columnList);
				for(int i =0; i< columnList.size(); i++)
				{
					indexList.add(new Integer(i));	
				}
				
			}else{
				for( int i=0; i<list.size(); i++ ){
					colExpr = (TreeNode)list.get(i);
					if( colExpr.getTokenType() == SQLScanner.DOT ){ // field access
						colExpr = (TreeNode)colExpr.getChildren().get(1);
					}
					String columnName = colExpr.getString();					
					columns.add( columnName );
					// A name that is not in columnList is kept with index -1, so its column
					// appears in the result but holds "".
					indexList.add( new Integer(indexOfIgnoreCase(columnName, columnList) ));
					
					colExpr = null;
				}
			}					
		}
		
		Container container = new Container();
		try {
			DatabaseColumn col = null;
			for( int i=0; i<columns.size(); i++ ){
				String colName = (String)columns.get(i);
				col = new DatabaseColumn( tableName, colName, DataType.VARCHAR );
				// Each column is typed VARCHAR, because getRows stores every cell as a string. Any
				// failure is logged, and the container is returned as filled so far.
				container.insertByName( colName, col );
			}
		} catch (Throwable e) {
			logger.log( Level.WARNING,  e.getMessage() );
		}
		
		return container;
	}
	       
	private int indexOfIgnoreCase (String columnName, List columnList ){
		int size = columnList.size();
		for( int i=0; i<size; i++ ){
			String col = (String)columnList.get(i);
			if( columnName.equalsIgnoreCase(col) )
				return i;
		}
		return -1;
	}
	
	
	/**
	 * Appends to list each loaded row whose fieldName cell passes the comparison, and returns
	 * whether at least one row matched.
	 */
	protected boolean getResult( String fieldName, String value, List list, int op ){
		
		for( int i=0; i<values.size(); i++ ){
			List row = (List)values.get(i);
			
			if( contains( row, fieldName, value, op ) ){
				list.add(row);
			}
		}
		
		if( list.size() != 0 ){
			return true;
		}
		
		return false;
	}
	
	private void traverse( TreeNode node ) throws SQLException{
		try{
			boolean state = true;
			List children = node.getChildren();
			for( int i=0; i<children.size(); i++ ){
				TreeNode child = (TreeNode)children.get(i);
				switch( child.getTokenType() ){
					case SQLScanner.SELECT: // SELECT
						selectNode = child;
						break;
		
					case SQLScanner.FROM: // FROM
						List fromChildren = child.getChildren();	
						if(  fromChildren.size() != 0 ){				
							fromNode = (TreeNode)child.getChildren().get(0);
						}
						
						// state is false when the subclass could not load its source; the WHERE
						// case then stops traversal, so no condition is evaluated.
						state = init();
							
						break;
						
					case SQLScanner.WHERE: // WHERE
						if( !state ){
							return;
						}
						computeCondition(child);
						List whereChildren = child.getChildren();
						if( whereChildren.size() != 0 ){
							whereNode = (TreeNode)child.getChildren().get(0);
						}
						break;
						
						default:
				}
			}
			
		}catch( Exception ex ){
			// Parser errors and init errors, such as IllegalArgumentException, reach the caller as
			// SQLException carrying the same message.
			throw new SQLException(ex.getMessage());
		}
	}
	
	/**
	 * Works bottom-up: each AND or OR child is evaluated recursively before its two operands'
	 * flags and lists are combined.
	 */
	private void computeCondition( TreeNode node ){
		List children = node.getChildren();
		for( int i=0; i<children.size(); i++ ){
			TreeNode child = (TreeNode)children.get(i);
			switch( child.getTokenType() ){
				case SQLScanner.AND: // AND
					computeCondition(child);
					
					if( child.getChildren().size()==2 ){
						TreeNode lchild = (TreeNode)child.getChildren().get(0);
						TreeNode rchild = (TreeNode)child.getChildren().get(1);
						
						List list = intersect(lchild.getList(), rchild.getList());
						child.setList(list);
						// An AND is true only if both sides are true and at least one row
						// satisfies both.
						child.setBoolean( lchild.getBoolean()&&rchild.getBoolean()&&list.size()!=0 );
					}
					break;
					
				case SQLScanner.OR: // OR
					computeCondition(child);
	
					if( child.getChildren().size()==2 ){
						TreeNode lchild = (TreeNode)child.getChildren().get(0);
						TreeNode rchild = (TreeNode)child.getChildren().get(1);
						
						List list = union(lchild.getList(), rchild.getList());
						child.setList(list);
						child.setBoolean( lchild.getBoolean()||rchild.getBoolean() );
					}
					
					break;
					
				// Dealing with operator
				case SQLScanner.LT:					
				case SQLScanner.GT:
				case SQLScanner.EQUAL:
				case SQLScanner.LE:
				case SQLScanner.GE:
				case SQLScanner.NE:
					if( child.getChildren().size()==2 ){	
						computeExpression(child);
							
						// Inside an AND, a false comparison stops evaluation of the remaining
						// siblings.
						if( node.getTokenType() == SQLScanner.AND ){
							if( !child.getBoolean() ){
								return;
							}
						}
					}
					break;
					
			}
		}
		
		return ;
	}
	
	/*
	 * Calculate the expression
	 */
	private void computeExpression( TreeNode child ){		
		TreeNode lchild = (TreeNode)child.getChildren().get(0);
		TreeNode rchild = (TreeNode)child.getChildren().get(1);		
		
		int op = child.getTokenType();
		int ltype = lchild.getTokenType();
		
		// A literal on the left compares two literals. A column on the left compares each row's
		// cell with the right-hand string, so name = 'Smith' keeps rows whose name cell equals
		// "Smith" ignoring case. Any other left side, such as an arithmetic node, sets nothing.
		switch( ltype ){
			case SQLScanner.NUMBER: // number literal
				setNodeValue( child, ltype, op, lchild, rchild );
				break;
				
			case SQLScanner.STRING: // string literal
				setNodeValue( child, ltype, op, lchild, rchild );
				break;
						
			case SQLScanner.ID: // column id
			case SQLScanner.DOT: // field access
				if( lchild.getTokenType() == SQLScanner.DOT ){
					lchild = (TreeNode)lchild.getChildren().get(1);
				}					
				List list = new ArrayList();
				child.setBoolean(getResult(lchild.getString(), rchild.getString(), list, op));
				child.setList(list);
				break;
				
			default:
		}
		
	}
	/**
	 * A literal comparison with mismatched types, as in 1 = 'a', is false. A true one, as in 1 =
	 * 1, matches every loaded row.
	 */
	private void setNodeValue(TreeNode child, int ltype, int op,
			TreeNode lchild, TreeNode rchild) {
		if( rchild.getTokenType() != ltype ){
			child.setBoolean(false);
			
		}else{
			boolean ret = calcBoolValue( lchild.getString(), rchild.getString(), op );
			child.setBoolean( ret );
			if( ret ){
				child.setList(values);
			}
		}
	}
	
	/**
	 * All comparisons are case-insensitive string comparisons, even for numbers: "10" < "9" is
	 * true because '1' sorts before '9'.
	 */
	private boolean calcBoolValue( String lValue, String rValue, int op ){
		switch( op ){
			case SQLScanner.EQUAL:
				if( lValue.equalsIgnoreCase(rValue) ){
					return true;
				}
				break;
				
			case SQLScanner.NE:
				if( !lValue.equalsIgnoreCase(rValue) ){
					return true;
				}
				break;
				
			case SQLScanner.LE:
				if( lValue.compareToIgnoreCase(rValue)<=0 ){
					return true;
				}
				break;
				
			case SQLScanner.LT:
				if( lValue.compareToIgnoreCase(rValue)<0 ){
					return true;
				}
				break;
				
			case SQLScanner.GE:
				if( lValue.compareToIgnoreCase(rValue)>=0 ){
					return true;
				}
				break;
				
			case SQLScanner.GT:
				if( lValue.compareToIgnoreCase(rValue)>0 ){
					return true;
				}
				break;
				
			default:						
		}
		return false;
	}
	
	/**
	 * EmbeddedQueryService uses this to run the same query again through a field query.
	 */
	public String getSql() {
		return sql;
	}
	
	protected abstract boolean init() throws SQLException;
	
	protected abstract DatabaseResultSet getResultSet() throws SQLException;
	
}
