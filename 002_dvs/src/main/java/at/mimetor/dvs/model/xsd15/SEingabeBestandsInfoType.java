package at.mimetor.dvs.model.xsd15;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S_EingabeBestandsInfoType", propOrder = {
    "content"
})
public class SEingabeBestandsInfoType {

    @XmlElementRefs({
        @XmlElementRef(name = "ListKennzeichen", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ProjektKennzeichen", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "EingabeBestandsNummer", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ZusaetzlInfo", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ZusaetzlOrdnungsbegriff", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "EingabeArt", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ReferenzNummer", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "TestKennzeichen", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ZielpartnerCode", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "AenderungsdienstNummer", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "Erstellungsdatum", namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<String>> content;

    /**
     * Gets the value of the content property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB Object. This is why there is not a <CODE>set</CODE> method for
     * the content property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list  {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >} {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >} {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >} {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >} {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >} {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public List<JAXBElement<String>> getContent() {
        if (content == null) {
            content = new ArrayList<JAXBElement<String>>();
        }
        return content;
    }
}
