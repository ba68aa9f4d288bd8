package com.ibm.security.modeling.extract;

/** 
 * This class attempts to erase characters echoed to the console. 
 */ 

class MaskingThread extends Thread { 
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\n"
		+ "Role and Policy Modeler"
		+ "\n\n"
		+ "\ufffd Copyright Example Corp."
		+ "2011"
		+ " All Rights Reserved.\n\n"
		+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
		+ "with Example Corp.";

private volatile boolean stop = true;
public  MaskingThread(String prompt) {
	// The prompt is printed on the constructing thread, before start is called.
	System.out.print(prompt);
}

/** 
 * Begin masking until asked to stop. 
 */ 
@Override
public void run() {

  int priority = Thread.currentThread().getPriority();
  Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

  try {
	  // Set at construction, so a stopMasking call at any time, or an interrupt, ends the loop.
	  while(stop) {
		  // Backspace then space blanks the last echoed character, about once per millisecond.
		  System.out.print("\010 ");
		  try {
			  // attempt masking at this rate
			  Thread.currentThread().sleep(1);
		  }catch (InterruptedException iex) {
			  Thread.currentThread().interrupt();
			  return;
		  }
		  
	  }
  }finally { // restore the original priority
	  Thread.currentThread().setPriority(priority);
  }
}

/** 
 * Instruct the thread to stop masking. 
 */ 
public void stopMasking() { 
	this.stop = false; 
	}
}
