/*
 * JAXB object factory for the DDS_Schema_V1_5 namespace, used to build the model classes and wrap
 * values in named XML elements. It has 23 factory methods that each return a new, empty instance
 * of one schema type. It also has 14 methods that wrap a value in a JAXBElement: three for global
 * root elements and eleven for String child elements that belong only inside
 * SEingabeBestandsInfoType. The only shared state is the set of static final QName constants,
 * which the wrapper methods read and never change. The methods can therefore be called in any
 * order and on any instance.
 */
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _DatendrehscheibePaket_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "DatendrehscheibePaket");
    private final static QName _EmpfangsbestaetigungsFile_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "EmpfangsbestaetigungsFile");
    private final static QName _SammelProtokollFile_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "SammelProtokollFile");
    /**
     * This constant and the ten after it name elements that exist only inside
     * SEingabeBestandsInfoType. The QName does not record that scope, so the matching factory
     * method passes it to JAXBElement as a separate argument.
     */
    private final static QName _SEingabeBestandsInfoTypeZusaetzlOrdnungsbegriff_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "ZusaetzlOrdnungsbegriff");
    private final static QName _SEingabeBestandsInfoTypeProjektKennzeichen_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "ProjektKennzeichen");
    private final static QName _SEingabeBestandsInfoTypeListKennzeichen_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "ListKennzeichen");
    private final static QName _SEingabeBestandsInfoTypeEingabeArt_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "EingabeArt");
    private final static QName _SEingabeBestandsInfoTypeAenderungsdienstNummer_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "AenderungsdienstNummer");
    private final static QName _SEingabeBestandsInfoTypeEingabeBestandsNummer_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "EingabeBestandsNummer");
    private final static QName _SEingabeBestandsInfoTypeErstellungsdatum_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "Erstellungsdatum");
    private final static QName _SEingabeBestandsInfoTypeZielpartnerCode_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "ZielpartnerCode");
    private final static QName _SEingabeBestandsInfoTypeReferenzNummer_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "ReferenzNummer");
    private final static QName _SEingabeBestandsInfoTypeZusaetzlInfo_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "ZusaetzlInfo");
    private final static QName _SEingabeBestandsInfoTypeTestKennzeichen_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", "TestKennzeichen");

    /**
     * The public no-argument constructor lets JAXB create the registry by reflection. The object
     * holds no instance state, so any instance behaves the same as any other.
     */
    public ObjectFactory() {
    }

    /**
     * Each create*Type method in this block calls the type's no-argument constructor and returns
     * the new object with its fields unset. Nothing is cached, so every call gives a distinct
     * object for the caller to fill in.
     */
    public DatendrehscheibePaketType createDatendrehscheibePaketType() {
        return new DatendrehscheibePaketType();
    }

    public SammelProtokollFileType createSammelProtokollFileType() {
        return new SammelProtokollFileType();
    }

    public EmpfangsbestaetigungsFileType createEmpfangsbestaetigungsFileType() {
        return new EmpfangsbestaetigungsFileType();
    }

    public SEingabePaketkopfType createSEingabePaketkopfType() {
        return new SEingabePaketkopfType();
    }

    /**
     * This type is also the scope class that every String element factory at the end of the class
     * uses.
     */
    public SEingabeBestandsInfoType createSEingabeBestandsInfoType() {
        return new SEingabeBestandsInfoType();
    }

    public EmpfangsbestaetigungsListeType createEmpfangsbestaetigungsListeType() {
        return new EmpfangsbestaetigungsListeType();
    }

    public EingabePaketkopfType createEingabePaketkopfType() {
        return new EingabePaketkopfType();
    }

    public SEingabeAboInfoType createSEingabeAboInfoType() {
        return new SEingabeAboInfoType();
    }

    public AboInfoType createAboInfoType() {
        return new AboInfoType();
    }

    public SEingabeBestandsListeType createSEingabeBestandsListeType() {
        return new SEingabeBestandsListeType();
    }

    public EmpfangsbestaetigungsKopfType createEmpfangsbestaetigungsKopfType() {
        return new EmpfangsbestaetigungsKopfType();
    }

    public SammelProtokollType createSammelProtokollType() {
        return new SammelProtokollType();
    }

    public PaketkopfType createPaketkopfType() {
        return new PaketkopfType();
    }

    public BestandType createBestandType() {
        return new BestandType();
    }

    public FileInfoType createFileInfoType() {
        return new FileInfoType();
    }

    public EingabeBestandType createEingabeBestandType() {
        return new EingabeBestandType();
    }

    public BestandsListeType createBestandsListeType() {
        return new BestandsListeType();
    }

    public DDSOLInfoType createDDSOLInfoType() {
        return new DDSOLInfoType();
    }

    public SEingabeFileInfoType createSEingabeFileInfoType() {
        return new SEingabeFileInfoType();
    }

    public BestandsInfoType createBestandsInfoType() {
        return new BestandsInfoType();
    }

    public EmpfangsbestaetigungType createEmpfangsbestaetigungType() {
        return new EmpfangsbestaetigungType();
    }

    /**
     * The S-prefixed types have factories of their own, separate from their unprefixed
     * counterparts, so callers must pick the exact class the enclosing element expects.
     */
    public SEingabeDDSOLInfoType createSEingabeDDSOLInfoType() {
        return new SEingabeDDSOLInfoType();
    }

    public DDSInfoType createDDSInfoType() {
        return new DDSInfoType();
    }

    /**
     * The wrapper pairs the element name DatendrehscheibePaket with the value, which is what a
     * Marshaller needs to write the object as a document root. The null scope argument marks the
     * element as global. The value is passed through unchecked.
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "DatendrehscheibePaket")
    public JAXBElement<DatendrehscheibePaketType> createDatendrehscheibePaket(DatendrehscheibePaketType value) {
        return new JAXBElement<DatendrehscheibePaketType>(_DatendrehscheibePaket_QNAME, DatendrehscheibePaketType.class, null, value);
    }

    /**
     * This is the same global wrapping as above, for the EmpfangsbestaetigungsFile root element,
     * with EmpfangsbestaetigungsFileType as the declared type.
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "EmpfangsbestaetigungsFile")
    public JAXBElement<EmpfangsbestaetigungsFileType> createEmpfangsbestaetigungsFile(EmpfangsbestaetigungsFileType value) {
        return new JAXBElement<EmpfangsbestaetigungsFileType>(_EmpfangsbestaetigungsFile_QNAME, EmpfangsbestaetigungsFileType.class, null, value);
    }

    /**
     * This is the global wrapper for the SammelProtokollFile root element. Along with the two
     * above, it is one of only three wrappers whose scope argument is null.
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "SammelProtokollFile")
    public JAXBElement<SammelProtokollFileType> createSammelProtokollFile(SammelProtokollFileType value) {
        return new JAXBElement<SammelProtokollFileType>(_SammelProtokollFile_QNAME, SammelProtokollFileType.class, null, value);
    }

    /**
     * Unlike the global wrappers, this one passes SEingabeBestandsInfoType.class as the scope,
     * which matches the scope in the annotation. The element is then recognised only as a child of
     * that type. The declared type is String, and the value is stored as given with no format
     * check.
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "ZusaetzlOrdnungsbegriff", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeZusaetzlOrdnungsbegriff(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeZusaetzlOrdnungsbegriff_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    /**
     * The scoped pattern here is the same as for ZusaetzlOrdnungsbegriff. For example,
     * createSEingabeBestandsInfoTypeProjektKennzeichen("A") yields an element named
     * ProjektKennzeichen in the schema namespace, with declared type String, scope
     * SEingabeBestandsInfoType and value "A".
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "ProjektKennzeichen", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeProjektKennzeichen(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeProjektKennzeichen_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "ListKennzeichen", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeListKennzeichen(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeListKennzeichen_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    /**
     * The EingabeArt content is a plain String at this level. Any restriction on the allowed
     * values is not enforced by this factory.
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "EingabeArt", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeEingabeArt(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeEingabeArt_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "AenderungsdienstNummer", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeAenderungsdienstNummer(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeAenderungsdienstNummer_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "EingabeBestandsNummer", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeEingabeBestandsNummer(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeEingabeBestandsNummer_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    /**
     * Although it is named as a date, Erstellungsdatum is declared as String here. The caller must
     * supply the exact text form, and nothing is parsed or converted.
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "Erstellungsdatum", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeErstellungsdatum(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeErstellungsdatum_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    /**
     * The ZielpartnerCode value passes straight through as the JAXBElement content. A null
     * argument is not rejected here.
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "ZielpartnerCode", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeZielpartnerCode(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeZielpartnerCode_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    /**
     * ReferenzNummer is declared as String, so any leading zeros in the supplied text are kept as
     * written.
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "ReferenzNummer", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeReferenzNummer(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeReferenzNummer_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "ZusaetzlInfo", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeZusaetzlInfo(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeZusaetzlInfo_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

    /**
     * This is the last of the eleven scoped String wrappers. Adding another element to
     * SEingabeBestandsInfoType would need a new QName constant and a method like this one, with
     * matching name and scope in its annotation.
     */
    @XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", name = "TestKennzeichen", scope = SEingabeBestandsInfoType.class)
    public JAXBElement<String> createSEingabeBestandsInfoTypeTestKennzeichen(String value) {
        return new JAXBElement<String>(_SEingabeBestandsInfoTypeTestKennzeichen_QNAME, String.class, SEingabeBestandsInfoType.class, value);
    }

}
