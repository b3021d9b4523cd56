package at.mimetor.dvs.common.events;

/**
 * Alle Event-Codes mit ihrem Meldungstext (MessageFormat) und ob es sich um einen Fehler handelt.
 */
public enum EventCodeEnum {
	// Allgemein
	/** Fehler beim Schreiben, Argument: Fehlermeldung. */
	AL01("Fehler beim Schreiben der Daten: {0}", true),
	// Dateien
	/** Datei kann nicht gelesen werden, Argument: Dateiname. */
	DT01("Fehler beim Lesen der Datei {0}", true),
	/** Datei kann nicht geschrieben werden, Argument: Dateiname. */
	DT15("Fehler beim Schreiben der Datei {0}", true),
	// Benutzer und Mandanten (MandantTool)
	/** Argumente: Dateiname, Zeile. */
	BM01("Datei {0}, Zeile {1}: falsche Anzahl an Spalten", true),
	/** Argumente: Dateiname, Zeile, Mandant. */
	BM02("Datei {0}, Zeile {1}: Mandant {2} ist nicht 2 Zeichen lang", true),
	/** Argumente: Dateiname, Zeile, Spalte, Bezeichnung. */
	BM03("Datei {0}, Zeile {1}: Pflichtfeld {3} (Spalte {2}) fehlt", true),
	/** Argumente: Dateiname, Zeile, Spalte, Bezeichnung. */
	BM04("Datei {0}, Zeile {1}: Wert von {3} (Spalte {2}) ist zu lang", true),
	/** Argumente: Dateiname, Zeile, Spalte, Bezeichnung. */
	BM05("Datei {0}, Zeile {1}: Wert von {3} (Spalte {2}) ist nicht true oder false", true),
	/** Argument: Dateiname. */
	BM06("Mandanten, Benutzer und Rollen aus Datei {0} erfolgreich eingelesen", false),
	/** Argument: Dateiname. */
	BM07("Datei {0} ist fehlerhaft, Mandanten, Benutzer und Rollen wurden nicht geändert", true),
	/** Argument: Mandant. */
	BM08("Mandant {0} kann nicht gelöscht werden, es sind noch Prozesse eingetragen", true),
	// Regeln je Mandant (RegelTool)
	/** Argumente: Dateiname, Zeile. */
	RM01("Datei {0}, Zeile {1}: falsche Anzahl an Spalten", true),
	/** Argumente: Dateiname, Zeile, Regel. */
	RM02("Datei {0}, Zeile {1}: unbekannte Regel {2}", true),
	/** Argumente: Dateiname, Zeile, Mandant. */
	RM03("Datei {0}, Zeile {1}: Mandant {2} ist nicht 2 Zeichen lang", true),
	/** Argumente: Dateiname, Zeile, Regel. */
	RM04("Datei {0}, Zeile {1}: Regel {2} erlaubt keinen Mandanten", true),
	/** Argumente: Dateiname, Zeile, Projektkennzeichen. */
	RM05("Datei {0}, Zeile {1}: Projektkennzeichen {2} ist nicht 2 Zeichen lang", true),
	/** Argumente: Dateiname, Zeile, Regel. */
	RM06("Datei {0}, Zeile {1}: Regel {2} erlaubt kein Projektkennzeichen", true),
	/** Argumente: Dateiname, Zeile, Listkennzeichen. */
	RM07("Datei {0}, Zeile {1}: Listkennzeichen {2} ist nicht 2 Zeichen lang", true),
	/** Argumente: Dateiname, Zeile, Regel. */
	RM08("Datei {0}, Zeile {1}: Regel {2} erlaubt kein Listkennzeichen", true),
	/** Argumente: Dateiname, Zeile, Wert, Regel, regulärer Ausdruck. */
	RM09("Datei {0}, Zeile {1}: Wert {2} der Regel {3} passt nicht zu {4}", true),
	/** Argumente: Dateiname, Zeile, Regel. */
	RM10("Datei {0}, Zeile {1}: Regel {2} verlangt einen Wert", true),
	/** Argumente: Dateiname, Zeile, Mandant. */
	RM11("Datei {0}, Zeile {1}: Mandant {2} existiert nicht", true),
	/** Argument: Dateiname. */
	RM12("Regeln aus Datei {0} erfolgreich eingelesen", false),
	/** Argument: Dateiname. */
	RM13("Datei {0} ist fehlerhaft, die Regeln wurden nicht geändert", true);

	/** Meldungstext im Format von MessageFormat. */
	private final String _text;

	/** Ob das Event einen Fehler meldet. */
	private final boolean _error;

	private EventCodeEnum(String text, boolean error) {
		_text = text;
		_error = error;
	}

	/**
	 * @return Meldungstext im Format von MessageFormat
	 */
	public String getText() {
		return _text;
	}

	/**
	 * @return true, wenn das Event einen Fehler meldet
	 */
	public boolean isError() {
		return _error;
	}
}
