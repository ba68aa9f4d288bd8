/*
 * Builds a static panel that tells the user the application is blank and points them to the
 * palette. Inside the parent's one-column grid it nests a two-column composite. That composite
 * holds an information icon beside a bold header, followed by a second bold header and a smaller
 * info line, each spanning both columns. The two fonts created here are released together when the
 * inner composite is disposed.
 */
package com.ibm.rcp.aaf.views;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.jface.themes.IThemeService;
import com.ibm.rcp.swt.swidgets.StyleService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

public class AddComponentsView extends ViewPart {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	public static final String ID = "com.ibm.rcp.aaf.views.AddComponentsView";

	public AddComponentsView() {
	}

	public void createPartControl(Composite parent) {

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginBottom = layout.marginTop = layout.marginLeft = layout.marginRight = 8;
		layout.horizontalSpacing = layout.verticalSpacing = 8;
		parent.setLayout(layout);

		GridLayout cmpLayout = new GridLayout();
		cmpLayout.numColumns = 2;
		cmpLayout.horizontalSpacing = 8;
		cmpLayout.verticalSpacing = 4;
		cmpLayout.marginBottom = cmpLayout.marginTop = cmpLayout.marginLeft = cmpLayout.marginRight = 8;
		Composite parentComposite = new Composite(parent, SWT.NONE);

		// The parent gets its "class" key before the style service, when one is available, styles
		// it.
		parent.setData("class", "MainWindow");

		// use the theme service to ensure our widgets look correct
		IThemeService theme = AAFPlugin.getDefault().getThemeService();
		if (theme != null) {
			StyleService styles = theme.getStyleService();
			if (styles != null)
				styles.style(parent, true, true);
		}
		
		// This is copied after styling has run, so the composite picks up whatever background the
		// style service set. Each label below copies its own parent's background in the same way.
		parentComposite.setBackground(parentComposite.getParent()
				.getBackground());
		parentComposite.setLayout(cmpLayout);

		parentComposite.setLayoutData(new GridData(580));

		Label imgLabel = new Label(parentComposite, SWT.NONE);
		imgLabel.setBackground(imgLabel.getParent().getBackground());
		// SWT system images belong to the display, so this one is never disposed here. If none is
		// returned, the label stays empty but still takes the first grid cell.
		Image img = parent.getDisplay().getSystemImage(SWT.ICON_INFORMATION);
		if (img != null) {
			img.setBackground(imgLabel.getBackground());
			imgLabel.setImage(img);
			imgLabel.setAlignment(SWT.RIGHT);
			imgLabel.setLayoutData(new GridData(644));
		}

		Label header1 = new Label(parentComposite, SWT.WRAP | SWT.CENTER);
		header1.setAlignment(SWT.LEFT);
		header1.setBackground(header1.getParent().getBackground());
		header1.setLayoutData(new GridData(548));

		// Only the first FontData entry serves as the template, so the label's font must report at
		// least one entry. Its height is set to 12 points and a new Font is built from it.
		FontData[] fontDatas = header1.getFont().getFontData();
		FontData boldFontData = fontDatas[0];
		boldFontData.setHeight(12);
		header1.setText(Messages.AddComponentsView_blankApp);

		final Font boldFont = new Font(getSite().getShell().getDisplay(),
				boldFontData);
		header1.setFont(boldFont);

		Label header2 = new Label(parentComposite, SWT.WRAP | SWT.CENTER);
		header2.setBackground(header2.getParent().getBackground());
		GridData swt = new GridData(834);
		swt.horizontalSpan = 2;
		header2.setLayoutData(swt);
		header2.setText(Messages.AddComponentsView_addCompsHere);
		// The second header reuses the same bold Font object, so the listener below disposes it
		// only once.
		header2.setFont(boldFont);

		Label info = new Label(parentComposite, SWT.WRAP | SWT.CENTER);
		info.setBackground(info.getParent().getBackground());
		// This is read before the info label's font changes, so the 10-point font derives from the
		// label's default font and not from the bold one.
		FontData[] infoDatas = info.getFont().getFontData();
		FontData infoData = infoDatas[0];
		infoData.setHeight(10);

		final Font infoFont = new Font(getSite().getShell().getDisplay(), infoData);
		info.setFont(infoFont);
		parentComposite.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				boldFont.dispose();
				infoFont.dispose();
			}
		});

		GridData swt1 = new GridData(836);
		swt1.horizontalSpan = 2;
		swt1.verticalIndent = 8;
		info.setLayoutData(swt1);
		info.setText(Messages.AddComponentsView_paletteOnRight);

	}

	public void setFocus() {
	}

}
