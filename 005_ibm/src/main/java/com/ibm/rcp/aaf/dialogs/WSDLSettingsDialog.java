/*
 * A JFace title-area dialog that lets the user choose which of a component's wiring properties and
 * actions are shown, by checking rows in two checkbox tables. When the dialog area is built, a
 * modal job asks a component provider for the component's files. WSDL files are parsed by a SAX
 * handler into name/caption pairs, and properties files then replace those captions. The incoming
 * "::"-separated hidden-name strings are split, and every row whose name is not hidden starts
 * checked. On OK, the names of the unchecked rows are joined back with "::" into the two strings
 * that the getters return.
 */
package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.emc.CAEModalJob;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IComponentProvider;
import com.ibm.rcp.aaf.provider.impl.ProviderController;
import com.ibm.rcp.aaf.provider.impl.ProviderData;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WSDLSettingsDialog extends TitleAreaDialog
{
    /**
     * Named after the package rather than the class; each call passes CLASSNAME as its source
     * class, so log records still show where they came from.
     */
    private static final Logger logger;

    static
    {
        Package pkg = WSDLSettingsDialog.class.getPackage();
        logger = Logger.getLogger(pkg.getName());
    }

    private static final String CLASSNAME = WSDLSettingsDialog.class.getName();

    /**
     * Read twice during parsing: its config pairs may name the provider to use, and it is passed
     * to the provider that returns the WSDL and properties files.
     */
    private ComponentData _componentData;
    private String _title;
    private String _message;
    /**
     * Both hidden strings hold names joined by "::". They start as the constructor arguments and
     * are overwritten only in okPressed. getPropsAndActions calls split on them, so they must not
     * be null once the dialog area is built.
     */
    private String _hiddenPropsStr = "";
    private String _hiddenActionsStr = "";

    /**
     * Filled in file order by the parsing step, then edited in place when captions are replaced.
     * Each entry is a NameValuePair of element name and caption, and the list index is the table
     * row index.
     */
    private List _properties = new ArrayList();
    private List _actions = new ArrayList();
    /**
     * Names split from the hidden strings. An empty hidden string yields one empty entry, which
     * never matches, because the handler keeps only operations with a non-empty name.
     */
    private List _hiddenProperties = new ArrayList();
    private List _hiddenActions = new ArrayList();

    /**
     * Each table has two columns: column 0 has no text, so it only holds the check box, and column
     * 1 shows the caption. Each row's data is the NameValuePair it was built from, which okPressed
     * reads back.
     */
    private Table _propertiesTable;
    private Table _actionsTable;
    private Button _selectAllActions;
    private Button _selectAllProps;
    private Button _deselectAllProps;
    private Button _deselectAllActions;

    /**
     * Only stores its arguments; no widgets exist until create runs, so the hidden strings are not
     * parsed here.
     */
    public WSDLSettingsDialog(Shell shell, ComponentData componentData,
            String hiddenPropertiesStr, String hiddenActionsStr)
    {
        super(shell);
        _title = Messages.WSDLSettingsDialog_WiringPropertiesAndActions;
        _message = Messages.WSDLSettingsDialog_UseTheTablesBelowToSpecifyWhichPropertiesAndActionsAppear;
        _componentData = componentData;
        _hiddenPropsStr = hiddenPropertiesStr;
        _hiddenActionsStr = hiddenActionsStr;
    }

    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(_title);
    }

    /**
     * The resize bit must be added before super.create, because the shell is built there and its
     * style is fixed once it exists.
     */
    public void create()
    {
        setShellStyle(getShellStyle() | SWT.RESIZE);
        super.create();
    }

    /**
     * Builds a group per list, each with a table on the left and a select button and a deselect
     * button stacked on the right. It then fills the lists and the tables. The widgets must exist
     * before populateTables runs, because it adds rows and enables the buttons.
     */
    protected Control createDialogArea(Composite parent)
    {
        setTitle(_title);
        setMessage(_message);
        Composite composite = new Composite(parent, SWT.NONE);
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);
        GridLayout layout = new GridLayout();
        layout.marginWidth = 10;
        layout.marginHeight = 10;
        composite.setLayout(layout);

        Group propGroup = new Group(composite, SWT.NONE);
        propGroup.setText(Messages.WSDLSettingsDialog_AvailableProperties);
        data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        propGroup.setLayoutData(data);
        layout = new GridLayout();
        layout.marginWidth = 10;
        layout.marginHeight = 10;
        layout.numColumns = 2;
        propGroup.setLayout(layout);

        // SWT.CHECK puts a check box in each row; a checked row means the property stays visible.
        _propertiesTable = new Table(propGroup, SWT.CHECK | SWT.FULL_SELECTION
                | SWT.BORDER | SWT.V_SCROLL);
        data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.heightHint = 60;
        data.widthHint = 400;
        // Spanning two rows lets the table fill the left column beside both buttons, since the
        // group has two columns.
        data.verticalSpan = 2;
        _propertiesTable.setLayoutData(data);

        _selectAllProps = new Button(propGroup, SWT.None);
        _selectAllProps.setText(Messages.WSDLSettingsDialog_SelectAllProperties);
        // Starts disabled; populateTables enables the pair only when at least one property was
        // found, so an empty table offers no buttons.
        _selectAllProps.setEnabled(false);
        _selectAllProps.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                selectAll(true, _propertiesTable);
            }
        });
        data = new GridData();
        data.horizontalSpan = 1;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.BEGINNING;
        _selectAllProps.setLayoutData(data);

        _deselectAllProps = new Button(propGroup, SWT.None);
        _deselectAllProps.setText(Messages.WSDLSettingsDialog_DeselectAllProperties);
        _deselectAllProps.setEnabled(false);
        _deselectAllProps.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                selectAll(false, _propertiesTable);
            }
        });
        data = new GridData();
        data.horizontalSpan = 1;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.BEGINNING;
        _deselectAllProps.setLayoutData(data);

        TableColumn nameColumn = new TableColumn(_propertiesTable, SWT.NONE);
        nameColumn.pack();
        nameColumn.setWidth(20);
        TableColumn valueColumn = new TableColumn(_propertiesTable, SWT.NONE);
        valueColumn.pack();
        valueColumn.setWidth(390);

        Group actionsGroup = new Group(composite, SWT.NONE);
        actionsGroup.setText(Messages.WSDLSettingsDialog_AvailableActions);
        data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        actionsGroup.setLayoutData(data);
        layout = new GridLayout();
        layout.marginWidth = 10;
        layout.marginHeight = 10;
        layout.numColumns = 2;
        actionsGroup.setLayout(layout);

        _actionsTable = new Table(actionsGroup, SWT.CHECK | SWT.FULL_SELECTION
                | SWT.BORDER | SWT.V_SCROLL);
        data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.heightHint = 60;
        data.widthHint = 400;
        data.verticalSpan = 2;
        _actionsTable.setLayoutData(data);

        _selectAllActions = new Button(actionsGroup, SWT.None);
        _selectAllActions.setText(Messages.WSDLSettingsDialog_SelectAllActions);
        _selectAllActions.setEnabled(false);
        _selectAllActions.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                selectAll(true, _actionsTable);
            }
        });
        data = new GridData();
        data.horizontalSpan = 1;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.BEGINNING;
        _selectAllActions.setLayoutData(data);

        _deselectAllActions = new Button(actionsGroup, SWT.None);
        _deselectAllActions.setText(Messages.WSDLSettingsDialog_DeselectAllActions);
        _deselectAllActions.setEnabled(false);
        _deselectAllActions.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                selectAll(false, _actionsTable);
            }
        });
        data = new GridData();
        data.horizontalSpan = 1;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.BEGINNING;
        _deselectAllActions.setLayoutData(data);

        TableColumn actionNameCol = new TableColumn(_actionsTable, SWT.NONE);
        actionNameCol.pack();
        actionNameCol.setWidth(20);
        TableColumn actionValCol = new TableColumn(_actionsTable, SWT.NONE);
        actionValCol.pack();
        actionValCol.setWidth(390);

        // Order matters: the lists and hidden names must be filled before populateTables reads
        // them to build and check the rows.
        getPropsAndActions();
        populateTables();

        AAFPlugin.addHelpContext(composite, AAFHelpContexts.WIRING);
        // Tooltips are set only when hover help is enabled; the help context on the composite is
        // added either way.
        if (AAFPlugin.isHoverHelpEnabled())
        {
            _actionsTable.setToolTipText(HoverHelpMessages.Wiring_AvailableActions);
            _propertiesTable.setToolTipText(HoverHelpMessages.Wiring_AvailableProperties);
            _selectAllActions.setToolTipText(HoverHelpMessages.Wiring_SelectAllActions);
            _deselectAllActions.setToolTipText(HoverHelpMessages.Wiring_DeselectAllActions);
            _selectAllProps.setToolTipText(HoverHelpMessages.Wiring_SelectAllProperties);
            _deselectAllProps.setToolTipText(HoverHelpMessages.Wiring_DeselectAllProperties);
        }

        return composite;
    }

    /**
     * Sets the check state of every row in the given table. On an empty table it does nothing.
     */
    private void selectAll(boolean select, Table table)
    {
        TableItem[] items = table.getItems();
        for (int i = 0; i < items.length; i++)
        {
            items[i].setChecked(select);
        }
    }

    /**
     * Must read the tables before super.okPressed, which closes the dialog and disposes the
     * widgets. Example: unchecked rows named a and b build "a::b::", which is trimmed to "a::b".
     * With every row checked the result is the empty string, because the trim applies only when
     * the string ends with "::".
     */
    protected void okPressed()
    {
        String hiddenProperties = "";
        for (int i = 0; i < _propertiesTable.getItemCount(); i++)
        {
            TableItem item = _propertiesTable.getItem(i);
            if (!item.getChecked())
            {
                // Relies on populateTables having set a NameValuePair as the data of every row.
                String propertyName = ((NameValuePair) item.getData()).getName();
                hiddenProperties = hiddenProperties + propertyName + "::";
            }
        }
        if (hiddenProperties.endsWith("::"))
        {
            hiddenProperties = hiddenProperties.substring(0, hiddenProperties.length()
                    - "::".length());
        }
        _hiddenPropsStr = hiddenProperties;

        String hiddenActions = "";
        for (int i = 0; i < _actionsTable.getItemCount(); i++)
        {
            TableItem item = _actionsTable.getItem(i);
            if (!item.getChecked())
            {
                String actionName = ((NameValuePair) item.getData()).getName();
                hiddenActions = hiddenActions + actionName + "::";
            }
        }
        if (hiddenActions.endsWith("::"))
        {
            hiddenActions = hiddenActions.substring(0, hiddenActions.length() - "::".length());
        }
        _hiddenActionsStr = hiddenActions;

        super.okPressed();
    }

    /**
     * Returns the constructor value until OK is pressed, so after Cancel the caller gets back what
     * it passed in.
     */
    public String getHiddenProperties()
    {
        return _hiddenPropsStr;
    }

    public String getHiddenActions()
    {
        return _hiddenActionsStr;
    }

    /**
     * parseWSDLFiles blocks until the job ends, so the lists are complete before the hidden names
     * are split. Example: "a::b" splits into a and b.
     */
    private void getPropsAndActions()
    {
        parseWSDLFiles();

        String[] hiddenProps = _hiddenPropsStr.split("::");
        for (int i = 0; i < hiddenProps.length; i++)
        {
            _hiddenProperties.add(hiddenProps[i]);
        }
        String[] hiddenActions = _hiddenActionsStr.split("::");
        for (int i = 0; i < hiddenActions.length; i++)
        {
            _hiddenActions.add(hiddenActions[i]);
        }
    }

    /**
     * Each row is checked unless its name is in the matching hidden list, which is compared by
     * equals. If a name appears twice, both rows take the same check state.
     */
    private void populateTables()
    {
        if (_properties.size() != 0)
        {
            _selectAllProps.setEnabled(true);
            _deselectAllProps.setEnabled(true);
            for (int i = 0; i < _properties.size(); i++)
            {
                TableItem titem = new TableItem(_propertiesTable, SWT.BORDER);
                if (_hiddenProperties.contains(((NameValuePair) _properties.get(i)).getName()))
                {
                    titem.setChecked(false);
                }
                else
                {
                    titem.setChecked(true);
                }
                // Column 1 shows the caption, which may have been replaced from a properties file;
                // the name stays only in the row data.
                titem.setText(1, ((NameValuePair) _properties.get(i)).getValue());
                titem.setData(_properties.get(i));
            }
        }
        if (_actions.size() != 0)
        {
            _selectAllActions.setEnabled(true);
            _deselectAllActions.setEnabled(true);
            for (int i = 0; i < _actions.size(); i++)
            {
                TableItem titem = new TableItem(_actionsTable, SWT.BORDER);
                if (_hiddenActions.contains(((NameValuePair) _actions.get(i)).getName()))
                {
                    titem.setChecked(false);
                }
                else
                {
                    titem.setChecked(true);
                }
                titem.setText(1, ((NameValuePair) _actions.get(i)).getValue());
                titem.setData(_actions.get(i));
            }
        }
    }

    /**
     * Runs provider lookup and parsing as a modal job, then joins it so the caller sees the filled
     * lists. If the config pairs name a provider id, only that provider is asked. Otherwise
     * providers are tried in turn, and the first that returns a non-empty array wins. The progress
     * total is 4 units, but at most 3 are reported before done.
     */
    private void parseWSDLFiles()
    {
        CAEModalJob parseJob = new CAEModalJob(Messages.WSDLSettingsDialog_ParsingWsdl)
        {
            protected IStatus runWithDialog(IProgressMonitor progressMonitor)
            {
                progressMonitor.beginTask(Messages.WSDLSettingsDialog_ParsingWsdl, 4);
                progressMonitor.worked(1);
                File[] files = null;
                String providerId = (String) _componentData.getConfigNameValuePairs().get(
                        "com.ibm.rcp.aaf.provider.id");
                if (providerId == null)
                {
                    // Use the first provider that supplies WSDL files for the component
                    Collection providers = ProviderController.getProviders();
                    Iterator iter = providers.iterator();
                    while (iter.hasNext())
                    {
                        ProviderData pdata = (ProviderData) iter.next();
                        IComponentProvider provider = pdata.getProvider();

                        files = provider.getWSDLForComponent(_componentData);

                        // If no provider returns files, files keeps the last provider's result,
                        // which may be null or empty. Both cases add nothing.
                        if (files != null && files.length > 0)
                        {
                            progressMonitor.worked(1);
                            break;
                        }
                    }
                }
                else
                {
                    IComponentProvider provider = ProviderController
                            .getProviderFromExtensionId(providerId);
                    if (provider != null)
                    {
                        files = provider.getWSDLForComponent(_componentData);

                        progressMonitor.worked(1);
                    }
                }
                if (files != null)
                {
                    // Calls the array overload below, not this method; overload resolution picks
                    // it by the File[] argument.
                    parseWSDLFiles(files);
                }
                progressMonitor.worked(1);
                progressMonitor.done();
                return Status.OK_STATUS;
            }
        };
        parseJob.schedule();
        try
        {
            // If the wait is interrupted, the interruption is only logged, and the method returns
            // with whatever the lists hold.
            parseJob.join();
        }
        catch (InterruptedException e)
        {
            logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Error joing Parsing WSDL job.",
                    e);
        }
    }

    /**
     * A per-file SAX state machine. Flags track whether a binding, an operation and an output
     * element have been entered, and each ended operation yields one pair. Operations with an
     * output element become properties; the others become actions. Example: an operation holding
     * portlet:action name="send" with no caption and no output adds ("send", "send") to actions.
     */
    private class WsdlHandler extends DefaultHandler
    {
        /**
         * Never cleared once set, so every operation after the first binding element is
         * considered.
         */
        boolean inBinding = false;
        boolean inOperation = false;
        boolean isOutput = false;
        String operationName = "";
        String operationCaption = "";
        List actions = new ArrayList();
        List properties = new ArrayList();

        public void startElement(String uri, String localName, String qName, Attributes attributes)
        {
            // The local name is empty when the parser is not namespace-aware, which is the factory
            // default. The qualified name is then used, and it keeps its prefix, which is why the
            // matches below include "portlet:".
            String elementType = localName;
            if (elementType.length() == 0)
            {
                elementType = qName;
            }
            if (elementType.equals("binding"))
            {
                inBinding = true;
            }
            else if (inBinding && elementType.equals("operation"))
            {
                inOperation = true;
            }
            else if (inBinding && inOperation && elementType.equals("portlet:action"))
            {
                operationName = attributes.getValue("name");
                operationCaption = attributes.getValue("caption");
                if (operationCaption == null)
                {
                    operationCaption = operationName;
                }
            }
            else if (elementType.equals("output"))
            {
                isOutput = true;
            }
            else if (isOutput && elementType.equals("portlet:param"))
            {
                operationName = attributes.getValue("name");
                operationCaption = attributes.getValue("caption");
                if (operationCaption == null)
                {
                    operationCaption = operationName;
                }
            }
        }

        /**
         * Only the end of an operation matters: it emits a pair when a name was seen, then resets
         * all per-operation state so the next operation starts clean.
         */
        public void endElement(String uri, String localName, String qName) throws SAXException
        {
            String elementType = localName;
            if (elementType.length() == 0)
            {
                elementType = qName;
            }
            if (elementType.equals("operation"))
            {
                if (operationName.length() > 0)
                {
                    // Covers a caption attribute that is present but empty, which the null check
                    // in startElement lets through.
                    if (operationCaption.length() < 1)
                    {
                        operationCaption = operationName;
                    }
                    NameValuePair tmp = new NameValuePair(operationName, operationCaption);
                    if (isOutput)
                    {
                        properties.add(tmp);
                    }
                    else
                    {
                        actions.add(tmp);
                    }
                }
                operationName = "";
                operationCaption = "";
                inOperation = false;
                isOutput = false;
            }
        }
    }

    /**
     * Handles each file by the text in its path. A path containing ".wsdl" is parsed for pairs,
     * and a path containing ".properties" replaces captions. A path containing both goes through
     * both branches. Files that do not exist are skipped.
     */
    private void parseWSDLFiles(File[] files)
    {
        for (int i = 0; i < files.length; ++i)
        {
            File file = files[i];
            if (file.exists() && file.getPath().indexOf(".wsdl") != -1)
            {
                // A new handler per file keeps one file's flags from leaking into the next.
                WsdlHandler handler = new WsdlHandler();
                BufferedInputStream in = null;
                try
                {
                    in = new BufferedInputStream(new FileInputStream(file));
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    // Turns off external general and parameter entities, so the parser does not
                    // load external resources that a WSDL refers to.
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    SAXParser parser = factory.newSAXParser();
                    parser.parse(in, handler);

                    // Pairs are copied only after parse returns, so a file that fails partway adds
                    // nothing. The error is logged and the loop goes on to the next file.
                    List actions = handler.actions;
                    List properties = handler.properties;
                    for (int j = 0; j < actions.size(); j++)
                    {
                        NameValuePair pair = (NameValuePair) actions.get(j);
                        _actions.add(pair);
                        logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Found action: "
                                + pair.getName());
                    }
                    for (int j = 0; j < properties.size(); j++)
                    {
                        NameValuePair pair = (NameValuePair) properties.get(j);
                        _properties.add(pair);
                        logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Found property: "
                                + pair.getName());
                    }
                }
                catch (IOException e)
                {
                    logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Error Parsing WSDL", e);
                }
                catch (ParserConfigurationException e)
                {
                    logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Error Parsing WSDL", e);
                }
                catch (SAXException e)
                {
                    logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Error Parsing WSDL", e);
                }
                finally
                {
                    if (in != null)
                    {
                        try
                        {
                            in.close();
                        }
                        catch (IOException e)
                        {
                            logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Error closing file", e);
                        }
                    }
                }
            }
            // Only pairs already in the lists can be renamed, so a properties file that comes
            // before the WSDL files in the array changes nothing.
            if (file.exists() && file.getPath().indexOf(".properties") != -1)
            {
                // Replace captions with the values found in the properties file
                BufferedReader reader = null;
                try
                {
                    // FileReader uses the platform default encoding, and lines are read raw,
                    // without the escape handling of java.util.Properties.
                    reader = new BufferedReader(new FileReader(file));
                    String line = null;
                    while ((line = reader.readLine()) != null)
                    {
                        for (int j = 0; j < _actions.size(); j++)
                        {
                            NameValuePair tmp = (NameValuePair) _actions.get(j);
                            String toMatch = tmp.getValue();
                            // A plain substring test: the caption followed by "=" may appear
                            // anywhere in the line. The new caption is everything after the line's
                            // first "=". Example: pair ("send", "send.label") and the line
                            // "send.label=Send order" give the caption "Send order". Later lines
                            // are then matched against that new caption.
                            if (line.indexOf(toMatch + "=") != -1)
                            {
                                String newCaption = line.substring(line.indexOf("=") + 1);
                                // The pair is replaced rather than edited, so the name stays the
                                // same and the hidden lists, which are keyed by name, still apply.
                                // The replacement is put back at the same index, so the table
                                // order is kept.
                                _actions.remove(j);
                                NameValuePair newTmp = new NameValuePair(tmp.getName(), newCaption);
                                _actions.add(j, newTmp);
                            }
                        }
                        // Properties get the same in-place replacement by index as the actions
                        // above.
                        for (int j = 0; j < _properties.size(); j++)
                        {
                            NameValuePair tmp = (NameValuePair) _properties.get(j);
                            String toMatch = tmp.getValue();
                            if (line.indexOf(toMatch + "=") != -1)
                            {
                                String newCaption = line.substring(line.indexOf("=") + 1);
                                _properties.remove(j);
                                NameValuePair newTmp = new NameValuePair(tmp.getName(), newCaption);
                                _properties.add(j, newTmp);
                            }
                        }
                    }
                }
                catch (FileNotFoundException e)
                {
                    logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Error Parsing WSDL", e);
                }
                catch (IOException e)
                {
                    logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Error Parsing WSDL", e);
                }
                finally
                {
                    if (reader != null)
                    {
                        try
                        {
                            reader.close();
                        }
                        catch (IOException e)
                        {
                            logger.logp(Level.FINEST, CLASSNAME, "parseWSDLFiles", "Error closing file", e);
                        }
                    }
                }
            }
        }
    }
}
