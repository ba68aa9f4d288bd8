/*
 * Builds the palette side panel as one vertical column: a row with a label and a read-only combo
 * for choosing which palette to show, the palette control from PaletteContents, and an expandable
 * search area. The search area turns a match mode and typed text into a pattern that goes to
 * PaletteContents both when filtering and when switching palettes, so an active filter carries
 * over. The newest instance is kept in a static field so the static updatePaletteCombo can refresh
 * the chooser from outside, and the chooser combo itself is a public static field shared by all
 * instances.
 */
package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.ExpandableWidget;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.jface.themes.IThemeService;
import com.ibm.rcp.swt.swidgets.StyleService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public final class PaletteComposite extends Composite
{

    static final String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$

    /**
     * Match-mode labels; getExpr compares the search combo's text against these same strings,
     * ignoring case, to pick the pattern shape, so they must stay distinct from each other.
     */
    private final String ENDS_WITH = Messages.PaletteComposite_EndsWith;
    private final String STARTS_WITH = Messages.PaletteComposite_StartsWith;
    private final String CONTAINS = Messages.PaletteComposite_Contains;

    private Combo _searchCombo;
    private Text _searchText;
    private Link _filterLink;
    private Link _clearLink;

    /**
     * Set by each constructor call, so it refers to the most recently built instance;
     * updatePaletteCombo relies on it being non-null.
     */
    private static PaletteComposite s_paletteCompositeInstance;
    public static Combo _paletteCombo;

    /**
     * Default constructor
     * 
     * @param parent parent composite
     */
    public PaletteComposite(Composite parent)
    {

        super(parent, SWT.NONE);

        setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_BACKGROUND));

        GridLayout layout = new GridLayout(1, true);

        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.marginTop = 0;
        layout.marginBottom = 0;
        setLayout(layout);

        setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // Assigned before the children are built, so the static refresh path reaches this instance
        // from then on.
        s_paletteCompositeInstance = this;

        // Create the palette combo box.
        createPaletteChooserComposite();

        // Create the palette contents.
        Control control = PaletteContents.createPaletteControl(this);
        // Only this row grabs vertical space, so the palette contents take whatever height the
        // chooser row and the search area leave.
        control.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL | //
                GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));

        // Create the area for searching palette contents.
        ExpandableWidget searchGroup = new ExpandableWidget(this, SWT.NONE,
                Messages.PaletteComposite_Palette_ExpandBar_Title);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        searchGroup.setLayoutData(gd);
        // Create search group contents
        createSearchContents(searchGroup.getContentComposite());

        // Raises this composite to the top of its siblings' drawing order, so it is painted over
        // any sibling that overlaps it.
        moveAbove(null);

    }

    /**
     * Creates the UI that allows the user to choose the palette(s) to show.
     * 
     * @return The Composite containing the palette chooser composite.
     */
    private Composite createPaletteChooserComposite()
    {

        // Create the composite with 2 vertical columns.
        Composite top = new Composite(this, SWT.NONE);
        top.setBackground(getBackground());
        // Two columns: the label sized to its text and the combo stretched across the rest.
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 4;
        layout.marginHeight = 4;
        top.setLayout(layout);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        top.setLayoutData(gd);

        // Create the prompt for the list area, and put it in the first column.
        GridData layoutData = new GridData();
        layoutData.horizontalAlignment = SWT.BEGINNING;
        layoutData.grabExcessHorizontalSpace = false;
        Label chooserLabel = new Label(top, SWT.NONE);
        chooserLabel.setBackground(top.getBackground());
        chooserLabel.setText(Messages.PaletteComposite_PaletteChooserTitle);
        chooserLabel.setLayoutData(layoutData);

        // no need to create a "snazzy" bold font. Use the existing font.
        FontData[] fD = chooserLabel.getFont().getFontData();

        int style = fD[0].getStyle();

        fD[0].setStyle(style);

        // A font created with new must be disposed explicitly; the dispose listener below ties its
        // lifetime to the label's.
        final Font _storedFont = new Font(this.getDisplay(), fD[0]);
        chooserLabel.setFont(_storedFont);
        chooserLabel.addListener(SWT.Dispose, new Listener()
        {

            public void handleEvent(Event event)
            {
                _storedFont.dispose();
            }
        });

        // Create the list box for the palette chooser in the second column.
        _paletteCombo = new Combo(top, SWT.DROP_DOWN | SWT.READ_ONLY);
        // Items are read from PaletteContents once here; updatePalettes reloads them later.
        _paletteCombo.setItems(PaletteContents.getPaletteNames());
        _paletteCombo.setVisibleItemCount(20);
        _paletteCombo.addSelectionListener(new SelectionListener()
        {

            public void widgetDefaultSelected(SelectionEvent e)
            {
                // Pressing Enter in the combo acts the same as picking an item.
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e)
            {

                // Sends the current search pattern along with the chosen palette name, so an
                // active filter is kept when the palette changes.
                PaletteContents.changePalette(_paletteCombo.getText(), getExpr());

            }
        });

        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        _paletteCombo.setLayoutData(gd);

        return top;
    }

    /**
     * Creates the contents of the Search group
     * 
     * @param searchGroup group to put contens into
     */
    private void createSearchContents(Composite searchGroup)
    {
        Composite comp = new Composite(searchGroup, SWT.NONE);
        comp.setData("class", "CommonNavigatorView"); //$NON-NLS-1$ //$NON-NLS-2$
        comp.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL | //
                GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));

        // Two columns: the match-mode combo and the text field share the first row, and the link
        // row below spans both.
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        comp.setLayout(layout);

        // Index combo
        _searchCombo = new Combo(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
        _searchCombo.setLayoutData(new GridData());
        _searchCombo.setVisibleItemCount(20);
        // Must run after _searchCombo exists; it fills the modes and selects the first, so getExpr
        // finds a known label from the start.
        getSearchOptions();

        // Search text
        _searchText = new Text(comp, SWT.BORDER);
        _searchText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // filter etc
        Composite subComp = new Composite(comp, SWT.NONE);
        subComp.setData("class", "CommonNavigatorView"); //$NON-NLS-1$ //$NON-NLS-2$
        GridLayout gl = new GridLayout(2, false);
        gl.marginWidth = 0;
        gl.marginHeight = 5;
        subComp.setLayout(gl);
        GridData gd1 = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL | //
                GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
        gd1.horizontalSpan = 2;
        gd1.grabExcessVerticalSpace = true;
        subComp.setLayoutData(gd1);

        // filter link
        _filterLink = new Link(subComp, SWT.NONE);
        final GridData fld = new GridData();
        fld.grabExcessHorizontalSpace = true;
        // Grabbing the spare width while aligning to the end pushes the Filter link, and the Clear
        // link after it, to the right edge.
        fld.horizontalAlignment = SWT.END;

        _filterLink.setText("<A>" + Messages.PaletteComposite_Filter + "</A>  |"); //$NON-NLS-1$ //$NON-NLS-2$
        _filterLink.setLayoutData(fld);
        _filterLink.setEnabled(true);
        Composite parent = _filterLink.getParent();
        _filterLink.setBackground(parent.getBackground());
        _filterLink.setData("class", "CommonNavigatorView"); //$NON-NLS-1$ //$NON-NLS-2$

        // clear link
        _clearLink = new Link(subComp, SWT.NONE);
        final GridData cld = new GridData();
        cld.grabExcessHorizontalSpace = false;
        cld.horizontalAlignment = SWT.END;

        _clearLink.setText("<A>" + Messages.PaletteComposite_Clear + "</A>"); //$NON-NLS-1$ //$NON-NLS-2$
        _clearLink.setLayoutData(cld);
        _clearLink.setEnabled(true);
        _clearLink.setData("class", "CommonNavigatorView"); //$NON-NLS-1$ //$NON-NLS-2$

        // Apply style
        IThemeService service = AAFPlugin.getDefault().getThemeService();

        if (service != null)
        {
            StyleService styleService = service.getStyleService();
            if (styleService != null)
            {
                // Styles the whole panel, so it runs only after every search widget exists; with
                // no theme or style service the widgets keep their defaults.
                styleService.style(this, true, true);
            }
        }

        // Runs last because the listeners use _filterLink, _clearLink and _searchText, which are
        // assigned above.
        addListeners();

    }

    /**
     * Fills the search combo with the match options and selects the first one.
     */
    private void getSearchOptions()
    {

        _searchCombo.add(STARTS_WITH);
        _searchCombo.add(ENDS_WITH);
        _searchCombo.add(CONTAINS);
        // Index 0 makes the starts-with mode the default.
        _searchCombo.select(0);
    }

    /**
     * Widens the palette fly-out when this panel is narrower than the search combo plus 40 pixels.
     * For a 120-pixel combo the needed width is 160, so a 150-pixel panel leads to
     * setFlyOutWidth(160), while a 200-pixel panel is left as is. The fly-out is never shrunk
     * here.
     */
    public void updatePaletteWidth()
    {
        int searchwidth = _searchCombo.getBounds().width;
        int width = searchwidth + 40;
        if (this.getBounds().width < width)
        {
            AAFWindowAdvisor.s_underlyingComposite.getPalette().setFlyOutWidth(width);
        }

    }

    // expression to filter palette on.
    private String getExpr()
    {
        // Builds a pattern with .* as the wildcard: for the text btn, starts-with gives btn.*,
        // ends-with gives .*btn and contains gives .*btn.*. The typed text is inserted unchanged.
        // If the combo text matched none of the labels, the result would stay null.
        String str = null;
        if (_searchCombo.getText().equalsIgnoreCase(STARTS_WITH))
        {
            str = _searchText.getText() + ".*"; //$NON-NLS-1$
        }
        else if (_searchCombo.getText().equalsIgnoreCase(ENDS_WITH))
        {
            str = ".*" + _searchText.getText(); //$NON-NLS-1$
        }
        else if (_searchCombo.getText().equalsIgnoreCase(CONTAINS))
        {
            str = ".*" + _searchText.getText() + ".*"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        return str;
    }

    /**
     * add listeners to link.
     * 
     */
    protected void addListeners()
    {

        // Clicking Filter repopulates the palette with the current pattern.
        _filterLink.addListener(SWT.Selection, new Listener()
        {

            public void handleEvent(Event event)
            {
                PaletteContents.populatePalette(getExpr());
            }
        });
        _searchText.addListener(SWT.Modify, new Listener()
        {

            public void handleEvent(Event event)
            {
            }
        });

        _clearLink.addListener(SWT.Selection, new Listener()
        {

            public void handleEvent(Event event)
            {
                // Repopulates with an empty pattern first, then empties the field and returns
                // focus to it for new input.
                PaletteContents.populatePalette(""); //$NON-NLS-1$
                _searchText.setText(""); //$NON-NLS-1$
                _searchText.setFocus();
            }

        });

        _searchText.addSelectionListener(new SelectionListener()
        {

            public void widgetSelected(SelectionEvent e)
            {
            }

            // Enter in the text field filters the same way as the Filter link.
            public void widgetDefaultSelected(SelectionEvent e)
            {
                PaletteContents.populatePalette(getExpr());
            }

        });
    }

    /**
     * Refreshes the chooser of the most recent instance; calling this before any PaletteComposite
     * exists throws NullPointerException.
     */
    public static void updatePaletteCombo(String name)
    {
        s_paletteCompositeInstance.updatePalettes(name);

    }

    private void updatePalettes(String name)
    {
        // A null name leaves the combo untouched.
        if (name == null) return;
        _paletteCombo.removeAll();
        String palettenames[] = PaletteContents.getPaletteNames();
        _paletteCombo.setItems(palettenames);
        // Selects the first entry whose name matches, ignoring case. With no match the last entry
        // is selected, so for names A, B, C and the name d, C ends up selected. With an empty list
        // select(-1) is passed, which SWT ignores.
        for (int i = 0; i < palettenames.length; i++)
        {
            if (palettenames[i].equalsIgnoreCase(name))
            {
                _paletteCombo.select(i);
                return;
            }
        }
        _paletteCombo.select(palettenames.length - 1);

    }
}
