package com.ibm.rcp.aaf.palette;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * Image descriptor that draws a base image at the origin with an overlay image in one corner.
 */
public class OverlayImage extends CompositeImageDescriptor {

  /* Predefined Overlay locations */
  public static final int OVERLAY_IMAGE_TOP_LEFT = 0;
  public static final int OVERLAY_IMAGE_TOP_RIGHT = 1;
  /**
   * The value 2 is not used. It and any other unknown location fall through to the bottom-left
   * default.
   */
  public static final int OVERLAY_IMAGE_BOTTOM_LEFT = 3;
  public static final int OVERLAY_IMAGE_BOTTOM_RIGHT = 4;

  private Point _size;
  private ImageDescriptor _baseImageDesc;
  private ImageDescriptor _overlayImageDesc;
  private int _location;

  /**
   * Creates a new composite image of the given size, which overlays a
   * given base image with the given overlay image.  
   * Draws the overlay image (during the drawCompositeImage() call) in one 
   * of the directions:
   * OVERLAY_IMAGE_TOP_LEFT
   * OVERLAY_IMAGE_TOP_RIGHT
   * OVERLAY_IMAGE_BOTTOM_LEFT = default
   * OVERLAY_IMAGE_BOTTOM_RIGHT
   * 
   * @param baseImageDesc    image descriptor for the base image
   * @param overlayImageDesc   image descriptor for the overlay 
   * @param size          size of the resulting image (in pixels)
   * @param location      location of the overlay image
   */
  public OverlayImage(ImageDescriptor baseImageDesc, 
      ImageDescriptor overlayImageDesc, Point size, int location) {
    super();

    this._baseImageDesc = baseImageDesc;
    this._overlayImageDesc = overlayImageDesc;
    this._size = size;
    this._location =location;
  }

  /*
   * (non-javadoc) Method declared on CompositeImageDescriptor.
   */
  protected void drawCompositeImage(int width, int height) {
	
    // If the base is missing or has no image data, DEFAULT_IMAGE_DATA is drawn in its place.
    ImageData bg;
    // draw base image
    if (_baseImageDesc != null && (bg = _baseImageDesc.getImageData()) != null)
      drawImage(bg, 0, 0);
    else {
      // no base image found
      bg = DEFAULT_IMAGE_DATA;
      drawImage(bg, 0, 0);
    }

    // draw overlay image
    
    if(_overlayImageDesc != null) {
    	switch ( _location){
    	case OVERLAY_IMAGE_TOP_LEFT:
    		drawTopLeft (_overlayImageDesc);
    		break;
    	case OVERLAY_IMAGE_TOP_RIGHT:
    		drawTopRight (_overlayImageDesc);
    		break;
    	case OVERLAY_IMAGE_BOTTOM_LEFT:
    		drawBottomLeft (_overlayImageDesc);
    		break;
    	case OVERLAY_IMAGE_BOTTOM_RIGHT:
    		drawBottomRight (_overlayImageDesc);
    		break;
    	default:    		
    		drawBottomLeft (_overlayImageDesc);

    	}
      
    }
  }

	protected void drawTopLeft(ImageDescriptor desc) {
		if (desc == null)
			return;
		ImageData id = desc.getImageData();
		drawImage(id, 0, 0);
	}

	
	protected void drawTopRight(ImageDescriptor desc) {
		if (desc == null)
			return;
		Point size = getSize();
		ImageData id = desc.getImageData();
		if (id == null)
			return;
		// The overlay is right-aligned to the requested size. For example, a 16-pixel width and a
		// 7-pixel overlay give x = 9. An overlay wider than the size gives a negative x.
		drawImage(id, size.x - id.width, 0);
	}
	
	protected void drawBottomLeft(ImageDescriptor desc) {
		if (desc == null)
			return;
		Point size = getSize();
		ImageData id = desc.getImageData();
		if (id == null)
			return;
		// The overlay is bottom-aligned. For example, a height of 16 and an 8-pixel overlay give y
		// = 8.
		drawImage(id, 0, size.y - id.height);
	}
	
	protected void drawBottomRight(ImageDescriptor desc) {
		if (desc == null)
			return;
		Point size = getSize();
		ImageData id = desc.getImageData();
		if (id == null)
			return;
		drawImage(id, size.x - id.width, size.y - id.height);
	}

	/**
	 * Returns the size passed to the constructor, not the base image's size. The base is drawn
	 * unscaled at 0,0.
	 */
	protected Point getSize() {
		return _size;
	}

}
