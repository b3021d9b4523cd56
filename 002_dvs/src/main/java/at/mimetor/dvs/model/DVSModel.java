/*
 * Holds the packages and errors of one transfer and can replace its packages with receipt
 * acknowledgments for them, in SART or XML form. Both convert methods walk every bestand of every
 * current package and build replies addressed with ZVST and UVST. They then clear the package list
 * and put in a single reply package. The error list is not touched by either conversion;
 * isErraneous reflects only errors added through addError.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.io.MemoryDataLocation;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSUtils;
import at.mimetor.dvs.util.refno.ReferenzNummerException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeConfigurationException;

public class DVSModel {

    private List<DVSPaket> paketList = new ArrayList<>();
    private List<DVSError> errorList = new ArrayList<>();

    /**
     * Collects one acknowledgment per bestand into a single SART bestand. With 3 input bestaende,
     * the reply bestand's count becomes 3 + 2 = 5 and the package's 3 + 4 = 7.
     */
    public void convert2EBSART(String ZVST, String UVST) throws InvalidDataException {

        long bCount = 0l;

        DVSPaketSART ebPaket = new DVSPaketSART(ZVST, UVST);
        DVSBestandSART ebBestand = new DVSBestandSART(ZVST, UVST, "DD", "EB");

        for (DVSPaket paket : paketList) {

            List<DVSBestand> bestandList = paket.getBestandListe();
            for (DVSBestand bestand : bestandList) {
                DVSEmpfangsBestaetigungSART eb = new DVSEmpfangsBestaetigungSART(paket, bestand);
                ebBestand.addEmpfangsBestaetigung(eb);
                bCount++;
            }
        }

        ebBestand.setSatzAnzahl(bCount + 2);
        ebPaket.setSatzAnzahl(bCount + 4);

        // Clearing happens only after the loop, so an exception while building leaves the original
        // packages in place.
        paketList.clear();
        ebPaket.addBestand(ebBestand);
        paketList.add(ebPaket);

    }

    /**
     * Unlike the SART path, each input bestand gets its own reply bestand with a fresh reference
     * number. Its XML is rendered immediately and stored in memory as UTF-8 bytes.
     */
    public void convert2EBXML(String ZVST, String UVST, DVSConstants.XMLType xmlType) throws JAXBException, DatatypeConfigurationException, InvalidDataException, IOException, ReferenzNummerException {

        DVSPaketXML ebPaket = new DVSPaketXML(ZVST, UVST);
        for (DVSPaket paket : paketList) {

            List<DVSBestand> bestandList = paket.getBestandListe();
            for (DVSBestand bestand : bestandList) {

                String referenzNummer = DVSUtils.createXMLReferenzNummer(bestand).toString();

                // The reference number has to be in the constructor before
                // addEmpfangsBestaetigungInfos runs, since that method reads it in DVS mode.
                DVSEmpfangsBestaetigungXML eb = new DVSEmpfangsBestaetigungXML(ZVST, UVST, referenzNummer);
                eb.addEmpfangsBestaetigungInfos(bestand);

                DVSBestandXML ebBestand = new DVSBestandXML(ZVST, UVST, "DD", "EB");
                ebBestand.setEmpfangsBestaetigung(eb);
                ebBestand.setReferenzNummer(referenzNummer);
                ebBestand.setTestKennzeichen(bestand.getTestKennzeichen());

                // Rendered after the entries are added; calling it earlier would produce an empty
                // list element.
                String ebXml = eb.toXMLString(xmlType);
                MemoryDataLocation mloc = new MemoryDataLocation(ebXml.getBytes(StandardCharsets.UTF_8));

                ebBestand.setDataLocation(mloc);

                ebPaket.addBestand(ebBestand);
            }
        }

        // As in the SART path, the packages are replaced only after every bestand succeeded.
        paketList.clear();
        paketList.add(ebPaket);

    }

    public int getPaketCount() {
        return paketList.size();
    }

    /**
     * Sums over all packages; after a convert it counts the reply bestaende.
     */
    public int getBestandCount() {

        int count = 0;
        for (DVSPaket paket : paketList)
            count += paket.getBestandCount();

        return count;
    }

    public List<DVSPaket> getPakete() {
        return Collections.unmodifiableList(paketList);
    }

    public void addPaket(DVSPaket paket) {
        paketList.add(paket);
    }

    public void addError(DVSError error) {
        errorList.add(error);
    }

    public List<DVSError> getErrorList() {
        return Collections.unmodifiableList(errorList);
    }

    public boolean isErraneous() {
        return !getErrorList().isEmpty();
    }

}
