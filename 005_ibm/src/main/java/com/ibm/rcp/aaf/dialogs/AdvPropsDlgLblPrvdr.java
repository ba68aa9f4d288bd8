package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.PagePropertiesIconDialog.IconData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Label provider for the table viewer on the Advanced Properties Dialog.
 * 
 *
 */
public class AdvPropsDlgLblPrvdr implements ITableLabelProvider {
	/** The CLASSNAME field. */
	private static final String CLASSNAME = AdvPropsDlgLblPrvdr.class.getName();

	/** The logger. */
	private static final Logger logger = Logger.getLogger(AdvPropsDlgLblPrvdr.class.getPackage().getName());
	
	/**
	 * Every image returned is kept here, including null, and all are disposed together in
	 * dispose() rather than per row.
	 */
	private List images = new ArrayList();	// images created here, disposed in dispose()
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		
		if (element instanceof IconData) {
			IconData data = (IconData)element;
			
			// Only the first column of IconData rows shows an image.
			if(columnIndex == FIRST_COL) {	// first column, image
				// the "none" entry has no image
				if (!(data.getIconName().equals(Messages.PagePropertiesIconDialog_None))) {

					Image image = null;
					File iconImage = data.getIconImage();
					if(iconImage != null && iconImage.exists()){

						try {
							// load the icon and scale it to 16x16
							FileInputStream fis = new FileInputStream(iconImage);
							try {
							// The full-size image is disposed once the scaled copy exists. Scaling
							// ignores aspect ratio: 32x32 becomes 16x16, and 48x24 is also
							// squeezed to 16x16.
							Image initialImage = new Image(Display.getCurrent(),
									fis);
							image = new Image(Display.getCurrent(),
									initialImage.getImageData().scaledTo(16, 16));
							initialImage.dispose();
							} finally {
								try {
									fis.close();
								} catch (IOException e) {
									logger.logp(Level.FINEST, CLASSNAME, "getColumnImage", //$NON-NLS-1$
							        		"Page icon file close failed", e); //$NON-NLS-1$
								}
							}
						}
						catch (FileNotFoundException e) {
							logger.logp(Level.FINEST, CLASSNAME, "getColumnImage", //$NON-NLS-1$
					        		"Page icon file not found", e); //$NON-NLS-1$
						}
					}
					
					// A missing or absent file stores and returns null, so that row shows no
					// image.
					images.add(image);
					return image;
				}
			}						
		}

		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		
		// String rows put the value in the middle column only.
		if (element instanceof String) {  // plain string rows
			if(columnIndex == FIRST_COL ) {   // first column is empty
				return ""; //$NON-NLS-1$
			}

			else if (columnIndex == SECOND_COL) { // second column is the string
				return (String)element;
			} 
			
			else if (columnIndex == THIRD_COL) { // third column is empty
				return ""; //$NON-NLS-1$
			} 		
			
		}
		else if (element instanceof IconData) { // icon data
			IconData data = (IconData)element;
			
			if(columnIndex == FIRST_COL) {	// first column picture
				return "";					// no text				//$NON-NLS-1$
			}
			else if (columnIndex == SECOND_COL) {	// second column, the icon name
				return data.getIconName();
			}
			else if (columnIndex == THIRD_COL) {	// third column, the icon URL
				return data.getIconUrl();
			}
		}
		else if (element instanceof Entry) {	// map entries
			// Key goes in the first column and value in the second; both must be Strings, or the
			// cast throws ClassCastException.
			Entry entry = (Entry)element;
			if(columnIndex == FIRST_COL ) {  
				return (String) entry.getKey();
			} else if(columnIndex == SECOND_COL ) {
				
				return (String) entry.getValue();
			}
		}		
		
		// Any other element or column falls through here, for example the third column of a map
		// entry.
		return Messages.AdvPropsDlgLblPrvdr_NoIconsAvailable;
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
		//empty
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {
		for (Iterator i=this.images.iterator(); i.hasNext(); ) {
			Image image = (Image)i.next();
			// The null check is needed because null images are stored.
			if(image != null && !image.isDisposed()) image.dispose();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
		//empty
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		return null;
	}

	/**
	 * Column indices shared by getColumnImage() and getColumnText().
	 */
	private final static int FIRST_COL = 0;
	private final static int SECOND_COL = 1;
	private final static int THIRD_COL = 2;
}
