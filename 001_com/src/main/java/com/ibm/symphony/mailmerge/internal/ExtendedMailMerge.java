/*
 * Exposes a mail merge engine as a UNO component that callers drive by named properties, data
 * source calls and dispatch requests. Property writes go to setters on one MailMerge instance, and
 * print options go to one MailMergePrintOption. Property reads come back from the same two
 * objects. The openDataSource variants and execute forward to the engine and rethrow its
 * MailMergeException as a UNO Exception. dispatchWithNotification runs either the side bar or the
 * merge inside an Eclipse job, then reports the outcome to a result listener. The engine's model
 * is watched, so disposing the document also disposes the engine.
 */
package com.ibm.symphony.mailmerge.internal;

import com.ibm.symphony.mailmerge.services.MailMerge;
import com.ibm.symphony.mailmerge.services.MailMergeDataSource;
import com.ibm.symphony.mailmerge.services.MailMergeException;
import com.ibm.symphony.mailmerge.services.MailMergePrintOption;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.mailmerge.util.PropertySet;
import com.ibm.symphony.uno.document.MailMergeFieldMap;
import com.ibm.symphony.uno.document.MailMergeType;
import com.ibm.symphony.uno.document.XExtendedMailMerge;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.comp.loader.FactoryHelper;
import com.sun.star.frame.DispatchResultEvent;
import com.sun.star.frame.XDispatchResultListener;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XNotifyingDispatch;
import com.sun.star.frame.XStatusListener;
import com.sun.star.lang.EventObject;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XEventListener;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleServiceFactory;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.URL;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.progress.UIJob;

/**
 * UNO component that wraps a single MailMerge engine, which every property accessor, data source
 * call and dispatch on this instance shares.
 */
public class ExtendedMailMerge extends PropertySet implements
		XExtendedMailMerge, XNotifyingDispatch, XServiceInfo, XComponent {
	private static Logger logger = Logger.getLogger(ExtendedMailMerge.class
			.getPackage().getName());

	public static final String SERVICE_NAME = "com.ibm.symphony.uno.document.ExtendedMailMerge";

	private static final int PROPERTY_ID = 1;
	private MailMerge mailMerge = null;
	private MailMergePrintOption options = null;
	/**
	 * Kept in a field so the exact instance added to a model can later be removed from it. When
	 * the model is disposed, the engine is disposed with it. Any failure is only logged as a
	 * warning, so it does not escape from the model's own disposal.
	 */
	private XEventListener xEventListener = new XEventListener() {
		public void disposing(EventObject event) {
			try {
				mailMerge.dispose();
			} catch (Throwable e) {
				logger.log(Level.WARNING, e.getMessage());
			}
		}
	};

	/**
	 * Registers 30 property names with ids 1 to 30, all with the same attribute value.
	 * Registration is separate from handling: setPropertyValue and getPropertyValue below test
	 * names themselves. A new property needs a branch there as well as a line here.
	 */
	public ExtendedMailMerge() {
		// setup all properties
		mailMerge = new MailMerge();
		options = new MailMergePrintOption();

		registerProperty("Model", 1, Type.ANY,
				(short) 256);
		registerProperty("DocumentURL", 2, Type.STRING,
				(short) 256);
		registerProperty("ActiveConnection", 3, Type.ANY,
				(short) 256);
		registerProperty("EscapeProcessing", 4, Type.BOOLEAN,
				(short) 256);
		registerProperty("ResultSet", 5, Type.ANY,
				(short) 256);
		registerProperty("DataSourceName", 6, Type.STRING,
				(short) 256);
		registerProperty("Command", 7, Type.STRING,
				(short) 256);
		registerProperty("CommandType", 8, Type.LONG,
				(short) 256);
		registerProperty("Filter", 9, Type.STRING,
				(short) 256);
		registerProperty("OutputType", 10, Type.LONG,
				(short) 256);
		registerProperty("Selection", 11, Type.ANY,
				(short) 256);
		registerProperty("OutputFrom", 12, Type.LONG,
				(short) 256);
		registerProperty("OutputTo", 13, Type.LONG,
				(short) 256);
		registerProperty("FieldMaps", 14, Type.ANY,
				(short) 256);
		registerProperty("SaveAsOneFile", 15, Type.BOOLEAN,
				(short) 256);
		registerProperty("IsMailMergeSilent", 16, Type.BOOLEAN,
				(short) 256);
		registerProperty("OutputURL", 17, Type.STRING,
				(short) 256);
		registerProperty("OutputFilterName", 18, Type.STRING,
				(short) 256);
		registerProperty("FileNamePrefix", 19, Type.STRING,
				(short) 256);
		registerProperty("FileNameColumn", 20, Type.STRING,
				(short) 256);
		registerProperty("FileNameExtension", 21, Type.STRING,
				(short) 256);
		registerProperty("MailSendTo", 22, Type.STRING,
				(short) 256);
		registerProperty("MailCopyTo", 23, Type.ANY,
				(short) 256);
		registerProperty("MailBlindCopyTo", 24, Type.ANY,
				(short) 256);
		registerProperty("MailSubject", 25, Type.STRING,
				(short) 256);
		registerProperty("MailAttachmentName", 26, Type.STRING,
				(short) 256);
		registerProperty("SinglePrintJobs", 27, Type.BOOLEAN,
				(short) 256);
		registerProperty("CopyCount", 28, Type.LONG,
				(short) 256);
		registerProperty("Collate", 29, Type.BOOLEAN,
				(short) 256);
		registerProperty("Pages", 30, Type.STRING,
				(short) 256);

	}

	/**
	 * Each branch matches only when both the name and the Java type of the value fit. A known name
	 * with the wrong type falls through to UnknownPropertyException. For example, "OutputFrom"
	 * given a Short matches no branch and is reported as unknown, not as a bad value.
	 */
	public void setPropertyValue(String propertyName, Object propertyValue)
			throws UnknownPropertyException, PropertyVetoException,
			com.sun.star.lang.IllegalArgumentException, WrappedTargetException {
		// Null is rejected up front, so none of the instanceof tests below ever sees a null value.
		if (propertyName == null || propertyValue == null)
			throw new com.sun.star.lang.IllegalArgumentException(
					"Property Name or Value is NULL");

		if (propertyName.equals("Model")) {
			XModel model = null;
			try {
				// Values may arrive wrapped in a UNO Any or as a raw UNO object, so each form is
				// converted to XModel its own way.
				if (propertyValue instanceof Any) {
					model = (XModel) AnyConverter.toObject(XModel.class,
							(Any) propertyValue);
				} else {
					model = UnoRuntime.queryInterface(XModel.class,
							propertyValue);
				}
				// The listener is detached from the previous model before the new value is
				// checked. After a failed assignment the old model is no longer watched, but the
				// engine still holds it.
				if (mailMerge.getXModel() != null) {
					mailMerge.getXModel().removeEventListener(xEventListener);
				}
				if (model == null) {
					throw new com.sun.star.lang.IllegalArgumentException(
							"Error value for property: Model");
				}
				model.addEventListener(xEventListener);
				mailMerge.setXModel(model);
			} catch (Throwable e) {
				throw new com.sun.star.lang.IllegalArgumentException(
						"Error value for property: Model");
			}
		}

		else if (propertyName.equals("DocumentURL")
				&& propertyValue instanceof String)
			mailMerge.setSourceDocURL((String) propertyValue);

		else if (propertyName.equals("OutputType")
				&& (propertyValue instanceof Short || propertyValue instanceof Integer)) {
			// Both Short and Integer are accepted and narrowed to short. An Integer outside the
			// short range would wrap around before the check below.
			int outputType = ((Number) propertyValue).intValue();
			// verify input
			if (outputType == MailMergeType.FILE || outputType == MailMergeType.MAILING
					|| outputType == MailMergeType.PRINTER) {
				mailMerge.setMailMergeType(new Short((short) outputType));
			} else {
				// An unsupported type overwrites any earlier valid type with 0 before throwing, so
				// a failed set does not leave the previous choice in place.
				mailMerge.setMailMergeType(new Short((short) 0));
				throw new com.sun.star.lang.IllegalArgumentException(
						"Error mail merge output type");
			}
		}

		else if (propertyName.equals("Selection")) {
			// UNO sequences often arrive as Object[]. Entries that are not Integer stay null in
			// the copy, so {1, "x", 3} becomes {1, null, 3} with its length kept.
			if (propertyValue instanceof Object[]) {
				int len = ((Object[]) propertyValue).length;
				Object[] objs = (Object[]) propertyValue;
				Integer[] selections = new Integer[len];
				for (int i = 0; i < len; i++) {
					if (objs[i] instanceof Integer)
						selections[i] = (Integer) objs[i];
				}
				mailMerge.setSelections(selections);
			} else if (propertyValue instanceof Integer[])
				mailMerge.setSelections((Integer[]) propertyValue);
		}

		else if (propertyName.equals("OutputFrom")
				&& propertyValue instanceof Integer)
			mailMerge.setOutputFrom((Integer) propertyValue);
		else if (propertyName.equals("OutputTo")
				&& propertyValue instanceof Integer)
			mailMerge.setOutputTo((Integer) propertyValue);

		else if (propertyName.equals("FieldMaps")
				&& propertyValue instanceof MailMergeFieldMap[])
			mailMerge.setMailMergeFieldMap((MailMergeFieldMap[]) propertyValue);

		else if (propertyName.equals("SaveAsOneFile")
				&& propertyValue instanceof Boolean)
			mailMerge.setMergeAsOneFile((Boolean) propertyValue);
		else if (propertyName.equals("IsMailMergeSilent")
				&& propertyValue instanceof Boolean)
			mailMerge.setIsMergeSilent((Boolean) propertyValue);
		else if (propertyName.equals("OutputURL")
				&& propertyValue instanceof String)
			mailMerge.setOutputURL((String) propertyValue);
		else if (propertyName.equals("OutputFilterName")
				&& propertyValue instanceof String)
			mailMerge.setFileFilterName((String) propertyValue);
		else if (propertyName.equals("FileNamePrefix")
				&& propertyValue instanceof String)
			mailMerge.setFilePrefixName((String) propertyValue);
		else if (propertyName.equals("FileNameColumn")
				&& propertyValue instanceof String)
			mailMerge.setFieldForFileName((String) propertyValue);

		else if (propertyName.equals("MailSendTo")
				&& propertyValue instanceof String)
			mailMerge.setMailAddressFieldName((String) propertyValue);

		else if (propertyName.equals("MailCopyTo")
				&& propertyValue instanceof String[])
			mailMerge.setMailCopyTo((String[]) propertyValue);
		else if (propertyName.equals("MailBlindCopyTo")
				&& propertyValue instanceof String[])
			mailMerge.setMailBlindCopyTo((String[]) propertyValue);
		else if (propertyName.equals("MailSubject")
				&& propertyValue instanceof String)
			mailMerge.setMailSubject((String) propertyValue);
		else if (propertyName.equals("MailAttachmentName")
				&& propertyValue instanceof String)
			mailMerge.setMailAttachmentName((String) propertyValue);
		else if (propertyName.equals("SinglePrintJobs")
				&& propertyValue instanceof Boolean)
			mailMerge.setIsSinglePrintJobs((Boolean) propertyValue);

		else if (propertyName.equals("PrintOption")
				&& propertyValue instanceof PropertyValue[]) {
			// Only CopyCount (Short), IsCollate (Boolean) and Pages (String) are read, and null or
			// unrecognised entries are skipped. The same options object is reused on every call,
			// so a value set earlier persists unless a later call overrides it.
			PropertyValue[] props = (PropertyValue[]) propertyValue;
			PropertyValue prop = null;
			if (props != null) {
				int len = props.length;
				for (int i = 0; i < len; i++) {
					prop = props[i];
					if (prop != null) {
						if ("CopyCount".equals(prop.Name)
								&& prop.Value instanceof Short)
							options.setCopyCount((Short) prop.Value);
						else if ("IsCollate".equals(prop.Name)
								&& prop.Value instanceof Boolean)
							options.setIsCollate((Boolean) prop.Value);
						else if ("Pages".equals(prop.Name)
								&& prop.Value instanceof String)
							options.setPages((String) prop.Value);
					}
				}
				// The shared options object is handed to the engine again after each PrintOption
				// write.
				mailMerge.setMailMergePrintOptions(options);
			}
		}

		else if (propertyName.equals("MainFrame")) {
			// Same conversion as for Model, but any frame produced is stored as is, with no
			// listener attached.
			XFrame frame = null;
			try {
				if (propertyValue instanceof Any) {
					frame = (XFrame) AnyConverter.toObject(XFrame.class,
							(Any) propertyValue);
				} else {
					frame = UnoRuntime.queryInterface(XFrame.class,
							propertyValue);
				}
				mailMerge.setMainFrame(frame);
			} catch (Throwable e) {
				throw new com.sun.star.lang.IllegalArgumentException(
						"Error value for property: Model");
			}
		}
		else
			throw new UnknownPropertyException("UnknownProperty:"
					+ propertyName);
	}

	/**
	 * "Fields" can only be read; no setter branch handles it. The data source properties are
	 * derived from the engine's current data source each time. With none open, ResultSet is null,
	 * DataSourceName and Command are "", and CommandType is 0. "IsCollate" and "Collate" both read
	 * the same option.
	 */
	public Object getPropertyValue(String propertyName)
			throws UnknownPropertyException, WrappedTargetException {
		Object returnObj = null;
		if (propertyName != null) {
			if (propertyName.equals("Fields")) {
				returnObj = mailMerge.getMailMergeFields();
			} else if (propertyName.equals("Model")) {
				returnObj = mailMerge.getXModel();
			} else if (propertyName.equals("DocumentURL")) {
				returnObj = mailMerge.getSourceDocURL();
			}else if (propertyName.equals("ResultSet")) {
				MailMergeDataSource mmSource = mailMerge.getDataSource();
				// Reads the row set from the open data source rather than from a stored property.
				returnObj = (mmSource == null) ? null : mmSource.getRowSet();
			}else if (propertyName.equals("DataSourceName")) {
				MailMergeDataSource mmSource = mailMerge.getDataSource();
				returnObj = (mmSource == null) ? "" : mmSource.getName();
			}else if (propertyName.equals("Command")) {
				MailMergeDataSource mmSource = mailMerge.getDataSource();
				returnObj = (mmSource == null) ? "" : mmSource.getCommand();
			}else if (propertyName.equals("CommandType")) {
				MailMergeDataSource mmSource = mailMerge.getDataSource();
				returnObj = (mmSource == null) ? new Integer(0) : mmSource.getCommandType();
			}

			else if (propertyName.equals("OutputType")) {
				returnObj = mailMerge.getMailMergeType();
			}

			else if (propertyName.equals("Selection")) {
				returnObj = mailMerge.getSelections();
			} else if (propertyName.equals("OutputFrom")) {
				returnObj = mailMerge.getOutputFrom();
			} else if (propertyName.equals("OutputTo")) {
				returnObj = mailMerge.getOutputTo();
			} else if (propertyName.equals("FieldMaps")) {
				returnObj = mailMerge.getMailMergeFieldMap();
			} else if (propertyName.equals("SaveAsOneFile")) {
				returnObj = mailMerge.getMergeAsOneFile();
			} else if (propertyName.equals("IsMailMergeSilent")) {
				returnObj = mailMerge.getIsMergeSilent();
			} else if (propertyName.equals("OutputURL")) {
				returnObj = mailMerge.getOutputURL();
			} else if (propertyName.equals("OutputFilterName")) {
				returnObj = mailMerge.getFileFilterName();
			} else if (propertyName.equals("FileNamePrefix")) {
				returnObj = mailMerge.getFilePrefixName();
			} else if (propertyName.equals("FileNameColumn")) {
				returnObj = mailMerge.getFieldForFileName();
			} else if (propertyName.equals("MailSendTo")) {
				returnObj = mailMerge.getMailAddressFieldName();
			} else if (propertyName.equals("MailCopyTo")) {
				returnObj = mailMerge.getMailCopyTo();
			} else if (propertyName.equals("MailBlindCopyTo")) {
				returnObj = mailMerge.getMailBlindCopyTo();
			} else if (propertyName.equals("MailSubject")) {
				returnObj = mailMerge.getMailSubject();
			} else if (propertyName.equals("MailAttachmentName")) {
				returnObj = mailMerge.getMailAttachmentName();
			} else if (propertyName.equals("SinglePrintJobs")) {
				returnObj = mailMerge.getIsSinglePrintJobs();
			} else if (propertyName.equals("CopyCount")) {
				// CopyCount, Collate and Pages come from the shared print options, which are
				// filled only through the PrintOption property.
				returnObj = options.getCopyCount();
			} else if (propertyName.equals("IsCollate") || propertyName.equals("Collate")) {
				returnObj = options.getIsCollate();
			} else if (propertyName.equals("Pages")) {
				returnObj = options.getPages();
			} else {
				throw new UnknownPropertyException("UnknownProperty: "
						+ propertyName);
			}
		} else
			throw new UnknownPropertyException("Property Name is NULL");

		return returnObj;
	}

	/**
	 * Opens a data source by file name alone. Only the message of an engine failure survives the
	 * conversion to a UNO Exception.
	 */
	public void openDataSource(String fileName) throws com.sun.star.uno.Exception {
		try {
			mailMerge.openDataSource(fileName);
		} catch (MailMergeException e) {
			throw new com.sun.star.uno.Exception(e.getMessage());
		}
	}

	public void openDataSourceWithCommand(String fileName, String command,
			int commandType) throws com.sun.star.uno.Exception {
		try {
			// The UNO long command type is boxed into an Integer for the engine call.
			mailMerge.openDataSource(fileName, command, new Integer(
					commandType));
		} catch (MailMergeException e) {
			throw new com.sun.star.uno.Exception(e.getMessage());
		}
	}

	public void openDataSourceWithProperty(String fileName, String command,
			int commandType, PropertyValue[] infoProperties)
			throws com.sun.star.uno.Exception {
		try {
			// Same forwarding as above, plus the extra connection properties passed through to the
			// engine unchanged.
			mailMerge.openDataSource(fileName, infoProperties, command,
					new Integer(commandType));
		} catch (MailMergeException e) {
			throw new com.sun.star.uno.Exception(e.getMessage());
		}
	}

	public void showMailMergeSideBar(boolean doMailMerge) throws com.sun.star.uno.Exception {
		try {
			mailMerge.showMailMergeSideBar(doMailMerge);
		} catch (MailMergeException e) {
			throw new com.sun.star.uno.Exception(e.getMessage());
		}
	}

	/**
	 * Checks the output type again here because it may never have been set (null), or may have
	 * been reset to 0 by a rejected OutputType write. Either way the merge fails before the engine
	 * is called.
	 */
	public void execute() throws com.sun.star.uno.Exception {
		Short outputType = mailMerge.getMailMergeType();
		if (outputType == null
				|| !(outputType == MailMergeType.FILE || outputType == MailMergeType.MAILING || outputType == MailMergeType.PRINTER)) {
			throw new com.sun.star.uno.Exception(
					"Error mail merge output type");
		} else {
			try {
				mailMerge.execute();
			} catch (MailMergeException e) {
				throw new com.sun.star.uno.Exception(e.getMessage());
			}
		}
	}

	// XNotifyingDispatch
	public void dispatchWithNotification(final URL url,
			final PropertyValue[] propertyvalues,
			final XDispatchResultListener listener) {
		// Only the first property value selects the action. Any further entries are ignored.
		PropertyValue propValue = null;
		if (propertyvalues != null && propertyvalues.length > 0) {
			propValue = propertyvalues[0];
		}
		if (propValue != null) {
			// The action name is matched case-insensitively, so "showsidebar" also opens the side
			// bar.
			if ("ShowSideBar".equalsIgnoreCase(propValue.Name)) {
				Object valueObjarr = propValue.Value;
				if (valueObjarr instanceof Boolean) {
					try {
						// Records the main frame's name before the side bar opens. Any failure
						// here is swallowed, so the side bar is still scheduled.
						if (mailMerge != null && mailMerge.getMainFrame() != null) {
							MailMergeUtil.insertFrameName(mailMerge.getMainFrame().getName());
						}
					} catch (Throwable t) {
					}
					final boolean showPreview = ((Boolean) valueObjarr).booleanValue();
					// Runs on the UI thread. The finally block makes sure the listener always
					// hears back: State 1 on success, or State 0 with the error in Result. The job
					// itself always reports OK, so errors reach only the listener.
					UIJob showSidebarUIJob = new UIJob("Opening mail merge side bar") {
						public IStatus runInUIThread(IProgressMonitor monitor) {
							final DispatchResultEvent event = new DispatchResultEvent();
							try {
								showMailMergeSideBar(showPreview);
								event.State = 1;
							} catch (Throwable e) {
								event.State = 0;
								event.Result = new com.sun.star.uno.Exception(e.getMessage());
							} finally{
								if (listener != null)
									listener.dispatchFinished(event);
							}
							return Status.OK_STATUS;
						}
					};
					// A system job does not appear in the workbench progress views. The method
					// returns before the job runs.
					showSidebarUIJob.setSystem(true);
					showSidebarUIJob.schedule();
				} else {
					// call back notification
					if (listener != null) {
						final DispatchResultEvent event = new DispatchResultEvent();
						event.State = 0;
						listener.dispatchFinished(event);
					}
				}
			}else if("Execute".equalsIgnoreCase(propValue.Name)){
				// create job to execute
				Job executeJob = new Job("Executing mail merge") {
					public IStatus run(IProgressMonitor monitor) {
						final DispatchResultEvent event = new DispatchResultEvent();
						try {
							execute();
							event.State = 1;
						} catch (Throwable e) {
							event.State = 0;
							event.Result = new com.sun.star.uno.Exception(e.getMessage());
						} finally{
							if (listener != null)
								listener.dispatchFinished(event);
						}
						return Status.OK_STATUS;
					}
				};
				executeJob.setSystem(true);
				executeJob.schedule();
			}else{
				// An unrecognised action name fails at once with State 0.
				if (listener != null) {
					final DispatchResultEvent event = new DispatchResultEvent();
					event.State = 0;
					listener.dispatchFinished(event);
				}
			}
		} else {
			// call back notification
			if (listener != null) {
				final DispatchResultEvent event = new DispatchResultEvent();
				event.State = 0;
				listener.dispatchFinished(event);
			}
		}
	}

	/**
	 * Plain dispatch does nothing; only dispatchWithNotification carries out requests.
	 */
	public void dispatch(URL URL, PropertyValue[] propertyvalues) {
		return;
	}

	// XDispatch
	public void addStatusListener(XStatusListener status, URL URL) {
		return;
	}

	public void removeStatusListener(XStatusListener status, URL URL) {
		return;
	}	

	@Override
    public void dispose() {
		// Does not touch the engine; that engine is disposed through the model listener.
		super.dispose();
	}
	
	public String getImplementationName() {
		return this.getClass().getName();
	}

	/**
	 * Exact, case-sensitive comparison against the single service name.
	 */
	public boolean supportsService(String sname) {
		if (sname.equals(SERVICE_NAME))
			return true;
		else
			return false;
	}

	/**
	 * Builds a one-element array holding the single service name on each call.
	 */
	public String[] getSupportedServiceNames() {
		String[] serviceNames = new String[1];
		serviceNames[0] = SERVICE_NAME;
		return serviceNames;
	}

	/**
	 * Loader entry point. It returns a factory only when the name equals SERVICE_NAME, and null
	 * for any other name.
	 */
	public static XSingleServiceFactory __getServiceFactory(String implName,
			XMultiServiceFactory multiFactory, XRegistryKey regKey) {
		XSingleServiceFactory xSingleServiceFactory = null;

		if (implName.equals(ExtendedMailMerge.SERVICE_NAME)) {
			xSingleServiceFactory = FactoryHelper.getServiceFactory(
					ExtendedMailMerge.class, ExtendedMailMerge.SERVICE_NAME,
					multiFactory, regKey);
		}
		return xSingleServiceFactory;
	}
}
