/*
 * Models one DVS package: header values (two partner codes, creation and send dates, a label
 * checked against length 20), a record counter with an expected count, the DVSBestand entries it
 * contains and errors reported against the package itself. The public constructors validate both
 * partner codes and fill all three date fields from one Date. Entries and errors are added one at
 * a time and read back through unmodifiable views.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.util.DVSUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DVSPaket {

    private long epak;
    private String zielPartnerCode = "";
    private String ursprungsPartnerCode = "";
    private Date erstellungsDatum;
    private Date sendeDatum;
    private Date sendeZeit;
    private String paketBezeichnung = "";

    /**
     * satzAnzahl is stepped by incrementSatzAnzahl or replaced by setSatzAnzahl, and
     * satzAnzahlExpected is held separately. Nothing in this class compares the two.
     */
    private long satzAnzahl = 0;
    private long satzAnzahlExpected = 0;

    private List<DVSBestand> bestandList = new ArrayList<DVSBestand>();

    /**
     * isErroneous looks only at this list, while errors of the entries are checked through
     * hasErroneousBestand.
     */
    private List<DVSError> errorList = new ArrayList<DVSError>();

    /**
     * Uses the current time as the creation date, send date and send time.
     */
    public DVSPaket(String zVST, String uVST) throws InvalidDataException {
        this(zVST, uVST, new Date());
    }

    /**
     * The string is parsed by DVSUtils.getSartDateFromString, which may throw ParseException
     * before any field is set.
     */
    public DVSPaket(String zVST, String uVST, String eRDT) throws ParseException, InvalidDataException {
        this(zVST, uVST, DVSUtils.getSartDateFromString(eRDT));
    }

    /**
     * Partner codes are validated first, so an invalid code throws InvalidDataException before any
     * date is set. The same Date reference is then stored in all three date fields.
     */
    public DVSPaket(String zVST, String uVST, Date eRDT) throws InvalidDataException {
        setZielPartnerCode(zVST);
        setUrsprungsPartnerCode(uVST);
        setErstellungsDatum(eRDT);
        setSendeDatum(eRDT);
        setSendeZeit(eRDT);
    }

    /**
     * Leaves the codes and label empty, the dates null and the counts at zero. Fields are then
     * filled through the protected setters.
     */
    protected DVSPaket() {
        // intentionally left blank
    }

    /**
     * Returns a read-only view: callers see later additions but cannot modify the list, so entries
     * get in only through addBestand.
     */
    public List<DVSBestand> getBestandListe() {
        return Collections.unmodifiableList(bestandList);
    }

    /**
     * Clears each entry before dropping it from the list. The error list, counters and header
     * fields are left unchanged.
     */
    public void clear() {

        for (DVSBestand bestand : bestandList)
            bestand.clear();

        bestandList.clear();
    }

    public void addBestand(DVSBestand bestand) {
        bestandList.add(bestand);
    }

    public int getBestandCount() {
        return bestandList.size();
    }

    public void addError(DVSError error) {
        errorList.add(error);
    }

    public List<DVSError> getErrorList() {
        return Collections.unmodifiableList(errorList);
    }

    public boolean isErroneous() {
        return !getErrorList().isEmpty();
    }

    /**
     * Returns true at the first entry whose isErroneous is true, and an empty package yields
     * false.
     */
    public boolean hasErroneousBestand() {

        for (DVSBestand bestand : bestandList) {
            if (bestand.isErroneous())
                return true;
        }
        return false;

    }

    public long getEPAK() {
        return epak;
    }

    public void setEPAK(long epak) {
        this.epak = epak;
    }

    public String getZielPartnerCode() {
        return zielPartnerCode;
    }

    protected void setZielPartnerCode(String zielPartnerCode) throws InvalidDataException {

        // The value is checked against length 2. On failure the exception message carries the
        // rejected value and the field keeps its previous content.
        if (!DVSUtils.isValidLengthValue(zielPartnerCode, 2, true)) {
            throw new InvalidDataException("Ungueltiger ZielPartnerCode [" + zielPartnerCode + "] angegeben. Maximallaenge=2");
        }
        this.zielPartnerCode = zielPartnerCode;
    }

    public String getUrsprungsPartnerCode() {
        return ursprungsPartnerCode;
    }

    protected void setUrsprungsPartnerCode(String ursprungsPartnerCode) throws InvalidDataException {

        if (!DVSUtils.isValidLengthValue(ursprungsPartnerCode, 2, true)) {
            throw new InvalidDataException("Ungueltiger UrsprungsPartnerCode [" + ursprungsPartnerCode + "] angegeben. Maximallaenge=2");
        }
        this.ursprungsPartnerCode = ursprungsPartnerCode;
    }

    public Date getErstellungsDatum() {
        return erstellungsDatum;
    }

    protected void setErstellungsDatum(Date erstellungsDatum) {
        this.erstellungsDatum = erstellungsDatum;
    }

    public Date getSendeDatum() {
        return sendeDatum;
    }

    public void setSendeDatum(Date sendeDatum) {
        this.sendeDatum = sendeDatum;
    }

    public Date getSendeZeit() {
        return sendeZeit;
    }

    public void setSendeZeit(Date sendeZeit) {
        this.sendeZeit = sendeZeit;
    }

    public String getPaketBezeichnung() {
        return paketBezeichnung;
    }

    public void setPaketBezeichnung(String paketBezeichnung) throws InvalidDataException {

        // Checked against length 20. When the check fails, the field keeps its empty default or
        // its previous value.
        if (!DVSUtils.isValidLengthValue(paketBezeichnung, 20)) {
            throw new InvalidDataException("Ungueltige PaketBezeichnung [" + paketBezeichnung + "] angegeben. Maximallaenge=20");
        }
        this.paketBezeichnung = paketBezeichnung;
    }

    public long getSatzAnzahl() {
        return satzAnzahl;
    }

    /**
     * Protected, so outside the package and subclasses the count can only be replaced through
     * setSatzAnzahl, not stepped.
     */
    protected void incrementSatzAnzahl() {
        this.satzAnzahl++;
    }

    public void setSatzAnzahl(long satzAnzahl) {
        this.satzAnzahl = satzAnzahl;
    }

    public long getSatzAnzahlExpected() {
        return satzAnzahlExpected;
    }

    protected void setSatzAnzahlExpected(long satzAnzahlExpected) {
        this.satzAnzahlExpected = satzAnzahlExpected;
    }

}
