/*
 * A resizable dialog lists the icons available from the server adaptor and lets the user pick one.
 * A background job fetches the icons while a disabled table shows a single loading row; when the
 * job ends, the table is enabled and filled with IconData rows. Picking a row stores that icon's
 * URL. Pressing OK saves the column layout and passes that URL to PagePropertiesTab. Clicking a
 * column header moves the sort state kept in _sortCol, _sortDir and _sortAscending, and
 * setColumnInfo restores a saved sort and column widths into that same state.
 */
package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.adaptor.IServerAdaptor;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.menuactions.CustomizeColumnsAction;
import com.ibm.rcp.aaf.properties.impl.page.PagePropertiesTab;
import com.ibm.rcp.aaf.util.ColumnUtil;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.TableColumnData;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * A {@link TitleAreaDialog} for selecting an icon.
 *
 */
public class PagePropertiesIconDialog extends TitleAreaDialog implements IColumnCustomizer
{
    /** Java Util Logger */
	private static final Logger logger = Logger.getLogger( PagePropertiesIconDialog.class.getPackage().getName() );

    private Composite composite;
    private Composite tableHolder;
    /**
     * URL of the last selected row, written by the table's selection listener; it stays null if
     * the user never selects a row.
     */
    private String selectedIcon;
    /**
     * Taken from the edit-mode controller before the job is scheduled, so the job's run method
     * only reads it.
     */
    private IServerAdaptor adaptor;
    private boolean _isApplication;

    private TableViewer tbv;
    private String _currentIcon;

    /**
     * Header arrow state, one of SWT.NONE, SWT.UP or SWT.DOWN; each header click on the current
     * sort column moves it one step through that cycle.
     */
    private int _sortDir = SWT.NONE;
    /**
     * Table index of the sort column, or -1 until a header is clicked or a saved sort is restored.
     */
    private int _sortCol = -1;
    /**
     * Set by the header listener and then overwritten by sortBy with the direction actually passed
     * to the sorter, so between clicks it holds the sorter's direction.
     */
    private boolean _sortAscending;

    /** The column constant representing the Icon Description column. */
    private final int COL_NAME = 1;

    /** The column constant representing the Icon Name column. */
    private final int COL_URL = 2;

    /**
     * Creates the icon selection dialog.
     *
     * @param parentShell
     *            the shell to use for the dialog
     * @param isApplication
     *            whether this is an application
     * @param currentIcon
     *            the currently selected icon
     */
    public PagePropertiesIconDialog( Shell parentShell, boolean isApplication, String currentIcon )
    {
        super( parentShell );
        _isApplication = isApplication;
        _currentIcon = currentIcon;
	}

	/**
	 * {@inheritDoc}
	 */
	public void create()
	{
		// The shell style must include SWT.RESIZE before super.create() builds the shell, because
		// the style is only read when the shell is created.
		setShellStyle( getShellStyle() | SWT.RESIZE );
		super.create();
	}

	/**
	 * {@inheritDoc}
	 **/
	protected Control createDialogArea( Composite parent )
	{
		
            // Only the wording differs between application and page mode; the table and its
            // loading are the same in both.
            if(_isApplication) {
                getShell().setText(Messages.PagePropertiesIconDialog_SelectApplicationIcon);
                setTitle(Messages.PagePropertiesIconDialog_ApplicationIcon);
                setMessage(Messages.PagePropertiesIconDialog_SelectApplicationIcon2);
            }
            else {
                getShell().setText( Messages.PagePropertiesIconDialog_SelectPageIcon );
                setTitle( Messages.PagePropertiesIconDialog_PageIcon );
                setMessage( Messages.PagePropertiesIconDialog_SelectPageIcon2 );
            }

            GridData buttonGridData = new GridData();
            buttonGridData.grabExcessHorizontalSpace = true;
            buttonGridData.horizontalAlignment = GridData.FILL;

            composite = new Composite( parent, SWT.NONE );
            GridLayout gridLayout = new GridLayout();
            gridLayout.numColumns = 1;
            composite.setLayout( gridLayout );
            composite.setLayoutData( buttonGridData );
            // The table holder gets its own GridData with a 300-pixel height hint; without a hint,
            // the empty table would collapse to a very small height.
            buttonGridData = new GridData();
            buttonGridData.grabExcessHorizontalSpace = true;
            buttonGridData.horizontalAlignment = GridData.FILL;
	    buttonGridData.heightHint = 300;

            tableHolder = new Composite( composite, SWT.NONE );
            tableHolder.setLayout( new FillLayout() );
            tableHolder.setLayoutData( buttonGridData );

            // The viewer must exist before the saved state is applied below, because setColumnInfo
            // reads tbv and its columns.
            createTableViewer();

            Label label = new Label( composite, SWT.NONE );
            label.setText(Messages.AddIconReferToDocumentation);

            AAFPlugin.addHelpContext( composite, AAFHelpContexts.PAGEICON );

            // restore column state
            TableColumnData columns = ColumnUtil.loadTableState( tbv.getTable(), "IconDialog" ); //$NON-NLS-1$
            // This key must match the one okPressed uses to save, or the saved layout is never
            // found.
            setColumnInfo( columns );

            return composite;
	}

	/**
	 * The table state is saved before super.okPressed() because that call closes the dialog and
	 * disposes the table. Only after that is the selected URL published, as a static field that
	 * other code can read once the dialog has closed.
	 */
	@Override
	protected void okPressed()
	{
            // save the column state..
            ColumnUtil.saveTableState( tbv.getTable(), "IconDialog" ); //$NON-NLS-1$
            super.okPressed();
            PagePropertiesTab.s_selectedIcon = selectedIcon;
	}

    private void createTableViewer() {
        // The viewer takes three columns: an unlabeled 24-pixel column at index 0, the icon column
        // at index 1 and the URL column at index 2. COL_NAME and COL_URL hold those indexes.
        tbv = new TableViewer( tableHolder, SWT.VIRTUAL | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.FULL_SELECTION );
        tbv.getTable().setLinesVisible( true );
        ColumnUtil.addMenu( tbv.getTable(), new CustomizeColumnsAction(this, tbv.getTable(), true, false) );
        tbv.setContentProvider( new AdvPropsDlgContPrvdr() );
        tbv.setLabelProvider( new AdvPropsDlgLblPrvdr() );
        tbv.getTable().addSelectionListener(new SelectionAdapter()
		{
        	/**
			 * {@inheritDoc}
			 */
			public void widgetSelected( SelectionEvent e )
			{
                            // A click can fire this listener with no row selected; the check keeps
                            // the cast below from running on an empty selection.
                            if ( tbv.getTable().getSelectionCount() > 0 )
                            {
                               IStructuredSelection sel = (IStructuredSelection)tbv.getSelection();
                               selectedIcon = ((IconData)sel.getFirstElement()).getIconUrl();
                            }
			}
		});

        if( AAFPlugin.isHoverHelpEnabled() ) {

            tbv.getTable().setToolTipText( HoverHelpMessages.SelectIcon_List );
        }

        new TableColumn( tbv.getTable(), SWT.LEFT ).setWidth( 24 );
        TableColumn tc1 = new TableColumn( tbv.getTable(), SWT.LEFT );
        tc1.setText( Messages.PagePropertiesIconDialog_IconColTitle );
        tc1.setWidth( 200 );
        // Only the two titled columns get the sort listener, so the 24-pixel column can never
        // become the sort column through a header click.
        tc1.addSelectionListener( sortListener );
        TableColumn tc2 = new TableColumn( tbv.getTable(), SWT.LEFT );
        tc2.setText( Messages.PagePropertiesIconDialog_URLColTItle );
        tc2.setWidth( 200 );
        tc2.addSelectionListener( sortListener );
        tbv.getTable().setHeaderVisible( true );
        // A one-element String array stands in as input until the job ends. The table is disabled
        // so this row cannot be selected, since the selection listener casts every selection to
        // IconData.
        String[] loadingList = {Messages.PagePropertiesIconDialog_LoadingIcons};
        adaptor = AAFPlugin.getEditModeController().getServerAdaptor();
        tbv.setInput(loadingList);
        tbv.getTable().setEnabled(false);

        // The job thread fills this list and the UI thread later reads it as the viewer input; the
        // done listener only hands it over after run has returned.
        final List icons = new ArrayList();

        try {
            Job getIconsJob = new Job(Messages.Job_GetIcons) {
                protected IStatus run(IProgressMonitor monitor) {
                    final String logSourceMethodName = "run";
                    final String logSourceClassName = this.getClass().getName();
                    logger.entering( logSourceClassName, logSourceMethodName );
                    
                    // Fetch the icon map from the server, then build one
                    // row object per icon for the table.
                    
                    Map iconMap = new HashMap();
                    // When the adaptor fails, the job ends with an ERROR status before adding any
                    // rows. The done listener still runs and enables an empty table.
                    try {
                        iconMap = adaptor.getAvailableIcons();
                    }
                    catch(ServerAdaptorException e) {
                        logger.logp( Level.SEVERE, logSourceClassName, logSourceMethodName, e
                                .getLocalizedMessage() );
                        return new Status( IStatus.ERROR, "com.ibm.rcp.aaf", e.getLocalizedMessage() ); //$NON-NLS-1$
                    }
                    
                    // The total is the number of map entries, but the loop below reports work only
                    // for entries other than the "none" entry. For example, with five entries
                    // including "none", the monitor reaches four of five before done().
                    monitor.beginTask(Messages.Job_GetIcons, iconMap.size()); 

                    // Create one IconData per map entry, then fetch each icon's resource file.
                    for (Iterator iter = iconMap.entrySet().iterator(); iter.hasNext();) {
                        Map.Entry iconMapEntry = (Map.Entry) iter.next();
                        IconData icon = new IconData(
                                (String) iconMapEntry.getKey(), 
                                (String) iconMapEntry.getValue());
                        icons.add(icon);
                    }

                    // Each icon's resource file is looked up through the topology service; the
                    // "none" entry has no resource, so it is skipped.
                    TopologyHandler th = TopologyHandlerServiceFactory.getService();
                    for(int i=0; i<icons.size(); i++) {
                        IconData icon = (IconData)icons.get(i);
                        monitor.setTaskName(Messages.bind(Messages.RetrievingIconFrom, icon.getIconUrl())); 
                        if (!(icon.getIconUrl().equals(Messages.PagePropertiesIconDialog_None))) {
                            File f = th.getResource( icon.getIconUrl(), "com.ibm.rcp.aaf", null ); //$NON-NLS-1$
                            // A File is attached only when the resolved file exists, so
                            // getIconImage() returns null for icons whose resource is missing.
                            if(f.exists()) {
                                icon.setIconImage(f);
                            }
                            monitor.worked(1);
                        }
                    }
                    
                    
                    monitor.done();
                    return Status.OK_STATUS;
                }
            };
            
            // Marking the job as a user job lets it be shown with the workbench progress dialog
            // opened below.
            getIconsJob.setUser(true);
            getIconsJob.addJobChangeListener(new JobChangeAdapter() {
                public void done(IJobChangeEvent event) {
                    // The dialog may already be closed when the job finishes. getShell() is then
                    // null or disposed, and the table is left alone.
                    Shell shell = getShell();
                    if (shell == null || shell.isDisposed()) {
                        return;
                    }
                    
                    // syncExec moves the table update onto the UI thread, because SWT widgets may
                    // only be touched there; the job-change thread waits until it finishes.
                    shell.getDisplay().syncExec(new Runnable() {
                        public void run() {
                            // The shell can still be alive while the table has been disposed; this
                            // second check covers that case.
                            if (tbv.getTable().isDisposed()) {
                                return;
                            }
                            tbv.getTable().setEnabled(true);
                            // Swapping the input from the loading array to the icons list replaces
                            // the placeholder row with one row per icon.
                            tbv.setInput(icons);
                            tbv.refresh();
                        }
                    });
                }
            });
            
            // Schedule the job to run..
            getIconsJob.schedule();
            // The progress dialog is parented on this dialog's shell, so the icon fetch runs with
            // visible progress in front of the dialog.
            PlatformUI.getWorkbench().getProgressService().showInDialog(this.getShell(), getIconsJob);
            
        }
        catch( Throwable th ) {
            // On any failure while creating or scheduling the job, the error is only logged; the
            // table stays disabled and keeps showing the loading row.
            logger.severe( th.getLocalizedMessage() );
        }

    }
    
    /**
     * One table row: the map key as name, the map value as URL, and the resolved resource file,
     * which stays null until the job finds one.
     */
    class IconData {
        private String _iconName;
        private String _iconUrl;
        private File _icon;
        public IconData( String iconName, String iconUrl ) {
            this._iconName = iconName;
            this._iconUrl = iconUrl;
            this._icon = null;
        }
        public void setIconImage( File icon ) {
            this._icon = icon;
        }
        public String getIconName() {
            return this._iconName;
        }

        public String getIconUrl() {
            return this._iconUrl;
        }

        public File getIconImage() {
            return this._icon;
        }
    }

    /**
     * Orders IconData rows by one column index and direction; the header listener and
     * setColumnInfo install it through sortBy.
     */
    private class IconSorter extends ViewerSorter
    {
        private int _column;
        private boolean _ascending;

        public IconSorter( int column, boolean ascending )
        {
            _column = column;
            _ascending = ascending;
        }

        /**
         * This comparator can be used to sort columns of IconData objects
         *
         * @param viewer
         * @param e1
         * @param e2
         * @return a negative, zero or positive value, negated for a descending sort
         */
        public int compare( Viewer viewer, Object e1, Object e2 )
        {
            IconData data1 = (IconData) e1;
            IconData data2 = (IconData) e2;
            String str1 = ""; //$NON-NLS-1$
            String str2 = ""; //$NON-NLS-1$
            // For any column other than COL_NAME or COL_URL, both strings stay empty, so every
            // pair compares equal and the order is left as it was.
            if ( _column == COL_NAME ) {
                str1 = data1._iconName;
                str2 = data2._iconName;
            }
            else if ( _column == COL_URL ) {
                str1 = data1._iconUrl;
                str2 = data2._iconUrl;
            }
            int ret = 0;

            // The comparison uses the sorter's own comparator on the chosen strings; a descending
            // sort simply negates its result.
            ret = getComparator().compare( str1, str2 );

            if ( !_ascending )
            {
                ret = -ret;
            }
            return ret;
        }
    }

    /**
     * Installing a new sorter makes the viewer re-sort at once. The sorter is replaced only when
     * the column or the direction differs from the stored one, and the stored values are updated
     * to match.
     */
    private void sortBy( int column, boolean ascending )
    {
        if ( column != _sortCol || ascending != _sortAscending )
        {
            _sortCol = column;
            _sortAscending = ascending;
            tbv.setSorter( new IconSorter( _sortCol, _sortAscending ) );
        }
    }

    /**
     * Two values follow each click: the header arrow in _sortDir and the sorter direction, which
     * is the opposite of _sortAscending as set in the switch. For example, the first click on
     * column 1 sets UP and sorts ascending; a second click sets DOWN and sorts descending; a third
     * sets NONE and sorts ascending again.
     */
    private SelectionListener sortListener = new SelectionListener()
    {
        /**
         * {@inheritDoc}
         */
        public void widgetSelected( SelectionEvent e )
        {
            Table table = tbv.getTable();
            if ( e.widget instanceof TableColumn )
            {
                // The column's index in the table is the same number that IconSorter compares
                // against COL_NAME and COL_URL.
                int col = table.indexOf( (TableColumn) e.widget );
                if ( col == _sortCol ) {
                    switch ( _sortDir )
                    {
                        case SWT.NONE:
                            _sortDir = SWT.UP;
                            _sortAscending = false;
                            break;
                        case SWT.UP:
                            _sortDir = SWT.DOWN;
                            _sortAscending = true;
                            break;
                        case SWT.DOWN:
                            _sortDir = SWT.NONE;
					_sortAscending = false;
                    break;
                        default:
                            _sortDir = SWT.UP;
                            _sortAscending = false;
                            break;
            }
                } else {
                       // Clicking a different column always starts that column at UP with an
                       // ascending sorter, whatever the previous column's state was.
                       _sortCol = col;
                   _sortDir = SWT.UP;
				_sortAscending = false;
            }

                // sortBy receives the negation of _sortAscending, so it always sees a change and
                // always installs a new sorter.
                if ( _sortAscending )
                {
                    sortBy( _sortCol, false );
                } else {
                    sortBy( _sortCol, true );
                }
            }
            // The header arrow shows _sortDir as just set, so it always matches the switch result
            // above.
            table.setSortColumn( table.getColumn( _sortCol ) );
            table.setSortDirection( _sortDir );
        }

        /**
         * {@inheritDoc}
         */
        public void widgetDefaultSelected( SelectionEvent e )
        {
        }
    };

    /**
     * {@inheritDoc}
     */
    public void setColumnInfo( TableColumnData cols )
    {
        // A null value means no saved state was found; the default widths and the unsorted order
        // are kept.
        if ( cols == null ) return;
        if ( cols.getSortColumn() != null )
        {
            _sortDir = cols.get_sortDirection();

            // The saved sort column is stored as a TableColumn and turned back into its index
            // here, before the header is set to the saved direction.
            _sortCol = tbv.getTable().indexOf( (TableColumn) cols.getSortColumn() );
            tbv.getTable().setSortColumn( tbv.getTable().getColumn( _sortCol ) );
            tbv.getTable().setSortDirection( _sortDir );
            // This switch does not use the mapping from the header listener. For example, a saved
            // UP shows UP on the header, moves _sortDir to DOWN and installs an ascending sorter;
            // a saved DOWN moves _sortDir to NONE and installs a descending sorter.
            switch ( _sortDir )
            {
                case SWT.NONE:
                    _sortDir = SWT.UP;
					_sortAscending = false;
                break;
                case SWT.UP:
                    _sortDir = SWT.DOWN;
					_sortAscending = false;
                break;
                case SWT.DOWN:
                    _sortDir = SWT.NONE;
                    _sortAscending = true;
					break;
				default:
					_sortDir = SWT.UP;
					_sortAscending = false;
					break;
			}
			if ( _sortAscending )
			{
				sortBy( _sortCol, false );
			}
			else
			{
				sortBy( _sortCol, true );
			}
		}
		// Every column needs an entry in the widths map, keyed by its TableColumn and holding a
		// numeric string; a missing or non-numeric entry makes parseInt throw and stops the
		// restore partway through.
		TableColumn[] columns = tbv.getTable().getColumns();
		Map map = cols.getColumnWidths();
		for ( int i = 0; i < columns.length; i++ )
		{
            int x = Integer.parseInt((String)map.get( columns[i] ));
			columns[i].setWidth( x );
		}

	}


}
