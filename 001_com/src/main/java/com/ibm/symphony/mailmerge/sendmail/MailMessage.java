package com.ibm.symphony.mailmerge.sendmail;

/**
 * Mail message
 */
public class MailMessage {

	public static final int HOST_LOCAL = 0xf00;

	public static final int COMPRESS_NONE = 0; //compression none
	public static final int COMPRESS_HUFF = 1; //Huff comp
	public static final int COMPRESS_LZ1 = 2;  //LZ1 comp
	public static final int RECOMPRESS_HUFF = 3;

	/**
	 * Every array starts empty, so the getters never return null unless a setter was passed null.
	 */
	private String[] sendToList = new String[0];
	private String[] copyToList = new String[0];
	private String[] blindCopyToList = new String[0];

	private String[] sourceFileNames = new String[0];
	private String[] attachFileNames = new String[0];

	/**
	 * Subject and body default to empty strings, not null.
	 */
	private String subject = ""; //$NON-NLS-1$
	private String body = ""; //$NON-NLS-1$

	private String priority = "N"; //normal // $NON-NLS-1$
	private String report = "B"; //brief // $NON-NLS-1$
	/**
	 * Defaults to HOST_LOCAL unless setMode is called.
	 */
	private int mode = HOST_LOCAL;

	private boolean toLocal;

	/**
	 * Set the mod for creating
	 * @param mode MailMessage.HOST_LOCAL or COMPRESS_NONE or COMPRESS_HUFF or COMPRESS_LZ1
	 */
	public void setMode(int mode) {
		// The value is stored unchecked. Callers should pass one of the constants above.
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Set report mode of sending mail.
	 * B: Brief(not ask for)  N: None (not to report), C: Copy to postmaster
	 * The default value is B
	 * @param report "C", "B", "N"
	 */
	public void setReport(String report) {
		// The value is stored unchecked. Callers should pass "C", "B" or "N".
		this.report = report;
	}

	public String getReport() {
		return report;
	}

	/**
	 * Set the body text
	 * @param body
	 */
	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	public void setToLocal(boolean toLocal) {
		this.toLocal = toLocal;
	}

	public boolean isToLocal() {
		return toLocal;
	}

	/**
	 * Set the priority
	 * N: normal, H: hight, L: low
	 * The default value is N.
	 * @param priority N or H or L
	 */
	public void setPriority(String priority) {
		// The value is stored unchecked. Callers should pass "N", "H" or "L".
		this.priority = priority;
	}

	public String getPriority() {
		return priority;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	/**
	 * Index i here must correspond to index i in the source file names. The embedded delegate
	 * pairs them by position.
	 */
	public void setAttachFileNames(String[] attachFileNames) {
		this.attachFileNames = attachFileNames;
	}

	public String[] getAttachFileNames() {
		return attachFileNames;
	}

	public void setSourceFileNames(String[] sourceFileNames) {
		this.sourceFileNames = sourceFileNames;
	}

	public String[] getSourceFileNames() {
		return sourceFileNames;
	}

	/**
	 * Set the receipters list who are not copy
	 * @param blindCopyToList
	 */
	public void setBlindCopyToList(String[] blindCopyToList) {
		this.blindCopyToList = blindCopyToList;
	}

	public String[] getBlindCopyToList() {
		return blindCopyToList;
	}

	/**
	 * Set the receipters list who are copy to.
	 * @param copyToList
	 */
	public void setCopyToList(String[] copyToList) {
		this.copyToList = copyToList;
	}

	public String[] getCopyToList() {
		return copyToList;
	}

	/**
	 * Set the receipters list to send the mail to.
	 * @param sendToList
	 */
	public void setSendToList(String[] sendToList) {
		this.sendToList = sendToList;
	}

	public String[] getSendToList() {
		return sendToList;
	}

}
