// Stand-in for the mail client's Java API (in memory): a view column showing one item of each document.
package lotus.domino;

public class ViewColumn {

	/** The values index of a column that shows a constant and holds no values. */
	public static final int NO_VALUES = 65535;

	private final String title;
	private final String itemName;
	private int valuesIndex;

	public ViewColumn(String title, String itemName) {
		this.title = title;
		this.itemName = itemName;
	}

	/** A column with no item name shows a constant and holds no values. */
	boolean isConstant() {
		return itemName == null;
	}

	public String getTitle() throws NotesException {
		return title;
	}

	public String getItemName() throws NotesException {
		return itemName;
	}

	public int getColumnValuesIndex() throws NotesException {
		return valuesIndex;
	}

	void setColumnValuesIndex(int index) {
		valuesIndex = index;
	}
}
