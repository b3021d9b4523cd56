package at.mimetor.dvs.parser;

import at.mimetor.dvs.io.FileDataLocation;
import at.mimetor.dvs.io.ImportListener;
import at.mimetor.dvs.io.ZipEntryDataLocation;
import at.mimetor.dvs.model.DVSBestandXML;
import at.mimetor.dvs.model.DVSDataLocation;
import at.mimetor.dvs.model.DVSEmpfangsBestaetigungXML;
import at.mimetor.dvs.model.DVSError;
import at.mimetor.dvs.model.DVSModel;
import at.mimetor.dvs.model.DVSPaketXML;
import at.mimetor.dvs.model.InvalidDataException;
import at.mimetor.dvs.model.xsd14.BestandKomprimiertType;
import at.mimetor.dvs.model.xsd14.BestandSigniertType;
import at.mimetor.dvs.model.xsd14.BestandVerschluesseltType;
import at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungType;
import at.mimetor.dvs.model.xsd15.BestandType;
import at.mimetor.dvs.model.xsd15.BestandsInfoType;
import at.mimetor.dvs.model.xsd15.BestandsListeType;
import at.mimetor.dvs.model.xsd15.DatendrehscheibePaketType;
import at.mimetor.dvs.model.xsd15.EmpfangsbestaetigungsFileType;
import at.mimetor.dvs.model.xsd15.EmpfangsbestaetigungsKopfType;
import at.mimetor.dvs.model.xsd15.EmpfangsbestaetigungsListeType;
import at.mimetor.dvs.model.xsd15.FileInfoType;
import at.mimetor.dvs.model.xsd15.PaketkopfType;
import at.mimetor.dvs.util.DVSConstants;
import at.mimetor.dvs.util.DVSConstants.DAORG_FECO;
import at.mimetor.dvs.util.DVSConstants.DVS_ERROR;
import at.mimetor.dvs.util.DVSUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parser for parsing a DVS XML-File.
 *
 */
public class XMLParser implements LineErrorHandler {

	private DVSConstants.XMLType xmlType;
	private List<ImportListener> importListener = new ArrayList<>();
	private boolean retainData = true;

	public XMLParser(DVSConstants.XMLType xmlType) {
		this.xmlType = xmlType;
	}

	/**
	 * Parses a DVSModel from a DVS XML-File.
	 *
	 * @param dl      The DataLocation for the XML-File.
	 * @param charSet The Character Set (currently not used).
	 * @return The parsed {@link DVSModel}.
	 * @throws IOException          When the file is not readable.
	 * @throws JAXBException        If an error was encountered while creating the <tt>JAXBContext</tt> or
	 *                              the <tt>Unmarshaller</tt> object, or an unrecoverable error occurs during
	 *                              unmarshalling.
	 * @throws SAXException         When the XML is not compatible with the XML-Schema.
	 * @throws InvalidDataException When the data is invalid.
	 */
	public DVSModel parse(FileDataLocation dl, String charSet) throws IOException, JAXBException, SAXException, InvalidDataException {
		return parse(dl, new DVSModel(), charSet);
	}

	/**
	 * Parses a DVSModel from a DVS XML-File.<br/>
	 * This method will add the parsed Packet to an already existing <tt>DVSModel</tt>.
	 *
	 * @param dl       The DataLocation for the XML-File.
	 * @param dvsModel The model to append to.
	 * @param charSet  The Character Set (currently not used).
	 * @return The parsed (or extended) {@link DVSModel}.
	 * @throws IOException   When the file is not readable.
	 * @throws JAXBException If an error was encountered while creating the <tt>JAXBContext</tt> or
	 *                       the <tt>Unmarshaller</tt> object, or an unrecoverable error occurs during
	 *                       unmarshalling.
	 * @throws SAXException  When the XML is not compatible with the XML-Schema.
	 */
	public DVSModel parse(FileDataLocation dl, DVSModel dvsModel, String charSet) throws IOException, JAXBException, SAXException, InvalidDataException {
		if (dvsModel == null) dvsModel = new DVSModel();
		// A new listener for every file, so the error map and the captured Paket never carry over
		// from an earlier parse.
		var vl = new ValidatingListener(dl);
		DatendrehscheibePaketType p = unmarshalXML(dl, vl, charSet);

		Map<Object, DVSError> errorMap = vl.getErrorMap();

		// Errors keyed by the Paket root go to the model. Errors keyed by the header go to the
		// Paket. Errors keyed by a BestandsInfo go to that Bestand.
		if (errorMap.containsKey(p)) dvsModel.addError(errorMap.get(p));
		var paket = new DVSPaketXML(p.getPaketkopf());
		if (errorMap.containsKey(p.getPaketkopf())) {
			paket.addError(errorMap.get(p.getPaketkopf()));
		}
		// The Paket is only added to the model when data is retained. Otherwise it is built only
		// for the listeners and then cleared.
		if (isRetainData()) dvsModel.addPaket(paket);
		List<BestandType> l = p.getBestandsListe().getBestand();
		for (BestandType b : l) {
			var bestand = new DVSBestandXML(b);
			// The Bestand data is read as the entry named by its link, inside the file at the path
			// of dl.
			bestand.setDataLocation(new ZipEntryDataLocation(dl.getPath(), b.getFileInfo().getLinkAufBestandsFile()));
			if (errorMap.containsKey(b.getBestandsInfo())) {
				bestand.addError(errorMap.get(b.getBestandsInfo()));
			}
			paket.addBestand(bestand);
			// Listeners receive each Bestand before its Empfangsbestaetigung is parsed and set, so
			// they see it without one.
			for (ImportListener listener : getImportListener()) {
				listener.importBestand(bestand);
			}
			if (bestand.isEmpfangsBestaetigung()) parseEmpfangsBestaetigung(bestand);
		}
		for (ImportListener listener : getImportListener()) {
			listener.importPaket(paket);
		}
		// Clearing happens only after every listener has received the full Paket.
		if (!isRetainData()) paket.clear();
		return dvsModel;
	}

	protected DatendrehscheibePaketType unmarshalXML(DVSDataLocation dl, ValidatingListener vl, String charSet) throws IOException, JAXBException, SAXException {
		try (InputStream in = dl.getInputStream()) {
			JAXBContext ctx = JAXBContext.newInstance(xmlType.getContext());
			Unmarshaller um = ctx.createUnmarshaller();
			um.setEventHandler(vl);
			um.setListener(vl);
			DatendrehscheibePaketType ddsPaket = null;
			Schema schema;
			SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			switch (xmlType) {
				case XSD15:
					schema = schemaFactory.newSchema(this.getClass().getResource("/resources/xsd/DDS_Schema_V1_5.xsd"));
					um.setSchema(schema);
					try {
						JAXBElement<DatendrehscheibePaketType> root = um.unmarshal(new StreamSource(in), DatendrehscheibePaketType.class);
						ddsPaket = root.getValue();
						// A successful unmarshal that has no header or no Bestand list is taken as
						// a file of the other schema version. The IOException is not a
						// JAXBException, so the catch below does not handle it and it is thrown
						// even under lenient handling.
						if (ddsPaket.getPaketkopf() == null || ddsPaket.getBestandsListe() == null)
							throw new IOException("Invalid XML version provided");
					} catch (JAXBException ex) {
						// In strict mode any unmarshalling failure ends the parse. In lenient mode
						// the partially built Paket held by the listener is used instead.
						if (!DVSUtils.isLenientErrorHandling()) throw ex;
						// if unmarshaller cant resolve exception on its own, use exception listener data
						// to complete XML element or return unmarshaller exception to caller as failed parsing
						ddsPaket = vl.getDdsPaket();
						// The listener only holds a Paket after the root element or one of its
						// direct children has finished unmarshalling. Without one there is nothing
						// to complete, so the original error is rethrown.
						if (ddsPaket == null) throw ex;
						if (ddsPaket.getPaketkopf() == null) {
							// Missing parts are filled with empty objects so that parse can read
							// the header and loop over an empty Bestand list without null checks.
							ddsPaket.setPaketkopf(new PaketkopfType());
						}
						if (ddsPaket.getBestandsListe() == null) {
							ddsPaket.setBestandsListe(new BestandsListeType());
						}
					}
					break;
				case XSD14:
					schema = schemaFactory.newSchema(this.getClass().getResource("/resources/xsd/DDS_Schema_V1_4.xsd"));
					um.setSchema(schema);
					try {
						JAXBElement<at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType> root
								= um.unmarshal(new StreamSource(in), at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType.class);
						// The same version check as for XSD 1.5, made on the 1.4 objects before
						// conversion.
						if (root.getValue().getPaketkopf() == null || root.getValue().getBestandsListe() == null)
							throw new IOException("Invalid XML version provided");
						ddsPaket = convertXSD14toXSD15(root.getValue(), vl);
					} catch (JAXBException ex) {
						if (!DVSUtils.isLenientErrorHandling()) throw ex;
						// if unmarshaller cant resolve exception on its own, use exception listener data
						// to complete XML element or return unmarshaller exception to caller as failed parsing
						var ddsPaket14 = vl.getDdsPaket14();
						// The same fallback as for XSD 1.5. The completed 1.4 Paket is then
						// converted so that callers only ever see 1.5 types.
						if (ddsPaket14 == null) throw ex;
						if (ddsPaket14.getPaketkopf() == null) {
							ddsPaket14.setPaketkopf(new at.mimetor.dvs.model.xsd14.PaketkopfType());
						}
						if (ddsPaket14.getBestandsListe() == null) {
							ddsPaket14.setBestandsListe(new at.mimetor.dvs.model.xsd14.BestandsListeType());
						}
						ddsPaket = convertXSD14toXSD15(ddsPaket14, vl);
					}
					break;
			}
			return ddsPaket;
		}
	}

	protected DatendrehscheibePaketType convertXSD14toXSD15(at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType ddsPaket14, ValidatingListener vl) {
		var ddsPaket = new DatendrehscheibePaketType();
		var paketKopf = new PaketkopfType();
		// the validation errors are looked up with the converted objects
		vl.moveError(ddsPaket14, ddsPaket);
		vl.moveError(ddsPaket14.getPaketkopf(), paketKopf);
		paketKopf.setUrsprungspartnerCode(ddsPaket14.getPaketkopf().getUrsprungspartnerCode());
		paketKopf.setZielpartnerCode(ddsPaket14.getPaketkopf().getZielpartnerCode());
		paketKopf.setErstellungsdatum(ddsPaket14.getPaketkopf().getErstellungsdatum());
		paketKopf.setPaketbezeichnung(ddsPaket14.getPaketkopf().getPaketbezeichnung());
		paketKopf.setSendedatum(ddsPaket14.getPaketkopf().getSendedatum());
		paketKopf.setSendezeit(ddsPaket14.getPaketkopf().getSendezeit());
		ddsPaket.setPaketkopf(paketKopf);
		var bestandsListe = new BestandsListeType();
		List<at.mimetor.dvs.model.xsd14.BestandType> bestandsListe14 = ddsPaket14.getBestandsListe().getBestand();
		for (at.mimetor.dvs.model.xsd14.BestandType bestand14 : bestandsListe14) {
			var bestand = new BestandType();
			var bestandsInfo = new BestandsInfoType();
			vl.moveError(bestand14.getBestandsInfo(), bestandsInfo);
			bestandsInfo.setAenderungsdienstNummer(bestand14.getBestandsInfo().getAenderungsdienstNummer());
			bestandsInfo.setEingabeArt(bestand14.getBestandsInfo().getEingabeArt());
			bestandsInfo.setEingabeBestandsNummer(bestand14.getBestandsInfo().getEingabeBestandsNummer());
			bestandsInfo.setErstellungsdatum(bestand14.getBestandsInfo().getErstellungsdatum());
			bestandsInfo.setListKennzeichen(bestand14.getBestandsInfo().getListKennzeichen());
			bestandsInfo.setProjektKennzeichen(bestand14.getBestandsInfo().getProjektKennzeichen());
			bestandsInfo.setReferenzNummer(bestand14.getBestandsInfo().getReferenzNummer());
			bestandsInfo.setTestKennzeichen(bestand14.getBestandsInfo().getTestKennzeichen());
			bestandsInfo.setUrsprungspartnerCode(bestand14.getBestandsInfo().getUrsprungspartnerCode());
			bestandsInfo.setZielpartnerCode(bestand14.getBestandsInfo().getZielpartnerCode());
			// not present in XSD 1.4 - set to an empty value
			bestandsInfo.setZusaetzlInfo("");
			bestandsInfo.setZusaetzlOrdnungsbegriff(bestand14.getBestandsInfo().getZusaetzlOrdnungsbegriff());
			var fileInfo = new FileInfoType();
			// not present in XSD 1.4 - set to an empty value
			fileInfo.setHashWert("");
			fileInfo.setInhalt(bestand14.getBestandsInfo().getBestandInhalt());
			// Only J maps to J. Every other value, including null, becomes N. The same rule
			// applies to Signiert and Verschluesselt.
			fileInfo.setKomprimiert(bestand14.getBestandsInfo().getBestandKomprimiert() == BestandKomprimiertType.J ? at.mimetor.dvs.model.xsd15.BestandKomprimiertType.J : at.mimetor.dvs.model.xsd15.BestandKomprimiertType.N);
			// In 1.4 the link sits on the Bestand itself. In 1.5 it belongs to FileInfo, and parse
			// reads it from there.
			fileInfo.setLinkAufBestandsFile(bestand14.getLinkAufBestandsFile());
			// not present in XSD 1.4 - set to NULL
			fileInfo.setSatzAnzahl(null);
			fileInfo.setSigniert(bestand14.getBestandsInfo().getBestandSigniert() == BestandSigniertType.J ? at.mimetor.dvs.model.xsd15.BestandSigniertType.J : at.mimetor.dvs.model.xsd15.BestandSigniertType.N);
			fileInfo.setVerschluesselt(bestand14.getBestandsInfo().getBestandVerschluesselt() == BestandVerschluesseltType.J ? at.mimetor.dvs.model.xsd15.BestandVerschluesseltType.J : at.mimetor.dvs.model.xsd15.BestandVerschluesseltType.N);
			bestand.setBestandsInfo(bestandsInfo);
			bestand.setFileInfo(fileInfo);
			bestandsListe.getBestand().add(bestand);
		}
		ddsPaket.setBestandsListe(bestandsListe);
		return ddsPaket;
	}

	/**
	 * Parses an EmpfangsBestaetigung
	 *
	 * @param bestand The Bestand containing an Empfangsbestaetigung
	 * @throws IOException          if there is an error with the InputStream
	 * @throws JAXBException        If an error was encountered while creating the <tt>JAXBContext</tt> or
	 *                              the <tt>Unmarshaller</tt> object, or an unrecoverable error occurs during
	 *                              unmarshalling.
	 * @throws SAXException         When the XML is not compatible with the XML-Schema.
	 */
	protected void parseEmpfangsBestaetigung(DVSBestandXML bestand) throws IOException, JAXBException, SAXException {
		var vl = new ValidatingListener(bestand.getDataLocation());
		// Reads the Empfangsbestaetigung from the Bestand's own data location, which is the entry
		// inside the package file.
		EmpfangsbestaetigungsFileType ebFile = unmarshalXMLEB(bestand.getDataLocation(), vl);
		var eb = new DVSEmpfangsBestaetigungXML(ebFile);
		bestand.setEmpfangsBestaetigung(eb);
	}

	protected EmpfangsbestaetigungsFileType unmarshalXMLEB(DVSDataLocation dl, ValidatingListener vl) throws IOException, JAXBException, SAXException {
		try (InputStream in = dl.getInputStream()) {
			// No event handler or listener is set on this unmarshaller. The first schema violation
			// therefore ends unmarshalling with a JAXBException, whether or not lenient handling
			// is enabled.
			JAXBContext ctx = JAXBContext.newInstance(xmlType.getContext());
			Unmarshaller um = ctx.createUnmarshaller();
			EmpfangsbestaetigungsFileType ebFileType = null;
			Schema schema;
			SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			switch (xmlType) {
				case XSD15:
					schema = schemaFactory.newSchema(this.getClass().getResource("/resources/xsd/DDS_Schema_V1_5.xsd"));
					um.setSchema(schema);
					try {
						JAXBElement<EmpfangsbestaetigungsFileType> root = um.unmarshal(new StreamSource(in), EmpfangsbestaetigungsFileType.class);
						ebFileType = root.getValue();
					} catch (JAXBException ex) {
						throw ex;
					}
					break;
				case XSD14:
					schema = schemaFactory.newSchema(this.getClass().getResource("/resources/xsd/DDS_Schema_V1_4.xsd"));
					um.setSchema(schema);
					try {
						JAXBElement<at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsFileType> root = um.unmarshal(new StreamSource(in), at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsFileType.class);
						ebFileType = convertEBXSD14toXSD15(root.getValue());
					} catch (JAXBException ex) {
						throw ex;
					}
					break;
			}
			return ebFileType;
		}
	}

	protected EmpfangsbestaetigungsFileType convertEBXSD14toXSD15(at.mimetor.dvs.model.xsd14.EmpfangsbestaetigungsFileType ebFileType14) {
		var ebFile = new EmpfangsbestaetigungsFileType();
		var ebKopf = new EmpfangsbestaetigungsKopfType();
		ebKopf.setZielpartnerCode(ebFileType14.getEmpfangsbestaetigungsKopf().getZielpartnerCode());
		ebKopf.setUrsprungspartnerCode(ebFileType14.getEmpfangsbestaetigungsKopf().getUrsprungspartnerCode());
		ebKopf.setErstellungsTimeStamp(ebFileType14.getEmpfangsbestaetigungsKopf().getErstellungsTimeStamp());
		ebFile.setEmpfangsbestaetigungsKopf(ebKopf);
		var ebList = new EmpfangsbestaetigungsListeType();
		List<EmpfangsbestaetigungType> ebList14 = ebFileType14.getEmpfangsbestaetigungsListe().getEmpfangsbestaetigung();
		for (EmpfangsbestaetigungType eb14 : ebList14) {
			var eb = new at.mimetor.dvs.model.xsd15.EmpfangsbestaetigungType();
			eb.setFehlerCode(eb14.getFehlerCode());
			eb.setHinweis1(eb14.getHinweis1());
			eb.setHinweis2(eb14.getHinweis2());
			eb.setDDSReferenzNummer(eb14.getDDSReferenzNummer());
			eb.setPartnerReferenzNummer(eb14.getPartnerReferenzNummer());
			ebList.getEmpfangsbestaetigung().add(eb);
		}
		ebFile.setEmpfangsbestaetigungsListe(ebList);
		return ebFile;
	}

	@Override
	public boolean handleLineError(DVSError error) {
		// line errors are tolerated only when lenient error handling is enabled
		return DVSUtils.isLenientErrorHandling();
	}

	public List<ImportListener> getImportListener() {
		return importListener;
	}

	public void setImportListener(List<ImportListener> importListener) {
		this.importListener = importListener;
	}

	public void addImportListener(ImportListener listener) {
		importListener.add(listener);
	}

	public boolean isRetainData() {
		return retainData;
	}

	/**
	 * Setting this flag to false will remove the data while parsing
	 *
	 * @param retainData True - keep data / False - remove data (default = true)
	 */
	public void setRetainData(boolean retainData) {
		this.retainData = retainData;
	}


	/**
	 * Inner Class to handle special Exception occurred while
	 * checking conditions within the XML and XSD.
	 * This Class also extends the JAXB Listener, which is called for every
	 * Element in the XML which was parsed. After the completion of this Listener
	 * the Object was instantiated with the values from the current Node,
	 * not from child Nodes. So the after Method is called in a bottom up
	 * fashion, the most bottom Element will be edited first.
	 * So, if there was an unhandled Exception with some content from the most child Node,
	 * we know that it will be also related on each parent Node. For example, if we parse
	 * the following XML, and we have an Exception for the <value> Content within the deepest
	 * node, we know that it will also effect all parent Nodes:
	 * <pre>{@code
	 * <something>
	 * 	<items>
	 * 		<item>
	 * 			<value>X</value>
	 * 		</item>
	 * 	</items>
	 * </something>
	 * }</pre>
	 *
	 * @see Unmarshaller.Listener
	 */
	public static class ValidatingListener extends Unmarshaller.Listener implements ValidationEventHandler {

		private DVSDataLocation dl = null;
		private Object curObject = null;
		private Object curParent = null;
		private Map<Object, DVSError> errorMap = new HashMap<>();
		private DatendrehscheibePaketType ddsPaket = null;
		private at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType ddsPaket14 = null;

		public ValidatingListener() {
		}

		public ValidatingListener(DVSDataLocation dl) {
			this.dl = dl;
		}

		@Override
		public void beforeUnmarshal(Object target, Object parent) {
			// Events raised while an element is being read are attributed to this target.
			curObject = target;
			curParent = parent;
		}

		@Override
		public void afterUnmarshal(Object target, Object parent) {
			// The Paket is captured from the parent as well, so it is available even when the root
			// element itself never finishes unmarshalling.
			if (target instanceof DatendrehscheibePaketType) {
				ddsPaket = (DatendrehscheibePaketType) target;
			} else if (parent instanceof DatendrehscheibePaketType) {
				ddsPaket = (DatendrehscheibePaketType) parent;
			}
			if (target instanceof at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType) {
				ddsPaket14 = (at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType) target;
			} else if (parent instanceof at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType) {
				ddsPaket14 = (at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType) parent;
			}
			// After an element closes, later events see a null current object until the next
			// element starts.
			curObject = null;
			curParent = null;
		}

		@Override
		public boolean handleEvent(ValidationEvent event) {
			String message = event.getMessage();
			int lineNumber = event.getLocator().getLineNumber();
			int columnNumber = event.getLocator().getColumnNumber();
			boolean hasError = false;
			DAORG_FECO feco = DAORG_FECO.GENERAL;
			DVS_ERROR dvsError = DVS_ERROR.GENERAL_ERROR;
			// Structure errors are only recorded once a Paket of either version has been seen. The
			// structure check runs first, so a message that would also count as a content or
			// format error is classified as a structure error when its linked exception is a
			// SAXParseException.
			if (isStructureError(event) && (ddsPaket != null || ddsPaket14 != null) && !errorMap.containsKey(curObject)) {
				dvsError = DVS_ERROR.XML_STRUCTURE_ERROR;
				// A structure error with no current object, or on the Paket root, is classed as a
				// missing Paket tag.
				if (curObject == null || isDatendrehscheibePaket(curObject)) {
					// seems that there is no DDSPaket inside XML - cant fix this
					feco = DAORG_FECO.XML_TAG_DDPAKET_MISSING;
					// The error is re-keyed to the Paket so that parse can find it with the root
					// object. For 1.4 input, moveError then carries it over to the converted root.
					curObject = ddsPaket != null ? ddsPaket : ddsPaket14; // set object as paket or paket14 for clean error mapping
				} else if (isPaketKopf(curObject)) {
					feco = DAORG_FECO.XML_TAG_PAKETKOPF_STRUCTURE_ERROR;
				} else if (isBestandInfo(curObject)) {
					feco = DAORG_FECO.XML_TAG_INFO_STRUCTURE_ERROR;
				}
				hasError = true;
			} else if (isContentError(message) && !errorMap.containsKey(curObject)) {
				dvsError = DVS_ERROR.XML_CONTENT_ERROR;
				if (isPaketKopf(curObject)) {
					feco = DAORG_FECO.XML_TAG_PAKETKOPF_CONTENT_INVALID;
				} else if (isBestandInfo(curObject)) {
					feco = DAORG_FECO.XML_TAG_INFO_CONTENT_INVALID;
				}
				hasError = true;
			} else if (isFormatError(message) && !errorMap.containsKey(curObject)) {
				dvsError = DVS_ERROR.XML_CONTENT_ERROR;
				if (isPaketKopf(curObject)) {
					feco = DAORG_FECO.XML_TAG_PAKETKOPF_FORMAT_INVALID;
				} else if (isBestandInfo(curObject)) {
					feco = DAORG_FECO.XML_TAG_INFO_FORMAT_INVALID;
				}
				hasError = true;
			}

			if (hasError) {
				var error = new DVSError(dvsError, feco, lineNumber, columnNumber);
				error.setMessage(message);
				error.setDataLocation(dl);
				errorMap.put(curObject, error);
			}
			// Always returns true, so unmarshalling continues after every event and all errors can
			// be collected.
			return true;
		}

		public Map<Object, DVSError> getErrorMap() {
			return errorMap;
		}

		/**
		 * Moves the error of an object to the object it was converted to (XSD 1.4 to 1.5).
		 * @param from the parsed object
		 * @param to the converted object
		 */
		public void moveError(Object from, Object to) {
			// An object without an error leaves the map unchanged. An existing error is removed
			// from the old key, so only one entry ever remains.
			if (errorMap.containsKey(from)) {
				errorMap.put(to, errorMap.remove(from));
			}
		}

		public DatendrehscheibePaketType getDdsPaket() {
			return ddsPaket;
		}

		public at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType getDdsPaket14() {
			return ddsPaket14;
		}

		private boolean isStructureError(ValidationEvent event) {
			// Any event whose linked exception is a SAXParseException counts as a structure error.
			if (event.getLinkedException() instanceof SAXParseException) {
				return true;
			} else {
				return false;
			}
		}

		private boolean isContentError(String errorMsg) {
			// A null message is never classed as a content or format error.
			if (errorMsg == null) return false;
			if (errorMsg.startsWith("cvc-pattern-valid")) {
				return true;
			} else {
				return false;
			}
		}

		private boolean isFormatError(String errorMsg) {
			if (errorMsg == null) return false;
			if (errorMsg.startsWith("cvc-datatype-valid")) {
				return true;
			} else {
				return false;
			}
		}

		private boolean isDatendrehscheibePaket(Object o) {
			if (curObject instanceof DatendrehscheibePaketType) return true;
			if (curObject instanceof at.mimetor.dvs.model.xsd14.DatendrehscheibePaketType) return true;
			return false;
		}

		private boolean isPaketKopf(Object o) {
			if (o instanceof PaketkopfType) return true;
			if (o instanceof at.mimetor.dvs.model.xsd14.PaketkopfType) return true;
			return false;
		}

		private boolean isBestandInfo(Object o) {
			if (o instanceof BestandsInfoType) return true;
			if (o instanceof at.mimetor.dvs.model.xsd14.BestandsInfoType) return true;
			return false;
		}

	}


}
