// Plain stand-in for the host client's office field helper (com.ibm.symphony.uno.document.MailMergeHelper), which
// stock LibreOffice lacks: finds, inserts, colours and renames a text document's database fields
// (com.sun.star.text.TextField.Database with its FieldMaster.Database) through LibreOffice. The
// plug-in's interface type XMailMergeHelper is not on this module's class path, so the factory
// hands out a proxy of it over this object.
package host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.star.beans.XPropertyChangeListener;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.beans.XVetoableChangeListener;
import com.sun.star.container.XEnumeration;
import com.sun.star.frame.XModel;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleComponentFactory;
import com.sun.star.lib.uno.helper.WeakBase;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XTextFieldsSupplier;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

/**
 * Every method that finds, colours or replaces fields goes through getMailMergeFields, which walks
 * all of the model's text fields on each call and keeps those offering the database field service,
 * so fields inserted in between are seen. In markFields the colours come from the plain map behind
 * setPropertyValue, where an unset name reads as null and leaves that field's colour as it was.
 * Each factory call makes a new helper behind a proxy. The proxy sends each call other than equals
 * to the first public helper method it finds with the same name and argument count, and rethrows
 * what that method throws. Any call with no such method gets UnsupportedOperationException.
 */
public class OfficeMailMergeHelper implements XPropertySet {

	public static final String SERVICE_NAME = "com.ibm.symphony.uno.document.MailMergeHelper"; //$NON-NLS-1$
	private static final String FIELD = "com.sun.star.text.TextField.Database"; //$NON-NLS-1$

	private final Map<String, Object> values = new HashMap<String, Object>();

	public boolean hasAnyDatabaseField(XModel model) throws com.sun.star.uno.Exception {
		return getMailMergeFields(model).length > 0;
	}

	public XDependentTextField[] getMailMergeFields(XModel model) throws com.sun.star.uno.Exception {
		List<XDependentTextField> fields = new ArrayList<XDependentTextField>();
		XEnumeration all = UnoRuntime.queryInterface(XTextFieldsSupplier.class, model).getTextFields().createEnumeration();
		while (all.hasMoreElements()) {
			Object field = all.nextElement();
			if (UnoRuntime.queryInterface(XServiceInfo.class, field).supportsService(FIELD)) {
				fields.add(UnoRuntime.queryInterface(XDependentTextField.class, field));
			}
		}
		return fields.toArray(new XDependentTextField[fields.size()]);
	}

	public XDependentTextField createMailMergeField(XModel model, String dataSource, String table, int commandType, String column)
			throws com.sun.star.uno.Exception {
		XMultiServiceFactory factory = UnoRuntime.queryInterface(XMultiServiceFactory.class, model);
		XPropertySet master = UnoRuntime.queryInterface(XPropertySet.class,
				factory.createInstance("com.sun.star.text.FieldMaster.Database")); //$NON-NLS-1$
		master.setPropertyValue("DataBaseName", dataSource); //$NON-NLS-1$
		master.setPropertyValue("DataTableName", table); //$NON-NLS-1$
		master.setPropertyValue("DataCommandType", Integer.valueOf(commandType)); //$NON-NLS-1$
		master.setPropertyValue("DataColumnName", column); //$NON-NLS-1$
		XDependentTextField field = UnoRuntime.queryInterface(XDependentTextField.class, factory.createInstance(FIELD));
		field.attachTextFieldMaster(master);
		// shown as the column's name until a merge gives it a value, as the office does
		UnoRuntime.queryInterface(XPropertySet.class, field).setPropertyValue("Content", "<" + column + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return field;
	}

	/** Inserts the field at the start of the range. */
	public XDependentTextField insertMailMergeField(XModel model, XTextRange range, String dataSource, String table, int commandType,
			String column) throws com.sun.star.uno.Exception {
		XDependentTextField field = createMailMergeField(model, dataSource, table, commandType, column);
		range.getText().insertTextContent(range.getStart(), field, false);
		return field;
	}

	/** Gives fields whose column is among the names MatchedBackColor, the others UnmatchedBackColor. */
	public void markFields(XModel model, String[] names) throws com.sun.star.uno.Exception {
		for (XDependentTextField field : getMailMergeFields(model)) {
			String column = (String) field.getTextFieldMaster().getPropertyValue("DataColumnName"); //$NON-NLS-1$
			boolean matched = false;
			for (int i = 0; names != null && i < names.length; i++) {
				matched |= column.equalsIgnoreCase(names[i]);
			}
			Object color = values.get(matched ? "MatchedBackColor" : "UnmatchedBackColor"); //$NON-NLS-1$ //$NON-NLS-2$
			if (color != null) {
				UnoRuntime.queryInterface(XPropertySet.class, field.getAnchor()).setPropertyValue("CharBackColor", color); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Replaces each field whose column is an item's SourceName by a field of its TargetName in the
	 * given table (items are the plug-in's MailMergeFieldMap, read by field name; none when null).
	 */
	public void replaceFields(XModel model, String dataSource, String table, int commandType, Object[] items)
			throws com.sun.star.uno.Exception {
		if (items == null) {
			return;
		}
		try {
			for (XDependentTextField field : getMailMergeFields(model)) {
				String column = (String) field.getTextFieldMaster().getPropertyValue("DataColumnName"); //$NON-NLS-1$
				for (Object item : items) {
					if (column.equalsIgnoreCase((String) item.getClass().getField("SourceName").get(item))) { //$NON-NLS-1$
						XTextRange anchor = field.getAnchor();
						anchor.getText().insertTextContent(anchor, createMailMergeField(model, dataSource, table, commandType,
								(String) item.getClass().getField("TargetName").get(item)), true); //$NON-NLS-1$
						break;
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new com.sun.star.uno.Exception(e.toString());
		}
	}

	public void restoreFieldsBackColor(XModel model) throws com.sun.star.uno.Exception {
		for (XDependentTextField field : getMailMergeFields(model)) {
			UnoRuntime.queryInterface(XPropertySet.class, field.getAnchor()).setPropertyValue("CharBackColor", Integer.valueOf(-1)); //$NON-NLS-1$
		}
	}

	public void setPropertyValue(String name, Object value) {
		values.put(name, value);
	}

	public Object getPropertyValue(String name) {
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

	/** The factory to register in the office's service manager. */
	public static Object factory() {
		return new Factory();
	}

	static class Factory extends WeakBase implements XSingleComponentFactory, XServiceInfo {

		public Object createInstanceWithContext(XComponentContext context) throws com.sun.star.uno.Exception {
			final OfficeMailMergeHelper helper = new OfficeMailMergeHelper();
			try {
				Class<?> type = Class.forName("com.ibm.symphony.uno.document.XMailMergeHelper", true, //$NON-NLS-1$
						OfficeMailMergeHelper.class.getClassLoader());
				return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type, XPropertySet.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (method.getName().equals("equals") && method.getParameterCount() == 1) { //$NON-NLS-1$
							return Boolean.valueOf(proxy == args[0]);
						}
						for (Method own : OfficeMailMergeHelper.class.getMethods()) {
							if (own.getName().equals(method.getName()) && own.getParameterCount() == method.getParameterCount()) {
								try {
									return own.invoke(helper, args);
								} catch (InvocationTargetException e) {
									throw e.getCause();
								}
							}
						}
						throw new UnsupportedOperationException(method.getName());
					}
				});
			} catch (ClassNotFoundException e) {
				throw new com.sun.star.uno.Exception(e.toString());
			}
		}

		public Object createInstanceWithArgumentsAndContext(Object[] arguments, XComponentContext context)
				throws com.sun.star.uno.Exception {
			return createInstanceWithContext(context);
		}

		public String getImplementationName() {
			return OfficeMailMergeHelper.class.getName();
		}

		public boolean supportsService(String name) {
			return SERVICE_NAME.equals(name);
		}

		public String[] getSupportedServiceNames() {
			return new String[] { SERVICE_NAME };
		}
	}
}
