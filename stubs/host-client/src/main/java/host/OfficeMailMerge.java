// Plain stand-in for the host client's office mail-merge service
// (com.ibm.symphony.uno.document.MailMerge), which stock LibreOffice lacks: it takes the host's
// property names and hands the merge on to LibreOffice's com.sun.star.text.MailMerge.
package host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.star.beans.NamedValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertyChangeListener;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.beans.XVetoableChangeListener;
import com.sun.star.frame.XModel;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XColumnLocate;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.sdbc.XRowSet;
import com.sun.star.task.XJob;
import com.sun.star.text.MailMergeType;
import com.sun.star.text.XDependentTextField;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

public class OfficeMailMerge extends WeakBase implements XJob, XPropertySet, XServiceInfo {

	public static final String SERVICE_NAME = "com.ibm.symphony.uno.document.MailMerge"; //$NON-NLS-1$

	/** Host property name to LibreOffice property name, where the two differ only in name. */
	private static final String[][] NAMES = { { "DocumentURL", "DocumentURL" }, { "DocumentModel", "Model" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "DataSourceName", "DataSourceName" }, { "DataCommand", "Command" }, { "DataCommandType", "CommandType" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "OutputURL", "OutputURL" }, { "OutputFilterName", "SaveFilter" }, { "MergeAsOneFile", "SaveAsSingleFile" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "MailAddressColumnName", "AddressFromColumn" }, { "MailSubject", "Subject" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "MailCopyTo", "CopiesTo" }, { "MailBlindCopyTo", "BlindCopiesTo" }, { "MailAttachmentName", "AttachmentName" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "SinglePrintJobs", "SinglePrintJobs" }, { "PrintOptions", "PrintOptions" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "ActiveConnection", "ActiveConnection" }, { "ResultSet", "ResultSet" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private final XComponentContext context;
	private final Map<String, Object> values = new HashMap<String, Object>();

	public OfficeMailMerge(XComponentContext context) {
		this.context = context;
	}

	/**
	 * Runs the merge. A range OutputFrom..OutputTo (1-based) without a Selection selects those
	 * rows; FileNameColumn names the output files after a column, else FileNamePrefix prefixes them.
	 * OutputType 4 previews a row in the document's fields and 5 closes that preview.
	 */
	public Object execute(NamedValue[] arguments) throws IllegalArgumentException, com.sun.star.uno.Exception {
		Object outputType = values.get("OutputType"); //$NON-NLS-1$
		short type = outputType == null ? MailMergeType.FILE : ((Number) outputType).shortValue();
		if (type == 4 || type == 5) {
			preview(type == 4);
			return null;
		}
		Object merge = context.getServiceManager().createInstanceWithContext("com.sun.star.text.MailMerge", context); //$NON-NLS-1$
		XPropertySet target = UnoRuntime.queryInterface(XPropertySet.class, merge);
		boolean hasURL = values.get("DocumentURL") != null && !"".equals(values.get("DocumentURL")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (String[] name : NAMES) {
			Object value = values.get(name[0]);
			// With both a URL and a model, the office loads the document from its URL: this office
			// takes no model of a document shown in another frame.
			if (value != null && !"".equals(value) && !(hasURL && "Model".equals(name[1]))) { //$NON-NLS-1$ //$NON-NLS-2$
				target.setPropertyValue(name[1], value);
			}
		}
		target.setPropertyValue("OutputType", Short.valueOf(type)); //$NON-NLS-1$
		Object[] selection = (Object[]) values.get("Selection"); //$NON-NLS-1$
		Object from = values.get("OutputFrom"); //$NON-NLS-1$
		Object to = values.get("OutputTo"); //$NON-NLS-1$
		if ((selection == null || selection.length == 0) && from != null && to != null) {
			List<Object> rows = new ArrayList<Object>();
			for (int row = ((Number) from).intValue(); row <= ((Number) to).intValue(); row++) {
				rows.add(Integer.valueOf(row));
			}
			selection = rows.toArray();
		}
		if (selection != null && selection.length > 0) {
			target.setPropertyValue("Selection", selection); //$NON-NLS-1$
		}
		Object column = values.get("FileNameColumn"); //$NON-NLS-1$
		Object prefix = values.get("FileNamePrefix"); //$NON-NLS-1$
		if (column != null && !"".equals(column)) { //$NON-NLS-1$
			target.setPropertyValue("FileNameFromColumn", Boolean.TRUE); //$NON-NLS-1$
			target.setPropertyValue("FileNamePrefix", column); //$NON-NLS-1$
		} else if (prefix != null) {
			target.setPropertyValue("FileNamePrefix", prefix); //$NON-NLS-1$
		}
		return UnoRuntime.queryInterface(XJob.class, merge).execute(new NamedValue[0]);
	}

	/**
	 * Shows the first selected row's values (default row 1) in the database fields of
	 * DocumentModel, or with show false their column names again, as the office does before a merge.
	 */
	private void preview(boolean show) throws com.sun.star.uno.Exception {
		XModel model = UnoRuntime.queryInterface(XModel.class, values.get("DocumentModel")); //$NON-NLS-1$
		XRow row = null;
		XColumnLocate columns = null;
		if (show) {
			Object rowSet = context.getServiceManager().createInstanceWithContext("com.sun.star.sdb.RowSet", context); //$NON-NLS-1$
			XPropertySet properties = UnoRuntime.queryInterface(XPropertySet.class, rowSet);
			properties.setPropertyValue("ActiveConnection", values.get("ActiveConnection")); //$NON-NLS-1$ //$NON-NLS-2$
			properties.setPropertyValue("Command", values.get("DataCommand")); //$NON-NLS-1$ //$NON-NLS-2$
			properties.setPropertyValue("CommandType", values.get("DataCommandType")); //$NON-NLS-1$ //$NON-NLS-2$
			UnoRuntime.queryInterface(XRowSet.class, rowSet).execute();
			Object[] selection = (Object[]) values.get("Selection"); //$NON-NLS-1$
			UnoRuntime.queryInterface(XResultSet.class, rowSet).absolute(
					selection == null || selection.length == 0 ? 1 : ((Number) selection[0]).intValue());
			row = UnoRuntime.queryInterface(XRow.class, rowSet);
			columns = UnoRuntime.queryInterface(XColumnLocate.class, rowSet);
		}
		for (XDependentTextField field : new OfficeMailMergeHelper().getMailMergeFields(model)) {
			String column = (String) field.getTextFieldMaster().getPropertyValue("DataColumnName"); //$NON-NLS-1$
			String content = "<" + column + ">"; //$NON-NLS-1$ //$NON-NLS-2$
			if (show) {
				try {
					content = row.getString(columns.findColumn(column));
				} catch (SQLException e) {
					// a column the source lacks keeps its name
				}
			}
			UnoRuntime.queryInterface(XPropertySet.class, field).setPropertyValue("Content", content); //$NON-NLS-1$
		}
	}

	public void setPropertyValue(String name, Object value) throws UnknownPropertyException, PropertyVetoException,
			IllegalArgumentException, WrappedTargetException {
		values.put(name, value);
	}

	public Object getPropertyValue(String name) throws UnknownPropertyException, WrappedTargetException {
		if (!values.containsKey(name)) {
			throw new UnknownPropertyException(name);
		}
		return values.get(name);
	}

	public XPropertySetInfo getPropertySetInfo() {
		return null;
	}

	public void addPropertyChangeListener(String name, XPropertyChangeListener listener) {
	}

	public void removePropertyChangeListener(String name, XPropertyChangeListener listener) {
	}

	public void addVetoableChangeListener(String name, XVetoableChangeListener listener) {
	}

	public void removeVetoableChangeListener(String name, XVetoableChangeListener listener) {
	}

	public String getImplementationName() {
		return OfficeMailMerge.class.getName();
	}

	public boolean supportsService(String name) {
		return SERVICE_NAME.equals(name);
	}

	public String[] getSupportedServiceNames() {
		return new String[] { SERVICE_NAME };
	}
}
