/**
 * Binds this package's JAXB classes to one XML namespace, requiring qualified elements and writing
 * them under the prefix dds when marshalling.
 */
@XmlSchema(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd", xmlns = @XmlNs(prefix = "dds", namespaceURI = "http://www.sozvers.at/ns/if/dds/draft/1/5/DDS_Schema_V1_5.xsd"), elementFormDefault = XmlNsForm.QUALIFIED)
package at.mimetor.dvs.model.xsd15;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
