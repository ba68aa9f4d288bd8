/*
 * Runs a subclass's work as a background job and, unless turned off, shows it in a modal progress
 * window that appears only if the work is still running after DIALOG_DELAY milliseconds. run()
 * builds the window on the UI thread, schedules a UI job to open it later, and then passes the
 * window to runWithDialog as the progress monitor. The window forwards every monitor call to the
 * job's own monitor and mirrors it in its widgets. Updates made before the window opens are queued
 * and replayed when it is created. Locking on the window instance keeps "open" and "done" from
 * overlapping.
 */
package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.WorkbenchJob;

public abstract class CAEModalJob extends Job
{
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";
    
    /**
     * This is the delay for the dialog to show up.
     */
    protected int DIALOG_DELAY = 250;

    /**
     * Read once at the start of run(), so changing it while a run is in progress affects only
     * later runs.
     */
    private boolean _showDialog = true;
    private WrappedProgressDialog _dialog;
    /**
     * Volatile because the worker thread reads it to choose between updating the widgets now and
     * queueing the update, while the UI thread sets it.
     */
    private volatile boolean _dialogOpened;

    /**
     * @param name Name of the Job.
     */
    public CAEModalJob( String name )
    {
        super( name );
        // Not a user job, so this class's own window, not the platform's progress dialog, shows
        // progress.
        this.setUser( false );
    }

    /**
     * Run the job after creating a dialog.
     * 
     * @param monitor Progress monitor for the job.
     * @return IStatus status of the job completion.
     */
    protected final IStatus run( final IProgressMonitor monitor )
    {
        IStatus returnValue = null;

        if( _showDialog )
        {
            // Create the dialogwithin the UI thread.
            Runnable uiRunnable = new Runnable()
            {
                public void run()
                {
                    // Shell and window must be touched on the UI thread, so the window is built
                    // inside syncExec and run() waits until _dialog is set.
                    Shell activeShell = AAFWindowAdvisor.s_activeWindow.getShell();
                    Menu activeMenu = null;

                    // On the Mac, we don't want the modal dialog to include the menus
                    // from the app, but it must be parented to it.
                    if( AAFPlugin.isMac )
                    {
                        // The menu bar is taken off only while the window is constructed and is
                        // put back afterwards, so the application shell ends up unchanged.
                        if( activeShell != null )
                        {
                            activeMenu = activeShell.getMenuBar();
                            activeShell.setMenuBar( null );
                        }
                    }

                    _dialog = new WrappedProgressDialog( activeShell, monitor, getName() );

                    // Now put the menu back on the app if necessary
                    if( AAFPlugin.isMac )
                    {
                        if( activeShell != null )
                            activeShell.setMenuBar( activeMenu );
                    }
                }
            };
            PlatformUI.getWorkbench().getDisplay().syncExec( uiRunnable );

            // Create our job that opens the dialog and schedule it to start in
            // X ms.
            Job dialogjob = new WorkbenchJob( "" )
            {
                public IStatus runInUIThread( final IProgressMonitor monitor )
                {
                    if( _dialog != null )
                    {
                        // Same lock that done() takes on the window. Either the window opens first
                        // and done() sees _dialogOpened and closes it, or done() runs first and
                        // this check skips opening. For example, work that finishes in 100 ms
                        // against a 250 ms delay never opens a window.
                        synchronized( _dialog )
                        {
                            if( !_dialog.isDone() )
                            {
                                _dialogOpened = true;
                                _dialog.open();
                            }
                        }
                    }
                    // This monitor is the UI job's own parameter, which shadows the outer one; it
                    // is not the monitor of the work.
                    monitor.done();
                    return Status.OK_STATUS;
                }
            };
            dialogjob.schedule( DIALOG_DELAY );

            try
            {
                // The subclass's progress calls go through the window, which passes them on to the
                // job's monitor.
                returnValue = runWithDialog( _dialog );
            }
            finally
            {
                if( _dialog != null )
                {
                    // In finally, so an exception from the work still marks the window done and
                    // closes it.
                    _dialog.done();
                }
            }

        }
        else
        {
            returnValue = runWithDialog( monitor );
            // Called here only on the path without a window; with a window, done() forwards to the
            // job's monitor itself.
            monitor.done();
        }

        return returnValue;
    }

    /**
     * The job to run.
     * 
     * @param monitor The monitor to use for the job.
     * @return IStatus The status of the completed job.
     */
    protected abstract IStatus runWithDialog( IProgressMonitor monitor );

    /**
     * Control the use of a dialog to show progress.
     * 
     * @param showDialog If true, a dialog will be opened to show job progress.
     */
    public void setShowDialog( boolean showDialog )
    {
        _showDialog = showDialog;
    }

    /**
     * Window that is also an IProgressMonitor: each call goes first to the wrapped monitor and
     * then, if it changes the display, to a widget update on the UI thread.
     */
    private class WrappedProgressDialog extends Window implements IProgressMonitor
    {
        public WrappedProgressDialog( Shell parentShell, IProgressMonitor monitor, String jobName )
        {
            super( parentShell );

            setShellStyle( SWT.TITLE | SWT.BORDER | SWT.PRIMARY_MODAL );
            _monitor = monitor;
            _jobName = jobName;
        }

        private IProgressMonitor _monitor;
        private Label _titleLabel;
        private ProgressIndicator _progressBar;
        private String _jobName;
        private Label _subTitleLabel;
        private List _jobQueue = new Vector();
        private boolean _done;

        /**
         * Called from open() on the UI thread after _dialogOpened is set, so each queued
         * runnable's syncExec runs it at once, in the order it was queued. Holding the Vector's
         * lock keeps the Vector's own add and remove in enqueue from interleaving with this
         * replay.
         */
        public void create()
        {
            super.create();
            getShell().setText( _jobName );

            synchronized( _jobQueue )
            {
                Iterator jobQueueIter = _jobQueue.iterator();
                while( jobQueueIter.hasNext() )
                {
                    Runnable r = (Runnable)jobQueueIter.next();
                    PlatformUI.getWorkbench().getDisplay().syncExec( r );
                    jobQueueIter.remove();
                }
            }

        }

        protected Point getInitialSize()
        {
            Point pt = super.getInitialSize();
            // Width is fixed at 450 pixels and height is the computed size plus 30, e.g. 120
            // becomes 150.
            pt.x = 450;
            pt.y += 30;
            return pt;
        }

        protected Point getInitialLocation( Point initialSize )
        {
            Point pt = super.getInitialLocation( initialSize );
            // Moves the window up to a third of the default y position, e.g. 300 becomes 100.
            pt.y = pt.y / 3;
            return pt;
        }

        protected Control createContents( Composite parent )
        {

            // Create a composite to hold the widgets.
            Composite composite = new Composite( parent, SWT.NONE );
            GridData data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL );
            composite.setLayoutData( data );
            data.heightHint = 125;
            GridLayout layout = new GridLayout();
            // Two columns: the icon and title share the first row, and the progress bar and
            // subtask label each span both columns.
            layout.numColumns = 2;
            composite.setLayout( layout );
            GridData gd;

            // create the top part with the image and task names
            gd = new GridData( GridData.FILL_HORIZONTAL | GridData.GRAB_HORIZONTAL );
            gd.verticalIndent = 10;
            gd.horizontalIndent = 10;

            Label imageLabel = new Label( composite, SWT.NONE );
            imageLabel.setImage( PlatformUI.getWorkbench().getDisplay()
                .getSystemImage( SWT.ICON_INFORMATION ) );

            _titleLabel = new Label( composite, SWT.NONE );
            _titleLabel.setText( JFaceResources.getString( "ProgressMonitorDialog.message" ) ); //$NON-NLS-1$
            _titleLabel.setLayoutData( gd );

            // create the progress indicator
            gd = new GridData( GridData.FILL_HORIZONTAL | GridData.GRAB_HORIZONTAL );
            gd.verticalIndent = 10;
            gd.horizontalSpan = 2;
            gd.heightHint = 15;

            _progressBar = new ProgressIndicator( composite );
            _progressBar.setLayoutData( gd );

            // create the sub task
            gd = new GridData( GridData.FILL_HORIZONTAL | GridData.GRAB_HORIZONTAL );
            gd.verticalIndent = 10;
            gd.horizontalSpan = 2;

            _subTitleLabel = new Label( composite, SWT.NONE );
            _subTitleLabel.setLayoutData( gd );

            composite.addKeyListener( new KeyAdapter()
            {
                public void keyPressed( KeyEvent e )
                {
                    // Escape marks the wrapped monitor as cancelled and closes the window. The
                    // work keeps running until it checks isCanceled(), which asks the same
                    // monitor.
                    if( e.keyCode == SWT.ESC )
                    {
                        setCanceled( true );
                        close();
                    }
                }
            } );

            return composite;
        }

        public void beginTask( final String name, final int units )
        {
            _monitor.beginTask( name, units );
            Runnable r = new Runnable()
            {
                public void run()
                {
                    // The window may already be closed by Escape or done(), so each UI update
                    // checks for disposal first.
                    if( !_titleLabel.isDisposed() )
                    {
                        _titleLabel.setText( name );
                        _subTitleLabel.setText( "" );
                        _progressBar.beginTask( units );
                    }
                }
            };
            if( _dialogOpened )
            {
                // syncExec makes the worker wait until the widgets reflect the new task.
                PlatformUI.getWorkbench().getDisplay().syncExec( r );
            }
            else
            {
                enqueue( r );
            }

        }

        public void done()
        {
            boolean opened;
            // _done and the opened flag are set and read under the lock used when opening, so the
            // window cannot open after this point without being closed.
            synchronized( this )
            {
                _done = true;
                opened = _dialogOpened;
            }
            _monitor.done();
            if( opened )
            {
                Runnable r = new Runnable()
                {
                    public void run()
                    {
                        if( !_progressBar.isDisposed() )
                        {
                            _progressBar.done();
                            close();
                        }
                    }
                };
                PlatformUI.getWorkbench().getDisplay().syncExec( r );
                // Clears the outer field only when the window was opened and closed here.
                _dialog = null;
            }

        }

        public void internalWorked( double work )
        {
            _monitor.internalWorked( work );
        }

        public boolean isCanceled()
        {
            return _monitor.isCanceled();
        }

        public void setCanceled( boolean value )
        {
            _monitor.setCanceled( value );

        }

        public void setTaskName( final String name )
        {
            _monitor.setTaskName( name );
            Runnable r = new Runnable()
            {
                public void run()
                {
                    if( !_titleLabel.isDisposed() )
                    {
                        _titleLabel.setText( name );
                    }
                }
            };
            if( _dialogOpened )
            {
                PlatformUI.getWorkbench().getDisplay().syncExec( r );
            }
            else
            {
                enqueue( r );
            }
        }

        public void subTask( final String name )
        {
            _monitor.subTask( name );
            Runnable r = new Runnable()
            {
                public void run()
                {
                    if( !_subTitleLabel.isDisposed() )
                    {
                        _subTitleLabel.setText( name );
                    }
                }
            };
            if( _dialogOpened )
            {
                PlatformUI.getWorkbench().getDisplay().syncExec( r );
            }
            else
            {
                enqueue( r );
            }

        }

        public void worked( final int units )
        {
            _monitor.worked( units );
            Runnable r = new Runnable()
            {
                public void run()
                {
                    if( !_progressBar.isDisposed() )
                    {
                        _progressBar.worked( units );
                    }
                }
            };
            if( _dialogOpened )
            {
                PlatformUI.getWorkbench().getDisplay().syncExec( r );
            }
            else
            {
                enqueue( r );
            }

        }

        /**
         * Queues an update for create(). If the window opened meanwhile, the update is run here
         * unless create() has already replayed it.
         */
        private void enqueue( Runnable r )
        {
            _jobQueue.add( r );
            if( _dialogOpened && _jobQueue.remove( r ) )
            {
                PlatformUI.getWorkbench().getDisplay().syncExec( r );
            }
        }

        /**
         * @return Returns the _done.
         */
        boolean isDone()
        {
            return _done;
        }
    }

}
