/*
 * Holds a reference number string that the constructor and the setter both validate, so no
 * instance ever holds null or more than 12 characters.
 */
package at.mimetor.dvs.util.refno;

public class DVSReferenzNummer {

	private String refNoString;

	public DVSReferenzNummer(String refNoString) throws ReferenzNummerException {
		setReferenzNummer(refNoString);
	}

	public String getReferenzNummer() {
		return refNoString;
	}

	public void setReferenzNummer(String refNoString) throws ReferenzNummerException {
		// An empty string passes, while 13 characters fail and leave the previous value in place.
		if(refNoString == null || refNoString.length() > 12) {
			throw new ReferenzNummerException("Ungueltiger String ["+refNoString+"] fuer Referenznummer angegeben.");
		}
		this.refNoString = refNoString;
	}

	public String toString() {
		return getReferenzNummer();
	}

}
