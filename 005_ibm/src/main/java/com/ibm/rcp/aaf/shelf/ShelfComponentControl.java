/*
 * A single shelf row: a label with the component's name in the current language and a flat button
 * that opens a popup menu of actions on that component. The menu is rebuilt on every button
 * selection, and each rebuild disposes the previous menu; a dispose listener on the button frees
 * its image and the last menu. Two shared background colors are swapped by setSelected, and
 * computeSize fixes the row height at DEFAULT_HEIGHT while taking the width from the parent.
 */
package com.ibm.rcp.aaf.shelf;

import com.ibm.rcp.aaf.adaptor.IServerUIAdaptorWithAccess;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.shelf.actions.AddCompToAppAction;
import com.ibm.rcp.aaf.shelf.actions.AddCompToPalette;
import com.ibm.rcp.aaf.shelf.actions.DeleteShelfComponentAction;
import com.ibm.rcp.aaf.shelf.actions.EditShelfComponentPropertiesAction;
import com.ibm.rcp.aaf.shelf.actions.LaunchWiringAction;
import com.ibm.rcp.aaf.shelf.actions.PreviewComponentAction;
import com.ibm.rcp.aaf.shelf.actions.SetShelfAccessAction;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.swt.swidgets.SButton;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.PlatformUI;

/**
 * ShelfComponentControl class
 * 
 */
public class ShelfComponentControl extends Composite {
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";

	private ComponentData _data;

	private Label _titleLabel;

	private SButton _menuButton;

	public static final String PACKAGE = "com.ibm.rcp.aaf";

	private String _side;

	/**
	 * Both colors are static, so they are created once from the workbench display when the class
	 * loads and are shared by every row; no instance disposes them.
	 */
	private static final Color DEFAULT_BACKGROUND = new Color(PlatformUI
			.getWorkbench().getDisplay(), 230, 233, 240);

	private static final Color GREY_BACKGROUND = new Color(PlatformUI
			.getWorkbench().getDisplay(), 100, 100, 100);

	public static final int DEFAULT_HEIGHT = 25;

	/**
	 * Constructor for ShelfComponentControl
	 * @param data ComponentData
	 * @param parent Composite
	 * @param style int
	 * @param side String
	 */
	public ShelfComponentControl(ComponentData data, Composite parent,
			int style, String side) {
		super(parent, style);

		_data = data;
		_side = side;

		this.setBackground(DEFAULT_BACKGROUND);

		// Two columns: the label fills the spare space and the menu button takes only its own
		// width.
		GridLayout layout = new GridLayout(2, false);
		setLayout(layout);

		_titleLabel = new Label(this, SWT.NONE);
		// The label copies the default background once here; setSelected later changes only this
		// composite, so the label keeps this color.
		_titleLabel.setBackground(getBackground());
		_titleLabel.setAlignment(SWT.LEFT);
		_titleLabel.setText(NLUtil.getCurrentLanguageValue(data.getNames()));
		GridData labelData = new GridData(GridData.FILL_BOTH);
		_titleLabel.setLayoutData(labelData);

		AAFPlugin.getImageDescriptor("resources/wire_16x16.png");

		// createImage allocates a native image owned by this control; it is released in the
		// dispose listener below.
		final Image menuImage = AAFPlugin
				.getImageDescriptor("resources/componentoptions_witharrow_20x16.png").createImage();
		_menuButton = new SButton(this, SWT.FLAT);
		_menuButton.setData("class", "MenuButton"); //$NON-NLS-N$
		_menuButton.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		_menuButton.setImage(menuImage);
		_menuButton.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				menuImage.dispose();
				// The last menu built by a click is disposed together with the button so it does
				// not outlive the row.
				Menu old = _menuButton.getMenu();
				if (old != null && !old.isDisposed()) {
					old.dispose();
				}
			}
		});
		
		addMenu(_menuButton);
		

	}

	private void addMenu(final SButton b) {
		b.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Building the menu on each click means the server type and server UI adaptor
				// checks below reflect their state at click time.
				MenuManager menu = new MenuManager("#PopupMenu");

				menu.add(new DeleteShelfComponentAction(_data));
				menu.add(new Separator());

				menu.add(new LaunchWiringAction(_data));
				menu.add(new EditShelfComponentPropertiesAction(_data));
				menu.add(new Separator());

				menu.add(new AddCompToPalette(_data.getId()));
				
				// Check if instance is portal based 
				if(!AAFPlugin.getEditModeController().getServerType().equals(ServerType.PORTAL))			
					menu.add(new AddCompToAppAction(_data, _side));
				
				menu.add(new PreviewComponentAction(_data));
				// Check if the server UI adaptor implements
				// IServerUIAdaptorWithAccess
				if (AAFPlugin.getEditModeController().getServerUIAdaptor() instanceof IServerUIAdaptorWithAccess) {
					menu.add(new SetShelfAccessAction(_data));
				}
				// The menu from the previous click is disposed first so repeated clicks do not
				// pile up native menus.
				Menu old = b.getMenu();
				if (old != null && !old.isDisposed()) {
					old.dispose();
				}
				Menu context = menu.createContextMenu(b);

				// The menu opens at once on click; the same menu is
				// also set as the button's context menu.
				context.setVisible(true);
				// Storing the menu on the button lets the next click and the dispose listener find
				// and dispose it.
				b.setMenu(context);
			}
		});
	}

	@Override
	public Point computeSize(int wHint, int hHint) {
		// Size hints are ignored: a parent 300 pixels wide gives a row of 296 by 25.
		return new Point(getParent().getSize().x - 4, DEFAULT_HEIGHT);
	}

	/**
	 * Set Selection marker on component
	 * @param flag boolean
	 */
	public void setSelected(boolean flag) {

		if (flag) {
			this.setBackground(GREY_BACKGROUND);
		} else {
			this.setBackground(DEFAULT_BACKGROUND);
		}
	}

	/**
	 * Get the component data
	 * @return ComponentData
	 */
	public ComponentData getComponentData() {
		return _data;
	}
}
