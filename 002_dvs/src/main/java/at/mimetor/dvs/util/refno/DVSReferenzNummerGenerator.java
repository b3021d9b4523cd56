/*
 * Contract for deriving a reference number from a DVSBestand, reporting failure as
 * ReferenzNummerException.
 */
package at.mimetor.dvs.util.refno;

import at.mimetor.dvs.model.DVSBestand;

public interface DVSReferenzNummerGenerator {

	public DVSReferenzNummer generateReferenzNummer(DVSBestand bestand) throws ReferenzNummerException;

}
