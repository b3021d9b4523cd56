package at.mimetor.dvs.common.entity.user;

import at.mimetor.dvs.common.entity.Bestand;
import at.mimetor.dvs.common.entity.Data;

/**
 * One result row of the named query "Bestand.findByStatusAndMandant": a Bestand and its Data.
 */
public class BestandData {

	private Bestand bestand;

	private Data data;

	/**
	 * Constructor
	 * @param row result row (Bestand, Data)
	 */
	public BestandData(Object[] row) {
		// The row must hold the Bestand at index 0 and its Data at index 1, or the casts throw
		// ClassCastException.
		this.bestand = (Bestand) row[0];
		this.data = (Data) row[1];
	}

	public Bestand getBestand() {
		return bestand;
	}

	public Data getData() {
		return data;
	}
}
