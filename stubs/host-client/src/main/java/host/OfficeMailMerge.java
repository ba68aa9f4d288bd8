// Plain stand-in for the host client's office mail-merge service
// (com.ibm.symphony.uno.document.MailMerge), which stock LibreOffice lacks: it takes the host's
// property names and hands the merge on to LibreOffice's com.sun.star.text.MailMerge; e-mail goes
// through the mail client a plug-in registers (com.ibm.symphony.uno.document.MailClient).
package host;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.star.beans.NamedValue;
import com.sun.star.beans.PropertyState;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertyChangeListener;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.beans.XVetoableChangeListener;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XStorable;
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

	private static final String MAIL_CLIENT = "com.ibm.symphony.uno.document.MailClient"; //$NON-NLS-1$

	/** Host property name to LibreOffice property name, where the two differ only in name. */
	private static final String[][] NAMES = { { "DataSourceName", "DataSourceName" }, { "DataCommand", "Command" }, { "DataCommandType", "CommandType" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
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
	 * rows, up to the last row; FileNameColumn names the output files after a column, else
	 * FileNamePrefix prefixes them. An open DocumentModel is merged as edited, else the file at
	 * DocumentURL. OutputType 3 mails, 4 previews a row in the document's fields and 5 closes that preview.
	 */
	public Object execute(NamedValue[] arguments) throws IllegalArgumentException, com.sun.star.uno.Exception {
		Object outputType = values.get("OutputType"); //$NON-NLS-1$
		short type = outputType == null ? MailMergeType.FILE : ((Number) outputType).shortValue();
		if (type == 4 || type == 5) {
			preview(type == 4);
			return null;
		}
		Object[] selection = (Object[]) values.get("Selection"); //$NON-NLS-1$
		Object from = values.get("OutputFrom"); //$NON-NLS-1$
		Object to = values.get("OutputTo"); //$NON-NLS-1$
		if ((selection == null || selection.length == 0) && from != null && to != null) {
			XResultSet rowSet = rowSet();
			rowSet.last();
			List<Object> rows = new ArrayList<Object>();
			for (int row = ((Number) from).intValue(); row <= Math.min(((Number) to).intValue(), rowSet.getRow()); row++) {
				rows.add(Integer.valueOf(row));
			}
			selection = rows.toArray();
		}
		// This office takes no model of a document shown in another frame: a copy of it is merged.
		XStorable model = UnoRuntime.queryInterface(XStorable.class, values.get("DocumentModel")); //$NON-NLS-1$
		String document = (String) values.get("DocumentURL"); //$NON-NLS-1$
		File copy = null;
		try {
			if (model != null) {
				copy = File.createTempFile("merge", ".odt"); //$NON-NLS-1$ //$NON-NLS-2$
				document = copy.toURI().toString();
				model.storeToURL(document, new PropertyValue[] { new PropertyValue("FilterName", 0, "writer8", PropertyState.DIRECT_VALUE) }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (type == MailMergeType.MAIL) {
				mail(document, selection);
				return null;
			}
			return UnoRuntime.queryInterface(XJob.class, merge(document, type, selection)).execute(new NamedValue[0]);
		} catch (IOException e) {
			throw new com.sun.star.uno.Exception(e.getMessage());
		} finally {
			if (copy != null) {
				copy.delete();
			}
		}
	}

	/** LibreOffice's merge of the document, set up with the host's properties. */
	private XPropertySet merge(String document, short type, Object[] selection) throws com.sun.star.uno.Exception {
		Object merge = context.getServiceManager().createInstanceWithContext("com.sun.star.text.MailMerge", context); //$NON-NLS-1$
		XPropertySet target = UnoRuntime.queryInterface(XPropertySet.class, merge);
		for (String[] name : NAMES) {
			Object value = values.get(name[0]);
			if (value != null && !"".equals(value)) { //$NON-NLS-1$
				target.setPropertyValue(name[1], value);
			}
		}
		target.setPropertyValue("DocumentURL", document); //$NON-NLS-1$
		target.setPropertyValue("OutputType", Short.valueOf(type)); //$NON-NLS-1$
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
		return target;
	}

	/**
	 * Merges each selected row (default all) to a document of its own in OutputFilterName, named
	 * MailAttachmentName, and sends it through the plug-in's mail client in one mail to the row's
	 * MailAddressColumnName, with MailSubject, MailCopyTo and MailBlindCopyTo. The client's UNO
	 * types are the plug-in's, so they are reached by name.
	 */
	private void mail(String document, Object[] selection) throws com.sun.star.uno.Exception {
		XResultSet rowSet = rowSet();
		if (selection == null || selection.length == 0) {
			rowSet.last();
			selection = new Object[rowSet.getRow()];
			for (int row = 0; row < selection.length; row++) {
				selection[row] = Integer.valueOf(row + 1);
			}
		}
		int address = UnoRuntime.queryInterface(XColumnLocate.class, rowSet).findColumn((String) values.get("MailAddressColumnName")); //$NON-NLS-1$
		Object name = values.get("MailAttachmentName"); //$NON-NLS-1$
		String prefix = name == null || "".equals(name) ? "letter" : (String) name; //$NON-NLS-1$ //$NON-NLS-2$
		try {
			Class<?> clientType = Class.forName("com.ibm.symphony.uno.document.XMailClient"); //$NON-NLS-1$
			Class<?> messageType = Class.forName("com.ibm.symphony.uno.document.MailMessage"); //$NON-NLS-1$
			Object client = UnoRuntime.queryInterface(clientType, context.getServiceManager().createInstanceWithContext(MAIL_CLIENT, context));
			clientType.getMethod("init").invoke(client); //$NON-NLS-1$
			for (Object row : selection) {
				rowSet.absolute(((Number) row).intValue());
				File dir = Files.createTempDirectory("mail").toFile(); //$NON-NLS-1$
				XPropertySet target = merge(document, MailMergeType.FILE, new Object[] { row });
				target.setPropertyValue("OutputURL", dir.toURI().toString()); //$NON-NLS-1$
				target.setPropertyValue("FileNameFromColumn", Boolean.FALSE); //$NON-NLS-1$
				target.setPropertyValue("FileNamePrefix", prefix); //$NON-NLS-1$
				UnoRuntime.queryInterface(XJob.class, target).execute(new NamedValue[0]);
				File merged = dir.listFiles()[0];
				File attachment = new File(dir, prefix + merged.getName().substring(merged.getName().lastIndexOf('.')));
				merged.renameTo(attachment);
				Object message = messageType.getConstructor(String.class, String[].class, String[].class, String.class, String[].class, short.class)
						.newInstance(UnoRuntime.queryInterface(XRow.class, rowSet).getString(address), list("MailCopyTo"), list("MailBlindCopyTo"), //$NON-NLS-1$ //$NON-NLS-2$
								values.get("MailSubject") == null ? "" : values.get("MailSubject"), new String[] { attachment.toURI().toString() }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								Short.valueOf((short) 0));
				clientType.getMethod("send", messageType).invoke(client, message); //$NON-NLS-1$
				attachment.delete();
				dir.delete();
			}
			clientType.getMethod("terminate").invoke(client); //$NON-NLS-1$
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof com.sun.star.uno.Exception ? (com.sun.star.uno.Exception) e.getCause()
					: new com.sun.star.uno.Exception(String.valueOf(e.getCause()));
		} catch (ReflectiveOperationException | IOException e) {
			throw new com.sun.star.uno.Exception(e.toString());
		}
	}

	private String[] list(String name) {
		return values.get(name) == null ? new String[0] : (String[]) values.get(name);
	}

	/** The data source's rows (ActiveConnection, DataCommand, DataCommandType), run. */
	private XResultSet rowSet() throws com.sun.star.uno.Exception {
		Object rowSet = context.getServiceManager().createInstanceWithContext("com.sun.star.sdb.RowSet", context); //$NON-NLS-1$
		XPropertySet properties = UnoRuntime.queryInterface(XPropertySet.class, rowSet);
		properties.setPropertyValue("ActiveConnection", values.get("ActiveConnection")); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setPropertyValue("Command", values.get("DataCommand")); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setPropertyValue("CommandType", values.get("DataCommandType")); //$NON-NLS-1$ //$NON-NLS-2$
		UnoRuntime.queryInterface(XRowSet.class, rowSet).execute();
		return UnoRuntime.queryInterface(XResultSet.class, rowSet);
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
			XResultSet rowSet = rowSet();
			Object[] selection = (Object[]) values.get("Selection"); //$NON-NLS-1$
			rowSet.absolute(selection == null || selection.length == 0 ? 1 : ((Number) selection[0]).intValue());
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
