/**
 * Binds the JAXB-mapped classes in this package to one XML namespace, with namespace-qualified
 * local elements.
 */
@XmlSchema(namespace = "http://www.sozvers.at/ns/if/dds/draft/1/4/DDS_Schema_V1_4.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package at.mimetor.dvs.model.xsd14;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
