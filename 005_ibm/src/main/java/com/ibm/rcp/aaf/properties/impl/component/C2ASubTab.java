/*
 * Shows a two-column table of the component's actions and the content type each is mapped to, with
 * buttons to map or unmap the selected action. Mappings exist only in the property manager:
 * getMappings decodes and parses the numbered preferences into an ordered action-to-target map,
 * mapSelected and deleteSelected edit that map, and setMappings rewrites the slots from it.
 * refresh rebuilds the table from the current action list and a fresh read. It runs when the
 * controls are built, the actions arrive, the tab activates or the property manager changes, since
 * any of these may come first.
 */
package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.MapContentTypesDialog;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.xml.sax.InputSource;

/**
 * The live text sub tab of the wiring settings: which content type (and property) of recognised
 * text runs which action of the component. Each mapping is a component preference under
 * "com.ibm.rcp.aaf.c2a", a Base64 plug-in fragment whose extension id holds, Base64 encoded,
 * "__instanceID__:action:contentType/property"; C2AXmlHandler reads it back.
 */
public class C2ASubTab extends AbstractPropertyTab {

	private static final String CLAZZ = C2ASubTab.class.getName();

	private static final Logger _logger = Logger.getLogger(CLAZZ);

	/**
	 * Preferences are keyed by this prefix plus a slot index from 0, and the same string is the
	 * extension point written into each stored fragment.
	 */
	static final String PREF_PREFIX = "com.ibm.rcp.aaf.c2a"; //$NON-NLS-1$

	/** The extension point the host's content types (recognisers of live text) are declared on. */
	static final String CONTENT_TYPES = "com.ibm.rcp.content.contentTypes"; //$NON-NLS-1$

	private final String _entityId;

	/**
	 * Action ids kept apart from the widgets, so ones reported before the table exists are shown
	 * once it is built.
	 */
	private final List _actions = new ArrayList();

	private Table _table;

	private Button _mapButton;

	private Button _deleteButton;

	/** A content type of live text and the properties it recognises. */
	public static class ContentType {

		private final String _id;

		private final String _name;

		private final List _children = new ArrayList();

		public ContentType(String id, String name) {
			_id = id;
			_name = name;
		}

		public String getId() {
			return _id;
		}

		public String getName() {
			return _name;
		}

		public List getChildren() {
			return _children;
		}

		public boolean hasChildren() {
			return !_children.isEmpty();
		}
	}

	/** One property of a content type. */
	public static class ContentTypeProp {

		private final ContentType _type;

		private final String _name;

		public ContentTypeProp(ContentType type, String name) {
			_type = type;
			_name = name;
		}

		public ContentType getType() {
			return _type;
		}

		public String getName() {
			return _name;
		}
	}

	public C2ASubTab(String entityId) {
		_entityId = entityId;
	}

	public void activating() {
		refresh();
	}

	/** Shows the component's actions; called once the broker has reported them. */
	public void populateTable(List actions) {
		// Copies the given list, so later changes to the caller's list do not appear here.
		_actions.clear();
		_actions.addAll(actions);
		refresh();
	}

	public Control createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		Label desc = new Label(comp, SWT.WRAP);
		desc.setText(Messages.C2ATab_Desc1);
		desc.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		_table = new Table(comp, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		_table.setHeaderVisible(true);
		_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));
		new TableColumn(_table, SWT.NONE).setWidth(160);
		new TableColumn(_table, SWT.NONE).setWidth(200);
		_mapButton = new Button(comp, SWT.PUSH);
		_mapButton.setText(Messages.C2ATab_MapContentType);
		_mapButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		_mapButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				mapSelected();
			}
		});
		_deleteButton = new Button(comp, SWT.PUSH);
		_deleteButton.setText(Messages.C2ATab_Delete);
		_deleteButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		_deleteButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deleteSelected();
			}
		});
		refresh();
		return comp;
	}

	/** The mappings stored in the component's preferences: action id to "contentType/property". */
	Map getMappings() {
		Map result = new LinkedHashMap();
		// Reads slots from 0 upward; the first missing preference ends the scan, at most 1000
		// slots are read, and with no property manager the map is empty.
		for (int i = 0; propMgr != null && i < 1000; i++) {
			String value = propMgr.getProperty(PREF_PREFIX + i);
			if (value == null) {
				break;
			}
			// Empty strings are slots blanked by setMappings; they are skipped rather than ending
			// the scan, so later slots still count.
			if (value.length() == 0) {
				continue;
			}
			try {
				C2AXmlHandler handler = new C2AXmlHandler();
				SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(TopologyUtil.decodeB64(value))), handler);
				// The target is the content type alone or type and property joined by "/"; e.g.
				// type "T" with property "p" gives "T/p", with no property just "T".
				String target = handler.getContentType() + (handler.getContentTypeProp() == null ? "" : "/" + handler.getContentTypeProp()); //$NON-NLS-1$ //$NON-NLS-2$
				// A later slot with the same action id replaces the earlier target but keeps the
				// first slot's position in the map order.
				result.put(handler.getActionID(), target);
			} catch (Exception e) {
				// A slot that fails to decode or parse is logged and skipped; the slots after it
				// are still read.
				_logger.logp(Level.WARNING, CLAZZ, "getMappings", e.getLocalizedMessage(), e); //$NON-NLS-1$
			}
		}
		return result;
	}

	/** Stores the mappings back, one preference each, clearing the ones left over. */
	void setMappings(Map mappings) {
		// Entries go to slots 0 to n-1 in the map's iteration order, so the map's insertion order
		// becomes the slot order.
		int i = 0;
		for (Iterator it = mappings.entrySet().iterator(); it.hasNext(); i++) {
			Map.Entry e = (Map.Entry) it.next();
			String id = TopologyUtil.encodeB64("__instanceID__:" + e.getKey() + ":" + e.getValue()); //$NON-NLS-1$ //$NON-NLS-2$
			String xml = "<plugin><extension point=\"" + PREF_PREFIX + "\" id=\"" + id + "\"/></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			propMgr.setProperty(PREF_PREFIX + i, TopologyUtil.encodeB64(xml));
		}
		// Blanks old slots after the last one written, up to the first missing preference; e.g.
		// three stored mappings with one deleted rewrite slots 0 and 1, set slot 2 to "" and stop
		// at slot 3.
		for (; propMgr.getProperty(PREF_PREFIX + i) != null; i++) {
			propMgr.setProperty(PREF_PREFIX + i, ""); //$NON-NLS-1$
		}
	}

	/** The content types the host declares. */
	static Map getContentTypes() {
		Map types = new LinkedHashMap();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Without an extension registry no types are found, and mapSelected reports the empty
		// result to the user.
		IConfigurationElement[] elements = registry == null ? new IConfigurationElement[0] : registry.getConfigurationElementsFor(CONTENT_TYPES);
		for (int i = 0; i < elements.length; i++) {
			ContentType type = new ContentType(elements[i].getAttribute("id"), elements[i].getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
			IConfigurationElement[] props = elements[i].getChildren("property"); //$NON-NLS-1$
			for (int j = 0; j < props.length; j++) {
				type.getChildren().add(new ContentTypeProp(type, props[j].getAttribute("name"))); //$NON-NLS-1$
			}
			// Keyed by id in registry order; a second declaration with the same id replaces the
			// first one's value.
			types.put(type.getId(), type);
		}
		return types;
	}

	private void refresh() {
		// Does nothing until createControl has built the table, or after it is disposed, so
		// earlier calls from populateTable, activating and setPropertyManager only fill state.
		if (_table == null || _table.isDisposed()) {
			return;
		}
		_table.removeAll();
		Map mappings = getMappings();
		for (Iterator it = _actions.iterator(); it.hasNext();) {
			String action = String.valueOf(it.next());
			TableItem item = new TableItem(_table, SWT.NONE);
			// An action with no stored mapping shows an empty second column.
			item.setText(new String[] { action, mappings.containsKey(action) ? (String) mappings.get(action) : "" }); //$NON-NLS-1$
			item.setData(action);
		}
		// With no actions both buttons are disabled, and a message says so if a message provider
		// is set.
		boolean any = !_actions.isEmpty();
		_mapButton.setEnabled(any);
		_deleteButton.setEnabled(any);
		if (!any && messageProvider != null) {
			messageProvider.setMessage(Messages.C2ATab_NoActionsPropsAvailable);
		}
	}

	private void mapSelected() {
		if (_table.getSelectionCount() == 0) {
			return;
		}
		String action = (String) _table.getSelection()[0].getData();
		Map types = getContentTypes();
		if (types.isEmpty()) {
			MessageDialog.openInformation(_table.getShell(), Messages.C2A_DIALOG1, Messages.C2A_NoContentTypesAvail);
			return;
		}
		MapContentTypesDialog dialog = new MapContentTypesDialog(_table.getShell(), types);
		if (dialog.open() != Window.OK || dialog.getResult() == null) {
			return;
		}
		Object result = dialog.getResult();
		// A picked property maps to "typeId/property", a picked type to its id alone.
		String target = result instanceof ContentTypeProp ? ((ContentTypeProp) result).getType().getId() + "/" + ((ContentTypeProp) result).getName() //$NON-NLS-1$
				: ((ContentType) result).getId();
		// The mappings are read again before the edit, so any earlier target of this action is
		// replaced and every slot is rewritten from the stored state.
		Map mappings = getMappings();
		mappings.put(action, target);
		setMappings(mappings);
		refresh();
	}

	private void deleteSelected() {
		if (_table.getSelectionCount() == 0) {
			return;
		}
		Map mappings = getMappings();
		// Writes back and redraws only when the selected action had a mapping.
		if (mappings.remove(_table.getSelection()[0].getData()) != null) {
			setMappings(mappings);
			refresh();
		}
	}

	public String getTitle() {
		return Messages.WSDLSettingDialog_LiveText;
	}

	public String getDescription() {
		return Messages.C2ATab_Desc2;
	}

	public void setPropertyManager(IPropertyManager manager) {
		// Refreshes after the base class stores the manager, since getMappings reads through it.
		super.setPropertyManager(manager);
		refresh();
	}

	public void dispose() {
		_actions.clear();
	}
}
