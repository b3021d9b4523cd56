package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the at.mimetor.dvs.model.xsd14 package.
 * 
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions,
 * element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private static final QName _DatendrehscheibePaket_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd", "DatendrehscheibePaket");
	private static final QName _SammelProtokollFile_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd", "SammelProtokollFile");
	private static final QName _EmpfangsbestaetigungsFile_QNAME = new QName("http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd", "EmpfangsbestaetigungsFile");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: at.mimetor.dvs.model.xsd14
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link DatendrehscheibePaketType }
	 * 
	 */
	public DatendrehscheibePaketType createDatendrehscheibePaketType() {
		return new DatendrehscheibePaketType();
	}

	/**
	 * Create an instance of {@link SammelProtokollFileType }
	 * 
	 */
	public SammelProtokollFileType createSammelProtokollFileType() {
		return new SammelProtokollFileType();
	}

	/**
	 * Create an instance of {@link EmpfangsbestaetigungsFileType }
	 * 
	 */
	public EmpfangsbestaetigungsFileType createEmpfangsbestaetigungsFileType() {
		return new EmpfangsbestaetigungsFileType();
	}

	/**
	 * Create an instance of {@link BestandType }
	 * 
	 */
	public BestandType createBestandType() {
		return new BestandType();
	}

	/**
	 * Create an instance of {@link EingabeBestandType }
	 * 
	 */
	public EingabeBestandType createEingabeBestandType() {
		return new EingabeBestandType();
	}

	/**
	 * Create an instance of {@link SEingabePaketkopfType }
	 * 
	 */
	public SEingabePaketkopfType createSEingabePaketkopfType() {
		return new SEingabePaketkopfType();
	}

	/**
	 * Create an instance of {@link BestandsListeType }
	 * 
	 */
	public BestandsListeType createBestandsListeType() {
		return new BestandsListeType();
	}

	/**
	 * Create an instance of {@link SEingabeBestandsInfoType }
	 * 
	 */
	public SEingabeBestandsInfoType createSEingabeBestandsInfoType() {
		return new SEingabeBestandsInfoType();
	}

	/**
	 * Create an instance of {@link EmpfangsbestaetigungsListeType }
	 * 
	 */
	public EmpfangsbestaetigungsListeType createEmpfangsbestaetigungsListeType() {
		return new EmpfangsbestaetigungsListeType();
	}

	/**
	 * Create an instance of {@link EingabePaketkopfType }
	 * 
	 */
	public EingabePaketkopfType createEingabePaketkopfType() {
		return new EingabePaketkopfType();
	}

	/**
	 * Create an instance of {@link BestandsInfoType }
	 * 
	 */
	public BestandsInfoType createBestandsInfoType() {
		return new BestandsInfoType();
	}

	/**
	 * Create an instance of {@link EmpfangsbestaetigungType }
	 * 
	 */
	public EmpfangsbestaetigungType createEmpfangsbestaetigungType() {
		return new EmpfangsbestaetigungType();
	}

	/**
	 * Create an instance of {@link SEingabeBestandsListeType }
	 * 
	 */
	public SEingabeBestandsListeType createSEingabeBestandsListeType() {
		return new SEingabeBestandsListeType();
	}

	/**
	 * Create an instance of {@link EmpfangsbestaetigungsKopfType }
	 * 
	 */
	public EmpfangsbestaetigungsKopfType createEmpfangsbestaetigungsKopfType() {
		return new EmpfangsbestaetigungsKopfType();
	}

	/**
	 * Create an instance of {@link SammelProtokollType }
	 * 
	 */
	public SammelProtokollType createSammelProtokollType() {
		return new SammelProtokollType();
	}

	/**
	 * Create an instance of {@link DDSInfoType }
	 * 
	 */
	public DDSInfoType createDDSInfoType() {
		return new DDSInfoType();
	}

	/**
	 * Create an instance of {@link EingabeBestandsInfoType }
	 * 
	 */
	public EingabeBestandsInfoType createEingabeBestandsInfoType() {
		return new EingabeBestandsInfoType();
	}

	/**
	 * Create an instance of {@link PaketkopfType }
	 * 
	 */
	public PaketkopfType createPaketkopfType() {
		return new PaketkopfType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DatendrehscheibePaketType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd", name = "DatendrehscheibePaket")
	public JAXBElement<DatendrehscheibePaketType> createDatendrehscheibePaket(final DatendrehscheibePaketType value) {
		return new JAXBElement<DatendrehscheibePaketType>(_DatendrehscheibePaket_QNAME, DatendrehscheibePaketType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SammelProtokollFileType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd", name = "SammelProtokollFile")
	public JAXBElement<SammelProtokollFileType> createSammelProtokollFile(final SammelProtokollFileType value) {
		return new JAXBElement<SammelProtokollFileType>(_SammelProtokollFile_QNAME, SammelProtokollFileType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link EmpfangsbestaetigungsFileType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd", name = "EmpfangsbestaetigungsFile")
	public JAXBElement<EmpfangsbestaetigungsFileType> createEmpfangsbestaetigungsFile(final EmpfangsbestaetigungsFileType value) {
		return new JAXBElement<EmpfangsbestaetigungsFileType>(_EmpfangsbestaetigungsFile_QNAME, EmpfangsbestaetigungsFileType.class, null, value);
	}

}
