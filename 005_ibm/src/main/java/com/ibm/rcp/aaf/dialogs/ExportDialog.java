package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.core.Messages;

import java.io.File;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * This class uses a <code>FileDialog</code> to ask the user for the name of a
 * palette file.
 */
public class ExportDialog
{
   static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

   /** The underlying <code>FileDialog</code> */
   private FileDialog dialog;

   /**
    * Export Dialog constructor. Constructs a new <code>ExportDialog</code> instance
    * given a parent <code>Shell</code>.
    * 
    * @param parent <code>Shell</code> that owns this <code>ExportDialog</code>
    */
   public ExportDialog(Shell parent)
   {
      // SAVE makes this a save dialog; PRIMARY_MODAL blocks input to the parent shell while it is
      // open.
      dialog = new FileDialog(parent, SWT.PRIMARY_MODAL | SWT.SAVE);
   }

   /**
    * Open the dialog and let the user select a file. The user is asked
    * for confirmation if he selects a file name that already exists. The
    * <code>setDefaultFileName</code> method should be called before this one, otherwise
    * there is no default file name.
    * 
    * @return the file which was selected by the user, null if he cancelled or if
    *         there was an error.
    */
   public String open()
   {
      String result = null;
      boolean ready = false;
      // Reopens the file dialog until the user cancels, picks a name that does not exist yet, or
      // answers Yes to overwrite. Answering No shows the file dialog again.
      while (!ready)
      {
         result = dialog.open();
         if (result == null)
         {
            ready = true;
         }
         else
         {
            File file = new File(result);

            if (file.exists())
            {
               // ask for confirmation
               MessageBox box = new MessageBox(dialog.getParent(), SWT.ICON_WARNING | SWT.YES | SWT.NO);

               String msg = NLS.bind(Messages.ExportPaletteDialog_OverwritePalette, result);
               box.setMessage(msg);

               ready = (box.open() == SWT.YES);
            }
            else
            {
               ready = true;
            }
         }
      }

      // This is null only when the file dialog was cancelled; otherwise it is the chosen full
      // path.
      return result;
   }

   /**
    * Returns the file name dialog protected from
    * <code>FileDialog getFileName()</code>
    * 
    * @return file name.
    */
   public String getFileName()
   {
      return dialog.getFileName();
   }
   
   /**
    * Returns the filter path dialog protected from
    * <code>FileDialog getFilterPath()</code>
    * 
    * @return file filter path.
    */
   public String getFilterPath()
   {
      return dialog.getFilterPath();
   }
   
   /**
    * Sets the default file name the dialog will display.
    * 
    * @param fileName file name.
    */
   public void setDefaultFileName(String fileName)
   {
      dialog.setFileName(fileName);
   }
   
   /**
    * Sets the extensions the dialog will filter on.
    * 
    * @param filterExtensions array of extensions. See <code>FileDialog</code>.
    */
   public void setFilterExtensions(String[] filterExtensions)
   {
      dialog.setFilterExtensions(filterExtensions);
   }
   
   /**
    * Sets the names that correspond to extension filters the dialog will use.
    * 
    * @param filterNames array of names. See <code>FileDialog</code>.
    */
   public void setFilterNames(String[] filterNames)
   {
      dialog.setFilterNames(filterNames);
   }
}
