/*
 * Holds one receipt acknowledgment: partner codes, a creation time and a list of entries. It
 * converts between this data, two generated JAXB schema models and XML text. It is filled either
 * by copying a parsed XSD15 or XSD14 file, or from codes plus a reference number, after which
 * addEmpfangsBestaetigungInfos derives entries from a DVSBestand's errors. toXMLString then builds
 * fresh schema objects for the chosen version and marshals them to a UTF-8 string. Entries live in
 * the nested info class, which does not depend on the schema version, so both versions read and
 * write the same list.
 */
package at.mimetor.dvs.model;

import at.mimetor.dvs.model.xsd15.EmpfangsbestaetigungType;
import at.mimetor.dvs.model.xsd15.EmpfangsbestaetigungsFileType;
import at.mimetor.dvs.model.xsd15.EmpfangsbestaetigungsKopfType;
import at.mimetor.dvs.model.xsd15.EmpfangsbestaetigungsListeType;
import at.mimetor.dvs.util.DVSConstants.XMLType;
import at.mimetor.dvs.util.DVSUtils;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.namespace.QName;

public class DVSEmpfangsBestaetigungXML {

    private String zielPartnerCode = "";
    private String ursprungsPartnerCode = "";
    /**
     * Defaults to construction time; the parsing constructors replace it only when the header
     * carries a timestamp.
     */
    private Date erstellungsTimeStamp = new Date();
    /**
     * Set only by the three-argument constructor; the parsing constructors leave it empty, and
     * getDDSReferenzNummer returns that empty value in DVS mode.
     */
    private String referenzNummer = "";
    private List<DVSEmpfangsBestaetigungXMLInfo> ebInfoList = new ArrayList<>();

    /**
     * The file, header, list holder and entry list must each be non-null, or a
     * NullPointerException with the given message is thrown before any field is set. Each schema
     * entry becomes one info, kept in list order.
     */
    public DVSEmpfangsBestaetigungXML(EmpfangsbestaetigungsFileType ebFileType) {

        Objects.requireNonNull(ebFileType, "ebFileType must not be null");

        EmpfangsbestaetigungsKopfType ebKopf = ebFileType.getEmpfangsbestaetigungsKopf();
        Objects.requireNonNull(ebKopf, "ebKopf must not be null");

        EmpfangsbestaetigungsListeType ebListType = ebFileType.getEmpfangsbestaetigungsListe();
        Objects.requireNonNull(ebListType, "ebListType must not be null");

        List<EmpfangsbestaetigungType> ebList = ebListType.getEmpfangsbestaetigung();
        Objects.requireNonNull(ebList, "ebList must not be null");

        this.zielPartnerCode = ebKopf.getZielpartnerCode();
        this.ursprungsPartnerCode = ebKopf.getUrsprungspartnerCode();

        // Without a header timestamp the field keeps the construction time from its initializer.
        if (ebKopf.getErstellungsTimeStamp() != null) {
            this.erstellungsTimeStamp = DVSUtils.xmlGregorianCalendar2Date(ebKopf.getErstellungsTimeStamp());
        }

        for (EmpfangsbestaetigungType eb : ebList)
            this.ebInfoList.add(new DVSEmpfangsBestaetigungXMLInfo(eb));
    }

    /**
     * Does the same copying as the XSD15 constructor, for the XSD14 types; it is package-private,
     * so only code in this package can build from a 1.4 file.
     */
    DVSEmpfangsBestaetigungXML(at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsFileType ebFileType) {

        Objects.requireNonNull(ebFileType, "ebFileType must not be null");

        at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsKopfType ebKopf = ebFileType.getEmpfangsbestaetigungsKopf();
        Objects.requireNonNull(ebKopf, "ebKopf must not be null");

        at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsListeType ebListType = ebFileType.getEmpfangsbestaetigungsListe();
        Objects.requireNonNull(ebListType, "ebListType must not be null");

        List<at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungType> ebList = ebListType.getEmpfangsbestaetigung();
        Objects.requireNonNull(ebList, "ebList must not be null");

        this.zielPartnerCode = ebKopf.getZielpartnerCode();
        this.ursprungsPartnerCode = ebKopf.getUrsprungspartnerCode();

        if (ebKopf.getErstellungsTimeStamp() != null) {
            this.erstellungsTimeStamp = DVSUtils.xmlGregorianCalendar2Date(ebKopf.getErstellungsTimeStamp());
        }

        for (at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungType eb : ebList)
            this.ebInfoList.add(new DVSEmpfangsBestaetigungXMLInfo(eb));
    }

    /**
     * Builds an acknowledgment with no entries: ZVST becomes the target code and UVST the origin
     * code. The reference number is what getDDSReferenzNummer returns when running as DVS, so it
     * must be passed here before entries are added via addEmpfangsBestaetigungInfos.
     */
    DVSEmpfangsBestaetigungXML(String ZVST, String UVST, String referenzNummer) {

        this.zielPartnerCode = ZVST;
        this.ursprungsPartnerCode = UVST;
        this.erstellungsTimeStamp = new Date();
        this.referenzNummer = referenzNummer;

    }

    /**
     * Appends one entry per error of the bestand. If the list is still empty afterwards, it adds a
     * single "000" entry, so the list never stays empty after this call. Both reference numbers
     * are computed once and shared by every added entry; both hints stay empty.
     */
    public void addEmpfangsBestaetigungInfos(DVSBestand bestand) {

        String ddsReferenzNummer = getDDSReferenzNummer(bestand);
        String partnerReferenzNummer = getPartnerReferenzNummer(bestand);

        for (DVSError error : bestand.getErrorList()) {

            // The suffix records whether the bestand had several errors. If getFECO() renders as
            // 12 and 34 on one bestand, the entries get 129 and 349; a lone 12 gives 120.
            String feco = error.getFECO().toString();
            if (bestand.getErrorList().size() > 1)
                feco += "9";
            else
                feco += "0";

            this.ebInfoList.add(new DVSEmpfangsBestaetigungXMLInfo(feco, "", "", ddsReferenzNummer, partnerReferenzNummer));
        }

        // The check looks at the whole list, not only at this call, so entries already present
        // from a constructor or an earlier call suppress the 000 entry.
        if (this.ebInfoList.size() == 0)
            this.ebInfoList.add(new DVSEmpfangsBestaetigungXMLInfo("000", "", "", ddsReferenzNummer, partnerReferenzNummer));

    }

    /**
     * Only DVSBestandXML yields a reference number; any other bestand type gives an empty string.
     * Outside DVS mode the bestand's own number is returned, while in DVS mode this object's
     * reference number is used instead.
     */
    protected String getDDSReferenzNummer(DVSBestand bestand) {

        if (!(bestand instanceof DVSBestandXML))
            return "";

        if (!DVSUtils.isRunningAsDVS())
            return ((DVSBestandXML) bestand).getReferenzNummer();
        else
            return this.referenzNummer;

    }

    /**
     * Counterpart of getDDSReferenzNummer: the bestand's number lands here only in DVS mode, so
     * for an XML bestand it ends up in exactly one of the two reference fields.
     */
    protected String getPartnerReferenzNummer(DVSBestand bestand) {

        if (!(bestand instanceof DVSBestandXML))
            return "";

        if (DVSUtils.isRunningAsDVS())
            return ((DVSBestandXML) bestand).getReferenzNummer();
        else
            return "";

    }

    /**
     * Marshals into an in-memory buffer and decodes it as UTF-8. A type matched by neither case
     * leaves the buffer empty and yields an empty string, and a null type throws
     * NullPointerException at the switch.
     */
    public String toXMLString(XMLType xmlType) throws JAXBException, DatatypeConfigurationException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        switch (xmlType) {
            case XSD15:
                marshalXML15(bos);
                break;
            case XSD14:
                marshalXML14(bos);
                break;
        }

        return bos.toString(StandardCharsets.UTF_8);
    }

    /**
     * Builds new XSD15 schema objects from this object's fields on every call, so entries added
     * later appear in the next output.
     */
    protected void marshalXML15(OutputStream out) throws JAXBException, DatatypeConfigurationException {

        EmpfangsbestaetigungsFileType ebFileType = new EmpfangsbestaetigungsFileType();

        EmpfangsbestaetigungsKopfType ebKopfType = new EmpfangsbestaetigungsKopfType();
        ebKopfType.setZielpartnerCode(this.getZielPartnerCode());
        ebKopfType.setUrsprungspartnerCode(this.getUrsprungsPartnerCode());
        ebKopfType.setErstellungsTimeStamp(DVSUtils.date2XMLGregorianCalendar(this.getErstellungsTimeStamp()));
        DVSUtils.xmlGregorianCalendar2XSDATETIME(ebKopfType.getErstellungsTimeStamp());
        ebFileType.setEmpfangsbestaetigungsKopf(ebKopfType);

        EmpfangsbestaetigungsListeType ebListeType = new EmpfangsbestaetigungsListeType();
        // The list element receives at most one entry, taken from index 0; an empty info list
        // produces an empty list element.
        if (ebInfoList.size() > 0) {

            DVSEmpfangsBestaetigungXMLInfo ebInfo = ebInfoList.get(0);
            EmpfangsbestaetigungType ebType = new EmpfangsbestaetigungType();
            ebType.setFehlerCode(ebInfo.getFeco());
            ebType.setHinweis1(ebInfo.getHint1());
            ebType.setHinweis2(ebInfo.getHint2());
            ebType.setDDSReferenzNummer(ebInfo.getDdsReferenzNummer());
            ebType.setPartnerReferenzNummer(ebInfo.getPartnerReferenzNummer());
            ebListeType.getEmpfangsbestaetigung().add(ebType);
        }
        ebFileType.setEmpfangsbestaetigungsListe(ebListeType);

        // A new JAXBContext and Marshaller are created on every call; formatted output adds line
        // breaks and indentation to the text.
        JAXBContext ctx = JAXBContext.newInstance(XMLType.XSD15.getContext());
        Marshaller m = ctx.createMarshaller();

        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

        // Wrapping in a JAXBElement fixes the root element's name and the version-specific
        // namespace that the written XML carries.
        JAXBElement<EmpfangsbestaetigungsFileType> root = new JAXBElement<>(
                new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "EmpfangsbestaetigungsFile"),
                EmpfangsbestaetigungsFileType.class, ebFileType);
        m.marshal(root, out);
    }

    /**
     * Mirrors marshalXML15 with the XSD14 types and the 1.4 namespace; the same single-entry and
     * per-call context rules apply.
     */
    protected void marshalXML14(OutputStream out) throws JAXBException, DatatypeConfigurationException {

        at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsFileType ebFileType = new at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsFileType();

        at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsKopfType ebKopfType = new at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsKopfType();
        ebKopfType.setZielpartnerCode(this.getZielPartnerCode());
        ebKopfType.setUrsprungspartnerCode(this.getUrsprungsPartnerCode());
        ebKopfType.setErstellungsTimeStamp(DVSUtils.date2XMLGregorianCalendar(this.getErstellungsTimeStamp()));
        DVSUtils.xmlGregorianCalendar2XSDATETIME(ebKopfType.getErstellungsTimeStamp());
        ebFileType.setEmpfangsbestaetigungsKopf(ebKopfType);

        at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsListeType ebListeType = new at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsListeType();
        if (ebInfoList.size() > 0) {

            DVSEmpfangsBestaetigungXMLInfo ebInfo = ebInfoList.get(0);
            at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungType ebType = new at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungType();
            ebType.setFehlerCode(ebInfo.getFeco());
            ebType.setHinweis1(ebInfo.getHint1());
            ebType.setHinweis2(ebInfo.getHint2());
            ebType.setDDSReferenzNummer(ebInfo.getDdsReferenzNummer());
            ebType.setPartnerReferenzNummer(ebInfo.getPartnerReferenzNummer());
            ebListeType.getEmpfangsbestaetigung().add(ebType);
        }
        ebFileType.setEmpfangsbestaetigungsListe(ebListeType);

        JAXBContext ctx = JAXBContext.newInstance(XMLType.XSD14.getContext());
        Marshaller m = ctx.createMarshaller();

        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

        JAXBElement<at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsFileType> root14 = new JAXBElement<>(
                new QName("http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd", "EmpfangsbestaetigungsFile"),
                at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsFileType.class, ebFileType);
        m.marshal(root14, out);
    }

    public String getZielPartnerCode() {
        return zielPartnerCode;
    }

    public String getUrsprungsPartnerCode() {
        return ursprungsPartnerCode;
    }

    public Date getErstellungsTimeStamp() {
        return erstellungsTimeStamp;
    }

    /**
     * Returns a read-only view: callers cannot change the entries through it, but it reflects
     * later additions.
     */
    public List<DVSEmpfangsBestaetigungXMLInfo> getEBInfoListe() {
        return Collections.unmodifiableList(ebInfoList);
    }

    /**
     * One acknowledgment entry with an error code, two hints and two reference numbers; it does
     * not depend on the schema version, so both marshallers and both parsing constructors share
     * it.
     */
    public static class DVSEmpfangsBestaetigungXMLInfo {

        private String feco = "";
        private String hint1 = "";
        private String hint2 = "";
        private String ddsReferenzNummer = "";
        private String partnerReferenzNummer = "";

        public DVSEmpfangsBestaetigungXMLInfo(String feco, String hint1, String hint2, String ddsReferenzNummer, String partnerReferenzNummer) {
            this.feco = feco;
            this.hint1 = hint1;
            this.hint2 = hint2;
            this.ddsReferenzNummer = ddsReferenzNummer;
            this.partnerReferenzNummer = partnerReferenzNummer;
        }

        /**
         * Copies the entry's values as they are; a null from the schema object replaces the
         * empty-string default.
         */
        public DVSEmpfangsBestaetigungXMLInfo(EmpfangsbestaetigungType eb) {

            this.feco = eb.getFehlerCode();
            this.hint1 = eb.getHinweis1();
            this.hint2 = eb.getHinweis2();
            this.ddsReferenzNummer = eb.getDDSReferenzNummer();
            this.partnerReferenzNummer = eb.getPartnerReferenzNummer();

        }

        public DVSEmpfangsBestaetigungXMLInfo(at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungType eb) {

            this.feco = eb.getFehlerCode();
            this.hint1 = eb.getHinweis1();
            this.hint2 = eb.getHinweis2();
            this.ddsReferenzNummer = eb.getDDSReferenzNummer();
            this.partnerReferenzNummer = eb.getPartnerReferenzNummer();

        }

        public String getFeco() {
            return feco;
        }

        public String getHint1() {
            return hint1;
        }

        public String getHint2() {
            return hint2;
        }

        public String getDdsReferenzNummer() {
            return ddsReferenzNummer;
        }

        public String getPartnerReferenzNummer() {
            return partnerReferenzNummer;
        }

    }
}
